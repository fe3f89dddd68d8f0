// Stand-in for org.cybergarage.upnp.ControlPoint (CyberLink UPnP, not served). The LAN is the
// list of stand-in Devices plugged in with plugIn/unplug; search() reports the ones this control
// point has not seen, and a running control point hears unplugged devices leave.
package org.cybergarage.upnp;

import org.cybergarage.upnp.device.DeviceChangeListener;

import java.util.ArrayList;
import java.util.List;

public class ControlPoint {
    private static final List<Device> LAN = new ArrayList<>();
    private static final List<ControlPoint> RUNNING = new ArrayList<>();

    private final List<DeviceChangeListener> listeners = new ArrayList<>();
    private final List<Device> seen = new ArrayList<>();

    public static synchronized void plugIn(Device device) {
        LAN.add(device);
    }

    public static synchronized void unplug(Device device) {
        LAN.remove(device);
        for (ControlPoint cp : RUNNING) {
            if (cp.seen.remove(device)) {
                for (DeviceChangeListener l : cp.listeners) l.deviceRemoved(device);
            }
        }
    }

    public void addDeviceChangeListener(DeviceChangeListener listener) {
        listeners.add(listener);
    }

    public boolean start() {
        synchronized (ControlPoint.class) {
            if (!RUNNING.contains(this)) RUNNING.add(this);
        }
        search();
        return true;
    }

    public void search() {
        synchronized (ControlPoint.class) {
            if (!RUNNING.contains(this)) return;
            for (Device d : LAN) {
                if (!seen.contains(d)) {
                    seen.add(d);
                    for (DeviceChangeListener l : listeners) l.deviceAdded(d);
                }
            }
        }
    }

    public boolean stop() {
        synchronized (ControlPoint.class) {
            RUNNING.remove(this);
            seen.clear();
        }
        return true;
    }
}
