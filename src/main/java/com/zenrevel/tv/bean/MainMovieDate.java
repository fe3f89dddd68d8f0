/*
 * Pairs a date string with a week string, set by the two-argument constructor or by setters; both
 * stay null after the no-argument constructor.
 */
package com.zenrevel.tv.bean;

public class MainMovieDate {
    private String date;
    private String week;

    public MainMovieDate(String date, String week) {
        this.date = date;
        this.week = week;
    }

    public MainMovieDate() {
    }

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
