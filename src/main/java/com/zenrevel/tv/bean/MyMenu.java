/*
 * Pairs an int iconRes value with a name string, set by the constructor or by setters; the
 * no-argument constructor leaves iconRes 0 and name null.
 */
package com.zenrevel.tv.bean;

public class MyMenu {
    private int iconRes;
    private String name;

    public MyMenu(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    public MyMenu() {
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setName(String name) {
        this.name = name;
    }
}
