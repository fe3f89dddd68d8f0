/*
 * Casts the current episode to the DLNA device selected earlier and then acts as its remote.
 * onCreate reads the intent extras and the sticky episode list. pushVideo then either plays the
 * url directly or, for sources 100 to 200, asks Flutter over a method channel to sign a request;
 * SignResult turns that reply into a play-url request. Every device call runs on one single-thread
 * executor, so calls stay in order and off the main thread, and results are posted back to the UI.
 * Once playback starts, refreshRunnable polls the device every second until it is removed. Episode
 * changes arrive as TvVideoPlayer events and restart pushVideo.
 */
package com.zenrevel.tv.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.SendToFlutterBean;
import com.zenrevel.tv.bean.TvVideoDetailPlay;
import com.zenrevel.tv.bean.VideoDetailPlay;
import com.zenrevel.tv.cyberlink.engine.DLNAContainer;
import com.zenrevel.tv.cyberlink.engine.MultiPointController;
import com.zenrevel.tv.cyberlink.inter.IController;
import com.zenrevel.tv.event.MethodChannelPlugin;
import com.zenrevel.tv.event.TvVideoPlayer;
import com.zenrevel.tv.fragment.SelectVideoItemFragment1;
import com.zenrevel.tv.http.HttpApiService;
import com.zenrevel.tv.http.HttpPlayServiceProvider;
import com.zenrevel.tv.http.HttpResult;
import com.zenrevel.tv.util.RxUtil;
import com.zenrevel.tv.widget.MarqueeTextView;

import de.greenrobot.event.EventBus;

import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.cybergarage.upnp.Device;
import rx.Observable;

/**
 * 投屏控制页：把当前集推到所选电视，显示进度，控制播放/暂停、快退快进、音量和选集。
 */
public class ControlActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    /**
     * Seconds moved by each back or forward press.
     */
    private static final int STEP_SECONDS = 10;
    /**
     * Volume change per press; changeVoice clamps the result to the device's own minimum and
     * maximum.
     */
    private static final int STEP_VOLUME = 5;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_movie_name)
    MarqueeTextView tvMovieName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.layout_center)
    RelativeLayout layoutCenter;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_play_icon)
    ImageView ivPlayIcon;
    @BindView(R.id.tv_change_device)
    TextView tvChangeDevice;
    @BindView(R.id.tv_select_play)
    TextView tvSelectPlay;
    @BindView(R.id.ll_screen_tv_background)
    LinearLayout llScreenTvBackground;
    @BindView(R.id.ll_screen_tv_top)
    LinearLayout llScreenTvTop;
    @BindView(R.id.iv_screen_tv_play)
    ImageView ivScreenTvPlay;
    @BindView(R.id.current_time)
    TextView currentTime;
    @BindView(R.id.total_time)
    TextView totalTime;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.iv_screen_tv_back)
    ImageView ivScreenTvBack;
    @BindView(R.id.iv_screen_tv_go)
    ImageView ivScreenTvGo;
    @BindView(R.id.iv_screen_tv_voice_up)
    ImageView ivScreenTvVoiceUp;
    @BindView(R.id.iv_screen_tv_voice_down)
    ImageView ivScreenTvVoiceDown;

    private final IController controller = new MultiPointController();
    /**
     * One worker thread, so a seek or volume change queued after play runs only after play has
     * returned.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Main-looper handler that drives the one-second refresh loop.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MethodChannelPlugin methodChannelPlugin;
    private Device device;
    /**
     * Replaced from the sticky TvVideoDetailPlay in onCreate; while it is empty, episode selection
     * does nothing and pushVideo falls back to index and videoId 0.
     */
    private List<VideoDetailPlay> plays = new ArrayList<>();
    private String deviceName;
    private String url;
    private String title;
    private String source;
    private int selectPos;
    /**
     * Seconds taken from the last poll; seekTo also sets position at once, so repeated presses
     * step from the new value.
     */
    private int position;
    private int duration;
    private boolean playing;
    /**
     * True while the user drags the seek bar; polls then leave the bar and the current-time label
     * alone.
     */
    private boolean tracking;

    /**
     * A single Runnable instance, so removeCallbacks cancels exactly the one that was posted.
     */
    private final Runnable refreshRunnable = this::refresh;

    /**
     * 每秒向电视取一次进度、总时长和状态
     */
    private void refresh() {
        // The three queries run one after another on the executor, and the UI update is posted
        // back to the main thread.
        executor.execute(() -> {
            final String pos = controller.getPositionInfo(device);
            final String total = controller.getMediaDuration(device);
            final String state = controller.getTransportState(device);
            runOnUiThread(() -> showPosition(pos, total, state));
        });
        // The next tick is scheduled at once rather than after the queries return, so a tick is
        // queued every second even when the device answers slowly.
        handler.postDelayed(refreshRunnable, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control);
        ButterKnife.bind(this);
        // Registered so that onEventMainThread receives episode changes; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        methodChannelPlugin = MethodChannelPlugin.registerWith(this, App.flutterEngine.getDartExecutor().getBinaryMessenger());
        // May be null; onCreate then shows the not-connected text and pushes nothing.
        device = DLNAContainer.getInstance().getSelectedDevice();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            deviceName = bundle.getString("deviceName");
            url = bundle.getString("url");
            title = bundle.getString("title");
            source = bundle.getString("source");
            // getInt gives 0 when the extra is missing.
            selectPos = bundle.getInt("selectPos");
        }
        TvVideoDetailPlay tvVideoDetailPlay = EventBus.getDefault().getStickyEvent(TvVideoDetailPlay.class);
        if (tvVideoDetailPlay != null && tvVideoDetailPlay.getPlays() != null) {
            // The list is copied and the sticky event removed, so a later screen does not pick up
            // this list; onClickSelectVideo posts it again when needed.
            plays = new ArrayList<>(tvVideoDetailPlay.getPlays());
            EventBus.getDefault().removeStickyEvent(tvVideoDetailPlay);
        }
        tvTitle.setText("投屏");
        tvMovieName.setText(title);
        seekBar.setOnSeekBarChangeListener(this);
        if (device == null) {
            tvState.setText("未连接投屏设备");
            return;
        }
        pushVideo();
    }

    /**
     * 按线路取地址：100 以下直接投，100-200 经 Flutter 签名向服务器换取真实地址
     */
    private void pushVideo() {
        tvState.setText("正在连接 " + deviceName);
        // A missing or non-numeric source parses to 0 and takes the direct path: for example "5"
        // plays directly, "150" is signed first and "250" fails.
        int src = parseSource();
        if (src < 100) {
            startPushVideo(url, null);
        } else if (src <= 200) {
            // Seconds since the epoch, captured once and passed both into the signing args and
            // into SignResult, so the later request carries the same value.
            long timestamp = System.currentTimeMillis() / 1000;
            // A selectPos outside the list, such as -1 or any value while the list is empty, gives
            // null, and index and videoId then fall back to 0.
            VideoDetailPlay play = selectPos >= 0 && selectPos < plays.size() ? plays.get(selectPos) : null;
            SendToFlutterBean bean = new SendToFlutterBean();
            bean.setIndex("" + (play == null ? 0 : play.getEpisode()));
            bean.setUrl(url);
            bean.setSid("" + src);
            bean.setVideoId("" + (play == null ? 0 : play.getVideoId()));
            Gson gson = new Gson();
            String args = null;
            try {
                // args joins fields with '|': the url, the timestamp, fixed strings, the app's APK
                // path and the bean as JSON. If the package lookup throws, args stays null and is
                // still sent.
                args = url + "|" + timestamp + "|1.1.3|" + getPackageManager().getApplicationInfo("com.zenrevel.tv", 0).sourceDir
                        + "|ewqewq|asdfsadf|" + gson.toJson(bean);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // SignResult gets the same timestamp and url. The activity is passed twice, once as
            // ControlActivity and once as Activity.
            methodChannelPlugin.invokeMethod("sign", args, new SignResult(this, timestamp, gson, this, url, methodChannelPlugin));
        } else {
            tvState.setText("投屏失败");
            showToast("获取视频失败");
        }
    }

    private int parseSource() {
        try {
            // parseInt throws NumberFormatException for null as well, so a missing source also
            // maps to 0.
            return Integer.parseInt(source);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 在子线程里设置地址并播放，成功后每秒刷新进度
     */
    void startPushVideo(final String url, final String headersJson) {
        // Polling of the old media stops before the new url is set, and it restarts only if play
        // succeeds.
        handler.removeCallbacks(refreshRunnable);
        executor.execute(() -> {
            // play blocks on the device, so it runs on the executor; headersJson is null on the
            // direct path.
            final boolean ok = controller.play(device, url, headersJson);
            runOnUiThread(() -> {
                // Once the screen is finishing, the result is dropped, so views are not touched
                // and polling is not restarted.
                if (isFinishing()) {
                    return;
                }
                playing = ok;
                ivScreenTvPlay.setSelected(ok);
                if (ok) {
                    tvState.setText("正在投屏到 " + deviceName);
                    handler.post(refreshRunnable);
                } else {
                    tvState.setText("投屏失败");
                    showToast("投屏失败，请重试");
                }
            });
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags update the label here; polled updates set it in showPosition.
        if (fromUser) {
            currentTime.setText(changeTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        tracking = false;
        // The seek is sent once, on release, with the final progress, which is in seconds because
        // the bar's max is the duration.
        seekTo(seekBar.getProgress());
    }

    private void showPosition(String pos, String total, String state) {
        // A null reply from the device leaves the previous values on screen.
        if (isFinishing() || pos == null || total == null) {
            return;
        }
        position = toSeconds(pos);
        duration = toSeconds(total);
        // Any state string other than "PLAYING" shows the paused icon.
        playing = "PLAYING".equals(state);
        ivScreenTvPlay.setSelected(playing);
        seekBar.setMax(duration);
        if (!tracking) {
            seekBar.setProgress(position);
            currentTime.setText(changeTime(position));
        }
        totalTime.setText(changeTime(duration));
        tvTime.setText(changeTime(position) + "/" + changeTime(duration));
    }

    private void seekTo(int seconds) {
        // With duration 3600, going back 10 from 5 gives -5, clamped to 0; going forward from 3595
        // gives 3605, clamped to 3600. Before the first poll, duration is 0, so every seek becomes
        // 0.
        final int target = Math.max(0, Math.min(seconds, duration));
        position = target;
        executor.execute(() -> controller.seek(device, changeTime(target)));
    }

    private void changeVoice(final int step) {
        executor.execute(() -> {
            int voice = controller.getVoice(device);
            // A negative reading is treated as a failed read, and the volume is left unchanged.
            if (voice < 0) {
                return;
            }
            // With a range of 0 to 100, voice 98 plus 5 gives 100 and voice 2 minus 5 gives 0.
            int value = Math.max(controller.getMinVolumeValue(device), Math.min(voice + step, controller.getMaxVolumeValue(device)));
            controller.setVoice(device, value);
        });
    }

    static String changeTime(int seconds) {
        // 3725 becomes "01:02:05"; hours do not wrap, so 360000 becomes "100:00:00".
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static int toSeconds(String time) {
        // This is the inverse of changeTime: "01:02:05" gives 3725, while "02:05" or
        // "00:00:05.000" gives 0, the first because it has two fields and the second because
        // parsing "05.000" fails.
        String[] f = time.split(":");
        try {
            return f.length == 3 ? Integer.parseInt(f[0]) * 3600 + Integer.parseInt(f[1]) * 60 + Integer.parseInt(f[2]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * All three buttons close the screen, including the change-device one, which only returns to
     * the previous screen.
     */
    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_change_device})
    public void onClickFinish() {
        finish();
    }

    @OnClick(R.id.tv_select_play)
    public void onClickSelectVideo() {
        if (plays.isEmpty()) {
            return;
        }
        TvVideoDetailPlay tvVideoDetailPlay = new TvVideoDetailPlay();
        tvVideoDetailPlay.setPlays(plays);
        // The list is posted again as sticky for the fragment to read; the chosen episode comes
        // back through onEventMainThread.
        EventBus.getDefault().postSticky(tvVideoDetailPlay);
        SelectVideoItemFragment1.newInstance(selectPos).show(getSupportFragmentManager(), "SelectVideoItemFragment1");
    }

    @OnClick(R.id.iv_screen_tv_play)
    public void onClickPlayOrPause() {
        // The icon flips before the device answers; the next poll corrects it from the device's
        // reported state.
        final boolean pause = playing;
        playing = !pause;
        ivScreenTvPlay.setSelected(playing);
        executor.execute(() -> {
            if (pause) {
                controller.pause(device);
            } else {
                controller.goon(device, "1");
            }
        });
    }

    @OnClick(R.id.iv_screen_tv_back)
    public void onClickPlayBack() {
        seekTo(position - STEP_SECONDS);
    }

    @OnClick(R.id.iv_screen_tv_go)
    public void onClickPlayGo() {
        seekTo(position + STEP_SECONDS);
    }

    @OnClick(R.id.iv_screen_tv_voice_up)
    public void onClickUpVoice() {
        changeVoice(STEP_VOLUME);
    }

    @OnClick(R.id.iv_screen_tv_voice_down)
    public void onClickDownVoice() {
        changeVoice(-STEP_VOLUME);
    }

    /**
     * 选集：换成所选一集重新投屏
     */
    public void onEventMainThread(TvVideoPlayer tvVideoPlayer) {
        // An event without a play, with an empty url or with no device is ignored, and the current
        // episode keeps playing.
        if (tvVideoPlayer.play == null || TextUtils.isEmpty(tvVideoPlayer.play.getPlayUrl()) || device == null) {
            return;
        }
        selectPos = tvVideoPlayer.selectPos;
        url = tvVideoPlayer.play.getPlayUrl();
        // Stored as text so that pushVideo's parseSource picks the path for the new episode's
        // source.
        source = "" + tvVideoPlayer.play.getSource();
        title = tvVideoPlayer.play.getTitle();
        tvMovieName.setText(title);
        pushVideo();
    }

    @Override
    protected void onDestroy() {
        // Polling stops first so that no new device tasks are queued. shutdown still runs the
        // calls already queued but accepts no new ones.
        handler.removeCallbacks(refreshRunnable);
        executor.shutdown();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives the Flutter reply and uses it to request the real play url. Error and notImplemented
     * replies are ignored.
     */
    static class SignResult implements MethodChannel.Result {

        SignResult(ControlActivity controlActivity, long timestamp, Gson gson, Activity activity, String url, MethodChannelPlugin methodChannelPlugin) {
            this.controlActivity = controlActivity;
            this.timestamp = timestamp;
            this.gson = gson;
            this.activity = activity;
            this.url = url;
            this.methodChannelPlugin = methodChannelPlugin;
        }

        /**
         * Each field is set from the matching constructor argument.
         */
        final ControlActivity controlActivity;
        final long timestamp;
        final Gson gson;
        final Activity activity;
        final String url;
        final MethodChannelPlugin methodChannelPlugin;

        @Override
        public void success(Object data) {
            // The result has the form "body|sign".
            String[] parts = String.valueOf(data).split("\\|");
            // The reply must contain at least one '|'. With fewer parts, the index reads here throw
            // before any request is made.
            Log.e("postbody", parts[0]);
            Log.e("signasd", parts[1]);
            MediaType type = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(type, parts[0]);
            HttpPlayServiceProvider provider = HttpPlayServiceProvider.getInstance();
            HttpApiService service = provider.provideApiService();
            // The captured long is sent as its decimal text, so 42 becomes "42".
            String timestamp = new StringBuilder().append(this.timestamp).append("").toString();
            // parts[0] is the JSON body and parts[1] is the sign. The version, platform and channel
            // are fixed here.
            Observable<HttpResult<String>> observable = service.getRealPlayUrl(timestamp, parts[1], "1.1.3", "android", "zenrevel", body);
            Observable.Transformer transformer = RxUtil.netWorkSchedules();
            Observable composed = observable.compose(transformer);
            // The subscriber is handed this SignResult.
            VideoUrlCallback subscriber = new VideoUrlCallback(this);
            composed.subscribe(subscriber);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
        }

        @Override
        public void notImplemented() {
        }

    }
}
