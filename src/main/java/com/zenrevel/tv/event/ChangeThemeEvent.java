/*
 * Holds one int theme value through a getter and setter, defaulting to 0.
 */
package com.zenrevel.tv.event;

public class ChangeThemeEvent {
    private int theme;

    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }
}
