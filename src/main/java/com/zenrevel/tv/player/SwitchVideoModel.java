/*
 * Immutable pair of a quality name and its play address; toString gives the name, so anything that
 * prints the object shows that name.
 */
package com.zenrevel.tv.player;

/**
 * 清晰度名称与播放地址
 */
public class SwitchVideoModel {

    private String name;
    private String url;

    public SwitchVideoModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return name;
    }
}
