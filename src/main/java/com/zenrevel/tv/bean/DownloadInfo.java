/*
 * Carries the state for one download: the VideoDetail, the chosen VideoDetailPlay item, two
 * selection indexes, the line and real download addresses, isKeyMovie and request headers. One
 * constructor fills all of them, and setters can change each afterwards. Being Serializable, it
 * can be written out only when VideoDetail, VideoDetailPlay and the header map are serializable
 * too.
 */
package com.zenrevel.tv.bean;

import java.io.Serializable;
import java.util.Map;

public class DownloadInfo implements Serializable {

    /**
     * Keep this value fixed: changing it makes instances serialized earlier fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private VideoDetail movie;// 电影数据
    private int selectDownloadPos;// 当前选中的下载视频选集
    private int selectPosition;// 当前选中的下载视频集数
    private String playUrl;// 当前选中的下载线路
    private String realPlayUrl;// 真实的下载URL
    private VideoDetailPlay VideoDetailPlayItem;// 播放项目数据
    private int isKeyMovie; // 主剧
    private Map<String, String> headers;// 请求头

    /**
     * selectDownloadPos and selectPosition are adjacent ints, as are the playUrl and realPlayUrl
     * Strings, so swapped arguments compile without error; headers is stored by reference, not
     * copied.
     */
    public DownloadInfo(VideoDetail movie, VideoDetailPlay VideoDetailPlayItem, int selectDownloadPos, int selectPosition, String playUrl, String realPlayUrl, int isKeyMovie, Map<String, String> headers) {
        super();
        this.movie = movie;
        this.selectDownloadPos = selectDownloadPos;
        this.selectPosition = selectPosition;
        this.playUrl = playUrl;
        this.realPlayUrl = realPlayUrl;
        this.VideoDetailPlayItem = VideoDetailPlayItem;
        this.isKeyMovie = isKeyMovie;
        this.headers = headers;
    }

    /**
     * Returns the same map passed in, so later changes by the caller show up here.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getIsKeyMovie() {
        return isKeyMovie;
    }

    public VideoDetail getMovie() {
        return movie;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getRealPlayUrl() {
        return realPlayUrl;
    }

    public int getSelectDownloadPos() {
        return selectDownloadPos;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public VideoDetailPlay getVideoDetailPlayItem() {
        return VideoDetailPlayItem;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setIsKeyMovie(int isKeyMovie) {
        this.isKeyMovie = isKeyMovie;
    }

    public void setMovie(VideoDetail movie) {
        this.movie = movie;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setRealPlayUrl(String realPlayUrl) {
        this.realPlayUrl = realPlayUrl;
    }

    public void setSelectDownloadPos(int selectDownloadPos) {
        this.selectDownloadPos = selectDownloadPos;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setVideoDetailPlayItem(VideoDetailPlay VideoDetailPlayItem) {
        this.VideoDetailPlayItem = VideoDetailPlayItem;
    }
}
