package com.zenrevel.tv.bean;

/**
 * A video on the device as the edit screens list it; duration in milliseconds.
 */
public class LocalVideoBean {
    private String path;
    private String name;
    private long duration;
    private String thumbPath;

    public LocalVideoBean(String path, String name, long duration, String thumbPath) {
        this.path = path;
        this.name = name;
        this.duration = duration;
        this.thumbPath = thumbPath;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Never null: the video itself when no thumbnail file is known, since Glide draws a frame of it.
     */
    public String getThumbPath() {
        return thumbPath == null ? path : thumbPath;
    }
}
