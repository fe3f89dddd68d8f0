/*
 * Carries one isShow flag; the no-argument constructor leaves it false.
 */
package com.zenrevel.tv.event;

public class EditModeEvent {

    public boolean isShow;

    public EditModeEvent() {

    }

    public EditModeEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
