package com.zenrevel.tv.bean;

/**
 * A finished work in the works folder. Type 0 means a video, whose thumbnail is read from the file;
 * resolution and duration are not read and stay empty.
 */
public class MyCutVideo {
    private String path;
    private String name;
    private int type;
    private String resolution = "";
    private String duration = "";

    public MyCutVideo(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getResolution() {
        return resolution;
    }

    public String getDuration() {
        return duration;
    }
}
