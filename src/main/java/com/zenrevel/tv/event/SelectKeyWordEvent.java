/*
 * Carries one keyword string given to the constructor; null is not checked.
 */
package com.zenrevel.tv.event;

public class SelectKeyWordEvent {

    public String keyword;

    public SelectKeyWordEvent(String keyword) {
        this.keyword = keyword;
    }

}
