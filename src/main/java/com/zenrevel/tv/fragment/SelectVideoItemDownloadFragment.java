package com.zenrevel.tv.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.annotations.Download;
import com.arialyy.annotations.M3U8;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.HttpOption;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.arialyy.aria.core.task.DownloadTask;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.activity.DownloadService;
import com.zenrevel.tv.adapter.SelectVideoItemAdapterDownload;
import com.zenrevel.tv.bean.DownloadInfo;
import com.zenrevel.tv.bean.NGToekBean;
import com.zenrevel.tv.bean.NGVideoBean;
import com.zenrevel.tv.bean.SelectPosition;
import com.zenrevel.tv.bean.SendToFlutterBean;
import com.zenrevel.tv.bean.VideoDetail;
import com.zenrevel.tv.bean.VideoDetailPlay;
import com.zenrevel.tv.event.DownloadNextEvent;
import com.zenrevel.tv.event.MethodChannelPlugin;
import com.zenrevel.tv.model.DownloadMoviePlay;
import com.zenrevel.tv.model.DownloadMovieService;
import com.zenrevel.tv.util.AppUtil;
import com.zenrevel.tv.util.DownloadUtil;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.util.LoadingDialogUtil;
import com.zenrevel.tv.util.M3U8OptionUtil;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.util.NgysUtils;
import com.zenrevel.tv.util.ToastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 选择要缓存的剧集
 */
public class SelectVideoItemDownloadFragment extends BottomSheetDialogFragment implements SelectVideoItemAdapterDownload.OnButtonClickListener {

    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.iv_videoitem_download_close)
    ImageView ivVideoitemDownloadClose;
    @BindView(R.id.view_videoitem_download_top)
    View viewVideoitemDownloadTop;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.layout_select_density)
    LinearLayout layoutSelectDensity;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_videoitem_download_yihuancun)
    TextView tvVideoitemDownloadYihuancun;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_space)
    TextView tvSpace;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.rl_videoitem_download)
    RelativeLayout rlVideoitemDownload;

    /** 解析多级 m3u8 的次数 */
    int count;
    boolean isDownloadAll;

    private VideoDetail videoDetail;
    private ArrayList<VideoDetailPlay> plays;
    private String realUrl;
    private SelectVideoItemAdapterDownload adapter;
    private NGVideoBean ngVideoBean; // 南瓜视频
    private final ArrayList<DownloadInfo> downloadInfos = new ArrayList<>();
    private long addingTaskId = -1;

    public static SelectVideoItemDownloadFragment newInstance(VideoDetail videoDetail, ArrayList<VideoDetailPlay> plays, String realUrl) {
        SelectVideoItemDownloadFragment fragment = new SelectVideoItemDownloadFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoDetail", videoDetail);
        bundle.putSerializable("plays", plays);
        bundle.putString("realUrl", realUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Aria.download(this).register();
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        videoDetail = (VideoDetail) bundle.getSerializable("videoDetail");
        plays = (ArrayList<VideoDetailPlay>) bundle.getSerializable("plays");
        realUrl = bundle.getString("realUrl");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_video_item_download, container, false);
        ButterKnife.bind(this, view);
        for (DownloadMoviePlay queued : DownloadMovieService.getInstance().getMovieDownloadPlays(videoDetail.getVideoId())) {
            if (queued.getJishu() >= 0 && queued.getJishu() < plays.size()) {
                plays.get(queued.getJishu()).setDownload(1);
            }
        }
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        adapter = new SelectVideoItemAdapterDownload(getContext(), plays, realUrl);
        adapter.setItemClickListener(this);
        recycleView.setAdapter(adapter);
        tvSpace.setText("剩余空间" + AppUtil.getAvailableSize());
        showCount();
        return view;
    }

    private void showCount() {
        tvCount.setText(String.valueOf(DownloadMovieService.getInstance().getMovieDownloadPlays(videoDetail.getVideoId()).size()));
    }

    @OnClick(R.id.iv_videoitem_download_close)
    void onClickItemMore() {
        dismissAllowingStateLoss();
    }

    /**
     * 清晰度：缓存时按 FHD/SHD/HD/SD 的顺序取解析结果中的第一条线路
     */
    @OnClick(R.id.layout_select_density)
    void onClickSelectDensity() {
        ToastManager.showToast("已选择最高清晰度");
    }

    @OnClick(R.id.tv_all)
    void onClickAll() {
        isDownloadAll = true;
        LoadingDialogUtil.showLoadingDialog(getActivity(), "正在添加");
        boolean added = false;
        for (int i = 0; i < plays.size(); i++) {
            if (plays.get(i).getDownload() != 1) {
                added = true;
                download(new SelectPosition(i), plays.get(i));
            }
        }
        if (!added) {
            isDownloadAll = false;
            LoadingDialogUtil.dismissLoadingDialog(getActivity());
        }
    }

    @OnClick(R.id.layout_bottom)
    void onClick2DownloadList() {
        IntentManager.start2MyDownloadActivity(getActivity());
    }

    @Override
    public void onBtnClick(int position, VideoDetailPlay play, String realurl) {
        LoadingDialogUtil.showLoadingDialog(getActivity(), "正在添加");
        download(new SelectPosition(position), play);
    }

    /**
     * 线路 100 以下直接使用下载地址；100-300 经 Flutter 签名向服务器换取真实地址；300 以上取南瓜剧集列表
     */
    private void download(SelectPosition selectPosition, VideoDetailPlay play) {
        count = 0;
        int source = play.getSource();
        if (source < 100) {
            String url = TextUtils.isEmpty(play.getDownloadUrl()) ? play.getPlayUrl() : play.getDownloadUrl();
            checkDataFormat(selectPosition, play.getPlayUrl(), url, play, null);
            return;
        }
        if (source > 300) {
            getNgVideo(selectPosition, play);
            return;
        }
        MethodChannelPlugin plugin = MethodChannelPlugin.registerWith(getActivity(), App.flutterEngine.getDartExecutor().getBinaryMessenger());
        long timestamp = System.currentTimeMillis() / 1000;
        SendToFlutterBean bean = new SendToFlutterBean();
        bean.setIndex("" + play.getEpisode());
        bean.setUrl(play.getPlayUrl());
        bean.setSid("" + source);
        bean.setVideoId("" + play.getVideoId());
        Gson gson = new Gson();
        String args = null;
        try {
            args = play.getPlayUrl() + "|" + timestamp + "|1.1.3|" + getActivity().getPackageManager().getApplicationInfo("com.zenrevel.tv", 0).sourceDir
                    + "|ewqewq|asdfsadf|" + gson.toJson(bean);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        plugin.invokeMethod("sign", args, new SelectVideoItemDownloadFragment$4(this, timestamp, gson, source, selectPosition, play, play.getPlayUrl(), plugin));
    }

    /**
     * 南瓜线路：取影片的剧集列表（只取一次），按位置取 720 地址，没有时取 480 地址
     */
    private void getNgVideo(SelectPosition selectPosition, VideoDetailPlay play) {
        new Thread() {
            @Override
            public void run() {
                String videoUrl = null;
                try {
                    if (ngVideoBean == null) {
                        String ngsignStr = NgysUtils.nanguaVideoRequest("" + play.getNgVideoId(), App.getInstance().getZhiZhangNgBean());
                        NGToekBean ngToekBean = new Gson().fromJson(ngsignStr, NGToekBean.class);
                        ngVideoBean = new Gson().fromJson(NgysUtils.decryptResponseKeyNew(ngToekBean.getData().getResponse_key()), NGVideoBean.class);
                    }
                    NGVideoBean.ListBean item = ngVideoBean.getList().get(selectPosition.position);
                    videoUrl = item.getBoard_720() != null ? item.getBoard_720() : item.getBoard_480();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String url = videoUrl;
                if (getActivity() != null) {
                    // 空地址由 checkDataFormat 提示“获取视频失败”
                    getActivity().runOnUiThread(() -> checkDataFormat(selectPosition, play.getPlayUrl(), url, play, null));
                }
            }
        }.start();
    }

    /**
     * 读取播放列表前几行：多码率列表换成子列表地址再检查，带 #EXT-X-KEY 的标记为加密影片
     */
    void checkDataFormat(SelectPosition selectPosition, String playUrl, String realPlayUrl, VideoDetailPlay play, Map headers) {
        if (TextUtils.isEmpty(realPlayUrl) || count > 3) {
            ToastManager.showToast("获取视频失败");
            LoadingDialogUtil.dismissLoadingDialog(getActivity());
            return;
        }
        Request.Builder builder = new Request.Builder().url(realPlayUrl);
        if (headers != null) {
            for (Object key : headers.keySet()) {
                builder.addHeader(String.valueOf(key), String.valueOf(headers.get(key)));
            }
        }
        new OkHttpClient().newCall(builder.build()).enqueue(new SelectVideoItemDownloadFragment$5(this, selectPosition, realPlayUrl, play, playUrl, headers));
    }

    void startDownload(SelectPosition selectPosition, String playUrl, String realPlayUrl, VideoDetailPlay play, Map headers) {
        downloadInfos.add(new DownloadInfo(videoDetail, play, 0, selectPosition.position, playUrl, realPlayUrl, selectPosition.isKeyMovie, headers));
        if (addingTaskId < 0) {
            onEventMainThread(new DownloadNextEvent());
        }
    }

    /**
     * 依次添加排队的剧集：上一个任务开始、等待或失败后再建下一个。Aria 的任务还未开始时另一任务的
     * StartCmd 会按数据库记录重建它（ResumeThread），重建的任务没有 m3u8 选项
     */
    public void onEventMainThread(DownloadNextEvent event) {
        addingTaskId = -1;
        while (addingTaskId < 0 && !downloadInfos.isEmpty()) {
            addingTaskId = addTask(downloadInfos.remove(0));
        }
    }

    private long addTask(DownloadInfo info) {
        VideoDetailPlay play = info.getVideoDetailPlayItem();
        String realPlayUrl = info.getRealPlayUrl();
        Map<String, String> headers = info.getHeaders();
        boolean m3u8 = realPlayUrl.contains("m3u8");
        String filePath = DownloadUtil.DOWNLOAD_DIR + DownloadUtil.DOWNLOAD_SUB_DIR + videoDetail.getVideoId() + "_" + info.getSelectPosition() + (m3u8 ? ".m3u8" : ".mp4");
        new File(filePath).getParentFile().mkdirs();
        HttpBuilderTarget target = Aria.download(this).load(realPlayUrl).setFilePath(filePath).ignoreFilePathOccupy();
        if (headers != null && !headers.isEmpty()) {
            target.option(new HttpOption().addHeaders(headers));
        }
        if (m3u8) {
            target.m3u8VodOption(M3U8OptionUtil.getM3U8Option());
        }
        long taskId = target.create();
        // 后台服务随任务同步下载进度与完成状态
        getActivity().startService(new Intent(getActivity(), DownloadService.class));
        MyLog.d("TEST----taskId:" + taskId + ";file:" + filePath);
        play.setDownloadUrl(realPlayUrl);
        DownloadMovieService.getInstance().saveDownloadMovie(videoDetail);
        DownloadMovieService.getInstance().saveMoviePlay(play, info.getSelectPosition(), videoDetail.getTitle(), videoDetail.getImgUrl(), videoDetail.getVideoId(), taskId, filePath, info.getIsKeyMovie());
        play.setDownload(1);
        adapter.notifyItemChanged(info.getSelectPosition());
        showCount();
        if (isDownloadAll) {
            for (VideoDetailPlay p : plays) {
                if (p.getDownload() != 1) {
                    return taskId;
                }
            }
            isDownloadAll = false;
            LoadingDialogUtil.dismissLoadingDialog(getActivity());
        }
        return taskId;
    }

    /**
     * 刚添加的任务已开始、等待或失败时添加下一个
     */
    private void addNext(DownloadTask task) {
        if (task != null && task.getEntity().getId() == addingTaskId) {
            EventBus.getDefault().post(new DownloadNextEvent());
        }
    }

    @Download.onPre
    void onPre(DownloadTask task) {
    }

    @Download.onWait
    void onWait(DownloadTask task) {
        addNext(task);
    }

    @Download.onTaskResume
    void taskResume(DownloadTask task) {
    }

    @Download.onTaskStart
    void taskStart(DownloadTask task) {
        addNext(task);
    }

    @Download.onTaskRunning
    void running(DownloadTask task) {
    }

    @Download.onTaskStop
    void taskStop(DownloadTask task) {
    }

    @Download.onTaskCancel
    void taskCancel(DownloadTask task) {
        showCount();
    }

    @Download.onTaskFail
    void taskFail(DownloadTask task, Exception e) {
        MyLog.d("TEST----download fail:" + e);
        addNext(task);
    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        showCount();
    }

    @M3U8.onPeerStart
    void onPeerStart(String m3u8Url, String peerPath, int peerIndex) {
    }

    @M3U8.onPeerComplete
    void onPeerComplete(String m3u8Url, String peerPath, int peerIndex) {
    }

    @M3U8.onPeerFail
    void onPeerFail(String m3u8Url, String peerPath, int peerIndex) {
        MyLog.d("TEST----peer fail:" + peerPath);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        Aria.download(this).unRegister();
        super.onDestroy();
    }
}
