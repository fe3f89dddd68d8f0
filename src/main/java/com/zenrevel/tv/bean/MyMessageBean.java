/*
 * Holds an int resId together with title and subtitle strings, given at construction or through
 * setters. It implements Serializable, so all three fields are written when an instance is
 * serialized. The no-argument constructor leaves resId 0 and both strings null.
 */
package com.zenrevel.tv.bean;

import java.io.Serializable;

public class MyMessageBean implements Serializable {
    private int resId;
    private String title;
    private String subTitle;

    public MyMessageBean(int resId, String title, String subTitle) {
        this.resId = resId;
        this.title = title;
        this.subTitle = subTitle;
    }

    public MyMessageBean() {
    }

    public int getResId() {
        return resId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
