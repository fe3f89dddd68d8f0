// Stand-in for org.cybergarage.upnp.Action (CyberLink UPnP, not served): a control action whose
// post is carried out by the stand-in Device.
package org.cybergarage.upnp;

import java.util.HashMap;
import java.util.Map;

public class Action {
    private final Service service;
    private final String name;
    private final Map<String, String> in = new HashMap<>();
    private final Map<String, String> out = new HashMap<>();

    Action(Service service, String name) {
        this.service = service;
        this.name = name;
    }

    public void setArgumentValue(String name, String value) {
        in.put(name, value);
    }

    public boolean postControlAction() {
        out.clear();
        return service.device.invoke(name, in, out);
    }

    public String getArgumentValue(String name) {
        return out.get(name);
    }
}
