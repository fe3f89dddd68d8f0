/*
 * Plain greenDAO entity describing one downloaded title. greenDAO maps each non-static field to a
 * column of its table and builds objects through the constructors here. The class holds only data
 * and accessors; nothing in it talks to the network or the file system.
 */
package com.zenrevel.tv.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DownloadMovie {

    /**
     * A boxed Long so that a null id asks greenDAO to assign the next row id on insert; after the
     * insert it holds that row id.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Primitive, so an unset value reads as 0 rather than null.
     */
    private long videoId;
    private String title;
    /**
     * type stays a raw int, and nothing here checks its range.
     */
    private int type;
    private String area;
    private String year;
    private String category;
    private String introduction;
    private String director;
    private String actor;
    private String imgUrl;
    private String updateText;
    private String userId;
    /**
     * Stored as text and never parsed by this class, so whoever writes it decides its format.
     */
    private String playJson;
    private String downloadUrl;

    /**
     * Argument order must match the field order, since every column is passed by position. id may
     * be null for a row not yet inserted.
     */
    public DownloadMovie(Long id, long videoId, String title, int type, String area, String year, String category, String introduction, String director, String actor, String imgUrl, String updateText, String userId, String playJson, String downloadUrl) {
        this.id = id;
        this.videoId = videoId;
        this.title = title;
        this.type = type;
        this.area = area;
        this.year = year;
        this.category = category;
        this.introduction = introduction;
        this.director = director;
        this.actor = actor;
        this.imgUrl = imgUrl;
        this.updateText = updateText;
        this.userId = userId;
        this.playJson = playJson;
        this.downloadUrl = downloadUrl;
    }

    /**
     * Leaves every field at its default: null for the strings and id, 0 for videoId and type.
     */
    public DownloadMovie() {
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

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getArea() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getYear() {
        return this.year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getDirector() {
        return this.director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getActor() {
        return this.actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUpdateText() {
        return this.updateText;
    }

    public void setUpdateText(String updateText) {
        this.updateText = updateText;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPlayJson() {
        return this.playJson;
    }

    public void setPlayJson(String playJson) {
        this.playJson = playJson;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
