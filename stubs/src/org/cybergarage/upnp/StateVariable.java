// Stand-in for org.cybergarage.upnp.StateVariable (CyberLink UPnP, not served): the Volume
// variable of the stand-in TV.
package org.cybergarage.upnp;

public class StateVariable {
    public AllowedValueRange getAllowedValueRange() {
        return new AllowedValueRange();
    }
}
