/*
 * Carries a success flag and the id of the video it refers to.
 */
package com.zenrevel.tv.event;

public class RefreshFavorEvent {

    public boolean isSuccess;
    public String videoId;

    public RefreshFavorEvent(boolean isSuccess, String videoId) {
        this.isSuccess = isSuccess;
        this.videoId = videoId;
    }
}
