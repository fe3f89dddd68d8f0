/*
 * Carries a single isSelectAll flag, which is set by the constructor.
 */
package com.zenrevel.tv.event;

public class SelectAllEvent {

    public boolean isSelectAll;

    public SelectAllEvent(boolean isSelectAll) {
        this.isSelectAll = isSelectAll;
    }

}
