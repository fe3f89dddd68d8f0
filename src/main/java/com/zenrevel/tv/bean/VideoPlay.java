/*
 * Mutable, Serializable episode entry holding a title and an int selected flag; the class itself
 * puts no limit on the flag's value.
 */
package com.zenrevel.tv.bean;

import java.io.Serializable;

/**
 * 剧集: one episode button; selected 1 marks the chosen one.
 */
public class VideoPlay implements Serializable {

    private String title;
    private int selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
