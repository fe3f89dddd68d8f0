// Stand-in for org.cybergarage.upnp.device.DeviceChangeListener (CyberLink UPnP, not served).
package org.cybergarage.upnp.device;

import org.cybergarage.upnp.Device;

public interface DeviceChangeListener {
    void deviceAdded(Device dev);

    void deviceRemoved(Device dev);
}
