/*
 * Immutable event carrying a single path string, fixed when posted and only read afterwards.
 */
package com.zenrevel.tv.event;

/**
 * 倒序完成，path 为作品路径
 */
public class ReverseOrderEvent {
    private String path;

    public ReverseOrderEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
