// Stand-in for AndroidVideoCache (not served by any registry): plays straight from the source, so
// the proxied URL is the URL itself.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
