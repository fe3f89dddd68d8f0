/*
 * Describes one vod_id entry with tag, button and collection fields and a list of ListBean rows.
 * Each row holds board, down and play link strings per resolution, plus a title and start/end
 * strings. Every numeric field is a boxed Integer, so an unset value is null rather than 0, and
 * unboxing it, for example assigning getIs_vip() to an int, throws NullPointerException. Nothing
 * is parsed or checked: times stay strings, and both classes only store what their setters
 * receive.
 */
package com.zenrevel.tv.bean;

import java.util.List;

public class NGVideoBean {

    /**
     * collect_id is a String while vod_id is an Integer, so comparing the two needs a conversion.
     */
    private String collect_id;
    private String hdr_tag;
    /**
     * Integer rather than boolean: values are numbers, or null when never set, so check for null
     * or use equals before comparing.
     */
    private Integer is_collect;
    private Integer is_vip;
    private String top_tag;
    private String vip_btn;
    /**
     * Boxed Integer, so ids are limited to 2147483647 and may be null.
     */
    private Integer vod_id;
    /**
     * Null until setList is called; the getter returns that same list.
     */
    private List<ListBean> list;

    public String getCollect_id() {
        return collect_id;
    }

    public String getHdr_tag() {
        return hdr_tag;
    }

    public Integer getIs_collect() {
        return is_collect;
    }

    public Integer getIs_vip() {
        return is_vip;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getTop_tag() {
        return top_tag;
    }

    public String getVip_btn() {
        return vip_btn;
    }

    public Integer getVod_id() {
        return vod_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    public void setHdr_tag(String hdr_tag) {
        this.hdr_tag = hdr_tag;
    }

    public void setIs_collect(Integer is_collect) {
        this.is_collect = is_collect;
    }

    public void setIs_vip(Integer is_vip) {
        this.is_vip = is_vip;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTop_tag(String top_tag) {
        this.top_tag = top_tag;
    }

    public void setVip_btn(String vip_btn) {
        this.vip_btn = vip_btn;
    }

    public void setVod_id(Integer vod_id) {
        this.vod_id = vod_id;
    }

    /**
     * Static nested, so rows can be built without an enclosing NGVideoBean.
     */
    public static class ListBean {

        /**
         * Resolution sets are uneven: board has 1080, 720 and 480, while down and play have only
         * 1080 and 480, so a 720 value exists only for board.
         */
        private String board_1080;
        private String board_480;
        private String board_720;
        private String down_1080;
        private String down_480;
        private String play_1080;
        private String play_480;
        private String title;
        /**
         * Both time fields are plain strings; nothing checks that start_at comes before end_at.
         */
        private String end_at;
        private String start_at;

        public String getBoard_1080() {
            return board_1080;
        }

        public String getBoard_480() {
            return board_480;
        }

        public String getBoard_720() {
            return board_720;
        }

        public String getDown_1080() {
            return down_1080;
        }

        public String getDown_480() {
            return down_480;
        }

        public String getEnd_at() {
            return end_at;
        }

        public String getPlay_1080() {
            return play_1080;
        }

        public String getPlay_480() {
            return play_480;
        }

        public String getStart_at() {
            return start_at;
        }

        public String getTitle() {
            return title;
        }

        public void setBoard_1080(String board_1080) {
            this.board_1080 = board_1080;
        }

        public void setBoard_480(String board_480) {
            this.board_480 = board_480;
        }

        public void setBoard_720(String board_720) {
            this.board_720 = board_720;
        }

        public void setDown_1080(String down_1080) {
            this.down_1080 = down_1080;
        }

        public void setDown_480(String down_480) {
            this.down_480 = down_480;
        }

        public void setEnd_at(String end_at) {
            this.end_at = end_at;
        }

        public void setPlay_1080(String play_1080) {
            this.play_1080 = play_1080;
        }

        public void setPlay_480(String play_480) {
            this.play_480 = play_480;
        }

        public void setStart_at(String start_at) {
            this.start_at = start_at;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
