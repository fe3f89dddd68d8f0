/*
 * Holds one album and its videos as a settable bean: album id, title, video count and a list of
 * VideoListBean entries, each with an image address, title, update text and video id. Nothing
 * links the fields, so videoCount is kept apart from the list's size and the caller must set them
 * consistently.
 */
package com.zenrevel.tv.bean;

import java.util.List;

public class AlbumMovieListBean {

    private int albumId;

    private String albumTitle;

    /**
     * banner and flow are typed Object, so readers must check and cast whatever was stored; both
     * are null until set.
     */
    private Object banner;

    private Object flow;

    private int videoCount;

    /**
     * Null until setVideoList is called; the list is stored by reference, not copied.
     */
    private List<VideoListBean> videoList;

    public int getAlbumId() {
        return albumId;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public Object getBanner() {
        return banner;
    }

    public Object getFlow() {
        return flow;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public void setBanner(Object banner) {
        this.banner = banner;
    }

    public void setFlow(Object flow) {
        this.flow = flow;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    public static class VideoListBean {

        private String imgUrl;

        private String title;

        private String updateText;

        private int videoId;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateText() {
            return updateText;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateText(String updateText) {
            this.updateText = updateText;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }
    }
}
