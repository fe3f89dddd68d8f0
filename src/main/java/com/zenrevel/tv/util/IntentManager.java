package com.zenrevel.tv.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenrevel.tv.MainActivity;
import com.zenrevel.tv.activity.AboutMeActivity;
import com.zenrevel.tv.activity.MyVideoPlayerActivity;
import com.zenrevel.tv.activity.FeedbackActivity;
import com.zenrevel.tv.activity.WebViewActivity;

/**
 * The app's screen routes: each start2X method opens one screen with the extras it reads.
 */
public class IntentManager {

    public static void start2MainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * 播放本地视频文件：path 为文件路径，name 为标题
     */
    public static void start2VideoDetailActivity(Context context, String path, String name) {
        Intent intent = new Intent(context, MyVideoPlayerActivity.class);
        intent.putExtra("url", path);
        intent.putExtra("name", name);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start2AboutMeActivity(Context context) {
        context.startActivity(new Intent(context, AboutMeActivity.class));
    }

    public static void start2FeedbackActivity(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    /**
     * Callers may pass the application context, so the screen opens in a new task.
     */
    public static void start2WebviewActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
