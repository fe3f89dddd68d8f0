/*
 * greenDAO entity for one downloadable episode of a video. It ties the episode to a videoId, a
 * download task and its progress, a local file path and a playback position. Persisted fields go
 * through the 22-argument constructor, while the three @Transient fields live only in memory and
 * reset on every load. compareTo orders rows by jishu, so sorting a list puts them in ascending
 * jishu order.
 */
package com.zenrevel.tv.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * Implementing Comparable lets Collections.sort order rows without an explicit Comparator.
 */
@Entity
public class DownloadMoviePlay implements Comparable<DownloadMoviePlay> {

    /**
     * Null before insert; greenDAO fills it with the new row id.
     */
    @Id(autoincrement = true)
    private Long id;
    private long videoId;
    /**
     * episode and jishu are separate columns, and only jishu drives the ordering in compareTo.
     */
    private int episode;
    private String playUrl;
    private int source;
    private String userId;
    private String downloadTime;
    private int jishu;
    private String title;
    /**
     * An int state code that this class neither checks nor changes, so the meaning of each value
     * lives with the code that writes it.
     */
    private int downloadState;
    private String imgUrl;
    private String downloadUrl;
    /**
     * Kept as an int; nothing here clamps it to any range.
     */
    private int downloadProgress;
    private long taskId;
    private String filePath;
    private long videoTotalTime;
    private long lastViewTime;
    /**
     * Stored alongside lastViewTime and videoTotalTime; no relation among the three is enforced
     * here.
     */
    private int lastViewProgress;
    private String m3u8KeyName;
    /**
     * isKeyMovie and isMergeFile are ints, not booleans, so any integer can be stored in them.
     */
    private int isKeyMovie;
    private int isMergeFile;
    private String baseHost;
    @Transient
    private boolean select;
    /**
     * Also not stored, so speed is null after a load until something sets it.
     */
    @Transient
    private String speed;
    /**
     * Not stored either: it is 0 after every load and separate from the persisted downloadState.
     */
    @Transient
    private int isDownloading;

    /**
     * Takes exactly the 22 persisted fields in declaration order; the transient ones keep their
     * defaults.
     */
    public DownloadMoviePlay(Long id, long videoId, int episode, String playUrl, int source, String userId, String downloadTime, int jishu, String title, int downloadState, String imgUrl, String downloadUrl, int downloadProgress, long taskId, String filePath, long videoTotalTime, long lastViewTime, int lastViewProgress, String m3u8KeyName, int isKeyMovie, int isMergeFile, String baseHost) {
        this.id = id;
        this.videoId = videoId;
        this.episode = episode;
        this.playUrl = playUrl;
        this.source = source;
        this.userId = userId;
        this.downloadTime = downloadTime;
        this.jishu = jishu;
        this.title = title;
        this.downloadState = downloadState;
        this.imgUrl = imgUrl;
        this.downloadUrl = downloadUrl;
        this.downloadProgress = downloadProgress;
        this.taskId = taskId;
        this.filePath = filePath;
        this.videoTotalTime = videoTotalTime;
        this.lastViewTime = lastViewTime;
        this.lastViewProgress = lastViewProgress;
        this.m3u8KeyName = m3u8KeyName;
        this.isKeyMovie = isKeyMovie;
        this.isMergeFile = isMergeFile;
        this.baseHost = baseHost;
    }

    /**
     * Used when building a row by hand: every field is at its default, and id stays null so the
     * insert assigns one.
     */
    public DownloadMoviePlay() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getVideoId() {
        return this.videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public int getEpisode() {
        return this.episode;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public String getPlayUrl() {
        return this.playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getSource() {
        return this.source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDownloadTime() {
        return this.downloadTime;
    }

    public void setDownloadTime(String downloadTime) {
        this.downloadTime = downloadTime;
    }

    public int getJishu() {
        return this.jishu;
    }

    public void setJishu(int jishu) {
        this.jishu = jishu;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDownloadState() {
        return this.downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getDownloadProgress() {
        return this.downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public long getTaskId() {
        return this.taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getVideoTotalTime() {
        return this.videoTotalTime;
    }

    public void setVideoTotalTime(long videoTotalTime) {
        this.videoTotalTime = videoTotalTime;
    }

    public long getLastViewTime() {
        return this.lastViewTime;
    }

    public void setLastViewTime(long lastViewTime) {
        this.lastViewTime = lastViewTime;
    }

    public int getLastViewProgress() {
        return this.lastViewProgress;
    }

    public void setLastViewProgress(int lastViewProgress) {
        this.lastViewProgress = lastViewProgress;
    }

    public String getM3u8KeyName() {
        return this.m3u8KeyName;
    }

    public void setM3u8KeyName(String m3u8KeyName) {
        this.m3u8KeyName = m3u8KeyName;
    }

    public int getIsKeyMovie() {
        return this.isKeyMovie;
    }

    public void setIsKeyMovie(int isKeyMovie) {
        this.isKeyMovie = isKeyMovie;
    }

    public int getIsMergeFile() {
        return this.isMergeFile;
    }

    public void setIsMergeFile(int isMergeFile) {
        this.isMergeFile = isMergeFile;
    }

    public String getBaseHost() {
        return this.baseHost;
    }

    public void setBaseHost(String baseHost) {
        this.baseHost = baseHost;
    }

    public boolean isSelect() {
        return this.select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getSpeed() {
        return this.speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public int getIsDownloading() {
        return this.isDownloading;
    }

    public void setIsDownloading(int isDownloading) {
        this.isDownloading = isDownloading;
    }

    /**
     * Ascending by jishu: comparing jishu 3 against 10 gives a negative result, so the jishu 3 row
     * sorts first. Equal jishu gives 0, and a stable sort keeps those rows in their input order.
     * Integer.compare avoids the overflow that subtracting two ints could hit.
     */
    @Override
    public int compareTo(DownloadMoviePlay o) {
        return Integer.compare(this.jishu, o.jishu);
    }
}
