/*
 * Bundles an album id and title with a videoCount, a flow flag, one HomeBanner and a list of
 * HomeMovie entries, each stored as its setter receives it.
 */
package com.zenrevel.tv.bean;

import java.util.List;

public class NewHomeMovieAlbum {
    private int albumId;
    private String albumTitle;
    /**
     * Set independently of videoList, so nothing keeps it equal to videoList.size(); a count of 12
     * with a list of 6 entries is accepted.
     */
    private int videoCount;
    private boolean flow;

    private HomeBanner banner;
    /**
     * Null until setVideoList is called; the getter returns that same list, so edits through it
     * reach this album.
     */
    private List<HomeMovie> videoList;

    public int getAlbumId() {
        return albumId;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public HomeBanner getBanner() {
        return banner;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public List<HomeMovie> getVideoList() {
        return videoList;
    }

    public boolean isFlow() {
        return flow;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public void setBanner(HomeBanner banner) {
        this.banner = banner;
    }

    public void setFlow(boolean flow) {
        this.flow = flow;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public void setVideoList(List<HomeMovie> videoList) {
        this.videoList = videoList;
    }
}
