/*
 * Read-only page with no setters: isLast() returns false and getItems() returns null until the
 * fields are written directly.
 */
package com.zenrevel.tv.bean;

import java.util.List;

/**
 * 发现专题 page.
 */
public class ExploreResult {

    private boolean last;
    private List<NewExploreMovieAlbum> items;

    public boolean isLast() {
        return last;
    }

    public List<NewExploreMovieAlbum> getItems() {
        return items;
    }

}
