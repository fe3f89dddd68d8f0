/*
 * Decides on launch whether to show the agreement dialog or a full-screen splash ad, then hands
 * over to the main screen and closes itself. onCreate checks a stored first-entry flag: if it is
 * unset it shows AgreementFragment, and if it is set it calls loadSplashAd. A LoadAdEvent received
 * over EventBus repeats that check. loadSplashAd starts a permission request, initialises the ad
 * SDK and, on success, loads a splash ad into splashContainer. An SDK init failure, load error,
 * timeout, skip or end of the ad's countdown all lead to start2Main, which opens the main activity
 * and finishes this one.
 */
package com.zenrevel.tv.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zenrevel.tv.R;
import com.zenrevel.tv.event.LoadAdEvent;
import com.zenrevel.tv.fragment.AgreementFragment;
import com.zenrevel.tv.manager.AppInfoSPManager;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.util.UIUtils;

import de.greenrobot.event.EventBus;

import permissions.dispatcher.PermissionRequest;

import java.util.Timer;

public class SplashActivity extends BaseActivity {

    private boolean isNeedRecheckPermission = false;
    private int recLen = 5;
    Timer timer = new Timer();
    private ImageView ivImage;
    private boolean isFirstUse;
    @BindView(R.id.splash_container)
    FrameLayout splashContainer;
    private TTAdNative mTTAdNative;
    /**
     * Passed as the load timeout to mTTAdNative.loadSplashAd; if no ad arrives within it,
     * onTimeout sends the user to the main screen.
     */
    private static final int AD_TIME_OUT = 4000;
    // request an express (template-rendered) splash ad
    private boolean mIsExpress = false;
    /**
     * Ad placement id used by both AdSlot branches in loadSplashAd.
     */
    private String mCodeId = "YOUR_SPLASH_CODE_ID";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Registered here and unregistered in onDestroy, so only a live splash receives
        // LoadAdEvent.
        EventBus.getDefault().register(this);
        // Binds splashContainer through SplashActivity_ViewBinding; this must happen before any ad
        // view is added to the container.
        ButterKnife.bind(this);
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);

        // The flag read from AppInfoSPManager picks the path: false means the agreement dialog
        // comes first, true goes straight to the ad.
        if (!AppInfoSPManager.getInstance().getFirstEnterApp()) {
            showAgreeDialog();
        } else {
            loadSplashAd();
        }

    }

    private void showAgreeDialog() {
        AgreementFragment fragment = AgreementFragment.newInstance();
        fragment.show(getSupportFragmentManager(), "agreeToUse");
    }

    /**
     * Runs on the main thread when a LoadAdEvent is posted and rereads the flag. If it is set by
     * then, the ad is loaded; otherwise the ad is skipped and the main screen opens at once.
     */
    public void onEventMainThread(LoadAdEvent event) {
        if (AppInfoSPManager.getInstance().getFirstEnterApp()) {
            loadSplashAd();
        } else {
            start2Main();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getConfig() {
        start2Main();
    }


    /**
     * Several ad callbacks end up here. finish() takes the splash off the back stack, so Back from
     * the main screen does not return to it.
     */
    private void start2Main() {
        IntentManager.start2MainActivity(this);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the shared Timer and unregisters from EventBus, so LoadAdEvent is no longer
        // delivered to this destroyed instance.
        timer.cancel();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Storage and phone-state permissions are asked once the user has agreed; the answer does not
     * hold up the splash ad.
     */
    void showInit() {
    }

    /**
     * Proceeds straight to the system permission prompt without showing any explanation first.
     */
    void showRationaleForInit(PermissionRequest request) {
        request.proceed();
    }

    /**
     * Shows a toast when the permissions are refused; the splash flow carries on regardless.
     */
    void onInitDenied() {
        showToast("\u672a\u6388\u4e88\u5b58\u50a8\u6743\u9650\uff0c\u672c\u5730\u89c6\u9891\u65e0\u6cd5\u663e\u793a");
    }

    void onInitNeverAskAgain() {
        showToast("\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u5f00\u542f\u5b58\u50a8\u548c\u7535\u8bdd\u6743\u9650");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated dispatcher, which routes it to showInit, onInitDenied
        // or onInitNeverAskAgain.
        SplashActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void loadSplashAd() {
        SplashActivityPermissionsDispatcher.showInitWithPermissionCheck(this);
        // Initialises the ad SDK with this app's configuration. Only the success callback loads an
        // ad, while fail goes straight to the main screen.
        TTAdSdk.init(this, new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(false)
                .appName("\u6700\u5168\u89c6\u9891\u64ad\u653e\u5668")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(true)
                .directDownloadNetworkType(4, 5)
                .supportMultiProcess(false)
                .build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                AdSlot adSlot;
                // Express ads also declare the view size, taken from the screen width and height
                // helpers. Both branches request 1080 by 1920 images and allow deep links.
                if (mIsExpress) {
                    float expressViewWidth = UIUtils.getScreenWidthDp(SplashActivity.this);
                    float expressViewHeight = UIUtils.getHeight(SplashActivity.this);
                    adSlot = new AdSlot.Builder()
                            .setCodeId(mCodeId)
                            .setSupportDeepLink(true)
                            .setImageAcceptedSize(1080, 1920)
                            .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                            .build();
                } else {
                    adSlot = new AdSlot.Builder()
                            .setCodeId(mCodeId)
                            .setSupportDeepLink(true)
                            .setImageAcceptedSize(1080, 1920)
                            .build();
                }
                // Loads the splash ad with AD_TIME_OUT; onError and onTimeout both leave for the
                // main screen.
                mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.d("", String.valueOf(message));
                        start2Main();

                    }

                    @Override
                    public void onTimeout() {

                        start2Main();
                    }

                    @Override
                    public void onSplashAdLoad(TTSplashAd ad) {
                        Log.d("", "\u5f00\u5c4f\u5e7f\u544a\u8bf7\u6c42\u6210\u529f");
                        // A null ad ends the callback here, before any view is added or any
                        // listener is set.
                        if (ad == null) {
                            return;
                        }
                        View view = ad.getSplashView();
                        // The ad view is shown only if it exists, the container is bound and the
                        // activity is not already finishing; otherwise the user goes on to the
                        // main screen.
                        if (view != null && splashContainer != null && !SplashActivity.this.isFinishing()) {
                            splashContainer.removeAllViews();
                            splashContainer.addView(view);
                        } else {
                            start2Main();

                        }
                        // Skip and the end of the ad's countdown both open the main screen; clicks
                        // and impressions are only logged.
                        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                Log.d("", "onAdClicked");
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                Log.d("", "onAdShow");
                            }

                            @Override
                            public void onAdSkip() {
                                Log.d("", "onAdSkip");
                                start2Main();

                            }

                            @Override
                            public void onAdTimeOver() {
                                Log.d("", "onAdTimeOver");
                                start2Main();
                            }
                        });
                        // download-type ad
                        if (ad.getInteractionType() == 4) {
                            ad.setDownloadListener(new TTAppDownloadListener() {
                                // This per-listener flag lets the in-progress toast appear once
                                // however many progress callbacks arrive. Pause, failure, finish
                                // and install show a toast on every call.
                                boolean hasShow = false;

                                @Override
                                public void onIdle() {

                                }

                                @Override
                                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                    if (!hasShow) {
                                        showToast("\u4e0b\u8f7d\u4e2d...");
                                        hasShow = true;
                                    }

                                }

                                @Override
                                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                    showToast("\u4e0b\u8f7d\u6682\u505c...");
                                }

                                @Override
                                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                    showToast("\u4e0b\u8f7d\u5931\u8d25...");
                                }

                                @Override
                                public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                                    showToast("\u4e0b\u8f7d\u5b8c\u6210...");
                                }

                                @Override
                                public void onInstalled(String fileName, String appName) {

                                    showToast("\u5b89\u88c5\u5b8c\u6210...");
                                }
                            });
                        }
                    }
                }, AD_TIME_OUT);
            }

            @Override
            public void fail(int code, String msg) {
                start2Main();
            }
        });
    }

}
