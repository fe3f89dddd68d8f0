/*
 * Describes a channel by an int id and a title plus three string lists for genre, area and year;
 * instances can go through Java serialization.
 */
package com.zenrevel.tv.bean;

import java.io.Serializable;
import java.util.List;

public class VideoChannel implements Serializable {
    private int id;
    private String title;
    /**
     * The getters return these list references directly, so a caller that changes a returned list
     * also changes this object.
     */
    private List<String> genre;
    private List<String> area;
    private List<String> year;

    public List<String> getArea() {
        return area;
    }

    public List<String> getGenre() {
        return genre;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getYear() {
        return year;
    }

    public void setArea(List<String> area) {
        this.area = area;
    }

    public void setGenre(List<String> genre) {
        this.genre = genre;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYear(List<String> year) {
        this.year = year;
    }
}
