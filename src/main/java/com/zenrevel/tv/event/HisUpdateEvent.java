/*
 * Immutable event holding one video path, set in the constructor and only read afterwards.
 */
package com.zenrevel.tv.event;

/**
 * 从浏览历史中移除该路径的视频
 */
public class HisUpdateEvent {
    private String path;

    public HisUpdateEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
