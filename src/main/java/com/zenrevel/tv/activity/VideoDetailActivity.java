/*
 * Online video detail screen. onCreate registers with EventBus, opens a Flutter method channel on
 * the shared engine, reads videoId from the intent and calls getData. The detail, suggestion and
 * play-list requests all go through HttpAPI with the params() map. The package-private setData,
 * setVideoSuggest and setVideoPlayers methods are where those results enter. play resolves an
 * episode's URL according to its source number. selectPos, plays and currentUrl are shared by
 * play, the history saving, next-episode handling and the episode and download pickers. All popup
 * lists share listWindow.
 */
package com.zenrevel.tv.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.zenrevel.tv.App;
import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.ChangeHeAdapter;
import com.zenrevel.tv.adapter.FragmentPagerAdapterCompat;
import com.zenrevel.tv.adapter.SelectRatioAdapter;
import com.zenrevel.tv.adapter.SelectSpeedAdapter;
import com.zenrevel.tv.adapter.SelectVideoItemAdapterFullScreen;
import com.zenrevel.tv.adapter.VideoDetailRecommendMovieAdapter;
import com.zenrevel.tv.adapter.VideoPlayAdapter1;
import com.zenrevel.tv.bean.Ad;
import com.zenrevel.tv.bean.HomeMovie;
import com.zenrevel.tv.bean.NGVideoBean;
import com.zenrevel.tv.bean.SendToFlutterBean;
import com.zenrevel.tv.bean.Speed;
import com.zenrevel.tv.bean.VideoDeitailSuggestResult;
import com.zenrevel.tv.bean.VideoDetail;
import com.zenrevel.tv.bean.VideoDetailPlay;
import com.zenrevel.tv.bean.VideoDetailPlayResult;
import com.zenrevel.tv.event.MethodChannelPlugin;
import com.zenrevel.tv.event.RefreshFavorEvent;
import com.zenrevel.tv.event.RefreshHistoryEvent;
import com.zenrevel.tv.event.VideoPlayEvent1;
import com.zenrevel.tv.fragment.SelectVideoItemDownloadFragment;
import com.zenrevel.tv.fragment.SelectVideoItemFragment;
import com.zenrevel.tv.fragment.VideoDetailJiFragment;
import com.zenrevel.tv.fragment.ViewVideoDetailFragment;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpApiService;
import com.zenrevel.tv.http.HttpApiServiceProvider;
import com.zenrevel.tv.httprequest.HttpAPI;
import com.zenrevel.tv.httprequest.HttpRequestCallBack;
import com.zenrevel.tv.manager.AppInfoSPManager;
import com.zenrevel.tv.model.FavorMovie;
import com.zenrevel.tv.model.HistoryMovie;
import com.zenrevel.tv.model.MovieService;
import com.zenrevel.tv.player.TomatoVideoPlayer;
import com.zenrevel.tv.util.ImageUtil;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.util.RxUtil;
import com.zenrevel.tv.widget.MyPopupWindow;
import com.zenrevel.tv.widget.SlidingTabLayout;
import com.zenrevel.tv.widget.TomatoJzvdStdView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import cn.jzvd.Jzvd;
import de.greenrobot.event.EventBus;
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 在线视频详情：简介、线路与选集、播放（签名取地址）、推荐、收藏、观看历史
 */
public class VideoDetailActivity extends BaseActivity implements TomatoJzvdStdView.OnShareClickListener {

    /**
     * Passed to ImageUtil.shareCallback only after a share reports success.
     */
    private static final int TASK_TYPE_SHARE = 4;

    ImageView ivLeft, ivRight, ivPlayShare, ivDownload, ivShare, ivComment, ivFavor, ivVideoDetailShare,
            ivVideoDetailChangeHe, ivRecommend, ivRedpacket, ivAd;
    LinearLayout layoutBack, layoutRoot, layoutRecommend, layoutJi, layoutComment;
    RelativeLayout layoutHeader, layoutCommentTitle, rlVideodetailLike, rlVideodetailDownload;
    TextView tvBrief, tvFavor, tvShare, tvTitle, tvComment, tvState, tvName, tvPlayCount, tvOther, tvSource,
            tvDesc, tvDownload, tvMore, tvRecommend, tvNoComment;
    View viewRecommend;
    TomatoVideoPlayer videoPlayer;
    SlidingTabLayout stlVideoDetailYuan;
    ViewPager vpVideoDetailJi;
    RecyclerView recyclerViewJi, recyclerViewRecommend, recyclerViewComment;

    /**
     * Read from the intent extra and sent with every request that params() builds.
     */
    String videoId;
    String title;
    /**
     * The channel play uses for the "sign" call. It is created in onCreate, so play must not run
     * before then.
     */
    MethodChannelPlugin methodChannelPlugin;
    /**
     * Handed to the download picker as is.
     */
    String nRealUrl;
    NGVideoBean ngVideoBean;
    Map<String, String> headers;
    int source;
    /**
     * Five sleep-timer options. Each Speed's position equals its index, from 0 for off to 4.
     */
    ArrayList<Speed> sleep = new ArrayList<>();
    SelectSpeedAdapter sleepAdapter;
    MyPopupWindow sleepWindow;
    /**
     * Cancelled in onDestroy when it is not null.
     */
    CountDownTimer countDownTimer;
    /**
     * The most recently opened popup list. Each picker's item click dismisses it, and opening
     * another picker replaces the reference.
     */
    private MyPopupWindow listWindow;

    /**
     * Null until setData runs, which is why the favor, share, description and download handlers
     * check it first.
     */
    VideoDetail data;
    /**
     * Episodes of the currently chosen source. It starts empty and is replaced when an episode is
     * picked in another source's tab.
     */
    List<VideoDetailPlay> plays = new ArrayList<>();
    /**
     * Index into plays of the current episode. saveHistory stores it as the last viewed episode.
     */
    int selectPos;
    /**
     * Set through setCurrentMovieInfo. While it is null, saveHistory does nothing, and share and
     * feedback send an empty URL.
     */
    String currentUrl;
    /**
     * Mirrors the server's favorite state. onClickFavor uses it to choose between the add and
     * cancel calls.
     */
    boolean isFavor;
    /**
     * First ad from adPlay. onClickAd needs it and its URL to be non-null.
     */
    private Ad ad;
    /**
     * Null until setVideoPlayers builds it, and play checks for that before highlighting an
     * episode.
     */
    private FragmentPagerAdapterCompat pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_online_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The channel is attached to the binary messenger of App.flutterEngine, so that engine
        // must already exist when this activity is created.
        methodChannelPlugin = MethodChannelPlugin.registerWith(this, App.flutterEngine.getDartExecutor().getBinaryMessenger());
        videoId = getIntent().getStringExtra("videoId");
        videoPlayer.setShareClickListener(this);
        recyclerViewRecommend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        String[] sleepNames = {"不开启", "播完当前", "30分钟", "60分钟", "90分钟"};
        for (int i = 0; i < sleepNames.length; i++) {
            sleep.add(new Speed(i, sleepNames[i]));
        }
        // The last argument 0 preselects the first option, which leaves the timer off.
        sleepAdapter = new SelectSpeedAdapter(this, sleep, 0);
        sleepAdapter.setItemClickListener(new SleepSpeedClickListener(this));

        // The loading dialog opens before the detail request. The request callbacks are expected
        // to dismiss it.
        showLoadingDialog();
        getData();
    }

    /**
     * A new map is built on each call, so feedBack can add its keys without affecting other
     * requests.
     */
    private Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("videoId", videoId);
        // The same version string appears in getAd, onClickAd and the signing payload in play, so
        // these values have to change together.
        params.put("ver", "1.1.3");
        params.put("platform", "android");
        return params;
    }

    private void getData() {
        HttpAPI.getInstance().get("/wolong/gae/video/detail", params(), VideoDetail.class, new VideoDetailCallback(this));
    }

    void getVideoSuggest() {
        HttpAPI.getInstance().get("/wolong/gae/video/suggest", params(), VideoDeitailSuggestResult.class, new VideoSuggestCallback(this));
    }

    void getVideoPlays() {
        HttpAPI.getInstance().get("/wolong/gae/video/plays", params(), String.class, new VideoDetailActivity$10(this));
    }

    void setData(VideoDetail detail) {
        data = detail;
        title = detail.getTitle();
        source = detail.getSource();
        tvTitle.setText(title);
        tvName.setText(title);
        tvState.setText(detail.getUpdateText());
        StringBuilder other = new StringBuilder();
        // Empty parts are skipped, and a slash is added only once something has already been
        // appended. For example, year "A", an empty area and category "B" give "A/B".
        for (String s : new String[]{detail.getYear(), detail.getArea(), detail.getCategory()}) {
            if (!TextUtils.isEmpty(s)) {
                other.append(other.length() > 0 ? "/" : "").append(s);
            }
        }
        tvOther.setText(other.toString());
        tvDesc.setText(detail.getIntroduction());
        // The director label is left blank when there is no director.
        tvSource.setText(TextUtils.isEmpty(detail.getDirector()) ? "" : "导演：" + detail.getDirector());
        // Both follow-up requests run after data is set, because getFavorState reads
        // data.getVideoId().
        getFavorState();
        getAd();
    }

    private void getAd() {
        HttpApiServiceProvider.getInstance().provideApiService().adPlay("android", "1.1.3")
                .compose(RxUtil.netWorkSchedules()).subscribe(new ApiResultCallBack<List<Ad>>() {
            @Override
            protected void onSuccess(List<Ad> ads, String msg) {
                // Only the first ad is used. A null or empty list leaves the ad image hidden.
                if (ads != null && ads.size() > 0) {
                    ad = ads.get(0);
                    ivAd.setVisibility(View.VISIBLE);
                    GlideApp.with(VideoDetailActivity.this).load(ad.getAdImgUrl()).into(ivAd);
                }
            }

            @Override
            protected void onFail(int code, String msg, List<Ad> ads) {
            }

            @Override
            protected void onException(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    void setVideoSuggest(List<HomeMovie> movies) {
        VideoDetailRecommendMovieAdapter adapter = new VideoDetailRecommendMovieAdapter(this, movies);
        // Clicking a recommendation releases every Jzvd player.
        adapter.setItemClickListener(homeMovie -> Jzvd.releaseAllVideos());
        recyclerViewRecommend.setAdapter(adapter);
        layoutRecommend.setVisibility(View.VISIBLE);
    }

    void setVideoPlayers(VideoDetailPlayResult result) {
        final List<VideoDetailPlayResult.SourcesBean> sources = result.getSources();
        // Before any tab is touched, the current episode list is the first source's.
        plays = sources.get(0).getPlays();
        HistoryMovie history = MovieService.getInstance().getHistoryMovie(data.getVideoId());
        // Resumes at the last viewed episode only if that index is still within range. For
        // example, a saved 5 with 3 plays falls back to 0. The cast suggests the stored value is
        // wider than an int.
        selectPos = history != null && history.getLastViewJi() < plays.size() ? (int) history.getLastViewJi() : 0;

        final List<VideoDetailJiFragment> fragments = new ArrayList<>();
        String[] titles = new String[sources.size()];
        for (int i = 0; i < sources.size(); i++) {
            // Only the first tab starts with an episode selected. The other tabs receive -1.
            VideoDetailJiFragment fragment = VideoDetailJiFragment.newInstance(i == 0 ? selectPos : -1);
            fragment.setMovies(sources.get(i).getPlays());
            final List<VideoDetailPlay> sourcePlays = sources.get(i).getPlays();
            // Each tab's listener captures that source's own list, so clicking in tab i switches
            // plays to that source before play runs.
            fragment.setItemClick((play, pos) -> {
                plays = sourcePlays;
                play(play, pos);
            });
            fragments.add(fragment);
            titles[i] = sources.get(i).getSourceName();
        }
        pagerAdapter = new FragmentPagerAdapterCompat(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        vpVideoDetailJi.setAdapter(pagerAdapter);
        stlVideoDetailYuan.setViewPager(vpVideoDetailJi, titles);
        // Playback starts right away at the resumed episode.
        play(plays.get(selectPos), selectPos);
    }

    /**
     * 按线路取播放地址：100 以下直接播放，100-200 经 Flutter 签名向服务器换取地址，
     * 201-300 同样换取后经本机 8890 端口代理播放，300 以上走南瓜线路
     */
    void play(VideoDetailPlay play, int pos) {
        // selectPos is updated first so that history saved during or after this call records the
        // new episode.
        selectPos = pos;
        // Only the fragment of the tab now showing is told about the selection.
        VideoDetailJiFragment fragment = pagerAdapter == null ? null : pagerAdapter.getFragment(vpVideoDetailJi.getCurrentItem());
        if (fragment != null && fragment.getAdapter() != null) {
            fragment.setSelectPos(pos);
        }
        String movieTitle = title + " " + play.getTitle();
        int src = play.getSource();
        // Source number picks the path. For example, 50 plays the URL directly, 150 signs with
        // VideoDetailActivity$15, 250 signs with VideoDetailActivity$14, and 350 starts
        // VideoDetailActivity$29.
        if (src < 100) {
            videoPlayer.getCurrentPlayer().setUp(play.getPlayUrl(), movieTitle);
            setCurrentMovieInfo(play.getPlayUrl(), movieTitle);
            startWithAd();
        } else if (src <= 300) {
            // Timestamp in seconds. It goes into the signed payload and is also handed to the
            // reply handler, which sends the same value with the play request.
            long timestamp = System.currentTimeMillis() / 1000;
            SendToFlutterBean bean = new SendToFlutterBean();
            bean.setIndex("" + play.getEpisode());
            bean.setUrl(play.getPlayUrl());
            bean.setSid("" + src);
            bean.setVideoId("" + play.getVideoId());
            Gson gson = new Gson();
            String args = null;
            try {
                // Pipe-separated payload for the Flutter side: play URL, timestamp, version, this
                // app's installed APK path, two fixed literal fields, then the JSON of the bean.
                args = play.getPlayUrl() + "|" + timestamp + "|1.1.3|" + getPackageManager().getApplicationInfo("com.zenrevel.tv", 0).sourceDir
                        + "|ewqewq|asdfsadf|" + gson.toJson(bean);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // The reply handlers, for example through VideoDetailActivity$15$1$1, close this
            // dialog.
            showLoadingDialog();
            methodChannelPlugin.invokeMethod("sign", args, src <= 200
                    ? new VideoDetailActivity$15(this, timestamp, gson, movieTitle, play.getPlayUrl())
                    : new VideoDetailActivity$14(this, timestamp, gson, movieTitle, play.getPlayUrl()));
        } else {
            new VideoDetailActivity$29(this, play.getPlayUrl(), pos).start();
        }
    }

    private void startWithAd() {
        // Each positive App.freeAd value skips the ad once. For example, 2 gives two ad-free
        // starts, after which startAd is used. Clicking the start button begins playback directly.
        if (App.freeAd > 0) {
            App.freeAd--;
            videoPlayer.getCurrentPlayer().getStartButton().performClick();
            return;
        }
        videoPlayer.getCurrentPlayer().startAd(1, this);
    }

    void setCurrentMovieInfo(String url, String movieTitle) {
        // History is saved as soon as a URL is known, so switching episodes records the new
        // episode at once.
        currentUrl = url;
        saveHistory();
    }

    private void saveHistory() {
        // Without both the detail and a URL the save is skipped silently.
        if (data == null || currentUrl == null) {
            return;
        }
        HistoryMovie movie = new HistoryMovie();
        movie.setVideoId(data.getVideoId());
        movie.setTitle(title);
        movie.setImgUrl(data.getImgUrl());
        movie.setLastViewJi(selectPos);
        // Position and duration are recorded only while the player is playing. Otherwise those
        // fields keep their defaults.
        if (videoPlayer.isInPlayingState()) {
            movie.setLastViewTime(videoPlayer.getCurrentPositionWhenPlaying());
            movie.setTotalTime(videoPlayer.getDuration());
        }
        movie.setTime(System.currentTimeMillis());
        MovieService.getInstance().saveHistoryMovie(movie);
        // Posted after the save so that other screens can refresh their history lists.
        EventBus.getDefault().post(new RefreshHistoryEvent(movie));
    }

    /**
     * 播放失败时上报
     */
    void feedBack() {
        Map<String, String> params = params();
        // Null values are sent as empty strings. The response is ignored in every callback.
        params.put("url", currentUrl == null ? "" : currentUrl);
        params.put("info", title == null ? "" : title);
        HttpAPI.getInstance().post("/wolong/tongji/fanqie/error", params, JsonElement.class, new HttpRequestCallBack() {
            @Override
            public void onSuccess(Object data, String msg) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onException(Exception e) {
            }
        });
    }

    private void getFavorState() {
        // For logged-out users no request is made and the favorite star keeps its default.
        if (!AppInfoSPManager.getInstance().isLogined()) {
            return;
        }
        HttpApiServiceProvider.getInstance().provideApiService().favorState(data.getVideoId())
                .compose(RxUtil.netWorkSchedules()).subscribe(new ApiResultCallBack<JsonElement>() {
            @Override
            protected void onSuccess(JsonElement state, String msg) {
                // Only a server value of 1 counts as favored. Null or any other number means not
                // favored.
                setFavor(state != null && state.getAsInt() == 1);
            }

            @Override
            protected void onFail(int code, String msg, JsonElement state) {
            }

            @Override
            protected void onException(Throwable e) {
            }
        });
    }

    private void setFavor(boolean favor) {
        isFavor = favor;
        ivFavor.setSelected(favor);
        tvFavor.setText(favor ? "已收藏" : "收藏");
    }

    void onClickFavor() {
        if (data == null) {
            return;
        }
        if (!AppInfoSPManager.getInstance().isLogined()) {
            IntentManager.start2LoginActivity(this);
            return;
        }
        // The direction is fixed before the request, so the callback knows which call was made
        // even if isFavor changes meanwhile.
        final boolean add = !isFavor;
        HttpApiService api = HttpApiServiceProvider.getInstance().provideApiService();
        (add ? api.favor(data.getVideoId()) : api.cancelFavor(String.valueOf(data.getVideoId())))
                .compose(RxUtil.netWorkSchedules()).subscribe(new ApiResultCallBack<JsonElement>() {
            @Override
            protected void onSuccess(JsonElement result, String msg) {
                FavorMovie movie = new FavorMovie();
                movie.setVideoId(data.getVideoId());
                // Adding saves the favorite locally and updates the star here. Removing deletes
                // the local entry and posts RefreshFavorEvent, which this activity's own handler
                // receives to clear the star.
                if (add) {
                    movie.setTitle(title);
                    movie.setImgUrl(data.getImgUrl());
                    movie.setTime(System.currentTimeMillis());
                    MovieService.getInstance().saveFavorMovie(movie);
                    setFavor(true);
                    showToast("收藏成功");
                } else {
                    MovieService.getInstance().deleteFavorMovies(movie);
                    EventBus.getDefault().post(new RefreshFavorEvent(true, String.valueOf(data.getVideoId())));
                }
            }

            @Override
            protected void onFail(int code, String msg, JsonElement result) {
                showToast(msg);
            }

            @Override
            protected void onException(Throwable e) {
                showToast(getString(R.string.abc_error_msg));
            }
        });
    }

    public void onEventMainThread(RefreshFavorEvent event) {
        // Only a successful event for this same video, with the id compared as a string, clears
        // the star. Events for other videos are ignored.
        if (event.isSuccess && data != null && TextUtils.equals(event.videoId, String.valueOf(data.getVideoId()))) {
            setFavor(false);
        }
    }

    public void onEventMainThread(VideoPlayEvent1 event) {
        play(event.play, event.selectPos);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // History is saved on pause so the playing position is kept before Jzvd pauses playback.
        saveHistory();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The timer stays null unless a sleep timer was started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the back press, for example to
        // leave full screen, and then the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onClickBack() {
        onBackPressed();
    }

    /**
     * 定时关闭
     */
    void onClickRight() {
        // Reuses the adapter built in onCreate, so the sleep choice stays selected between
        // openings.
        sleepWindow = showListWindow(sleepAdapter);
    }

    /**
     * 剩余时间，如 29:59
     */
    String changeTime(int seconds) {
        // For example, 1799 seconds gives "29:59". Minutes are not wrapped into hours, so 3600
        // gives "60:00". Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private MyPopupWindow showListWindow(final RecyclerView.Adapter<?> adapter) {
        final MyPopupWindow window = new MyPopupWindow(this);
        // The popup is anchored to the player view with right gravity. The lambda runs once
        // window.view exists and attaches the given adapter to its list.
        window.inflaterLayout(R.layout.popup_select_list, R.id.video_player, 0, Gravity.RIGHT, 0, 0, () -> {
            RecyclerView list = window.view.findViewById(R.id.rv_popup);
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(adapter);
        }, null);
        return window;
    }

    void onClickShare() {
        if (data == null) {
            return;
        }
        // The share text is the title, a space, then the current URL, or nothing in place of the
        // URL when there is none.
        new ShareAction(this).withText(title + " " + (currentUrl == null ? "" : currentUrl))
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        showToast("分享成功");
                        // The share task is reported only on a successful result. Errors and
                        // cancels do not report it.
                        ImageUtil.shareCallback(TASK_TYPE_SHARE);
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                        showToast("取消分享");
                    }
                }).open();
    }

    void onClickDesc() {
        if (data != null) {
            ViewVideoDetailFragment.newInstance(data, layoutHeader.getHeight() + videoPlayer.getHeight())
                    .show(getSupportFragmentManager(), "ViewVideoDetailFragment");
        }
    }

    void onClickComment() {
        // The empty-comment text is shown when the list has no adapter or the adapter has zero
        // items.
        tvNoComment.setVisibility(recyclerViewComment.getAdapter() == null || recyclerViewComment.getAdapter().getItemCount() == 0
                ? View.VISIBLE : View.GONE);
    }

    void onClickDownload() {
        if (data != null && plays.size() > 0) {
            // The list is passed as a copy, so later changes to plays do not reach the open
            // dialog.
            SelectVideoItemDownloadFragment.newInstance(data, new ArrayList<>(plays), nRealUrl)
                    .show(getSupportFragmentManager(), "SelectVideoItemDownloadFragment");
        }
    }

    /**
     * 切换内核：第 0 行 Exo，其余 IJK（GSY 的 PlayerFactory）
     */
    void onChangeHeClick() {
        List<String> names = new ArrayList<>();
        names.add("Exo 内核");
        names.add("IJK 内核");
        ChangeHeAdapter adapter = new ChangeHeAdapter(names, this);
        adapter.setOnClickHeListner(position -> {
            listWindow.dismiss();
            // Row 0 selects Exo and any other row selects IJK. The choice is set globally in
            // PlayerFactory and also stored under the preference key "manger".
            PlayerFactory.setPlayManager(position == 0 ? Exo2PlayerManager.class : IjkPlayerManager.class);
            getSharedPreferences("player", MODE_PRIVATE).edit()
                    .putString("manger", position == 0 ? "播放器内核3" : "播放器内核1").apply();
        });
        listWindow = showListWindow(adapter);
    }

    void onClickItemMore() {
        if (plays.size() > 0) {
            // Opens with the current episode index and a copy of the current list.
            SelectVideoItemFragment.newInstance(selectPos, new ArrayList<>(plays), title)
                    .show(getSupportFragmentManager(), "SelectVideoItemFragment");
        }
    }

    void onClickAd() {
        // Does nothing until an ad with a URL has been loaded.
        if (ad == null || TextUtils.isEmpty(ad.getAdUrl())) {
            return;
        }
        IntentManager.start2OuterWebviewActivity(ad.getAdUrl());
        // The click is reported after the page opens, and the response is ignored.
        HttpApiServiceProvider.getInstance().provideApiService().adClick(ad.getId(), 1, "android", "1.1.3")
                .compose(RxUtil.netWorkSchedules()).subscribe(new ApiResultCallBack<JsonElement>() {
            @Override
            protected void onSuccess(JsonElement data, String msg) {
            }

            @Override
            protected void onFail(int code, String msg, JsonElement data) {
            }

            @Override
            protected void onException(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    void onClickPlayAd() {
        onClickAd();
    }

    @Override
    public void onSelectPlayClick() {
        SelectVideoItemAdapterFullScreen adapter = new SelectVideoItemAdapterFullScreen(this, plays);
        adapter.setItemClickListener((play, position) -> {
            listWindow.dismiss();
            play(play, position);
        });
        listWindow = showListWindow(adapter);
    }

    @Override
    public void onSpeedClick(int currentIndex) {
        List<Speed> speeds = new ArrayList<>();
        // Seven rates. setSpeed receives the index, not the multiplier, so choosing "1.5X" passes
        // 4.
        String[] names = {"0.5X", "0.75X", "1.0X", "1.25X", "1.5X", "1.75X", "2.0X"};
        for (int i = 0; i < names.length; i++) {
            speeds.add(new Speed(i, names[i]));
        }
        SelectSpeedAdapter adapter = new SelectSpeedAdapter(this, speeds, currentIndex);
        adapter.setItemClickListener(speed -> {
            listWindow.dismiss();
            videoPlayer.setSpeed(speed.getPosition());
        });
        listWindow = showListWindow(adapter);
    }

    @Override
    public void onShareClick(int screen) {
        onClickShare();
    }

    /**
     * 投屏页 SearchTVActivity02 未编入，这里不处理
     */
    @Override
    public void onScreenTv() {
    }

    @Override
    public void onScreenChangge(int screen) {
    }

    @Override
    public void onNextMovie() {
        // Auto-next is skipped while the sleep mode is active or at the last episode. For example,
        // selectPos 9 with 10 plays stops there.
        if (videoPlayer.isMySleep() || selectPos + 1 >= plays.size()) {
            return;
        }
        play(plays.get(selectPos + 1), selectPos + 1);
    }

    @Override
    public void startPlay() {
    }

    @Override
    public void onSourceError() {
        feedBack();
    }

    @Override
    public void onBack(boolean backEvent) {
        // The activity finishes only when backEvent is false.
        if (!backEvent) {
            finish();
        }
    }

    @Override
    public void onRatioClick(int currentRatioIndex) {
        List<Speed> ratios = new ArrayList<>();
        // JiaoZi 只有自适应、拉伸、铺满三种画面，没有 16:9、4:3
        String[] names = {"自适应", "拉伸", "铺满"};
        for (int i = 0; i < names.length; i++) {
            ratios.add(new Speed(i, names[i]));
        }
        SelectRatioAdapter adapter = new SelectRatioAdapter(this, ratios, currentRatioIndex);
        adapter.setItemClickListener(ratio -> {
            listWindow.dismiss();
            // The same index goes to the player and to Jzvd's global display type, so the two stay
            // in step.
            videoPlayer.setRatio(ratio.getPosition());
            Jzvd.setVideoImageDisplayType(ratio.getPosition());
        });
        listWindow = showListWindow(adapter);
    }
}
