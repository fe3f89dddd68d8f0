/*
 * Process-wide registry of the found renderers and the chosen one. addDevice, removeDevice and
 * clear are synchronized. They ignore duplicates and unknown devices, drop the selection when the
 * selected device goes away, and tell the single listener after each real change.
 */
package com.zenrevel.tv.cyberlink.engine;

import org.cybergarage.upnp.Device;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the DLNA renderers found on the network and the one chosen for casting. getDevices()
 * always returns the same live list.
 */
public class DLNAContainer {
    /**
     * Created lazily on the first getInstance call.
     */
    private static DLNAContainer instance;

    /**
     * Copy-on-write, so callers can iterate the shared list while discovery threads add or remove
     * devices.
     */
    private final List<Device> devices = new CopyOnWriteArrayList<>();
    /**
     * setSelectedDevice does not check this against the list, so it may hold a device that is not
     * among devices.
     */
    private Device selectedDevice;
    private DeviceChangeListener deviceChangeListener;

    private DLNAContainer() {
    }

    public static synchronized DLNAContainer getInstance() {
        if (instance == null) {
            instance = new DLNAContainer();
        }
        return instance;
    }

    public synchronized void addDevice(Device device) {
        // The duplicate check relies on Device's equals; when it finds a match, no change is
        // reported.
        if (!devices.contains(device)) {
            devices.add(device);
            notifyChange(device);
        }
    }

    public synchronized void removeDevice(Device device) {
        if (devices.remove(device)) {
            // Compared by identity, so only the exact selected object clears the selection.
            if (device == selectedDevice) {
                selectedDevice = null;
            }
            notifyChange(device);
        }
    }

    public synchronized void clear() {
        devices.clear();
        selectedDevice = null;
        // Passes null because no single device changed.
        notifyChange(null);
    }

    private void notifyChange(Device device) {
        // Runs while the caller holds the container's lock, on the discovery thread.
        if (deviceChangeListener != null) {
            deviceChangeListener.onDeviceChange(device);
        }
    }

    public List<Device> getDevices() {
        return devices;
    }

    public Device getSelectedDevice() {
        return selectedDevice;
    }

    public void setSelectedDevice(Device selectedDevice) {
        this.selectedDevice = selectedDevice;
    }

    public void setDeviceChangeListener(DeviceChangeListener deviceChangeListener) {
        this.deviceChangeListener = deviceChangeListener;
    }

    /**
     * Called on the thread that found or lost the device.
     */
    public interface DeviceChangeListener {
        void onDeviceChange(Device device);
    }
}
