/*
 * Wraps one page of CoinList entries with a count and first and last flags.
 */
package com.zenrevel.tv.bean;

import java.util.List;

public class CoinListResult {

    /**
     * Set separately and never derived from items, which stays null until setItems runs.
     */
    private int count;

    private boolean first;

    private List<CoinList> items;

    private boolean last;

    public int getCount() {
        return count;
    }

    public List<CoinList> getItems() {
        return items;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLast() {
        return last;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setItems(List<CoinList> items) {
        this.items = items;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
