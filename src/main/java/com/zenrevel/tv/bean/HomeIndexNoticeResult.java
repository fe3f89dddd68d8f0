/*
 * Wraps a list of HomeIndexNotice entries; the list is stored by reference and stays null until
 * setItems runs.
 */
package com.zenrevel.tv.bean;

import java.util.List;

public class HomeIndexNoticeResult {

    private List<HomeIndexNotice> items;

    public List<HomeIndexNotice> getItems() {
        return items;
    }

    public void setItems(List<HomeIndexNotice> items) {
        this.items = items;
    }
}
