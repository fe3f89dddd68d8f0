/*
 * Gathers one video's details: ids, text fields such as title, actor, director and introduction,
 * int type and source codes, a raw playJson string, a list of VideoPlay entries, HomeMovie
 * recommendations and a download URL. The accessors only get and set fields, so nothing keeps
 * playJson and plays in step, and updating one leaves the other as it was.
 */
package com.zenrevel.tv.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, an instance serializes only if the objects held in plays and
 * recommend are serializable at runtime; otherwise writing it throws NotSerializableException.
 */
public class VideoDetail implements Serializable {

    private long videoId;
    /**
     * A second long id kept apart from videoId; both default to 0 and are set independently.
     */
    private long ngVideoId;
    private String title;
    private String imgUrl;
    private String year;
    private String area;
    private String category;
    /**
     * Type here and source below are bare ints with no range check, and both default to 0.
     */
    private int type;

    private String actor;
    private String director;
    private String introduction;
    /**
     * Held as an unparsed string; this class does not derive plays from it.
     */
    private String playJson;

    private String updateText;
    private int source;

    private List<VideoPlay> plays;

    /**
     * Stays null until setRecommend runs; the getter returns this same list, so a caller's edits
     * show up here.
     */
    private List<HomeMovie> recommend;

    private String downloadUrl;

    public String getActor() {
        return actor;
    }

    public String getArea() {
        return area;
    }

    public String getCategory() {
        return category;
    }

    public String getDirector() {
        return director;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public long getNgVideoId() {
        return ngVideoId;
    }

    public String getPlayJson() {
        return playJson;
    }

    public List<VideoPlay> getPlays() {
        return plays;
    }

    public List<HomeMovie> getRecommend() {
        return recommend;
    }

    public int getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUpdateText() {
        return updateText;
    }

    public long getVideoId() {
        return videoId;
    }

    public String getYear() {
        return year;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setNgVideoId(long ngVideoId) {
        this.ngVideoId = ngVideoId;
    }

    public void setPlayJson(String playJson) {
        this.playJson = playJson;
    }

    public void setPlays(List<VideoPlay> plays) {
        this.plays = plays;
    }

    public void setRecommend(List<HomeMovie> recommend) {
        this.recommend = recommend;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateText(String updateText) {
        this.updateText = updateText;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
