package com.zenrevel.tv.bean;

/**
 * 邀请记录: the invited user and when they joined (ms since the epoch).
 */
public class InviteListBean {

    private String name;
    private String imgurl;
    private long date;

    public String getName() {
        return name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public long getDate() {
        return date;
    }
}
