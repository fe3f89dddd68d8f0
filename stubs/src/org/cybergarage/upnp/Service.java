// Stand-in for org.cybergarage.upnp.Service (CyberLink UPnP, not served): one service of a
// stand-in Device, handing out its actions and the Volume state variable.
package org.cybergarage.upnp;

import java.util.Arrays;
import java.util.List;

public class Service {
    private static final List<String> AV = Arrays.asList("SetAVTransportURI", "Play", "Pause", "Stop", "Seek",
            "GetMediaInfo", "GetPositionInfo", "GetTransportInfo");
    private static final List<String> RC = Arrays.asList("SetVolume", "GetVolume", "SetMute", "GetMute");

    final Device device;
    private final String serviceType;

    Service(Device device, String serviceType) {
        this.device = device;
        this.serviceType = serviceType;
    }

    /** null when the service has no such action, as in CyberLink. */
    public Action getAction(String name) {
        return (Device.AV_TRANSPORT.equals(serviceType) ? AV : RC).contains(name) ? new Action(this, name) : null;
    }

    public StateVariable getStateVariable(String name) {
        return Device.RENDERING_CONTROL.equals(serviceType) && "Volume".equals(name) ? new StateVariable() : null;
    }
}
