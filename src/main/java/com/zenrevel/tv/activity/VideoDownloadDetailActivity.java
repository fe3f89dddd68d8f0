/*
 * Plays a cached episode and lets the user switch episodes, set a sleep timer, save a favorite,
 * open the downloads screen or share. onCreate reads the video id, play url, title and zero-based
 * episode index from the intent extras, fills the header from the stored DownloadMovie and hands
 * the url to the player. Choosing an episode arrives as a TvVideoPlayer event: if the file is on
 * disk it plays straight away; otherwise a chain of static helpers runs. In that chain, SignResult
 * posts the Flutter "sign" reply to the server, PlayUrlCallback moves the response to the UI
 * thread, UrlRequestRunnable sends it to Flutter as "url", and UrlResult parses Flutter's answer.
 * Each helper reaches the activity through its parent fields, and the sleep-option list plus the
 * single countDownTimer field are shared by the menu listener and the three timer classes.
 */
package com.zenrevel.tv.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.SelectSpeedAdapter;
import com.zenrevel.tv.bean.ParsedVideoUrlList;
import com.zenrevel.tv.bean.SendToFlutterBean;
import com.zenrevel.tv.bean.Speed;
import com.zenrevel.tv.bean.TvVideoDetailPlay;
import com.zenrevel.tv.bean.VideoDetailPlay;
import com.zenrevel.tv.event.MethodChannelPlugin;
import com.zenrevel.tv.event.TvVideoPlayer;
import com.zenrevel.tv.fragment.SelectVideoItemFragment1;
import com.zenrevel.tv.httprequest.HttpAPI;
import com.zenrevel.tv.httprequest.HttpRequestCallBack;
import com.zenrevel.tv.model.DownloadMovie;
import com.zenrevel.tv.model.DownloadMoviePlay;
import com.zenrevel.tv.model.DownloadMovieService;
import com.zenrevel.tv.model.FavorMovie;
import com.zenrevel.tv.model.MovieService;
import com.zenrevel.tv.player.TomatoVideoPlayer;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.widget.MyPopupWindow;

import io.flutter.plugin.common.MethodChannel;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.jzvd.Jzvd;
import de.greenrobot.event.EventBus;

/**
 * 离线播放：经本地 HTTP 服务器（8890 端口）播放已缓存的剧集
 */
public class VideoDownloadDetailActivity extends BaseActivity {

    @BindView(R.id.videoplayer)
    TomatoVideoPlayer videoplayer;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_play_share)
    ImageView ivPlayShare;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_brief)
    TextView tvBrief;
    @BindView(R.id.tv_playcount)
    TextView tvPlaycount;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_video_detail_share)
    ImageView ivVideoDetailShare;
    @BindView(R.id.rl_videodetail_like)
    RelativeLayout rlVideodetailLike;
    @BindView(R.id.iv_favor)
    ImageView ivFavor;
    @BindView(R.id.tv_favor)
    TextView tvFavor;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.recycleView_ji)
    RecyclerView recycleViewJi;
    @BindView(R.id.layout_ji)
    LinearLayout layoutJi;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(R.id.viewRecommend)
    View viewRecommend;
    @BindView(R.id.recycleView_recommend)
    RecyclerView recycleViewRecommend;
    @BindView(R.id.layout_recommend)
    LinearLayout layoutRecommend;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.layout_comment_title)
    RelativeLayout layoutCommentTitle;
    @BindView(R.id.recycleView_comment)
    RecyclerView recycleViewComment;
    @BindView(R.id.tv_noComment)
    TextView tvNoComment;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;
    @BindView(R.id.iv_redpacket)
    ImageView ivRedpacket;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    /**
     * Five sleep options, filled in onCreate, whose indexes 0 to 4 are the positions
     * SleepClickListener switches on; the timers overwrite slot 2, 3 or 4 with countdown text
     * while they run.
     */
    List<Speed> sleep = new ArrayList<>();
    SelectSpeedAdapter sleepAdapter;
    /**
     * Holds the most recently started countdown so that the next menu choice and onDestroy can
     * cancel it.
     */
    CountDownTimer countDownTimer;
    /**
     * Null until the sleep button is first pressed, and replaced by a new window on every press.
     */
    MyPopupWindow sleepWindow;
    /**
     * Bound to the app-wide Flutter engine's messenger; used for the "sign" call here and the
     * "url" call in UrlRequestRunnable.
     */
    MethodChannelPlugin methodChannelPlugin;
    /**
     * Set from the stored episode only when its file is missing, and sent to Flutter as the bean's
     * sid.
     */
    int source;

    /**
     * Passed to Long.parseLong when the episode picker opens, so it must be a numeric string by
     * then.
     */
    private String videoId;
    private String url;
    private String title;
    /**
     * Zero-based episode index; titles add one, so index 2 is shown as episode 3.
     */
    private int jishu;
    /**
     * Null when no download record exists for videoId, in which case the favorite button does
     * nothing.
     */
    private DownloadMovie movie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_download_detail);
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive episode choices; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // App.flutterEngine must already be running, because its messenger is read here.
        methodChannelPlugin = MethodChannelPlugin.registerWith(this, App.flutterEngine.getDartExecutor().getBinaryMessenger());
        Bundle bundle = getIntent().getExtras();
        // Without extras every string stays null and jishu stays 0, and the lookups below run with
        // a null id.
        if (bundle != null) {
            videoId = bundle.getString("videoId");
            url = bundle.getString("url");
            title = bundle.getString("title");
            jishu = bundle.getInt("jishu");
        }
        // Recommendation, comment and description sections are hidden because an offline title has
        // no data for them.
        layoutRecommend.setVisibility(View.GONE);
        layoutComment.setVisibility(View.GONE);
        tvDesc.setVisibility(View.GONE);
        movie = DownloadMovieService.getInstance().getDownloadMovieInfo(videoId);
        if (movie != null) {
            tvName.setText(movie.getTitle());
            tvBrief.setText(movie.getIntroduction());
            tvDesc.setText(movie.getIntroduction());
            // Joins year, area and category with single spaces, for example "2019 area drama".
            tvOther.setText(movie.getYear() + " " + movie.getArea() + " " + movie.getCategory());
        }
        tvTitle.setText(title);
        recycleViewJi.setVisibility(View.GONE);
        // Playback starts from the url given in the intent; later episode switches replace it
        // through setCurrentMovieInfo.
        videoplayer.setUp(url, title);
        // The order of these labels fixes the positions handled in SleepClickListener: 0 off, 1
        // after the current episode, and 2 to 4 for the timed options.
        String[] sleepNames = {"不开启", "播完当前", "30分钟", "60分钟", "90分钟"};
        for (int i = 0; i < sleepNames.length; i++) {
            sleep.add(new Speed(i, sleepNames[i]));
        }
        // Position 0 starts highlighted, matching the default of no sleep timer.
        sleepAdapter = new SelectSpeedAdapter(this, sleep, 0);
        sleepAdapter.setItemClickListener(new SleepClickListener(this));
        // The header's right icon is made visible and used as the sleep-timer button.
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSleep();
            }
        });
    }

    /**
     * 定时关闭
     */
    private void onClickSleep() {
        // A fresh popup is built on each press, so sleepWindow always points to the latest one for
        // SleepClickListener to dismiss.
        sleepWindow = new MyPopupWindow(this);
        // Anchored to the player view on the right; the callback fires after the popup layout is
        // inflated, which is when its list can be found.
        sleepWindow.inflaterLayout(R.layout.popup_select_list, R.id.videoplayer, 0, Gravity.RIGHT, 0, 0, new MyPopupWindow.CallbackListener() {
            @Override
            public void callback() {
                // The list lives inside the popup's own view, not the activity layout, so the
                // lookup goes through sleepWindow.view.
                RecyclerView list = sleepWindow.view.findViewById(R.id.rv_popup);
                list.setLayoutManager(new LinearLayoutManager(VideoDownloadDetailActivity.this));
                list.setAdapter(sleepAdapter);
            }
        }, null);
    }

    /**
     * 剩余时间，如 29:59
     */
    String changeTime(int seconds) {
        // Minutes are not wrapped into hours, so 3600 seconds gives "60:00" and 5400 gives
        // "90:00".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @OnClick(R.id.tv_desc)
    void onClickDesc() {
        // Each tap flips the description between shown and hidden.
        tvDesc.setVisibility(tvDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * 选集：id 为 -188 的一项让选集框列出本片已缓存的剧集
     */
    @OnClick(R.id.tv_more)
    void onClickItemMore() {
        // Only the id and video id are set; the other fields of this placeholder play stay at
        // their defaults.
        VideoDetailPlay play = new VideoDetailPlay();
        play.setId(-188);
        // Throws NumberFormatException if videoId is null or not numeric.
        play.setVideoId(Long.parseLong(videoId));
        List<VideoDetailPlay> plays = new ArrayList<>();
        plays.add(play);
        TvVideoDetailPlay tvVideoDetailPlay = new TvVideoDetailPlay();
        tvVideoDetailPlay.setPlays(plays);
        // Posted as sticky so the picker fragment, created on the next line, can still read it
        // after this call returns.
        EventBus.getDefault().postSticky(tvVideoDetailPlay);
        // The current episode index is passed so the picker can mark it.
        SelectVideoItemFragment1.newInstance(jishu).show(getSupportFragmentManager(), "SelectVideoItemFragment1");
    }

    /**
     * 选集后播放：文件在本地就经 8890 端口播放，不在就经 Flutter 签名向服务器换取在线地址
     */
    public void onEventMainThread(TvVideoPlayer tvVideoPlayer) {
        // The picker reports its choice as a zero-based index, which becomes the current episode.
        jishu = tvVideoPlayer.downloadedJi;
        // For a play title "Show" and index 2 this builds "Show第3集".
        String movieTitle = tvVideoPlayer.play.getTitle() + "第" + (jishu + 1) + "集";
        // The stored episode is looked up by the play's video id and the chosen index; the code
        // below reads it without a null check.
        DownloadMoviePlay moviePlay = DownloadMovieService.getInstance().getDownloadMoviePlay(tvVideoPlayer.play.getVideoId(), jishu);
        // The check is on the local file path, but a file that exists is played through the play's
        // playUrl and not the path.
        if (new File(moviePlay.getFilePath()).exists()) {
            videoplayer.getCurrentPlayer().setUp(tvVideoPlayer.play.getPlayUrl(), movieTitle);
            setCurrentMovieInfo(tvVideoPlayer.play.getPlayUrl(), movieTitle);
            // A simulated tap on the start button begins playback of the new source.
            videoplayer.getCurrentPlayer().getStartButton().performClick();
            return;
        }
        source = moviePlay.getSource();
        // Unix time in seconds; the same value goes into the sign string, the request header and
        // the later "url" payload.
        long timestamp = System.currentTimeMillis() / 1000;
        SendToFlutterBean bean = new SendToFlutterBean();
        // Episode number and source are sent as strings by concatenating them with an empty
        // string.
        bean.setIndex("" + moviePlay.getEpisode());
        bean.setUrl(moviePlay.getPlayUrl());
        bean.setSid("" + source);
        bean.setVideoId(videoId);
        Gson gson = new Gson();
        String args = null;
        try {
            // Pipe-joined fields: play url, timestamp, app version, installed APK path of the
            // named package, two fixed tokens and the bean as JSON. If the package lookup throws,
            // args stays null and is still sent.
            args = moviePlay.getPlayUrl() + "|" + timestamp + "|1.1.3|" + getPackageManager().getApplicationInfo("com.zenrevel.tv", 0).sourceDir
                    + "|ewqewq|asdfsadf|" + gson.toJson(bean);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // In this class the dialog is closed by FailureRunnable and ExceptionRunnable.
        showLoadingDialog();
        // SignResult keeps the timestamp, parser, title and play url so that later steps can reuse
        // them without going back to the activity.
        methodChannelPlugin.invokeMethod("sign", args, new SignResult(this, timestamp, gson, movieTitle, moviePlay.getPlayUrl()));
    }

    /**
     * Keeps url, title and the header text in step, so sharing afterwards uses the new episode's
     * title.
     */
    void setCurrentMovieInfo(String url, String title) {
        this.url = url;
        this.title = title;
        tvTitle.setText(title);
    }

    @OnClick(R.id.iv_favor)
    void onClickFavor() {
        if (movie == null) {
            return;
        }
        // A favorite is built from the download record and stamped with the current time in
        // milliseconds.
        FavorMovie favor = new FavorMovie();
        favor.setVideoId(movie.getVideoId());
        favor.setTitle(movie.getTitle());
        favor.setImgUrl(movie.getImgUrl());
        favor.setTime(System.currentTimeMillis());
        MovieService.getInstance().saveFavorMovie(favor);
        showToast("收藏成功");
    }

    @OnClick(R.id.iv_download)
    void onClickDownload() {
        IntentManager.start2MyDownloadActivity(this);
    }

    @OnClick(R.id.tv_share)
    void onClickShare() {
        // Only the current title is shared as text, offered through the four listed share targets.
        new ShareAction(this).withText(title)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                .open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the Jzvd library pause the current video while the screen is in the background.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a running countdown from calling back into this activity's views after
        // it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Frees the player resources held by the Jzvd library before the screen goes away.
        Jzvd.releaseAllVideos();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * First step of the online fallback: turns the Flutter "sign" reply into an HTTP request
     * carrying the signature and timestamp.
     */
    static class SignResult implements MethodChannel.Result {
        final VideoDownloadDetailActivity activity;
        final long timestamp;
        final Gson gson;
        final String title;
        final String url;

        SignResult(VideoDownloadDetailActivity activity, long timestamp, Gson gson, String title, String url) {
            this.activity = activity;
            this.timestamp = timestamp;
            this.gson = gson;
            this.title = title;
            this.url = url;
        }

        @Override
        public void success(Object result) {
            // result has the form "body|signature"
            String[] stDataArr = String.valueOf(result).split("\\|");
            // split takes a regex, so the pipe is escaped; part 0 is the request body and part 1
            // the signature, and a reply without a pipe has no part 1.
            Log.e("signasd", stDataArr[1]);
            Log.e("postbody", stDataArr[0]);
            String sign = stDataArr[1];
            String body = stDataArr[0];
            Map<String, String> paramMap = new HashMap<>();
            // The signed body is sent as one form field named "body".
            paramMap.put("body", body);
            HttpAPI httpAPI = HttpAPI.getInstance();
            // Appending an empty string only turns the signature into a plain String.
            StringBuilder signSb = new StringBuilder();
            signSb.append(sign);
            signSb.append("");
            String acSign = signSb.toString();
            // The timestamp is sent as decimal text, for example 12345 becomes "12345".
            StringBuilder timestampSb = new StringBuilder();
            timestampSb.append(timestamp);
            timestampSb.append("");
            String timestampStr = timestampSb.toString();
            PlayUrlCallback callback = new PlayUrlCallback(this);
            // Passes the query string, form body, expected result class, signature and timestamp
            // to playVideoPost; the response goes to PlayUrlCallback.
            httpAPI.playVideoPost("?ver=1.1.3&platform=android&appkey=YOUR_APP_KEY", paramMap, ParsedVideoUrlList.class, acSign, timestampStr, callback);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {

        }

        @Override
        public void notImplemented() {

        }
    }

    /**
     * Receives the HTTP result, which may arrive off the main thread, and hands each outcome to a
     * Runnable posted to the activity's UI thread.
     */
    static class PlayUrlCallback implements HttpRequestCallBack {
        final SignResult parent;

        PlayUrlCallback(SignResult parent) {
            this.parent = parent;
        }

        @Override
        public void onSuccess(Object result, String url) {
            // The result is cast to String and passed to the overload below, so a non-string
            // result throws ClassCastException.
            onSuccess((String) result, url);
        }

        public void onSuccess(String data, String url) {
            // Appending an empty string just copies the response; the copy is only logged, and the
            // original data goes on to the next step.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(data);
            stringBuilder.append("");
            String stData = stringBuilder.toString();
            Log.e("fsdaf", stData);
            UrlResult result = new UrlResult(this);
            VideoDownloadDetailActivity activity = parent.activity;
            UrlRequestRunnable callback = new UrlRequestRunnable(this, data, result);
            // Flutter method-channel calls must be made on the platform's main thread, which is
            // why the next call is posted through runOnUiThread.
            activity.runOnUiThread(callback);
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            VideoDownloadDetailActivity activity = parent.activity;
            FailureRunnable callback = new FailureRunnable(this);
            activity.runOnUiThread(callback);
        }

        @Override
        public void onException(Exception e) {
            VideoDownloadDetailActivity activity = parent.activity;
            ExceptionRunnable exHelper = new ExceptionRunnable(this, e);
            activity.runOnUiThread(exHelper);
        }
    }

    /**
     * Runs on the UI thread after an HTTP failure; it only closes the loading dialog.
     */
    static class FailureRunnable implements Runnable
    {
        final PlayUrlCallback parent;

        FailureRunnable(final PlayUrlCallback parent) {
            this.parent = parent;
        }

        @Override
        public void run() {
            // Walks two enclosing instances up to the activity to close its loading dialog.
            final PlayUrlCallback outer = this.parent;
            final SignResult outer2 = outer.parent;
            final VideoDownloadDetailActivity activity = outer2.activity;
            activity.dismissLoadingDialog();
        }
    }

    /**
     * Receives Flutter's answer to the "url" call, which is JSON text for a ParsedVideoUrlList.
     */
    static class UrlResult implements MethodChannel.Result {
        final PlayUrlCallback callback;

        UrlResult(PlayUrlCallback callback) {
            this.callback = callback;
        }

        @Override
        public void success(Object result) {
            String jsonString = result.toString();
            // Reuses the Gson instance that SignResult carried from onEventMainThread.
            ParsedVideoUrlList json = callback.parent.gson.fromJson(jsonString, ParsedVideoUrlList.class);
            VideoDownloadDetailActivity activity = callback.parent.activity;
            // The parsed list is handed to PlayUrlRunnable on the UI thread.
            activity.runOnUiThread(new PlayUrlRunnable(this, json));
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {

        }

        @Override
        public void notImplemented() {

        }
    }

    /**
     * Keeps the Map<String, String> type for Gson despite erasure.
     */
    static class HeadersType extends TypeToken<Map<String, String>>
    {
        /**
         * Points back to the PlayUrlRunnable that created this token.
         */
        final PlayUrlRunnable parent;

        HeadersType(final PlayUrlRunnable parent) {
            this.parent = parent;
        }
    }

    /**
     * Builds the second Flutter payload from the server response and sends it as the "url" call,
     * with UrlResult receiving the reply.
     */
    static class UrlRequestRunnable implements Runnable {
        final PlayUrlCallback callback;
        final String stData;
        final MethodChannel.Result result;

        UrlRequestRunnable(PlayUrlCallback callback, String stData, MethodChannel.Result result) {
            this.callback = callback;
            this.stData = stData;
            this.result = result;
        }

        @Override
        public void run() {
            // Stays null unless the package lookup below succeeds.
            String url = null;
            try {
                // Same field order as the sign string: play url and timestamp from SignResult, app
                // version, APK path, two fixed tokens, then the raw server response last.
                url = callback.parent.url + "|" +
                        callback.parent.timestamp + "|" +
                        "1.1.3|" +
                        callback.parent.activity.getPackageManager().getApplicationInfo("com.zenrevel.tv", 0).sourceDir +
                        "|" +
                        "asdf" +
                        "|" +
                        "bcxvb" +
                        "|" +
                        stData;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // url stays null when the resource package is not installed
            callback.parent.activity.methodChannelPlugin.invokeMethod("url", url, result);
        }
    }

    /**
     * Runs on the UI thread after the HTTP layer throws: it prints the stack trace, then closes
     * the loading dialog.
     */
    static class ExceptionRunnable implements Runnable {
        final PlayUrlCallback callback;
        final Exception exception;

        ExceptionRunnable(PlayUrlCallback callback, Exception exception) {
            this.callback = callback;
            this.exception = exception;
        }

        @Override
        public void run() {
            exception.printStackTrace();
            VideoDownloadDetailActivity activity = callback.parent.activity;
            activity.dismissLoadingDialog();
        }
    }

    /**
     * Sleep-timer menu listener. Positions 0 and 1 set a flag on the current player, and positions 2
     * to 4 start 30, 60 or 90-minute countdowns.
     */
    static class SleepClickListener implements SelectSpeedAdapter.OnSpeedClickListener
    {

        /**
         * The listener reads and replaces the activity's timer, options and popup through this
         * reference.
         */
        final VideoDownloadDetailActivity activity;

        @Override
        public void onSpeedClick(Speed speed) {
            try {
                TomatoVideoPlayer videoplayer = this.activity.videoplayer;
                if (videoplayer != null) {
                    CountDownTimer timer = this.activity.countDownTimer;
                    // Any earlier countdown is cancelled first so that only one timer runs after a new
                    // choice.
                    if (timer != null) {
                        // Stop the running sleep timer and restore the default labels
                        this.activity.countDownTimer.cancel();
                        this.activity.sleep.set(2, new Speed(2, "30\u5206\u949f"));
                        this.activity.sleep.set(3, new Speed(3, "60\u5206\u949f"));
                        this.activity.sleep.set(4, new Speed(4, "90\u5206\u949f"));
                        // The whole list is redrawn because any of the three timed rows may have
                        // been showing countdown text.
                        this.activity.sleepAdapter.notifyDataSetChanged();
                    }
                    // Any position outside 0 to 4 only cancels the previous timer.
                    final int position = speed.getPosition();
                    if (position == 0) {
                        this.activity.videoplayer.getCurrentPlayer().setMySleep(false);
                    } else if (position == 1) {
                        this.activity.videoplayer.getCurrentPlayer().setMySleep(true);
                    } else if (position == 2) {
                        // 30 minutes, ticking every second
                        this.activity.countDownTimer = new HalfHourSleepTimer(this, 1800000L, 1000L);
                        // The field is assigned before start, so the next choice or onDestroy
                        // cancels this timer.
                        this.activity.countDownTimer.start();
                    } else if (position == 3) {
                        // 60 minutes, ticking every second
                        this.activity.countDownTimer = new HourSleepTimer(this, 3600000L, 1000L);
                        // Same pattern as the 30-minute option, with 3600000 ms.
                        this.activity.countDownTimer.start();
                    } else if (position == 4) {
                        // 90 minutes, ticking every second
                        this.activity.countDownTimer = new HourAndHalfSleepTimer(this, 5400000L, 1000L);
                        // Same pattern again, with 5400000 ms.
                        this.activity.countDownTimer.start();
                    }
                }
            }
            catch (Exception e) {}
            // This still runs when the player is null or the block above threw, so every click updates
            // the highlight.
            this.activity.sleepAdapter.setCurrendPos(speed.getPosition());
            this.activity.sleepAdapter.notifyDataSetChanged();
            // The popup may not exist yet, so it is checked before dismissing.
            final MyPopupWindow sleepWindow = this.activity.sleepWindow;
            if (sleepWindow != null) {
                this.activity.sleepWindow.dismiss();
            }
        }

        /**
         * Created once in onCreate with the activity as its only state.
         */
        SleepClickListener(final VideoDownloadDetailActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Thirty-minute countdown: each tick writes the remaining time into option slot 2, and
     * onFinish shows the sleep dialog and restores the menu.
     */
    static class HalfHourSleepTimer extends CountDownTimer {
        final SleepClickListener parent;

        HalfHourSleepTimer(SleepClickListener outer, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.parent = outer;
        }

        public void onFinish() {
            // The player shows its sleep dialog first, before the labels are restored and playback
            // is toggled.
            this.parent.activity.videoplayer.showSleepDialog();
            // Restore the sleep option labels
            this.parent.activity.sleep.set(2, new Speed(2, "30分钟"));
            this.parent.activity.sleep.set(3, new Speed(3, "60分钟"));
            this.parent.activity.sleep.set(4, new Speed(4, "90分钟"));
            // Loop body runs at most once, and only if the player reports a playing state, so a paused
            // player is left untouched.
            for (boolean start = this.parent.activity.videoplayer.isInPlayingState(); start; start = false) {
                this.parent.activity.videoplayer.getCurrentPlayer().getStartButton().performClick();
            }
            // Selection goes back to position 0 before the full redraw.
            this.parent.activity.sleepAdapter.setCurrendPos(0);
            this.parent.activity.sleepAdapter.notifyDataSetChanged();
            // The field still points at this finished timer, so a later menu choice cancels it
            // again, which has no effect.
            this.parent.activity.countDownTimer.cancel();
        }

        public void onTick(long millisUntilFinished) {
            Speed speed;
            int index = 2;
            // The cast is in range because the value never exceeds 1800000 ms; 1799000 ms becomes
            // 1799 s, shown as "29:59".
            int millis = (int)millisUntilFinished;
            // Show the remaining seconds in place of this option's label
            String text = this.parent.activity.changeTime(millis / 1000);
            speed = new Speed(index, text);
            // Only slot 2 is overwritten per tick, so only that row is refreshed.
            this.parent.activity.sleep.set(index, speed);
            this.parent.activity.sleepAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Sixty-minute countdown: each tick writes the remaining time into option slot 3; onFinish is
     * the same as in the 30-minute timer.
     */
    static class HourSleepTimer extends CountDownTimer {
        final SleepClickListener parent;

        HourSleepTimer(SleepClickListener outer, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.parent = outer;
        }

        public void onFinish() {
            // The player shows its sleep dialog first, then the labels are restored and playback
            // is toggled.
            this.parent.activity.videoplayer.showSleepDialog();
            // Restore the sleep option labels
            this.parent.activity.sleep.set(2, new Speed(2, "30分钟"));
            this.parent.activity.sleep.set(3, new Speed(3, "60分钟"));
            this.parent.activity.sleep.set(4, new Speed(4, "90分钟"));
            // Loop body runs at most once, and only if the player reports a playing state, so a paused
            // player is left untouched.
            for (boolean start = this.parent.activity.videoplayer.isInPlayingState(); start; start = false) {
                this.parent.activity.videoplayer.getCurrentPlayer().getStartButton().performClick();
            }
            // Selection goes back to position 0 before the full redraw.
            this.parent.activity.sleepAdapter.setCurrendPos(0);
            this.parent.activity.sleepAdapter.notifyDataSetChanged();
            // Cancelling the field, which refers to this timer, leaves nothing running.
            this.parent.activity.countDownTimer.cancel();
        }

        public void onTick(long millisUntilFinished) {
            int index = 3;
            Speed speed;
            // The most it can hold is 3600000 ms, which fits in an int; 3599000 ms becomes 3599 s,
            // shown as "59:59".
            int millis = (int)millisUntilFinished;
            // Show the remaining seconds in place of this option's label
            String text = this.parent.activity.changeTime(millis / 1000);
            speed = new Speed(index, text);
            // Only slot 3 is overwritten per tick, so only that row is refreshed.
            this.parent.activity.sleep.set(index, speed);
            this.parent.activity.sleepAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Ninety-minute countdown: each tick writes the remaining time into option slot 4; onFinish is
     * the same as in the other two timers.
     */
    static class HourAndHalfSleepTimer extends CountDownTimer {
        final SleepClickListener parent;

        HourAndHalfSleepTimer(SleepClickListener outer, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.parent = outer;
        }

        public void onFinish() {
            // The player shows its sleep dialog first, then the labels are restored and playback
            // is toggled.
            this.parent.activity.videoplayer.showSleepDialog();
            // Restore the sleep option labels
            this.parent.activity.sleep.set(2, new Speed(2, "30分钟"));
            this.parent.activity.sleep.set(3, new Speed(3, "60分钟"));
            this.parent.activity.sleep.set(4, new Speed(4, "90分钟"));
            // Loop body runs at most once, and only if the player reports a playing state, so a paused
            // player is left untouched.
            for (boolean start = this.parent.activity.videoplayer.isInPlayingState(); start; start = false) {
                this.parent.activity.videoplayer.getCurrentPlayer().getStartButton().performClick();
            }
            // Selection goes back to position 0 before the full redraw.
            this.parent.activity.sleepAdapter.setCurrendPos(0);
            this.parent.activity.sleepAdapter.notifyDataSetChanged();
            // Cancelling the field, which refers to this timer, leaves nothing running.
            this.parent.activity.countDownTimer.cancel();
        }

        public void onTick(long millisUntilFinished) {
            Speed speed;
            int index = 4;
            // The most it can hold is 5400000 ms, which fits in an int; 5399000 ms becomes 5399 s,
            // shown as "89:59" because hours are not split out.
            int millis = (int)millisUntilFinished;
            // Show the remaining seconds in place of this option's label
            String text = this.parent.activity.changeTime(millis / 1000);
            speed = new Speed(index, text);
            // Only slot 4 is overwritten per tick, so only that row is refreshed.
            this.parent.activity.sleep.set(index, speed);
            this.parent.activity.sleepAdapter.notifyItemChanged(index);
        }
    }
}
