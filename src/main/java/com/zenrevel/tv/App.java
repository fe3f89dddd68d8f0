/*
 * Sets up process-wide state when the application starts. It keeps a static reference to itself,
 * creates a Flutter engine, picks the video player backend from the "player" preferences, passes a
 * fixed list of player options to GSYVideoManager, and initialises helper libraries. Other code
 * reaches the instance through getInstance or getContext, and gets a lazily built
 * HttpProxyCacheServer through getProxy. Each ad method builds an AdSlot, loads an ad
 * asynchronously through TTAdSdk and shows it from the load callback. showTTadJiLi reuses the
 * mTTAdNative field, so one of the activity-based loaders must run before it.
 */
package com.zenrevel.tv;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.multidex.MultiDex;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.danikula.videocache.HttpProxyCacheServer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.zenrevel.tv.activity.BaseActivity;
import com.zenrevel.tv.bean.AppConfig;
import com.zenrevel.tv.manager.AppInfoSPManager;
import com.zenrevel.tv.util.ActivityManager;

import iknow.android.utils.BaseUtils;

import java.util.ArrayList;
import java.util.List;

import nl.bravobit.ffmpeg.FFmpeg;

import io.flutter.embedding.engine.FlutterEngine;
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class App extends Application {
    /**
     * Assigned in onCreate and null until then, so getInstance and getContext return null if
     * called earlier in the process.
     */
    private static App mContext;
    public static List<String> titles = new ArrayList<>();
    public static int theme;
    public AppConfig appConfig = new AppConfig();
    private int appCount = 0;
    private boolean isRunInBackground = false;
    public static Drawable sImagePlaceholder;
    public static Drawable sAvatarPlaceholder;
    private HttpProxyCacheServer proxy;
    /**
     * Reset to 0 on every onCreate and otherwise read or written only by code outside this class.
     */
    public static int freeAd = 0;
    public static FlutterEngine flutterEngine;

    public AdSlot adJiLiSlot;

    public TTRewardVideoAd ttRewardVideoAd;

    /**
     * Created afresh by showTTad and by the activity overload of showCPad, then reused by
     * showTTadJiLi, which never creates it.
     */
    private TTAdNative mTTAdNative;
    /**
     * Holds the most recently loaded full-screen ad, and both full-screen loaders overwrite it.
     */
    private TTFullScreenVideoAd mttFullVideoAd;

    private TTAdNative mTTCpAdNative;
    private View cpAd, fullcreenCpAd;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other initialisers run, so code they reach can already call getInstance.
        mContext = this;
        freeAd = 0;
        flutterEngine = new FlutterEngine(this);

        initApp();
        initImageConfig();
        // The value stored under "manger" chooses the playback backend. A missing key yields the
        // empty string, which takes the same IJK path as an unrecognised value.
        SharedPreferences preferences = getSharedPreferences("player", MODE_PRIVATE);
        String player = preferences.getString("manger", "");
        GSYVideoType.setRenderType(1);
        // For example, the third label checked below selects Exo2PlayerManager, while any text not
        // matching one of the three labels falls to the final else and selects IJK.
        if (player.equals("")) {
            //IJK模式
            PlayerFactory.setPlayManager(IjkPlayerManager.class);
        } else {
            if (player.equals("播放器内核1")) {
                //IJK模式
                PlayerFactory.setPlayManager(IjkPlayerManager.class);
            } else if (player.equals("播放器内核2")) {
                //系统模式
                PlayerFactory.setPlayManager(SystemPlayerManager.class);
            } else if (player.equals("播放器内核3")) {
                //Exo模式
                PlayerFactory.setPlayManager(Exo2PlayerManager.class);
            } else {
                //IJK模式
                PlayerFactory.setPlayManager(IjkPlayerManager.class);
            }
        }
        // Categories, names and values are passed through to the player as written here.
        VideoOptionModel videoOptionModel = new VideoOptionModel(4, "reconnect", 5);
        VideoOptionModel videoOptionModel2 = new VideoOptionModel(4, "framedrop", 5);
        VideoOptionModel videoOptionModel3 = new VideoOptionModel(1,
                "protocol_whitelist",
                "crypto,file,http,https,tcp,tls,udp");
        VideoOptionModel first = new VideoOptionModel(4, "soundtouch", 1);
        VideoOptionModel vcHard = new VideoOptionModel(1, "dns_cache_clear", 1);
        // The list holds five options, with the protocol whitelist added first.
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel3);
        list.add(videoOptionModel);
        list.add(first);
        list.add(videoOptionModel2);
        list.add(vcHard);
        // Registers these five options with the shared GSYVideoManager instance.
        GSYVideoManager.instance().setOptionModelList(list);

        initTTAdSdk();

        BaseUtils.init(this);
        initFFmpegBinary(this);
    }

    private void initFFmpegBinary(Context context) {
        FFmpeg fFmpeg = FFmpeg.getInstance(context);
        // Only logs when the CPU architecture is unsupported, and startup continues either way.
        if (!fFmpeg.isSupported()) {
            Log.e("Application", "Android cup arch not supported!");
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes in the additional dex files can
        // be loaded by the startup code.
        MultiDex.install(this);
    }

    public static App getInstance() {
        return mContext;
    }

    public static Context getContext() {
        return mContext;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    /**
     * Returns the same AppConfig object as getAppConfig.
     */
    public AppConfig getZhiZhangNgBean() {
        return appConfig;
    }

    public void initTTAdSdk() {
    }

    private void initApp() {
        ActivityManager.init(this);
    }

    private void initImageConfig() {
        // Loaded once at startup and shared through the static fields.
        sImagePlaceholder = getResources().getDrawable(R.drawable.image_not_exist);
        sAvatarPlaceholder = getResources().getDrawable(R.drawable.image_default_avator);
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast requires that the process's Application is this class. The proxy is built on
        // the first call and the same instance is returned on later calls.
        App app = (App) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }

    /**
     * Creates a new ad loader, requests a full-screen video ad and shows it in baseActivity once
     * it loads, with the caller's listener receiving the shown ad's interaction events. onError is
     * empty, so on a failed load nothing is shown and the listener is never called.
     */
    public void showTTad(BaseActivity baseActivity,
                         TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdListener) {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(getApplicationContext());

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("FULLSCREEN_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setOrientation(0)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Stored in the shared field before showing, replacing any earlier full-screen ad.
                mttFullVideoAd = ttFullScreenVideoAd;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(fullScreenVideoAdListener);
                mttFullVideoAd.showFullScreenVideoAd(baseActivity);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    /**
     * Follows the same flow as showTTad, but with the interstitial code id and a different
     * orientation value, and load errors are only logged.
     */
    public void showCPad(BaseActivity baseActivity,
                         TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdListener) {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(getApplicationContext());

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("INTERSTITIAL_AD_CODE_ID")
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("", "onError: ");
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                mttFullVideoAd = ttFullScreenVideoAd;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(fullScreenVideoAdListener);
                mttFullVideoAd.showFullScreenVideoAd(baseActivity);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    /**
     * Loads one native express ad accepted at 260 by 180 and puts its view into mView once it
     * renders. context is cast to Activity for the dislike callback, so it must be an Activity.
     */
    public void showCPad(Context context, ViewGroup mView) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        mTTCpAdNative = ttAdManager.createAdNative(context);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("INTERSTITIAL_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(260f, 180f)
                .build();

        mTTCpAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("", "onError: ");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result ends the request with mView untouched.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                ads.get(0).setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        cpAd = view;
                        // Clearing first leaves only one ad view in the container when this method
                        // runs again for the same mView.
                        mView.removeAllViews();
                        mView.addView(cpAd);
                    }
                });
                ads.get(0).render();
                // Choosing a dislike option destroys the ad, but this callback does not remove the
                // view already added to mView.
                ads.get(0).setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        ads.get(0).destroy();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {

                    }
                });
            }
        });
    }

    /**
     * Requests a reward video ad tagged with the stored user id and shows it in activity on load,
     * forwarding its interaction events to the caller's listener. It calls mTTAdNative without
     * creating it, so showTTad or the activity overload of showCPad must have run first in this
     * process.
     */
    public void showTTadJiLi(Activity activity, TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener) {

        // Attached to the slot through setUserID.
        String userId = AppInfoSPManager.getInstance().getUserId();

        //创建广告请求参数AdSlot
        adJiLiSlot = new AdSlot.Builder()
                .setCodeId("REWARD_AD_CODE_ID")//广告位id
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(userId)//用户id
                .setOrientation(1)
                .setMediaExtra("media_extra")
                .build();


        //请求激励视频广告
        mTTAdNative.loadRewardVideoAd(adJiLiSlot, new TTAdNative.RewardVideoAdListener() {

            // Load failures are ignored, so no ad is shown and the listener is never invoked.
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Kept in the public field so other code can reach the last loaded reward ad.
                ttRewardVideoAd = ad;
                //设置广告互动监听回调
                ad.setRewardAdInteractionListener(rewardAdInteractionListener);
                ad.showRewardVideoAd(activity);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }

        });
    }

}
