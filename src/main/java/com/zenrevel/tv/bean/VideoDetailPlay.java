/*
 * Describes one playable entry: ids, an idx, a key, play URL and base host, source, title, episode
 * and selection markers, plus download state made up of a flag, a progress value, a download URL
 * and downloadedJi. The accessors only get and set fields; nothing here joins baseHost to playUrl
 * or ties progress to the download flag.
 */
package com.zenrevel.tv.bean;

import java.io.Serializable;

public class VideoDetailPlay implements Serializable {

    private long id; //播放id
    private long videoId; //视频id

    /**
     * Set separately from id and videoId, and defaults to 0 like the other unset numeric fields.
     */
    private long ngVideoId;
    /**
     * Idx and episode are separate ints, so setting one leaves the other unchanged.
     */
    private int idx;
    private String key;
    private String playUrl;
    private int source;
    private String title;
    private String baseHost;
    private int episode = 0; //第几集
    /**
     * Selected is an int marker rather than a boolean, so any value can be stored.
     */
    private int selected = 0;

    private int download;
    /**
     * Progress is a bare int that the class neither range-checks nor clamps.
     */
    private int downloadProgress;

    private String downloadUrl;
    /**
     * Starts at -1 rather than 0, so a freshly built entry can be told apart from one explicitly
     * set to 0.
     */
    private int downloadedJi = -1;//已经下载好的剧集

    public String getBaseHost() {
        return baseHost;
    }


    public int getDownload() {
        return download;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getDownloadedJi() {
        return downloadedJi;
    }

    public int getEpisode() {
        return episode;
    }

    public long getId() {
        return id;
    }

    public int getIdx() {
        return idx;
    }

    public String getKey() {
        return key;
    }

    public long getNgVideoId() {
        return ngVideoId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int getSelected() {
        return selected;
    }

    public int getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setBaseHost(String baseHost) {
        this.baseHost = baseHost;
    }

    public void setDownload(int download) {
        this.download = download;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDownloadedJi(int downloadedJi) {
        this.downloadedJi = downloadedJi;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setNgVideoId(long ngVideoId) {
        this.ngVideoId = ngVideoId;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }
}
