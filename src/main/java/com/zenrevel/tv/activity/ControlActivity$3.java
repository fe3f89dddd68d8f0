/*
 * Handles the reply of a Flutter MethodChannel call and turns it into a play-URL request. success
 * converts the reply to text, splits it on '|', and builds a JSON-typed request body from param,
 * which holds either the stored timestamp or a part of the reply. It then passes param, a part of
 * the reply, fixed version, platform and client strings, and the body to
 * HttpApiService.getRealPlayUrl. The resulting Observable is composed with RxUtil.netWorkSchedules
 * and subscribed with a ControlActivity$3$1, which receives the outcome. error and notImplemented
 * ignore the channel result.
 */
package com.zenrevel.tv.activity;

import android.app.Activity;
import android.util.Log;

import com.google.android.material.ripple.StateSwitcher;
import com.google.gson.Gson;
import com.zenrevel.tv.event.MethodChannelPlugin;
import com.zenrevel.tv.http.HttpApiService;
import com.zenrevel.tv.http.HttpPlayServiceProvider;
import com.zenrevel.tv.http.HttpResult;
import com.zenrevel.tv.util.RxUtil;

import io.flutter.plugin.common.MethodChannel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

class ControlActivity$3 implements MethodChannel.Result {
    final ControlActivity controlActivity;
    /**
     * Appended to the builder in success to form a candidate param value.
     */
    final long timestamp;
    final Gson gson;
    /**
     * Read by ControlActivity$3$1 to get the Activity whose UI thread runs its task.
     */
    final Activity activity;
    final String url;
    final MethodChannelPlugin methodChannelPlugin;

    ControlActivity$3(ControlActivity controlActivity, long timestamp, Gson gson, Activity activity, String url,
            MethodChannelPlugin methodChannelPlugin) {
        this.controlActivity = controlActivity;
        this.timestamp = timestamp;
        this.gson = gson;
        this.activity = activity;
        this.url = url;
        this.methodChannelPlugin = methodChannelPlugin;
    }

    @Override
    public void success(Object result) {
        // Kept separate from the parameter because another case replaces it with a boxed Integer.
        Object value = result;
        String state = "\u06e0\u06e1\u06e5";
        String text = null;
        ControlActivity$3$1 callback = null;
        StringBuilder builder = null;
        String param = null;
        String[] parts = null;
        HttpPlayServiceProvider provider = null;
        long time = 0;
        MediaType mediaType = null;
        int logResult = 0;
        int index = 0;
        Integer boxedIndex = null;
        RequestBody body = null;
        HttpApiService service = null;
        Observable<HttpResult<String>> observable = null;
        Observable scheduled = null;
        Observable.Transformer transformer = null;
        while (true){
            switch (StateSwitcher.nextCase(state)){
                case 1752554:
                    service = provider.provideApiService();
                    state = "\u06e2\u06e6\u06e0";
                    break;
                case 1751558:
                    // Subscribing hands the outcome to ControlActivity$3$1, whose onSuccess,
                    // onFail and onException deal with it.
                    scheduled.subscribe(callback);
                    state = "\u06e4\u06e5\u06e8";
                    break;
                case 1751687:
                    return;
                case 1747716:
                    // String.valueOf turns a null reply into the text "null" instead of throwing.
                    text = String.valueOf(value);
                    state = "\u06e7\u06e3\u06e8";
                    break;
                case 56387:
                    time = this.timestamp;
                    state = "\u06e4\u06e0\u06e2";
                    break;
                case 1751620:
                    builder.append("");
                    state = "\u06e6\u06e5\u06df";
                    break;
                case 1751526:
                    builder.append(time);
                    state = "\u06e4\u06e3\u06e3";
                    break;
                case 1753600:
                    param = builder.toString();
                    state = "\u06e7\u06df\u06e1";
                    break;
                case 1748861:
                    // The default case casts value to Integer, so that cast succeeds only after
                    // this case has run or when the reply itself was an Integer.
                    value = new Object[]{810719}[0];
                    state = "\u06df\u06e4\u06df";
                    break;
                case 1754508:
                    // split takes a regex, so the bar is escaped; an unescaped "|" would match the
                    // empty string and split between every character.
                    parts = text.split("\\|");
                    state = "\u06e1\u06e7\u06e3";
                    break;
                case 1753664:
                    callback = new ControlActivity$3$1(this);
                    state = "\u06e4\u06e1\u06e3";
                    break;
                case 1750663:
                    // The shared scheduling transformer applies only to the composed observable,
                    // so subscribing to the raw one would skip it.
                    scheduled = observable.compose(transformer);
                    state = "\u06e6\u06e7\u06e1";
                    break;
                case 1749788:
                    builder = new StringBuilder();
                    state = "\u06e2\u06e5";
                    break;
                case 1746938:
                    // The int that Log.e returns lands in logResult, which another case also fills
                    // from boxedIndex, and the XOR reads whatever it holds at that moment.
                    logResult = Log.e("postbody",text);
                    state = "\u06e4\u06e0\u06e6";
                    break;
                case 1754381:
                    logResult = Log.e("signasd",text);
                    state = "\u06e2\u06e3\u06e6";
                    break;
                case 1752551:
                    param = parts[0];
                    state = "\u06e3\u06e1\u06e2";
                    break;
                case 1749701:
                    text = parts[0];
                    state = "\u06df\u06e7\u06e2";
                    break;
                case 1752739:
                    // Unboxing throws NullPointerException if boxedIndex is still null.
                    logResult = boxedIndex;
                    state = "\u06df\u06e6\u06e3";
                    break;
                case 1746908:
                    // XOR of 0xC5EDE (810718) with logResult: with logResult at 810719, 810719 ^
                    // 810718 = 1, which selects parts[1].
                    index = 0xC5EDE ^ logResult;
                    state = "\u06e4\u06e3\u06e4";
                    break;
                case 1752643:
                    transformer = RxUtil.netWorkSchedules();
                    state = "\u06e3\u06e3\u06e7";
                    break;
                case 1751530:
                    // An index outside 0..parts.length-1 throws ArrayIndexOutOfBoundsException,
                    // for example index 1 when the reply contains no '|'.
                    text = parts[index];
                    state = "\u06e5\u06e2\u06e4";
                    break;
                case 1751621:
                    text = parts[index];
                    state = "\u06e7\u06df\u06e5";
                    break;
                case 1754377:
                    // param goes out as the first argument and, through body, as the request
                    // payload, while text is the second argument.
                    observable = service.getRealPlayUrl(param, text, "1.1.3", "android", "sampletv", body);
                    state = "\u06e5\u06e5\u06e3";
                    break;
                case 1746848:
                    // RequestBody.create encodes the string with the charset named in mediaType,
                    // here UTF-8.
                    body = RequestBody.create(mediaType, param);
                    state = "\u06e2\u06e6\u06e5";
                    break;
                case 1750596:
                    mediaType = MediaType.parse("application/json; charset=utf-8");
                    state = "\u06df\u06e4\u06e5";
                    break;
                case 1749793:
                    provider = HttpPlayServiceProvider.getInstance();
                    state = "\u06e5\u06e2\u06e7";
                    break;
                default:
                    boxedIndex = (Integer) value;
                    state = "\u06e5\u06e8\u06e6";
                    break;
            }
        }
    }

    @Override
    public void error(String s, String s1, Object o) {

    }

    @Override
    public void notImplemented() {

    }
}
