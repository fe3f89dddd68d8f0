/*
 * Wraps a list of HomeMovie items; getItems returns the stored list, which is null until setItems
 * runs.
 */
package com.zenrevel.tv.bean;

import java.util.List;

public class VideoDeitailSuggestResult {
    private List<HomeMovie> items;

    public List<HomeMovie> getItems() {
        return items;
    }

    public void setItems(List<HomeMovie> items) {
        this.items = items;
    }
}
