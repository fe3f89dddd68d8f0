/*
 * Holds a VideoDetailPlay plus the int fields selectPos and downloadedJi, all public.
 */
package com.zenrevel.tv.event;

import com.zenrevel.tv.bean.VideoDetailPlay;

public class VideoPlayEvent1 {
    public VideoDetailPlay play;
    public int selectPos;
    public int downloadedJi;
}
