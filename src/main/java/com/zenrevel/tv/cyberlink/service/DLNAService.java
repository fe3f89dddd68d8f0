/*
 * On create, builds a ControlPoint whose listener adds MediaRenderer devices to DLNAContainer and
 * removes lost devices, and acquires a Wi-Fi multicast lock. Each onStartCommand launches a
 * background thread unless one is still running. The first successful run starts the control
 * point, and later runs only send a new search. The started and destroyed flags, guarded by the
 * service's lock, keep a start that finishes after onDestroy from leaving the control point
 * running.
 */
package com.zenrevel.tv.cyberlink.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.IBinder;

import com.zenrevel.tv.cyberlink.engine.DLNAContainer;
import com.zenrevel.tv.util.MyLog;

import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.device.DeviceChangeListener;

/**
 * Searches the Wi-Fi for DLNA renderers and keeps DLNAContainer in step with them. Each start
 * searches again; the control point stops with the service.
 */
public class DLNAService extends Service {
    private static final String MEDIA_RENDERER = "urn:schemas-upnp-org:device:MediaRenderer:1";

    private ControlPoint controlPoint;
    private Thread searchThread;
    /**
     * True once controlPoint.start() has succeeded; a failed start leaves it false, so the next
     * start command tries again.
     */
    private boolean started;
    /**
     * Set in onDestroy and checked by the search thread both before and after starting the control
     * point.
     */
    private boolean destroyed;
    private WifiManager.MulticastLock multicastLock;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        controlPoint = new ControlPoint();
        controlPoint.addDeviceChangeListener(new DeviceChangeListener() {
            @Override
            public void deviceAdded(Device dev) {
                MyLog.d("TEST----dlna add:" + dev.getFriendlyName());
                // Only renderers are kept; any other device found is only logged.
                if (MEDIA_RENDERER.equals(dev.getDeviceType())) {
                    DLNAContainer.getInstance().addDevice(dev);
                }
            }

            @Override
            public void deviceRemoved(Device dev) {
                // Needs no type check, since the container ignores devices it does not hold.
                DLNAContainer.getInstance().removeDevice(dev);
            }
        });
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        multicastLock = wifiManager.createMulticastLock("DLNAService");
        // Held until onDestroy, so the Wi-Fi stack keeps passing multicast discovery packets to
        // the app.
        multicastLock.acquire();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startSearch();
        return super.onStartCommand(intent, flags, startId);
    }

    private synchronized void startSearch() {
        // Start commands that arrive while a search is still running are absorbed.
        if (searchThread != null && searchThread.isAlive()) {
            return;
        }
        searchThread = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean start;
                synchronized (DLNAService.this) {
                    if (destroyed) {
                        return;
                    }
                    start = !started;
                }
                if (start) {
                    // Called outside the lock because starting the control point does network work
                    // and may block.
                    boolean ok = controlPoint.start();
                    synchronized (DLNAService.this) {
                        // onDestroy may have called stop before this start completed, so the
                        // control point is stopped again here.
                        if (destroyed) {
                            controlPoint.stop();
                            return;
                        }
                        started = ok;
                    }
                } else {
                    // Already started, so only a fresh discovery round is sent.
                    controlPoint.search();
                }
            }
        });
        searchThread.start();
    }

    @Override
    public void onDestroy() {
        synchronized (this) {
            destroyed = true;
            // Reset so the flags match the stopped control point.
            started = false;
        }
        controlPoint.stop();
        if (multicastLock.isHeld()) {
            multicastLock.release();
        }
        super.onDestroy();
    }
}
