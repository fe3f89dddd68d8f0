/*
 * Immutable event carrying one path string, set at construction and only read back afterwards.
 */
package com.zenrevel.tv.event;

/**
 * 左右翻转完成，path 为作品路径
 */
public class WorksForHorizontalEvent {
    private String path;

    public WorksForHorizontalEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
