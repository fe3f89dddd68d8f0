/*
 * Sends GET requests to a fixed set of backend paths through the HttpAPI singleton and hands each
 * result back to the caller on the given Activity's UI thread. Each public method builds a
 * string-to-string parameter map, or passes null for the notice list. It names the class that
 * HttpAPI should map the response to and supplies an anonymous HttpRequestCallBack. Each of that
 * callback's three handlers wraps the matching caller call in a Runnable for runOnUiThread. The
 * only shared state is the lazily created singleton, and no request state is kept between calls. A
 * result is dropped without any callback when the Activity is null, and the Runnable skips the
 * call when the caller's callback is null.
 */
package com.zenrevel.tv.httprequest;

import android.app.Activity;

import com.zenrevel.tv.bean.CategoryVideoList;
import com.zenrevel.tv.bean.ExploreResult;
import com.zenrevel.tv.bean.HomeBanner;
import com.zenrevel.tv.bean.HomeIndexNoticeResult;
import com.zenrevel.tv.bean.HomeMovieAlbum;
import com.zenrevel.tv.bean.UpgradeData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Callers pass a raw HttpRequestCallBack, so the data object handed to their onSuccess is not
 * checked against the endpoint's result type at compile time. The caller must cast it to the type
 * named in that method's HttpAPI call.
 */
public class MovieApiServiceProvider {
    /**
     * Holds the one instance. It is set on the first getInstance call and never cleared
     * afterwards.
     */
    private static MovieApiServiceProvider movieApiServiceProvider;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private MovieApiServiceProvider() {
    }

    public static MovieApiServiceProvider getInstance() {
        // The class lock is taken on every call, not only the first. Two threads racing on the
        // first call therefore still create at most one instance.
        synchronized (MovieApiServiceProvider.class) {
            if (movieApiServiceProvider == null) {
                movieApiServiceProvider = new MovieApiServiceProvider();
            }
        }
        return movieApiServiceProvider;
    }

    /**
     * 首页公告信息
     */
    public void homeNotice(final Activity activity, final HttpRequestCallBack httpRequestCallback) {
        // Sends no query parameters (a null map) and asks HttpAPI to map the response to a single
        // HomeIndexNoticeResult.
        HttpAPI.getInstance().get("/wolong/app/notice/list", null, HomeIndexNoticeResult.class, new HttpRequestCallBack<HomeIndexNoticeResult>() {

            @Override
            public void onSuccess(final HomeIndexNoticeResult data, final String msg) {
                // With a null Activity there is no UI thread to post to, so the result is
                // discarded and the caller hears nothing. Every handler in this class follows the
                // same rule.
                if (activity != null) {
                    // runOnUiThread runs the Runnable at once when the current thread is already
                    // the UI thread and otherwise posts it to the UI thread's queue. Either way
                    // the caller's handler runs on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked inside the Runnable, so a caller may pass a null callback to
                            // send a request and ignore the reply; the request is still sent.
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onSuccess(data, msg);
                            }
                        }
                    });
                }
            }

            // The failure code and message are passed on from HttpAPI unchanged. They are final so
            // the Runnable can read them when it runs later.
            @Override
            public void onFailure(final int code, final String msg) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onFailure(code, msg);
                            }
                        }
                    });
                }
            }

            // The exception is passed along as an object, not rethrown, so nothing surfaces on the
            // UI thread unless the caller's onException acts on it.
            @Override
            public void onException(final Exception exception) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onException(exception);
                            }
                        }
                    });
                }
            }

        });
    }

    /**
     * 首页轮播图接口
     */
    public void homeBanner(final Activity activity, String version, String platform, String appId, final HttpRequestCallBack httpRequestCallback) {
        // Query keys are ver, platform and appid. A null argument is stored as a null map value,
        // which HashMap allows, and how such a value is sent is left to HttpAPI.
        Map<String, String> params = new HashMap<>();
        params.put("ver", version);
        params.put("platform", platform);
        params.put("appid", appId);
        // The class token is HomeBanner while the inner callback is typed List<HomeBanner>. Keep
        // the two in step if the banner type changes, since the data passed on is whatever HttpAPI
        // produces from this token.
        HttpAPI.getInstance().get("/wolong/app/banner/list", params, HomeBanner.class, new HttpRequestCallBack<List<HomeBanner>>() {

            @Override
            public void onSuccess(final List<HomeBanner> data, final String msg) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onSuccess(data, msg);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(final int code, final String msg) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onFailure(code, msg);
                            }
                        }
                    });
                }
            }

            @Override
            public void onException(final Exception exception) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onException(exception);
                            }
                        }
                    });
                }
            }

        });
    }

    /**
     * 首页更新接口
     */
    public void appcheck(final Activity activity, String store, String version, String platform, final HttpRequestCallBack httpRequestCallback) {
        // Keys here are store, ver and platform. Unlike the banner and home-video calls, no app
        // identifier is sent.
        Map<String, String> params = new HashMap<>();
        params.put("store", store);
        params.put("ver", version);
        params.put("platform", platform);
        // The response maps to one UpgradeData object, not a list.
        HttpAPI.getInstance().get("/wolong/app/check", params, UpgradeData.class, new HttpRequestCallBack<UpgradeData>() {

            // This method overrides the callback's onSuccess even without @Override, because its
            // signature matches the annotated onSuccess(data, msg) handlers above. The same holds
            // in the methods below that omit the annotation.
            public void onSuccess(final UpgradeData data, final String msg) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onSuccess(data, msg);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(final int code, final String msg) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onFailure(code, msg);
                            }
                        }
                    });
                }

            }

            @Override
            public void onException(final Exception exception) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onException(exception);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 首页影片接口
     */
    public void homeMovie(final Activity activity, String version, String platform, String appKey, final HttpRequestCallBack httpRequestCallback) {
        // Uses the key appkey where homeBanner sends appid, so the two methods send their app
        // parameter under different names.
        Map<String, String> params = new HashMap<>();
        params.put("ver", version);
        params.put("platform", platform);
        params.put("appkey", appKey);
        // As with banners, the token is the element type HomeMovieAlbum while the callback expects
        // List<HomeMovieAlbum>.
        HttpAPI.getInstance().get("/wolong/gae/video/home", params, HomeMovieAlbum.class, new HttpRequestCallBack<List<HomeMovieAlbum>>() {

            public void onSuccess(final List<HomeMovieAlbum> data, final String msg) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onSuccess(data, msg);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(final int code, final String msg) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onFailure(code, msg);
                            }
                        }
                    });
                }

            }

            @Override
            public void onException(final Exception exception) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onException(exception);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 按分类获取视频列表
     */
    public void getVideoListByCategory(final Activity activity, String type, String page, String size, final HttpRequestCallBack httpRequestCallback) {
        // Three overloads share this path and result type and differ only in which filter keys
        // they add. Because every argument is a String, Java picks among them by count alone.
        // Example: ("a", "1", "20", cb) after the Activity has three strings and lands here with
        // keys type, page and size. Four strings select the subtype overload, and five select the
        // area/year one.
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        // page and size are passed to HttpAPI exactly as given. Nothing here parses them, checks
        // their range or fills in a default, so an empty or non-numeric value goes through
        // unchanged.
        params.put("page", page);
        params.put("size", size);
        HttpAPI.getInstance().get("/wolong/gae/video/list", params, CategoryVideoList.class, new HttpRequestCallBack<CategoryVideoList>() {

            public void onSuccess(final CategoryVideoList data, final String msg) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onSuccess(data, msg);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(final int code, final String msg) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onFailure(code, msg);
                            }
                        }
                    });
                }

            }

            @Override
            public void onException(final Exception exception) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onException(exception);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 按分类获取视频列表
     */
    public void getVideoListByCategory(final Activity activity, String type, String subType, String page, String size, final HttpRequestCallBack httpRequestCallback) {
        // Adds subtype to the base keys. Because all four arguments are strings, swapping subType
        // and page still compiles but sends each value under the other's key, so argument order
        // matters.
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("subtype", subType);
        params.put("page", page);
        params.put("size", size);
        HttpAPI.getInstance().get("/wolong/gae/video/list", params, CategoryVideoList.class, new HttpRequestCallBack<CategoryVideoList>() {

            public void onSuccess(final CategoryVideoList data, final String msg) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onSuccess(data, msg);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(final int code, final String msg) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onFailure(code, msg);
                            }
                        }
                    });
                }

            }

            @Override
            public void onException(final Exception exception) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onException(exception);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 按分类获取视频列表
     */
    public void getVideoListByCategory(final Activity activity, String type, String area, String year, String page, String size, final HttpRequestCallBack httpRequestCallback) {
        // Adds area and year instead of subtype, so none of these overloads can combine a subtype
        // filter with area and year in one call.
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        // Both area and year are always put into the map, even when null. A caller that wants no
        // area or year filter must rely on how HttpAPI treats null values.
        params.put("area", area);
        params.put("year", year);
        params.put("page", page);
        params.put("size", size);
        HttpAPI.getInstance().get("/wolong/gae/video/list", params, CategoryVideoList.class, new HttpRequestCallBack<CategoryVideoList>() {

            public void onSuccess(final CategoryVideoList data, final String msg) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onSuccess(data, msg);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(final int code, final String msg) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onFailure(code, msg);
                            }
                        }
                    });
                }

            }

            @Override
            public void onException(final Exception exception) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onException(exception);
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * 发现页影片接口
     */
    public void exploreMovie(final Activity activity
            , String version
            , String platform
            , String appKey
            , String page
            , String size
            , final HttpRequestCallBack httpRequestCallback) {
        // Sends five keys: ver, platform, appkey, page and size. HashMap keeps no insertion order,
        // so the order of the keys in the query is whatever HttpAPI derives from the map.
        Map<String, String> params = new HashMap<>();
        params.put("ver", version);
        params.put("platform", platform);
        params.put("appkey", appKey);
        params.put("page", page);
        params.put("size", size);
        // The response maps to one ExploreResult rather than a list.
        HttpAPI.getInstance().get("/wolong/gae/video/discovery", params, ExploreResult.class, new HttpRequestCallBack<ExploreResult>() {

            @Override
            public void onSuccess(final ExploreResult data, final String msg) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onSuccess(data, msg);
                            }
                        }
                    });
                }

            }

            @Override
            public void onFailure(final int code, final String msg) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onFailure(code, msg);
                            }
                        }
                    });
                }

            }

            // As in the other methods, an exception raised after the Activity reference is gone is
            // lost, since this handler has no other path to report it.
            @Override
            public void onException(final Exception exception) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpRequestCallback != null) {
                                httpRequestCallback.onException(exception);
                            }
                        }
                    });
                }

            }
        });
    }
}
