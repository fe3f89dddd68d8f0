/*
 * Fixed once built: id, name and icon are set only in the constructor, and no setters follow, so
 * each menu entry stays the same.
 */
package com.zenrevel.tv.bean;

import androidx.annotation.DrawableRes;

/**
 * 文件操作菜单项
 */
public class FileMenuTab {
    private int id;
    private String name;
    private int iconRes;

    /**
     * iconRes must be a drawable resource id, which the annotation lets lint check at each call
     * site.
     */
    public FileMenuTab(int id, String name, @DrawableRes int iconRes) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
