/*
 * Holds a list of MovieItem records, each a flat set of strings, ids and two long timestamps for
 * one dated entry with title, image address, detail, episode and link. Neither class parses or
 * checks values: date, month and year arrive as separate strings and are kept apart. The outer
 * list stays null until setItems is called, and the getter hands back that same list.
 */
package com.zenrevel.tv.bean;

import java.util.List;

public class MainMovieList {
    private List<MovieItem> items;

    public List<MovieItem> getItems() {
        return items;
    }

    public void setItems(List<MovieItem> items) {
        this.items = items;
    }

    /**
     * Static nested, so instances can be created without an enclosing MainMovieList.
     */
    public static class MovieItem {
        /**
         * These fields use all-lowercase names (createtime, imgurl, videoid); keep them as written
         * if anything maps this class by field name.
         */
        private long createtime;
        private String date;
        private String detail;
        private String episode;
        /**
         * id is an int while videoid is a long, so a value such as 3000000000 fits videoid but
         * would overflow id.
         */
        private int id;
        private String imgurl;
        /**
         * itemid is a String kept separately from the numeric id and videoid.
         */
        private String itemid;
        private String month;
        private String title;
        private long updatetime;
        private String url;
        private long videoid;
        private String year;

        public long getCreatetime() {
            return createtime;
        }

        public String getDate() {
            return date;
        }

        public String getDetail() {
            return detail;
        }

        public String getEpisode() {
            return episode;
        }

        public int getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getItemid() {
            return itemid;
        }

        public String getMonth() {
            return month;
        }

        public String getTitle() {
            return title;
        }

        public long getUpdatetime() {
            return updatetime;
        }

        public String getUrl() {
            return url;
        }

        public long getVideoid() {
            return videoid;
        }

        public String getYear() {
            return year;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setEpisode(String episode) {
            this.episode = episode;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public void setItemid(String itemid) {
            this.itemid = itemid;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdatetime(long updatetime) {
            this.updatetime = updatetime;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVideoid(long videoid) {
            this.videoid = videoid;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
