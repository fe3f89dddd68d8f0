/*
 * Immutable event holding a single path string, set by the constructor and only read afterwards.
 */
package com.zenrevel.tv.event;

/**
 * 上下翻转完成，path 为作品路径
 */
public class WorksForVerticaEvent {
    private String path;

    public WorksForVerticaEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
