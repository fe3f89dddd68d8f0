/*
 * Holds one video entry's descriptive text (title, cover image address, category, year, area,
 * credits, introduction) plus numeric ids, type codes and two timestamps, through getters and
 * setters that store and return values unchanged. No setter validates or copies its argument, so a
 * null string stays null and an unset number stays 0. It implements Serializable, so every field,
 * the select flag included, is written when an instance is serialized.
 */
package com.zenrevel.tv.bean;

import java.io.Serializable;

public class HomeMovie implements Serializable {
    /**
     * id and videoId are separate longs; setting one never changes the other.
     */
    private long id;

    private String title;

    private String imgUrl;

    /**
     * type is an int code while vtype is a String, so the two are set and read independently.
     */
    private int type;

    private String category;

    /**
     * year is kept as text, not a number, so no range check applies.
     */
    private String year;

    private String area;

    private String updateText;

    private String introduction;

    private String vtype;

    private int source;

    private String director;
    private String actor;
    /**
     * createTime and updateTime are plain longs with no unit fixed by this class.
     */
    private long createTime;
    private long updateTime;
    private long videoId;
    /**
     * The only field with an explicit initializer; it starts false and changes only through
     * setSelect.
     */
    private boolean select = false;

    public String getActor() {
        return actor;
    }

    public String getArea() {
        return area;
    }

    public String getCategory() {
        return category;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDirector() {
        return director;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIntroduction() {
        return introduction;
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

    public long getUpdateTime() {
        return updateTime;
    }

    public long getVideoId() {
        return videoId;
    }

    public String getVtype() {
        return vtype;
    }

    public String getYear() {
        return year;
    }

    public boolean isSelect() {
        return select;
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

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setSelect(boolean select) {
        this.select = select;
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

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
