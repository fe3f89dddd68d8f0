// Stand-in for org.cybergarage.upnp.Device (CyberLink UPnP, not served): a DLNA TV on the LAN.
// It keeps the renderer state (media URI, transport state, position, volume, mute) and changes it
// as the AVTransport and RenderingControl actions ask. It cannot decode a stream, so the length
// of the media it plays is given when it is built; the position runs on SystemClock while playing.
package org.cybergarage.upnp;

import android.os.SystemClock;

import java.util.Map;

/**
 * Unlike CyberLink, whose Device is built from a device description and whose actions go out over
 * the network, this stub answers each control action itself in invoke, changing its own renderer
 * state.
 */
public class Device {
    public static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    public static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";

    private final String friendlyName;
    private final String deviceType;
    private final int mediaSeconds;
    private String uri;
    private String state = "NO_MEDIA_PRESENT";
    private long positionMs;
    private long playingSince;
    private int volume = 30;
    private boolean mute;

    public Device(String friendlyName, String deviceType, int mediaSeconds) {
        this.friendlyName = friendlyName;
        this.deviceType = deviceType;
        this.mediaSeconds = mediaSeconds;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    /**
     * Here only a device type ending in :MediaRenderer:1 has services, and only AVTransport and
     * RenderingControl, while CyberLink looks the requested type up in the services the device
     * description lists.
     */
    public Service getService(String serviceType) {
        if (deviceType.endsWith(":MediaRenderer:1") && (AV_TRANSPORT.equals(serviceType) || RENDERING_CONTROL.equals(serviceType))) {
            return new Service(this, serviceType);
        }
        return null;
    }

    /** Runs one control action; false is a UPnP error reply (bad argument or state). */
    synchronized boolean invoke(String action, Map<String, String> in, Map<String, String> out) {
        long pos = position();
        switch (action) {
            case "SetAVTransportURI":
                String u = in.get("CurrentURI");
                if (u == null || u.isEmpty()) return false;
                uri = u;
                positionMs = 0;
                state = "STOPPED";
                return true;
            case "Play":
                if (uri == null) return false;
                if (!"PLAYING".equals(state)) {
                    positionMs = pos >= mediaSeconds * 1000L ? 0 : pos;
                    playingSince = SystemClock.elapsedRealtime();
                    state = "PLAYING";
                }
                return true;
            case "Pause":
                if (!"PLAYING".equals(state)) return false;
                positionMs = pos;
                state = "PAUSED_PLAYBACK";
                return true;
            case "Stop":
                if (uri == null) return false;
                positionMs = 0;
                state = "STOPPED";
                return true;
            case "Seek":
                long t = seconds(in.get("Target"));
                if (uri == null || !"REL_TIME".equals(in.get("Unit")) || t < 0 || t > mediaSeconds) return false;
                positionMs = t * 1000;
                playingSince = SystemClock.elapsedRealtime();
                return true;
            case "GetMediaInfo":
                out.put("CurrentURI", uri == null ? "" : uri);
                out.put("MediaDuration", time(uri == null ? 0 : mediaSeconds));
                return true;
            case "GetPositionInfo":
                out.put("TrackURI", uri == null ? "" : uri);
                out.put("RelTime", time(pos / 1000));
                return true;
            case "GetTransportInfo":
                out.put("CurrentTransportState", state);
                return true;
            case "SetVolume":
                long v = number(in.get("DesiredVolume"));
                if (v < 0 || v > 100) return false;
                volume = (int) v;
                return true;
            case "GetVolume":
                out.put("CurrentVolume", String.valueOf(volume));
                return true;
            case "SetMute":
                String m = in.get("DesiredMute");
                if (!"0".equals(m) && !"1".equals(m)) return false;
                mute = "1".equals(m);
                return true;
            case "GetMute":
                out.put("CurrentMute", mute ? "1" : "0");
                return true;
            default:
                return false;
        }
    }

    /** Position now; at the end of the media the TV stops. */
    private long position() {
        if (!"PLAYING".equals(state)) return positionMs;
        long p = positionMs + SystemClock.elapsedRealtime() - playingSince;
        if (p >= mediaSeconds * 1000L) {
            positionMs = mediaSeconds * 1000L;
            state = "STOPPED";
            return positionMs;
        }
        return p;
    }

    private static long seconds(String hms) {
        String[] f = hms == null ? new String[0] : hms.split(":");
        if (f.length != 3) return -1;
        long h = number(f[0]), m = number(f[1]), s = number(f[2]);
        return h < 0 || m < 0 || m > 59 || s < 0 || s > 59 ? -1 : h * 3600 + m * 60 + s;
    }

    private static long number(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    private static String time(long s) {
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
