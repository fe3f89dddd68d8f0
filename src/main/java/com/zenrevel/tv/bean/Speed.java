/*
 * Immutable pair of an option's position and display name, both fixed when the object is
 * constructed.
 */
package com.zenrevel.tv.bean;

/**
 * 播放速度 / 定时选项
 */
public class Speed {
    private int position;
    private String name;

    public Speed(int position, String name) {
        this.position = position;
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }
}
