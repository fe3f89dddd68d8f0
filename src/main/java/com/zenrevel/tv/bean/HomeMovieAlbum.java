/*
 * Read-only page with the same shape as ExploreResult, but its items are NewHomeMovieAlbum
 * entries.
 */
package com.zenrevel.tv.bean;

import java.util.List;

/**
 * 首页专题 page.
 */
public class HomeMovieAlbum {

    private boolean last;
    private List<NewHomeMovieAlbum> items;

    public boolean isLast() {
        return last;
    }

    public List<NewHomeMovieAlbum> getItems() {
        return items;
    }

}
