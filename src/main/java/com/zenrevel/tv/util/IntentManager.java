/*
 * Central place for starting the app's screens: each method builds an explicit Intent for one
 * activity, puts the extras that screen reads under fixed keys, and starts it from the given
 * context. The methods differ in how they treat the context: some take an Activity and add no
 * flags, some add FLAG_ACTIVITY_NEW_TASK only when the context is not an Activity, and some always
 * add it. start2OuterWebviewActivity instead hands a link to whatever installed app views it.
 */
package com.zenrevel.tv.util;

import android.app.Activity;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.zenrevel.tv.App;
import com.zenrevel.tv.MainActivity;
import com.zenrevel.tv.activity.ExplorerDetailActivity;
import com.zenrevel.tv.activity.AboutMeActivity;
import com.zenrevel.tv.activity.MyVideoPlayerActivity;
import com.zenrevel.tv.activity.VideoDetailActivity;
import com.zenrevel.tv.activity.ViewHistoryListActivity;
import com.zenrevel.tv.activity.FeedbackActivity;
import com.zenrevel.tv.activity.WebViewActivity;

/**
 * The app's screen routes: each start2X method opens one screen with the extras it reads.
 */
public class IntentManager {

    /**
     * No flag is added, so this route and the other plain Context routes expect an Activity
     * context.
     */
    public static void start2MainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * 播放本地视频文件：path 为文件路径，name 为标题
     */
    public static void start2VideoDetailActivity(Context context, String path, String name) {
        // Although it shares its name with the two-argument overload, this one opens the local
        // player screen; the file path travels under the url key.
        Intent intent = new Intent(context, MyVideoPlayerActivity.class);
        intent.putExtra("url", path);
        intent.putExtra("name", name);
        // From an activity the screen joins the caller's task; from any other context Android
        // requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 在线视频详情：videoId 为视频编号；调用方可能传入 Application，故在新任务中打开
     */
    public static void start2VideoDetailActivity(Context context, String videoId) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start2ViewHistoryListActivity(Context context) {
        context.startActivity(new Intent(context, ViewHistoryListActivity.class));
    }

    public static void start2MyDownloadActivity(Context context) {
        context.startActivity(new Intent(context, com.zenrevel.tv.activity.MyDownloadActivity.class));
    }

    /**
     * videoId goes as a string and jishu as an int, so the receiving screen must read them with
     * the matching getters.
     */
    public static void start2VideoDownloadDetailActivity(Context context, String videoId, String url, String title, int jishu) {
        Intent intent = new Intent(context, com.zenrevel.tv.activity.VideoDownloadDetailActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("jishu", jishu);
        context.startActivity(intent);
    }

    /**
     * Takes an Activity, so no task flag is needed; selectPos is an int extra and the rest are
     * strings.
     */
    public static void start2ControlActivity(Activity activity, String deviceName, String url, String title, String source, int selectPos) {
        Intent intent = new Intent(activity, com.zenrevel.tv.activity.ControlActivity.class);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("source", source);
        intent.putExtra("selectPos", selectPos);
        activity.startActivity(intent);
    }

    public static void start2AboutMeActivity(Context context) {
        context.startActivity(new Intent(context, AboutMeActivity.class));
    }

    public static void start2FeedbackActivity(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    public static void start2LoginActivity(Context context) {
        Intent intent = new Intent(context, com.zenrevel.tv.activity.LoginActivity.class);
        // Same rule as the detail routes: a new task is used only when the caller is not an
        // activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * These Activity-typed routes start their screens without extras or flags.
     */
    public static void start2LoginNewActivity(Activity activity) {
        activity.startActivity(new Intent(activity, com.zenrevel.tv.activity.LoginNewActivity.class));
    }

    public static void start2ChangePwdStep1Activity(Activity activity) {
        activity.startActivity(new Intent(activity, com.zenrevel.tv.activity.ChangePwdStep1Activity.class));
    }

    public static void start2MissionCenterActivity(Activity activity) {
        activity.startActivity(new Intent(activity, com.zenrevel.tv.activity.MissionCenterActivity.class));
    }

    public static void start2ExchangeCenterActivity(Activity activity) {
        activity.startActivity(new Intent(activity, com.zenrevel.tv.activity.ExchangeCenterActivity.class));
    }

    public static void start2InviteActivity(Activity activity) {
        activity.startActivity(new Intent(activity, com.zenrevel.tv.activity.InviteActivity.class));
    }

    public static void start2MyInviteListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, com.zenrevel.tv.activity.MyInviteListActivity.class));
    }

    /**
     * Callers may pass the application context, so the screen opens in a new task.
     */
    public static void start2WebviewActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // The flag is added even when the caller is an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 专题详情：name 为专题标题，albumId 为专题 id。调用方常传 App 的 context，所以开新任务。
     */
    public static void start2ExplorerDetailActivity(Context context, String name, String albumId) {
        Intent intent = new Intent(context, ExplorerDetailActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("albumId", albumId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 专题的影片列表，即专题详情页。
     */
    public static void start2AlbumMovieListActivity(Context context, String name, String albumId) {
        // Both routes open the same screen with the same name and albumId extras.
        start2ExplorerDetailActivity(context, name, albumId);
    }

    /**
     * 用外部浏览器打开链接。
     */
    public static void start2OuterWebviewActivity(String url) {
        // NEW_TASK is required because the intent is started from the application context, not
        // from an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            App.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can view this link; the tap does nothing.
        }
    }
}
