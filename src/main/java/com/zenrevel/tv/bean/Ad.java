/*
 * Read-only holder with getters only, so its fields keep the Java defaults of 0 and null until
 * they are written directly.
 */
package com.zenrevel.tv.bean;

/**
 * 广告: id, image and link.
 */
public class Ad {

    private long id;
    private String adImgUrl;
    private String adUrl;

    public long getId() {
        return id;
    }

    public String getAdImgUrl() {
        return adImgUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }

}
