/*
 * Describes one local media file, and all of its fields are set in a constructor. The
 * eight-argument constructor leaves absolutePath and fileName null; only the ten-argument one
 * fills them. VideoFolderListAdapter groups rows by absolutePath and names folder rows by
 * fileName, so videos built the short way all fall into a single nameless group.
 */
package com.zenrevel.tv.bean;

/**
 * 本地视频（或音频）文件，播放历史里按 Gson 保存
 */
public class MyVideo {
    private int id;
    private String path;
    private String name;
    private String resolution;
    private long size;
    private long dateModified;
    private long duration;
    private int type;//0 视频 1 音频
    private String absolutePath;//所在目录
    private String fileName;//所在目录名

    public MyVideo(int id, String path, String name, String resolution, long size, long dateModified, long duration, int type) {
        this.id = id;
        this.path = path;
        this.name = name;
        this.resolution = resolution;
        this.size = size;
        this.dateModified = dateModified;
        this.duration = duration;
        this.type = type;
    }

    /**
     * Runs the eight-argument constructor first and then adds the two folder fields.
     */
    public MyVideo(int id, String path, String name, String resolution, long size, long dateModified, long duration, int type, String absolutePath, String fileName) {
        this(id, path, name, resolution, size, dateModified, duration, type);
        this.absolutePath = absolutePath;
        this.fileName = fileName;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getResolution() {
        return resolution;
    }

    public long getSize() {
        return size;
    }

    public long getDateModified() {
        return dateModified;
    }

    public long getDuration() {
        return duration;
    }

    public int getType() {
        return type;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public String getFileName() {
        return fileName;
    }
}
