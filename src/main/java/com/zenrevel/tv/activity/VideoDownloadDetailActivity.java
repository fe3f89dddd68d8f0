package com.zenrevel.tv.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.SelectSpeedAdapter;
import com.zenrevel.tv.bean.SendToFlutterBean;
import com.zenrevel.tv.bean.Speed;
import com.zenrevel.tv.bean.TvVideoDetailPlay;
import com.zenrevel.tv.bean.VideoDetailPlay;
import com.zenrevel.tv.event.MethodChannelPlugin;
import com.zenrevel.tv.event.TvVideoPlayer;
import com.zenrevel.tv.fragment.SelectVideoItemFragment1;
import com.zenrevel.tv.model.DownloadMovie;
import com.zenrevel.tv.model.DownloadMoviePlay;
import com.zenrevel.tv.model.DownloadMovieService;
import com.zenrevel.tv.model.FavorMovie;
import com.zenrevel.tv.model.MovieService;
import com.zenrevel.tv.player.TomatoVideoPlayer;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.widget.MyPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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

    List<Speed> sleep = new ArrayList<>();
    SelectSpeedAdapter sleepAdapter;
    CountDownTimer countDownTimer;
    MyPopupWindow sleepWindow;
    MethodChannelPlugin methodChannelPlugin;
    int source;

    private String videoId;
    private String url;
    private String title;
    private int jishu;
    private DownloadMovie movie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_download_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        methodChannelPlugin = MethodChannelPlugin.registerWith(this, App.flutterEngine.getDartExecutor().getBinaryMessenger());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            videoId = bundle.getString("videoId");
            url = bundle.getString("url");
            title = bundle.getString("title");
            jishu = bundle.getInt("jishu");
        }
        layoutRecommend.setVisibility(View.GONE);
        layoutComment.setVisibility(View.GONE);
        tvDesc.setVisibility(View.GONE);
        movie = DownloadMovieService.getInstance().getDownloadMovieInfo(videoId);
        if (movie != null) {
            tvName.setText(movie.getTitle());
            tvBrief.setText(movie.getIntroduction());
            tvDesc.setText(movie.getIntroduction());
            tvOther.setText(movie.getYear() + " " + movie.getArea() + " " + movie.getCategory());
        }
        tvTitle.setText(title);
        recycleViewJi.setVisibility(View.GONE);
        videoplayer.setUp(url, title);
        String[] sleepNames = {"不开启", "播完当前", "30分钟", "60分钟", "90分钟"};
        for (int i = 0; i < sleepNames.length; i++) {
            sleep.add(new Speed(i, sleepNames[i]));
        }
        sleepAdapter = new SelectSpeedAdapter(this, sleep, 0);
        sleepAdapter.setItemClickListener(new VideoDownloadDetailActivity$30(this));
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
        sleepWindow = new MyPopupWindow(this);
        sleepWindow.inflaterLayout(R.layout.popup_select_list, R.id.videoplayer, 0, Gravity.RIGHT, 0, 0, new MyPopupWindow.CallbackListener() {
            @Override
            public void callback() {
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
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @OnClick(R.id.tv_desc)
    void onClickDesc() {
        tvDesc.setVisibility(tvDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * 选集：id 为 -188 的一项让选集框列出本片已缓存的剧集
     */
    @OnClick(R.id.tv_more)
    void onClickItemMore() {
        VideoDetailPlay play = new VideoDetailPlay();
        play.setId(-188);
        play.setVideoId(Long.parseLong(videoId));
        List<VideoDetailPlay> plays = new ArrayList<>();
        plays.add(play);
        TvVideoDetailPlay tvVideoDetailPlay = new TvVideoDetailPlay();
        tvVideoDetailPlay.setPlays(plays);
        EventBus.getDefault().postSticky(tvVideoDetailPlay);
        SelectVideoItemFragment1.newInstance(jishu).show(getSupportFragmentManager(), "SelectVideoItemFragment1");
    }

    /**
     * 选集后播放：文件在本地就经 8890 端口播放，不在就经 Flutter 签名向服务器换取在线地址
     */
    public void onEventMainThread(TvVideoPlayer tvVideoPlayer) {
        jishu = tvVideoPlayer.downloadedJi;
        String movieTitle = tvVideoPlayer.play.getTitle() + "第" + (jishu + 1) + "集";
        DownloadMoviePlay moviePlay = DownloadMovieService.getInstance().getDownloadMoviePlay(tvVideoPlayer.play.getVideoId(), jishu);
        if (new File(moviePlay.getFilePath()).exists()) {
            videoplayer.getCurrentPlayer().setUp(tvVideoPlayer.play.getPlayUrl(), movieTitle);
            setCurrentMovieInfo(tvVideoPlayer.play.getPlayUrl(), movieTitle);
            videoplayer.getCurrentPlayer().getStartButton().performClick();
            return;
        }
        source = moviePlay.getSource();
        long timestamp = System.currentTimeMillis() / 1000;
        SendToFlutterBean bean = new SendToFlutterBean();
        bean.setIndex("" + moviePlay.getEpisode());
        bean.setUrl(moviePlay.getPlayUrl());
        bean.setSid("" + source);
        bean.setVideoId(videoId);
        Gson gson = new Gson();
        String args = null;
        try {
            args = moviePlay.getPlayUrl() + "|" + timestamp + "|1.1.3|" + getPackageManager().getApplicationInfo("com.zenrevel.tv", 0).sourceDir
                    + "|ewqewq|asdfsadf|" + gson.toJson(bean);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        showLoadingDialog();
        methodChannelPlugin.invokeMethod("sign", args, new VideoDownloadDetailActivity$8(this, timestamp, gson, movieTitle, moviePlay.getPlayUrl()));
    }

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
        new ShareAction(this).withText(title)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                .open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Jzvd.releaseAllVideos();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
