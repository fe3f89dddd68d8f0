/*
 * Holds one public VideoPlay field, which stays null until it is assigned.
 */
package com.zenrevel.tv.event;

import com.zenrevel.tv.bean.VideoPlay;

public class VideoPlayEvent {
    public VideoPlay play;
}
