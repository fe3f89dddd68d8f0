/*
 * Wraps one HistoryMovie reference that is passed in through the constructor.
 */
package com.zenrevel.tv.event;

import com.zenrevel.tv.model.HistoryMovie;

public class RefreshHistoryEvent {
    public HistoryMovie historyMovie;

    public RefreshHistoryEvent(HistoryMovie historyMovie) {
        this.historyMovie = historyMovie;
    }
}
