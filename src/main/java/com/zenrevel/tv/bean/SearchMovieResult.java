/*
 * Exposes one page of HomeMovie items and a last-page flag through getters; nothing here sets
 * them.
 */
package com.zenrevel.tv.bean;

import java.util.List;

/**
 * 搜索/收藏 page of videos.
 */
public class SearchMovieResult {

    private boolean last;
    private List<HomeMovie> items;

    public boolean isLast() {
        return last;
    }

    public List<HomeMovie> getItems() {
        return items;
    }

}
