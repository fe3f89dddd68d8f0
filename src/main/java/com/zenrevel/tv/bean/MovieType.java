/*
 * Only selected can change after construction. setSelected updates it in place, so every list that
 * holds this object sees the new state.
 */
package com.zenrevel.tv.bean;

/**
 * 筛选条件（类型/地区/年份）中的一项，selected 为 1 表示选中。
 */
public class MovieType {
    private String title;
    private int selected;

    public MovieType(String title, int selected) {
        this.title = title;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
