/*
 * Pairs a title with a play URL, plus a long id and an int selected marker; instances can go
 * through Java serialization.
 */
package com.zenrevel.tv.bean;

import java.io.Serializable;

public class VideoDensity implements Serializable {

    private String title;
    private String playUrl;
    private long id;
    private int selected;

    public VideoDensity() {
    }

    /**
     * Sets only title and playUrl; id and selected keep Java's default of 0, the same values the
     * no-argument constructor gives.
     */
    public VideoDensity(String title, String playUrl) {
        this.title = title;
        this.playUrl = playUrl;
    }

    public long getId() {
        return id;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int getSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
