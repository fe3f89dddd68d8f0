/*
 * Plain data holder for one row of the favorites list built by MovieService: either a film row
 * (type 2, the default, so a freshly created object is a film) or a date header (type 1) whose
 * only meaningful field is title. MovieService saves and reloads every field except type and
 * select, so those two live only in memory.
 */
package com.zenrevel.tv.model;

/**
 * 本地收藏：type 1 为日期标题行（title 为日期），type 2 为影片行
 */
public class FavorMovie {

    private long videoId;
    private String title;
    private String imgUrl;
    private long lastViewTime;
    private long totalTime;
    private int type = 2;
    /**
     * Save time in milliseconds; MovieService sorts favorites by it, newest first, and groups rows
     * by its calendar day.
     */
    private long time;
    private boolean select;

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getLastViewTime() {
        return lastViewTime;
    }

    public void setLastViewTime(long lastViewTime) {
        this.lastViewTime = lastViewTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
