/*
 * Holds one page of category results. isIsLast() reports whether this is the final page, and items
 * is null unless set. Neither level has setters.
 */
package com.zenrevel.tv.bean;

import java.util.List;

/**
 * 分类视频 page.
 */
public class CategoryVideoList {

    private boolean isLast;
    private List<VideoItem> items;

    public boolean isIsLast() {
        return isLast;
    }

    public List<VideoItem> getItems() {
        return items;
    }

    /**
     * Each entry's fields are read-only; videoId is a long, so an entry without an id reads as 0.
     */
    public static class VideoItem {

        private long videoId;
        private String title;
        private String imgUrl;
        private String updateText;

        public long getVideoId() {
            return videoId;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getUpdateText() {
            return updateText;
        }
    }
}
