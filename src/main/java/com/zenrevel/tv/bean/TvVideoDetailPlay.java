/*
 * Wraps a list of VideoDetailPlay entries; getPlays returns the stored list itself, which is null
 * until setPlays runs.
 */
package com.zenrevel.tv.bean;

import java.util.List;

public class TvVideoDetailPlay {
    private List<VideoDetailPlay> plays;

    public List<VideoDetailPlay> getPlays() {
        return plays;
    }

    public void setPlays(List<VideoDetailPlay> plays) {
        this.plays = plays;
    }
}
