/*
 * Read-only topic record with no setters; id is a long, and the getter keeps the lowercase name
 * imgurl.
 */
package com.zenrevel.tv.bean;

/**
 * 专题.
 */
public class ExploreTopic {

    private long id;
    private String title;
    private String imgurl;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgurl() {
        return imgurl;
    }

}
