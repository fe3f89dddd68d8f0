/*
 * Carries one page of InviteListBean items with a count and first/last flags, each stored exactly
 * as its setter receives it.
 */
package com.zenrevel.tv.bean;

import java.util.List;

public class InviteListResult {

    private int count;
    private boolean first;

    /**
     * Null until setItems is called; the getter returns that same list, so changes made through it
     * change this object.
     */
    private List<InviteListBean> items;
    private boolean last;

    public int getCount() {
        return count;
    }

    public List<InviteListBean> getItems() {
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

    public void setItems(List<InviteListBean> items) {
        this.items = items;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
