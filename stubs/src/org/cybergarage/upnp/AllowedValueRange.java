// Stand-in for org.cybergarage.upnp.AllowedValueRange (CyberLink UPnP, not served): the stand-in
// TV's volume range, 0..100, which its SetVolume enforces.
package org.cybergarage.upnp;

public class AllowedValueRange {
    public String getMinimum() {
        return "0";
    }

    public String getMaximum() {
        return "100";
    }
}
