package com.zenrevel.tv.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenrevel.tv.App;
import com.zenrevel.tv.TestServer;
import com.zenrevel.tv.bean.HomeMovieAlbum;
import com.zenrevel.tv.bean.ParsedVideoUrlList;
import com.zenrevel.tv.bean.SearchMovieResult;
import com.zenrevel.tv.bean.User;
import com.zenrevel.tv.bean.VipBean;
import com.zenrevel.tv.bean.VideoDetail;
import com.zenrevel.tv.event.MethodChannelPlugin;
import com.zenrevel.tv.httprequest.HttpAPI;
import com.zenrevel.tv.httprequest.HttpRequestCallBack;
import com.zenrevel.tv.manager.AppInfoSPManager;
import com.zenrevel.tv.util.RxUtil;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import stubserver.StubServer;

/**
 * The app's own http code (HttpApiServiceProvider, ApiResultCallBack, RxUtil, HttpAPI, the Flutter
 * "sign" channel) against the server stand-in: one test per kind of call, with its error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {

    private StubServer server;
    private HttpApiService api;

    /** What an ApiResultCallBack received: code 200 with data, the server's code, or -1 for an exception. */
    static class Reply<T> {
        int code;
        String msg;
        T data;
    }

    @Before
    public void setUp() {
        server = TestServer.start();
        api = HttpApiServiceProvider.getInstance().provideApiService();
    }

    private static <T> Reply<T> call(Observable<HttpResult<T>> request) {
        final Reply<T> r = new Reply<>();
        request.compose(RxUtil.netWorkSchedules()).subscribe(new ApiResultCallBack<T>() {
            @Override
            protected void onSuccess(T data, String msg) {
                r.data = data;
                r.code = 200;
            }

            @Override
            protected void onFail(int code, String msg, T data) {
                r.msg = msg;
                r.code = code;
            }

            @Override
            protected void onException(Throwable e) {
                r.msg = String.valueOf(e);
                r.code = -1;
            }
        });
        TestServer.await(() -> r.code != 0);
        return r;
    }

    private static RequestBody json(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), o.toString());
    }

    /** Registers a new phone with the SMS code from the server's log and keeps its token as the app does. */
    private User register(String phone) {
        assertEquals(200, call(api.getPhoneCode(phone, "dev", 1)).code);
        User u = call(api.register(json("phone", phone, "password", "secret1", "code", server.smsCode(phone)))).data;
        AppInfoSPManager.getInstance().setUserId("" + u.getUserid());
        AppInfoSPManager.getInstance().setUsertoken(u.getToken());
        return u;
    }

    private static String phone() {
        return "13" + (100000000 + (int) (Math.random() * 899999999));
    }

    @Test
    public void loginByPasswordAndBySmsCode() {
        String phone = phone();
        assertEquals(1004, call(api.register(json("phone", phone, "password", "secret1", "code", "000000"))).code);
        User u = register(phone);
        Reply<User> wrong = call(api.login(json("phone", phone, "password", "secret2")));
        assertEquals(1003, wrong.code);
        assertEquals("密码错误", wrong.msg);
        User byPassword = call(api.login(json("phone", phone, "password", "secret1"))).data;
        assertEquals(u.getUserid(), byPassword.getUserid());

        assertEquals(200, call(api.getPhoneCodeLogin(phone, "dev", 2)).code);
        assertEquals(1004, call(api.loginByCode2(phone, "x" + server.smsCode(phone), "dev")).code);
        User byCode = call(api.loginByCode2(phone, server.smsCode(phone), "dev")).data;
        assertEquals(u.getUserid(), byCode.getUserid());
        assertTrue(!byCode.getToken().equals(byPassword.getToken()));

        assertEquals(200, call(api.getPhoneCode(phone, "dev", 3)).code);
        assertEquals(200, call(api.resetPassword(phone, server.smsCode(phone), "secret3", "dev")).code);
        assertEquals(1003, call(api.login(json("phone", phone, "password", "secret1"))).code);
        assertEquals(200, call(api.login(json("phone", phone, "password", "secret3"))).code);
    }

    @Test
    public void favouritesNeedTheToken() {
        assertEquals(401, call(api.favorList(0, 10)).code);
        register(phone());
        assertEquals(200, call(api.favor(3)).code);
        assertEquals(1010, call(api.favor(3)).code);
        assertEquals(404, call(api.favor(999)).code);
        SearchMovieResult list = call(api.favorList(0, 10)).data;
        assertEquals(1, list.getItems().size());
        assertEquals(3, list.getItems().get(0).getVideoId());
        assertEquals(200, call(api.cancelFavor("3")).code);
        assertEquals(0, call(api.favorList(0, 10)).data.getItems().size());
    }

    @Test
    public void coinsSignInInvitesAndVip() {
        User inviter = register(phone());
        register(phone());
        assertEquals(404, call(api.inputInviteCode("nope")).code);
        assertEquals(20, coin(call(api.inputInviteCode(inviter.getInviteCode())).data));
        assertEquals(1009, call(api.inputInviteCode(inviter.getInviteCode())).code);
        assertEquals(30, coin(call(api.sign()).data));
        assertEquals(1005, call(api.sign()).code);
        assertEquals(1007, call(api.buyVip(1)).code);
        register(phone());
        assertEquals(200, call(api.inputInviteCode(inviter.getInviteCode())).code);

        AppInfoSPManager.getInstance().setUsertoken(call(api.login(json("phone", inviter.getPhone(), "password", "secret1"))).data.getToken());
        assertEquals(2, call(api.inviteList()).data.getItems().size());
        assertEquals("邀请成功", call(api.messageList(0, 20)).data.getItems().get(0).getTitle());
        assertEquals(100, call(api.coinBalance()).data.getCoin());
        VipBean vip = call(api.buyVip(1)).data;
        assertEquals(0, vip.getCoin());
        assertEquals(1, vip.getVip());
        assertNotNull(vip.getVipEnd());
        assertEquals(1, call(api.coinBalance()).data.getVip());
        assertEquals("兑换成功", call(api.messageList(0, 20)).data.getItems().get(0).getTitle());
    }

    private static int coin(JsonElement balance) {
        return balance.getAsJsonObject().get("coin").getAsInt();
    }

    @Test
    public void playUrlSignedThroughTheFlutterChannel() throws Exception {
        MethodChannelPlugin plugin = MethodChannelPlugin.registerWith(null,
                new FlutterEngine(App.getContext()).getDartExecutor().getBinaryMessenger());
        final String ts = "" + System.currentTimeMillis() / 1000;
        String body = "{\"videoId\":\"3\",\"sid\":\"150\",\"url\":\"u\",\"index\":\"2\"}";
        final String[] signed = new String[1];
        plugin.invokeMethod("sign", "u|" + ts + "|1.1.3|apk|k1|k2|" + body + "|" + Config.getHttpPlay(), result(signed));
        TestServer.await(() -> signed[0] != null);
        String[] parts = signed[0].split("\\|");
        HttpApiService play = HttpPlayServiceProvider.getInstance().provideApiService();
        RequestBody request = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parts[0]);
        assertEquals(403, call(play.getRealPlayUrl(ts, parts[1] + "0", "1.1.3", "android", "zenrevel", request)).code);
        String data = call(play.getRealPlayUrl(ts, parts[1], "1.1.3", "android", "zenrevel", request)).data;

        final String[] urls = new String[1];
        plugin.invokeMethod("url", "u|" + ts + "|1.1.3|apk|k1|k2|" + data, result(urls));
        TestServer.await(() -> urls[0] != null);
        ParsedVideoUrlList list = new Gson().fromJson(urls[0], ParsedVideoUrlList.class);
        assertEquals("HD", list.getItems().get(0).getResolution());
        String m3u8 = new OkHttpClient().newCall(new Request.Builder().url(list.getItems().get(0).getMediaUrl()).build())
                .execute().body().string();
        assertTrue(m3u8, m3u8.startsWith("#EXTM3U") && m3u8.contains("seg2.ts"));
    }

    private static MethodChannel.Result result(final String[] out) {
        return new MethodChannel.Result() {
            @Override
            public void success(Object o) {
                out[0] = (String) o;
            }

            @Override
            public void error(String code, String msg, Object details) {
                out[0] = "error " + code;
            }

            @Override
            public void notImplemented() {
                out[0] = "notImplemented";
            }
        };
    }

    @Test
    public void catalogueThroughRetrofitAndHttpApi() {
        HomeMovieAlbum home = call(api.homeMovie("1.1.3", "android", 0, 2)).data;
        assertEquals(2, home.getItems().size());
        assertTrue(!home.isLast());
        assertEquals(1, call(api.searchMovie("长安", "0", "20")).data.getItems().size());
        assertEquals(200, call(api.bannerClick(103, "android", "1.1.3")).code);
        assertEquals(1, server.clicks("banner:103"));

        final Object[] got = new Object[2];
        HttpRequestCallBack<VideoDetail> callBack = new HttpRequestCallBack<VideoDetail>() {
            @Override
            public void onSuccess(VideoDetail model, String result) {
                got[0] = model;
            }

            @Override
            public void onException(Exception e) {
                got[1] = e;
            }

            @Override
            public void onFailure(int code, String msg) {
                got[1] = code;
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("videoId", "3");
        HttpAPI.getInstance().get("/wolong/gae/video/detail", params, VideoDetail.class, callBack);
        TestServer.await(() -> got[0] != null || got[1] != null);
        assertEquals("长安夜行", ((VideoDetail) got[0]).getTitle());
        assertEquals(3, ((VideoDetail) got[0]).getPlays().size());
        HttpAPI.getInstance().get("/wolong/gae/video/detail", Collections.singletonMap("videoId", "99"), VideoDetail.class, callBack);
        TestServer.await(() -> got[1] != null);
        assertEquals(404, got[1]);
    }

    @Test
    public void feedbackAndFilmRequests() {
        Reply<JsonElement> empty = call(api.feedback(json("type", "1", "content", "", "contact", "")));
        assertEquals(400, empty.code);
        assertEquals(200, call(api.feedback(json("type", "1", "content", "播放卡顿", "contact", "qq"))).code);
        com.zenrevel.tv.httprequest.HttpApiService old =
                com.zenrevel.tv.httprequest.HttpApiServiceProvider.getInstance().provideApiService();
        String film = "片" + phone();
        assertEquals(1, call(old.movieFeedBack(film)).data.getAsJsonObject().get("count").getAsInt());
        assertEquals(2, call(old.movieFeedBack(film)).data.getAsJsonObject().get("count").getAsInt());
    }
}
