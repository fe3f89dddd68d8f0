/*
 * Each public method looks up a named action on one of the device's two UPnP services, fills in
 * its arguments and posts it. Commands go through post, which returns whether posting succeeded.
 * Queries go through get, which returns one output argument as a string, and numeric answers are
 * parsed by toInt. play is the only two-step call: it sets the transport URI, then starts playback
 * at speed 1.
 */
package com.zenrevel.tv.cyberlink.engine;

import android.text.TextUtils;

import com.zenrevel.tv.cyberlink.inter.IController;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.Service;
import org.cybergarage.upnp.StateVariable;

/**
 * IController over the renderer's UPnP AVTransport and RenderingControl actions. Every call
 * blocks on the network, so callers run it off the main thread. A missing device, service or
 * action gives false, null or -1.
 */
public class MultiPointController implements IController {
    private static final String AVTRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String RENDERINGCONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";

    @Override
    public boolean play(Device device, String url, String _headerXML_) {
        Action action = action(device, AVTRANSPORT, "SetAVTransportURI");
        // A null or empty url fails before anything is sent.
        if (action == null || TextUtils.isEmpty(url)) {
            return false;
        }
        // InstanceID 0 addresses the renderer's default transport instance, the same value every
        // action here uses.
        action.setArgumentValue("InstanceID", "0");
        action.setArgumentValue("CurrentURI", url);
        // Metadata is optional; a null header is sent as an empty string.
        action.setArgumentValue("CurrentURIMetaData", _headerXML_ == null ? "" : _headerXML_);
        if (!action.postControlAction()) {
            return false;
        }
        // If the URI is accepted but Play fails, this returns false even though the renderer
        // already holds the new URI.
        return goon(device, "1");
    }

    @Override
    public boolean pause(Device device) {
        return post(device, AVTRANSPORT, "Pause", null, null);
    }

    @Override
    public boolean stop(Device device) {
        return post(device, AVTRANSPORT, "Stop", null, null);
    }

    @Override
    public boolean seek(Device device, String relTime) {
        Action action = action(device, AVTRANSPORT, "Seek");
        if (action == null) {
            return false;
        }
        action.setArgumentValue("InstanceID", "0");
        action.setArgumentValue("Unit", "REL_TIME");
        // relTime goes through unchecked, so it must already be in the renderer's REL_TIME form,
        // such as H:MM:SS.
        action.setArgumentValue("Target", relTime);
        return action.postControlAction();
    }

    @Override
    public boolean goon(Device device, String speed) {
        // speed is the TransportPlaySpeed string; play passes "1" for normal speed.
        return post(device, AVTRANSPORT, "Play", "Speed", speed);
    }

    @Override
    public String getMediaDuration(Device device) {
        return get(device, AVTRANSPORT, "GetMediaInfo", "MediaDuration");
    }

    @Override
    public String getPositionInfo(Device dev) {
        return get(dev, AVTRANSPORT, "GetPositionInfo", "RelTime");
    }

    @Override
    public String getTransportState(Device dev) {
        return get(dev, AVTRANSPORT, "GetTransportInfo", "CurrentTransportState");
    }

    @Override
    public boolean setMute(Device dev, String DesiredMute) {
        return post(dev, RENDERINGCONTROL, "SetMute", "DesiredMute", DesiredMute);
    }

    @Override
    public String getMute(Device dev) {
        return get(dev, RENDERINGCONTROL, "GetMute", "CurrentMute");
    }

    @Override
    public boolean setVoice(Device dev, int DesiredVolume) {
        return post(dev, RENDERINGCONTROL, "SetVolume", "DesiredVolume", String.valueOf(DesiredVolume));
    }

    @Override
    public int getVoice(Device dev) {
        // Gives -1 when the query returns null or the answer is not an integer.
        return toInt(get(dev, RENDERINGCONTROL, "GetVolume", "CurrentVolume"));
    }

    @Override
    public int getMinVolumeValue(Device dev) {
        StateVariable volume = volume(dev);
        // Posts no action; it reads the Volume state variable from the service description. Falls
        // back to 0 when no range is declared, and gives -1 if the bound is not an integer.
        return volume == null || volume.getAllowedValueRange() == null ? 0 : toInt(volume.getAllowedValueRange().getMinimum());
    }

    @Override
    public int getMaxVolumeValue(Device dev) {
        StateVariable volume = volume(dev);
        // Same lookup as the minimum, with 100 as the fallback when no range is declared.
        return volume == null || volume.getAllowedValueRange() == null ? 100 : toInt(volume.getAllowedValueRange().getMaximum());
    }

    private StateVariable volume(Device dev) {
        // Null-safe for both a missing device and a missing service.
        Service service = dev == null ? null : dev.getService(RENDERINGCONTROL);
        return service == null ? null : service.getStateVariable("Volume");
    }

    private Action action(Device device, String serviceType, String name) {
        if (device == null) {
            return null;
        }
        Service service = device.getService(serviceType);
        return service == null ? null : service.getAction(name);
    }

    private boolean post(Device device, String serviceType, String name, String argument, String value) {
        Action action = action(device, serviceType, name);
        if (action == null) {
            return false;
        }
        action.setArgumentValue("InstanceID", "0");
        // RenderingControl actions also take a Channel; Master addresses the overall output.
        if (RENDERINGCONTROL.equals(serviceType)) {
            action.setArgumentValue("Channel", "Master");
        }
        // Actions with no extra input, such as Pause and Stop, pass a null argument.
        if (argument != null) {
            action.setArgumentValue(argument, value);
        }
        return action.postControlAction();
    }

    private String get(Device device, String serviceType, String name, String argument) {
        Action action = action(device, serviceType, name);
        if (action == null) {
            return null;
        }
        action.setArgumentValue("InstanceID", "0");
        if (RENDERINGCONTROL.equals(serviceType)) {
            action.setArgumentValue("Channel", "Master");
        }
        // The output argument is read only after a successful post; otherwise the result is null.
        return action.postControlAction() ? action.getArgumentValue(argument) : null;
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            // Also covers null input, since parseInt rejects null with this same exception.
            return -1;
        }
    }
}
