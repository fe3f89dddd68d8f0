// Stand-in for AndroidVideoCache's HttpUrlSource: a source read straight from its URL.
package com.danikula.videocache;

public class HttpUrlSource {

    private final String url;

    public HttpUrlSource(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "HttpUrlSource{url='" + url + "'}";
    }
}
