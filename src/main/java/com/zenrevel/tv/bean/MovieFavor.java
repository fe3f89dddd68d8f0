/*
 * Stores one video's title, cover image address, category, credits, year, area and introduction,
 * along with ids, type codes, timestamps and a selection flag, through plain getters and setters.
 * The three-argument constructor fills only videoId, imgUrl and title, leaving everything else
 * null, 0 or false until set. It implements Serializable, so all fields, isSelect included, are
 * written when an instance is serialized.
 */
package com.zenrevel.tv.bean;

import java.io.Serializable;

public class MovieFavor implements Serializable {
    /**
     * id and videoId are separate longs; the three-argument constructor sets only videoId, so id
     * stays 0.
     */
    private long id;

    private String title;
    private String imgUrl;
    private String category;
    private long videoId;

    private long createTime;
    private long updateTime;
    private int type;
    private String introduction;
    private String director;
    private String actor;
    private String year;
    private String area;
    private int source;
    private String vtype;

    /**
     * The field is named isSelect but is exposed through isSelect() and setSelect, so bean
     * introspection sees a property called select.
     */
    private boolean isSelect;

    /**
     * Arguments come as videoId, imgUrl, title; since imgUrl and title are both String, passing
     * them in the other order still compiles and silently swaps them.
     */
    public MovieFavor(long videoId, String imgUrl, String title) {
        this.title = title;
        this.videoId = videoId;
        this.imgUrl = imgUrl;
    }

    /**
     * Leaves every field at its default: strings null, numbers 0, isSelect false.
     */
    public MovieFavor() {
    }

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
        return isSelect;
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
        isSelect = select;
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
