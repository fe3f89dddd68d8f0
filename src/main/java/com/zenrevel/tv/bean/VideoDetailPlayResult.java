/*
 * Groups play entries by source. The result holds a videoId and a list of SourcesBean, and each
 * SourcesBean carries a source number, a source name and its own list of VideoDetailPlay.
 */
package com.zenrevel.tv.bean;

import java.io.Serializable;
import java.util.List;

public class VideoDetailPlayResult implements Serializable {

    /**
     * VideoId is an int here, while VideoDetailPlay stores its videoId as a long.
     */
    private int videoId;
    private List<SourcesBean> sources;

    public List<SourcesBean> getSources() {
        return sources;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setSources(List<SourcesBean> sources) {
        this.sources = sources;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    /**
     * Declared static, so a SourcesBean holds no hidden reference to an enclosing result and can
     * be serialized on its own.
     */
    public static class SourcesBean implements Serializable {

        private int source;
        private String sourceName;
        private List<VideoDetailPlay> plays;

        public List<VideoDetailPlay> getPlays() {
            return plays;
        }

        public int getSource() {
            return source;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setPlays(List<VideoDetailPlay> plays) {
            this.plays = plays;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }
    }
}
