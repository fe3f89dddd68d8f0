/*
 * Carries four string values (videoId, sid, url and index) through plain getters and setters with
 * no checks.
 */
package com.zenrevel.tv.bean;

public class SendToFlutterBean {

    private String videoId;
    private String sid;
    private String url;
    /**
     * Index is a String rather than a number, so callers convert it themselves; every field stays
     * null until its setter runs.
     */
    private String index;

    public String getIndex() {
        return index;
    }

    public String getSid() {
        return sid;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
