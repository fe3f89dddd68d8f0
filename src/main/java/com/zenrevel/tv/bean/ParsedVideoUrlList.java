/*
 * Holds a list of VideoPlayItem entries, each with a media URL, base host, key, name, two
 * resolution strings and a Gson JsonObject of headers. Both classes only store and return
 * references, with no parsing or checks. The outer list stays null until setItems is called.
 */
package com.zenrevel.tv.bean;

import com.google.gson.JsonObject;

import java.util.List;

public class ParsedVideoUrlList {
    private List<VideoPlayItem> items;

    public List<VideoPlayItem> getItems() {
        return items;
    }

    public void setItems(List<VideoPlayItem> items) {
        this.items = items;
    }

    /**
     * Static nested, so items can be created without an enclosing ParsedVideoUrlList.
     */
    public static class VideoPlayItem {
        private String baseHost;
        /**
         * Kept as a Gson JsonObject tree rather than a Map, so entries are read with get and
         * getAsString; the getter returns the same mutable object, so adding a header through it
         * changes this item.
         */
        private JsonObject headers;
        private String key;
        private String mediaName;
        /**
         * mediaResolution and resolution are two independent strings; nothing links them or checks
         * one against the other.
         */
        private String mediaResolution;
        private String mediaUrl;
        private String resolution;

        public String getBaseHost() {
            return baseHost;
        }

        public JsonObject getHeaders() {
            return headers;
        }

        public String getKey() {
            return key;
        }

        public String getMediaName() {
            return mediaName;
        }

        public String getMediaResolution() {
            return mediaResolution;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public String getResolution() {
            return resolution;
        }

        public void setBaseHost(String baseHost) {
            this.baseHost = baseHost;
        }

        public void setHeaders(JsonObject headers) {
            this.headers = headers;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setMediaName(String mediaName) {
            this.mediaName = mediaName;
        }

        public void setMediaResolution(String mediaResolution) {
            this.mediaResolution = mediaResolution;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }
    }
}
