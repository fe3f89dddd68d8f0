package com.zenrevel.tv.bean;

/**
 * 轮播图: type 0 video, 1 web page, 2 browser, 3 album; videoId carries the video or album id.
 */
public class HomeBanner {

    private String img;
    private String title;
    private String url;
    private int type;
    private String videoId;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setType(int type) {
        this.type = type;
    }

}
