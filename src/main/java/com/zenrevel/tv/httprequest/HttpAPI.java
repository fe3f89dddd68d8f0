/*
 * Sends the app's HTTP requests through OkHttp and turns each JSON reply into calls on an
 * HttpRequestCallBack. get, post and playVideoPost each build a fresh client and request, add
 * headers (the bearer token only when AppInfoSPManager reports a login), and enqueue the call
 * asynchronously. All three response handlers follow one flow: read the body, parse it as
 * HttpResult2 with fastjson, and route by its code field to onSuccess, onFailure or onException.
 * get encodes parameters into the query string and post sends them as a form body. playVideoPost
 * posts a JSON string taken from the params map, with sign and timestamp headers.
 */
package com.zenrevel.tv.httprequest;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.zenrevel.tv.http.HttpResult2;
import com.zenrevel.tv.manager.AppInfoSPManager;
import com.zenrevel.tv.util.MyLog;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 链接网络的工具类
 */

public class HttpAPI<T> {
    /**
     * Set by getInstance on first use; the private constructor keeps other classes from creating
     * their own instances.
     */
    private static HttpAPI httpUtil;

    private static final boolean USESSL = false;

    /**
     * Creates the instance on the first call, while the field is still null, and returns the
     * stored one on later calls. Callers get the raw HttpAPI type, so T is not checked for them.
     */
    public static HttpAPI getInstance() {
        if (httpUtil == null) {
            httpUtil = new HttpAPI();
        }
        return httpUtil;
    }

    public static String getScheme() {
        return USESSL ? "https://" : "http://";
    }

    private HttpAPI() {
    }

    // 解析对象的参数
    private static Type getSuperclassTypeParameter(Class<?> subclass) {
        // Reads the first type argument of the generic superclass. For class Foo extends
        // Bar<User>, passing Foo.class yields User. A subclass that extends a raw class has a
        // plain Class as its superclass and causes the RuntimeException. canonicalize converts the
        // reflective type into Gson's own Type implementation, which can be compared with equals.
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    /**
     * Issues an asynchronous GET and returns before any callback runs. OkHttp invokes the Callback
     * on its own background thread, so receivers must switch threads before touching UI. cls is
     * the class the data field is bound to when it is a JSON object or array.
     */
    public void get(final String url, Map<String, String> params, final Class<T> cls, final HttpRequestCallBack httpRequestCallback) {
        //创建一个OkHttpClient
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        // The query suffix comes last. For params {id:"7", q:"a b"} it adds "?id=7&q=a%20b", with
        // pairs in the map's iteration order. For null or empty params it adds nothing.
        String requestUrl = Config.getHttpDomain() + url + assembleGetRequestParameter(params);
        MyLog.d("TEST--get url:" + requestUrl);
        //创建一个请求对象
        Request.Builder request = new Request.Builder()
                .url(requestUrl)
                .get();
        request.addHeader("ver", "1.1.3");
        request.addHeader("platform", "Android");
        // The token header is added only for logged-in users; anonymous requests carry just the
        // ver and platform headers.
        if (AppInfoSPManager.getInstance().isLogined()) {
            request.addHeader("Authorization", "Bearer " + AppInfoSPManager.getInstance().getUsertoken());
        }
        //发送请求获取响应
        client.newCall(request.build()).enqueue(new Callback() {
            // Connection-level failures such as timeouts arrive here and go to onException, kept
            // apart from server error codes, which go to onFailure.
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败的时候回调
                if (httpRequestCallback != null)
                    httpRequestCallback.onException(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                //请求成功的时候回调
                try {
                    //这个就是从服务器返回的结果
                    String result = response.body().string();
                    MyLog.d("TEST---result:"+result);
                    //最好给个非空判断，不然可能会拿到空指针
                    if (!TextUtils.isEmpty(result)) {
                        // 先按 HttpResult2 结构解析
                        HttpResult2 entity = JSON.parseObject(result, HttpResult2.class);
                        // Routing depends on the code field inside the JSON, not on the HTTP
                        // status line. A non-2xx reply that still has a JSON body reaches this
                        // check.
                        if (entity.getCode() == 200) {
                            if (httpRequestCallback != null) {
                                // The data field is serialized again and reparsed so fastjson can
                                // bind it to cls. An object becomes one cls instance and an array
                                // becomes a List of cls. Any other value, such as a string, number
                                // or null, is passed through untouched.
                                if (entity.getData() instanceof JSONObject) {
                                    httpRequestCallback.onSuccess(JSON.parseObject(
                                            ((JSONObject) entity.getData()).toJSONString(), cls),
                                            entity.getMsg());
                                } else if (entity.getData() instanceof JSONArray) {
                                    httpRequestCallback.onSuccess(JSON.parseArray(
                                            ((JSONArray) entity.getData()).toJSONString(), cls),
                                            entity.getMsg());
                                } else {
                                    httpRequestCallback.onSuccess(entity.getData(), entity.getMsg());
                                }
                            }
                        } else {
                            //请求失败的时候回调
                            if (httpRequestCallback != null)
                                httpRequestCallback.onFailure(entity.getCode(), entity.getMsg());
                        }
                    } else {
                        // An empty body is reported through onFailure with the fixed code 10000
                        // rather than as an exception.
                        if (httpRequestCallback != null)
                            //请求失败的时候回调
                            httpRequestCallback.onFailure(10000, "服务器无返回");
                    }
                } catch (Exception e) {
                    // Parse errors, a null body and exceptions thrown inside the callback's own
                    // onSuccess or onFailure all land here and are reported through onException.
                    e.printStackTrace();
                    if (httpRequestCallback != null)
                        httpRequestCallback.onException(e);
                }
            }
        });
    }

    /**
     * Same flow and response handling as get. The parameters travel in a form-encoded body, so the
     * URL carries no query string.
     */
    public void post(final String url, Map<String, String> params, final Class<T> cls, final HttpRequestCallBack httpRequestCallback) {
        //创建一个OkHttpClient
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        String requestUrl = Config.getHttpDomain() + url;
        MyLog.d("TEST--get url:" + requestUrl);
        //创建一个请求对象
        Request.Builder request = new Request.Builder()
                .url(requestUrl)
                .post(assemblyPostRequestParams(params));
        request.addHeader("ver", "1.1.3");
        request.addHeader("platform", "Android");
        if (AppInfoSPManager.getInstance().isLogined()) {
            request.addHeader("Authorization", "Bearer " + AppInfoSPManager.getInstance().getUsertoken());
        }

        //发送请求获取响应
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败的时候回调
                if (httpRequestCallback != null)
                    httpRequestCallback.onException(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                //请求成功的时候回调
                try {
                    //这个就是从服务器返回的结果
                    String result = response.body().string();
                    MyLog.d("TEST---result:"+result);
                    //最好给个非空判断，不然可能会拿到空指针
                    if (!TextUtils.isEmpty(result)) {
                        // 先按 HttpResult2 结构解析
                        HttpResult2 entity = JSON.parseObject(result, HttpResult2.class);
                        // As in get, only code 200 counts as success; any other code goes to
                        // onFailure together with the server's msg.
                        if (entity.getCode() == 200) {
                            if (httpRequestCallback != null) {
                                if (entity.getData() instanceof JSONObject) {
                                    httpRequestCallback.onSuccess(JSON.parseObject(
                                            ((JSONObject) entity.getData()).toJSONString(), cls),
                                            entity.getMsg());
                                } else if (entity.getData() instanceof JSONArray) {
                                    httpRequestCallback.onSuccess(JSON.parseArray(
                                            ((JSONArray) entity.getData()).toJSONString(), cls),
                                            entity.getMsg());
                                } else {
                                    httpRequestCallback.onSuccess(entity.getData(),
                                            entity.getMsg());
                                }
                            }
                        } else {
                            //请求失败的时候回调
                            if (httpRequestCallback != null)
                                httpRequestCallback.onFailure(entity.getCode(), entity.getMsg());
                        }
                    } else {
                        if (httpRequestCallback != null)
                            //请求失败的时候回调
                            httpRequestCallback.onFailure(10000, "服务器无返回");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (httpRequestCallback != null)
                        httpRequestCallback.onException(e);
                }
            }
        });
    }
    /**
     * Posts to the play-URL host from the http package's Config rather than to getHttpDomain.
     * Callers must put a ready-made JSON string under the "body" key of params and supply the sign
     * and time values that become headers.
     */
    public void playVideoPost(final String url, Map<String, String> params, final Class<T> cls,String sign,String time,final HttpRequestCallBack httpRequestCallback) {
        //创建一个OkHttpClient
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        // url is appended directly after "parse/playurl", so it must carry any separator it needs.
        String requestUrl = com.zenrevel.tv.http.Config.getHttpPlay() + "parse/playurl" + url ;
        // 统计类接口使用单独的地址
        if (TextUtils.equals(url, "tongji/video/click") ||
                TextUtils.equals(url, "tongji/album/click") ||
                TextUtils.equals(url, "tongji/banner/click") ||
                TextUtils.equals(url, "tongji/ad/click")) {
            // The four statistics paths checked above replace the play-URL address with a separate
            // fixed host.
            requestUrl = "https://app.example"+url;
        }
        new Gson().toJson(params);
        // Only the "body" entry is sent; no other entries of params go into the request.
        String requestBody = params.get("body");
        MyLog.d("TEST--get url:" + requestUrl);
        //创建一个请求对象
        Request.Builder request = new Request.Builder()
                .url(requestUrl)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBody));
        Log.e("加密",sign);
        // These two headers take the place of the ver and platform headers that get and post send.
        request.addHeader("timestamp", time);
        request.addHeader("sign", sign);
        if (AppInfoSPManager.getInstance().isLogined()) {
            request.addHeader("Authorization", "Bearer " + AppInfoSPManager.getInstance().getUsertoken());
        }
        //发送请求获取响应
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败的时候回调
                if (httpRequestCallback != null)
                    httpRequestCallback.onException(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                //请求成功的时候回调
                try {
                    //这个就是从服务器返回的结果
                    String result = response.body().string();
                    MyLog.d("TEST---result:"+result);
                    //最好给个非空判断，不然可能会拿到空指针
                    if (!TextUtils.isEmpty(result)) {
                        HttpResult2 jsonobject = JSON.parseObject(result, HttpResult2.class);
                        // Response handling matches get: code 200 leads to onSuccess with data
                        // bound to cls, other codes lead to onFailure.
                        if (jsonobject.getCode() == 200) {
                            if (httpRequestCallback != null) {
                                if (jsonobject.getData() instanceof JSONObject) {
                                    httpRequestCallback.onSuccess(JSON.parseObject(
                                            ((JSONObject) jsonobject.getData()).toJSONString(), cls),
                                            jsonobject.getMsg());
                                } else if (jsonobject.getData() instanceof JSONArray) {
                                    httpRequestCallback.onSuccess(JSON.parseArray(
                                            ((JSONArray) jsonobject.getData()).toJSONString(), cls),
                                            jsonobject.getMsg());
                                } else {
                                    httpRequestCallback.onSuccess(jsonobject.getData(),
                                            jsonobject.getMsg());
                                }
                            }
                        } else {
                            //请求失败的时候回调
                            if (httpRequestCallback != null)
                                httpRequestCallback.onFailure(jsonobject.getCode(), jsonobject.getMsg());
                        }
                    } else {
                        if (httpRequestCallback != null)
                            //请求失败的时候回调
                            httpRequestCallback.onFailure(10000, "服务器无返回");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (httpRequestCallback != null)
                        httpRequestCallback.onException(e);
                }
            }
        });
    }
    //拼接Get请求参数
    private StringBuffer assembleGetRequestParameter(Map<String, String> params) {
        // Builds the query suffix for get by writing a leading "?", appending each key=value&
        // pair, then dropping the final character. For {id:"7"} the buffer grows to "?id=7&" and
        // ends as "?id=7". For null or empty params only "?" is written, so the deletion leaves an
        // empty string.
        StringBuffer requestParams = new StringBuffer();
        requestParams.append("?");
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                MyLog.d("Param: "+entry.getKey()+ ":"+entry.getValue());
                requestParams.append(entry.getKey()).append("=");
                String value = (entry.getValue() != null) ? entry.getValue() : "";
                // Only the value goes through Uri.encode, so "a&b" becomes "a%26b". Keys are
                // appended as given, and a null value is sent as an empty one.
                requestParams.append(Uri.encode(value)).append("&");
            }
        }
        MyLog.d("TEST----Get requestParams:" + requestParams.toString());
        StringBuffer s = requestParams.deleteCharAt(requestParams.length() - 1);
        MyLog.d("TEST----Get requestParams:" + s.toString());
        return s;
    }
    //拼接post请求参数
    private FormBody assemblyPostRequestParams(Map<String, String> params) {
        // Collects the entries into a form body; FormBody performs the URL encoding of names and
        // values. Null values are sent as empty strings, and null or empty params give a body with
        // no fields.
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                MyLog.d("Param: "+entry.getKey()+ ":"+entry.getValue());
                builder.add(entry.getKey(), (entry.getValue() != null) ? entry.getValue() : "");
            }
        }
        return builder.build();
    }
}
