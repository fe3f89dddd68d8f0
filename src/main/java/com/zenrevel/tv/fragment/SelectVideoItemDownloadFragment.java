/*
 * A bottom sheet where episodes of one video are chosen for caching; each chosen episode is
 * resolved to a downloadable address and queued as an Aria download task. The play's source number
 * picks the route: a direct address, a signed Flutter channel call followed by an HTTP request, or
 * the NG episode list read on a worker thread. Every route ends in checkDataFormat, whose OkHttp
 * callback reads the playlist head, follows variant playlists and flags keyed ones, then calls
 * startDownload. Tasks are created one at a time, each after Aria reports the previous one
 * waiting, started or failed.
 */
package com.zenrevel.tv.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.gson.reflect.TypeToken;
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
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpPlayServiceProvider;
import com.zenrevel.tv.model.DownloadMoviePlay;
import com.zenrevel.tv.model.DownloadMovieService;
import com.zenrevel.tv.util.AppUtil;
import com.zenrevel.tv.util.DownloadUtil;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.util.LoadingDialogUtil;
import com.zenrevel.tv.util.M3U8OptionUtil;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.util.NgysUtils;
import com.zenrevel.tv.util.RxUtil;
import com.zenrevel.tv.util.ToastManager;

import io.flutter.plugin.common.MethodChannel;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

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
    /**
     * Set while the whole list is being added. It keeps the loading dialog up until addTask finds
     * every play flagged, and it makes DismissLoadingRunnable skip its dismissal.
     */
    boolean isDownloadAll;

    private VideoDetail videoDetail;
    /**
     * Episodes indexed by grid position. A download flag of 1 marks a play as already queued, and
     * download-all skips it.
     */
    private ArrayList<VideoDetailPlay> plays;
    private String realUrl;
    private SelectVideoItemAdapterDownload adapter;
    private NGVideoBean ngVideoBean; // 南瓜视频
    /**
     * Resolved episodes waiting for an Aria task. Entries are removed from the front, so tasks are
     * created in the order their addresses were resolved.
     */
    private final ArrayList<DownloadInfo> downloadInfos = new ArrayList<>();
    /**
     * Id of the task created last that has not yet reported waiting, started or failed. A negative
     * value means nothing is being added, so startDownload must start the queue itself.
     */
    private long addingTaskId = -1;

    /**
     * plays is stored as a Serializable, and onCreate reads all three values back under the same
     * keys.
     */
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
        // Both registrations are needed so that the annotated Aria callbacks and the
        // DownloadNextEvent reach this fragment; onDestroy removes both.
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
        // Plays already saved for this video are flagged first, so download-all skips them. A
        // saved index outside the list, for example 12 when there are 10 plays, is ignored.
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

    /**
     * The number comes from the saved plays of this video, so it includes episodes queued earlier
     * as well as those added in this sheet.
     */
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
        // Each unflagged play is resolved separately. addTask closes the dialog after the last
        // play is flagged, and the block below closes it when nothing was left to add.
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
        // A single episode keeps the dialog until checkDataFormat fails, a sign or server step
        // fails, or DismissLoadingRunnable runs.
        LoadingDialogUtil.showLoadingDialog(getActivity(), "正在添加");
        download(new SelectPosition(position), play);
    }

    /**
     * 线路 100 以下直接使用下载地址；100-300 经 Flutter 签名向服务器换取真实地址；300 以上取南瓜剧集列表
     */
    private void download(SelectPosition selectPosition, VideoDetailPlay play) {
        // count limits how many variant playlists checkDataFormat may follow. It restarts at zero
        // for each episode, and VariantDownloadRunnable raises it before each recheck.
        count = 0;
        int source = play.getSource();
        // Routing by source: 99 takes the direct address, 100 through 300 inclusive take the sign
        // path below, and 301 uses the NG list.
        if (source < 100) {
            // The download address is used when it is set; otherwise the play address is checked
            // instead.
            String url = TextUtils.isEmpty(play.getDownloadUrl()) ? play.getPlayUrl() : play.getDownloadUrl();
            checkDataFormat(selectPosition, play.getPlayUrl(), url, play, null);
            return;
        }
        if (source > 300) {
            getNgVideo(selectPosition, play);
            return;
        }
        // The plugin sits on the messenger of App's shared Flutter engine, and the 'sign' call
        // below goes through it.
        MethodChannelPlugin plugin = MethodChannelPlugin.registerWith(getActivity(), App.flutterEngine.getDartExecutor().getBinaryMessenger());
        // The timestamp is in seconds since the epoch. SignResult carries the same value, so the
        // header sent later matches the value that was signed.
        long timestamp = System.currentTimeMillis() / 1000;
        SendToFlutterBean bean = new SendToFlutterBean();
        bean.setIndex("" + play.getEpisode());
        bean.setUrl(play.getPlayUrl());
        bean.setSid("" + source);
        bean.setVideoId("" + play.getVideoId());
        Gson gson = new Gson();
        String args = null;
        try {
            // The channel argument joins the play URL, the timestamp, a version, the installed APK
            // path of the named package, two fixed fields and the JSON of bean, all separated by
            // '|'.
            args = play.getPlayUrl() + "|" + timestamp + "|1.1.3|" + getActivity().getPackageManager().getApplicationInfo("com.zenrevel.tv", 0).sourceDir
                    + "|ewqewq|asdfsadf|" + gson.toJson(bean);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The plugin is passed along so that the later 'url' call in UrlRequestRunnable uses the
        // same channel.
        plugin.invokeMethod("sign", args, new SignResult(this, timestamp, gson, source, selectPosition, play, play.getPlayUrl(), plugin));
    }

    /**
     * 南瓜线路：取影片的剧集列表（只取一次），按位置取 720 地址，没有时取 480 地址
     */
    private void getNgVideo(SelectPosition selectPosition, VideoDetailPlay play) {
        // The NG request and decryption run off the main thread; the resulting address goes back
        // to checkDataFormat on the UI thread.
        new Thread() {
            @Override
            public void run() {
                String videoUrl = null;
                try {
                    // The NG list is fetched once and reused by later episodes that take this
                    // route.
                    if (ngVideoBean == null) {
                        String ngsignStr = NgysUtils.nanguaVideoRequest("" + play.getNgVideoId(), App.getInstance().getZhiZhangNgBean());
                        NGToekBean ngToekBean = new Gson().fromJson(ngsignStr, NGToekBean.class);
                        ngVideoBean = new Gson().fromJson(NgysUtils.decryptResponseKeyNew(ngToekBean.getData().getResponse_key()), NGVideoBean.class);
                    }
                    // The grid position indexes the NG list directly. An index beyond the list, or
                    // any failed request or parse, is caught and leaves videoUrl null.
                    NGVideoBean.ListBean item = ngVideoBean.getList().get(selectPosition.position);
                    // The 720 address is preferred whenever it is non-null, even if empty; the 480
                    // address is used only when the 720 address is null.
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
        // Trace: the first check runs with count 0, and rechecks after variants run at 1, 2 and 3.
        // A fourth variant raises count to 4 and ends here with the failure toast.
        if (TextUtils.isEmpty(realPlayUrl) || count > 3) {
            ToastManager.showToast("获取视频失败");
            LoadingDialogUtil.dismissLoadingDialog(getActivity());
            return;
        }
        Request.Builder builder = new Request.Builder().url(realPlayUrl);
        // Headers from the caller are copied onto the check request, and addTask later adds the
        // same map to the Aria task.
        if (headers != null) {
            for (Object key : headers.keySet()) {
                builder.addHeader(String.valueOf(key), String.valueOf(headers.get(key)));
            }
        }
        // The check runs on an OkHttp thread. PlaylistCheckCallback then either posts a variant
        // recheck or posts startDownload.
        new OkHttpClient().newCall(builder.build()).enqueue(new PlaylistCheckCallback(this, selectPosition, realPlayUrl, play, playUrl, headers));
    }

    void startDownload(SelectPosition selectPosition, String playUrl, String realPlayUrl, VideoDetailPlay play, Map headers) {
        // selectPosition.isKeyMovie, set by the playlist check, is copied into the queued entry
        // here.
        downloadInfos.add(new DownloadInfo(videoDetail, play, 0, selectPosition.position, playUrl, realPlayUrl, selectPosition.isKeyMovie, headers));
        // Only an idle queue is started here; otherwise the entry waits for the event that addNext
        // posts.
        if (addingTaskId < 0) {
            onEventMainThread(new DownloadNextEvent());
        }
    }

    /**
     * 依次添加排队的剧集：上一个任务开始、等待或失败后再建下一个。Aria 的任务还未开始时另一任务的
     * StartCmd 会按数据库记录重建它（ResumeThread），重建的任务没有 m3u8 选项
     */
    public void onEventMainThread(DownloadNextEvent event) {
        // The reset comes first because this runs both directly and after the previous task
        // reports back. The loop then passes over entries whose addTask returns a negative id and
        // takes the next one.
        addingTaskId = -1;
        while (addingTaskId < 0 && !downloadInfos.isEmpty()) {
            addingTaskId = addTask(downloadInfos.remove(0));
        }
    }

    private long addTask(DownloadInfo info) {
        VideoDetailPlay play = info.getVideoDetailPlayItem();
        String realPlayUrl = info.getRealPlayUrl();
        Map<String, String> headers = info.getHeaders();
        // Any address containing "m3u8" anywhere, including in its query, gets the .m3u8 file name
        // and the m3u8 options.
        boolean m3u8 = realPlayUrl.contains("m3u8");
        // For example, video 42 at position 3 becomes 42_3.m3u8 under the download subdirectory;
        // the same episode always maps to the same path.
        String filePath = DownloadUtil.DOWNLOAD_DIR + DownloadUtil.DOWNLOAD_SUB_DIR + videoDetail.getVideoId() + "_" + info.getSelectPosition() + (m3u8 ? ".m3u8" : ".mp4");
        // The parent directories are created before Aria writes into them.
        new File(filePath).getParentFile().mkdirs();
        HttpBuilderTarget target = Aria.download(this).load(realPlayUrl).setFilePath(filePath).ignoreFilePathOccupy();
        if (headers != null && !headers.isEmpty()) {
            target.option(new HttpOption().addHeaders(headers));
        }
        if (m3u8) {
            target.m3u8VodOption(M3U8OptionUtil.getM3U8Option());
        }
        // The id returned here is saved with the play below and compared in addNext to decide when
        // the next entry may be added.
        long taskId = target.create();
        // 后台服务随任务同步下载进度与完成状态
        getActivity().startService(new Intent(getActivity(), DownloadService.class));
        MyLog.d("TEST----taskId:" + taskId + ";file:" + filePath);
        // The resolved address, possibly a variant, replaces the play's download address before
        // the play is saved.
        play.setDownloadUrl(realPlayUrl);
        DownloadMovieService.getInstance().saveDownloadMovie(videoDetail);
        // The keyed flag found by the playlist check is stored with the play record.
        DownloadMovieService.getInstance().saveMoviePlay(play, info.getSelectPosition(), videoDetail.getTitle(), videoDetail.getImgUrl(), videoDetail.getVideoId(), taskId, filePath, info.getIsKeyMovie());
        play.setDownload(1);
        // The cell at the episode's position is refreshed after its flag changes, and the
        // saved-count label is updated.
        adapter.notifyItemChanged(info.getSelectPosition());
        showCount();
        // During download-all, any unflagged play returns early and the dialog stays open. Only
        // when every play is flagged is the mode reset and the dialog closed.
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
        // Reports for other tasks, such as earlier ones still running, are ignored, so only the
        // task being added releases the next entry.
        if (task != null && task.getEntity().getId() == addingTaskId) {
            // Posting instead of calling directly routes the advance through EventBus to
            // onEventMainThread.
            EventBus.getDefault().post(new DownloadNextEvent());
        }
    }

    @Download.onPre
    void onPre(DownloadTask task) {
    }

    /**
     * Waiting counts as added too: a task queued behind others still frees the next entry.
     */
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

    /**
     * Cancel and completion do not advance the queue; they only refresh the saved-count label.
     */
    @Download.onTaskCancel
    void taskCancel(DownloadTask task) {
        showCount();
    }

    @Download.onTaskFail
    void taskFail(DownloadTask task, Exception e) {
        // A failed task still releases the next entry, so one bad address does not stall the rest
        // of the queue.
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
        // EventBus and Aria both hold a reference to this fragment, so both must be unregistered
        // before it is destroyed.
        EventBus.getDefault().unregister(this);
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    /**
     * Receives the channel's signing result and uses it to send the real-play-URL request.
     */
    static class SignResult implements MethodChannel.Result {
        /**
         * The constructor holds what the asynchronous sign reply needs: the fragment for its
         * activity, the signed timestamp, the episode position and play, and the plugin for the
         * follow-up 'url' call.
         */
        SignResult(final SelectVideoItemDownloadFragment fragment, final long timestamp, final Gson gson, final int source, final SelectPosition selectPosition, final VideoDetailPlay videoDetailPlayItem, final String playUrl, final MethodChannelPlugin methodChannelPlugin) {
            this.fragment = fragment;
            this.timestamp = timestamp;
            this.gson = gson;
            this.source = source;
            this.selectPosition = selectPosition;
            this.videoDetailPlayItem = videoDetailPlayItem;
            this.playUrl = playUrl;
            this.methodChannelPlugin = methodChannelPlugin;
        }

        @Override
        public void error(final String s, final String s2, final Object o) {
            ToastManager.showToast("获取视频失败");
            LoadingDialogUtil.dismissLoadingDialog(fragment.getActivity());
        }

        @Override
        public void notImplemented() {
        }

        @Override
        public void success(final Object o) {
            // The channel result holds the request body and the sign, separated by '|'
            final String[] split = String.valueOf(o).split("\\|");
            // Only the first two '|' fields of the reply are used, and any further pieces are
            // ignored.
            Log.e("signasd", split[1]);
            Log.e("postbody", split[0]);
            final StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(this.timestamp);
            // The header needs the timestamp as text, so 1700000000 becomes "1700000000".
            final String timestamp = sb.toString();
            // The first field is sent as the raw JSON request body.
            final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), split[0]);
            // The header values are the timestamp, the sign, a version string, the platform and an app
            // name. The timestamp must match the one already put into the channel URL.
            HttpPlayServiceProvider.getInstance().provideApiService().getRealPlayUrl(timestamp, split[1], "1.1.3", "android", "zenrevel", body).compose(RxUtil.netWorkSchedules()).subscribe(new PlayUrlCallback(this));
        }

        final SelectVideoItemDownloadFragment fragment;
        final int source;
        final SelectPosition selectPosition;
        final VideoDetailPlay videoDetailPlayItem;
        final long timestamp;
        final MethodChannelPlugin methodChannelPlugin;
        final String playUrl;
        final Gson gson;
    }

    /**
     * Handles the real-play-URL response and passes the returned data back through the channel for
     * further processing.
     */
    static class PlayUrlCallback extends ApiResultCallBack<String> {
        /**
         * Through parent, this callback reaches the fragment, the play URL, the timestamp and the
         * plugin needed for the second channel call.
         */
        PlayUrlCallback(final SignResult parent) {
            this.parent = parent;
        }

        @Override
        protected void onSuccess(String data, final String message) {
            // s is built only for the log; the raw data is what gets passed on.
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(data);
            final String s = sb.toString();
            Log.e("fsdaf", s);
            // MethodChannel calls must be made on the main thread, so the reply is posted there from
            // this network callback.
            final Activity activity = this.parent.fragment.getActivity();
            if (activity == null) {
                return;
            }
            // The server data goes into UrlRequestRunnable, and the reply to its 'url' call is
            // handled by PlayUrlResultCallback.
            activity.runOnUiThread(new UrlRequestRunnable(this, data, new PlayUrlResultCallback(this)));
        }

        @Override
        protected void onException(final Throwable t) {
            t.printStackTrace();
            final Activity activity = this.parent.fragment.getActivity();
            if (activity == null) {
                return;
            }
            // Close the loading dialog before showing the error, so it does not stay on screen.
            LoadingDialogUtil.dismissLoadingDialog(activity);
            Toast.makeText(activity, "\u6570\u636e\u6709\u70b9\u95ee\u9898\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onFail(final int code, final String message, final String data) {
            // A detached fragment drops the failure silently. Otherwise the dialog closes and the
            // server's own message is shown.
            final Activity activity = this.parent.fragment.getActivity();
            if (activity == null) {
                return;
            }
            LoadingDialogUtil.dismissLoadingDialog(activity);
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }

        final SignResult parent;
    }

    /**
     * The subclass keeps Map<String, String> available at runtime, so Gson can read that exact generic
     * type.
     */
    static class HeadersType extends TypeToken<Map<String, String>> {
        HeadersType(final PlayUrlResultCallback parent) {
            this.parent = parent;
        }

        final PlayUrlResultCallback parent;
    }

    static class UrlRequestRunnable implements Runnable {
        /**
         * Posted to the UI thread by PlayUrlCallback. result receives the Dart side's reply to the
         * 'url' call.
         */
        UrlRequestRunnable(final PlayUrlCallback parent, final String stData, final MethodChannel.Result result) {
            this.parent = parent;
            this.stData = stData;
            this.result = result;
        }

        @Override
        public void run() {
            // If the package lookup fails, url stays null and the channel call is still made with
            // it.
            String url = null;
            try {
                // The fields are joined by '|' in a fixed order: play URL, timestamp, version, APK
                // path, two constants, then the response data.
                url = parent.parent.playUrl + "|" + parent.parent.timestamp + "|" + "1.1.3" + "|" + parent.parent.fragment.getActivity().getPackageManager().getApplicationInfo("com.zenrevel.tv", 0).sourceDir + "|" + "asdfgfd" + "|" + "sdgfd" + "|" + stData;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // The channel call runs inside this Runnable, so it happens on whatever thread posts it.
            parent.parent.methodChannelPlugin.invokeMethod("url", url, result);
        }

        final PlayUrlCallback parent;
        final String stData;
        final MethodChannel.Result result;
    }

    /**
     * OkHttp callback that reads the start of a playlist to spot a variant stream or a key line. The
     * follow-up work is then posted to the UI thread.
     */
    static class PlaylistCheckCallback implements Callback {
        /**
         * These fields copy checkDataFormat's arguments, which are needed again by whichever
         * runnable is posted after the check.
         */
        final /* synthetic */ SelectVideoItemDownloadFragment fragment;
        final /* synthetic */ SelectPosition selectPosition;
        final /* synthetic */ String playUrl;
        final /* synthetic */ String realPlayUrl;
        final /* synthetic */ VideoDetailPlay videoDetailPlayItem;

        final /* synthetic */ Map headers;

        /**
         * The arguments come in a different order from checkDataFormat: realPlayUrl is third and
         * playUrl is fifth.
         */
        PlaylistCheckCallback(SelectVideoItemDownloadFragment fragment, SelectPosition selectPosition, String realPlayUrl, VideoDetailPlay videoDetailPlayItem, String playUrl, Map headers) {
            this.fragment = fragment;
            this.selectPosition = selectPosition;
            this.realPlayUrl = realPlayUrl;
            this.videoDetailPlayItem = videoDetailPlayItem;
            this.playUrl = playUrl;
            this.headers = headers;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            e.printStackTrace();
            // getActivity() is null once the fragment is detached, and nothing is posted then.
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new CheckFailedRunnable(this));
            }
        }

        @Override
        public void onResponse(Call call, Response response) {
            try {
                // This local count counts the lines read and is separate from the fragment's count
                // of followed variants.
                int count = 0;
                BufferedReader in = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                String data;
                String newRealPlayUrlSuffix = "";
                boolean isAnotherM3u8 = false;
                while ((data = in.readLine()) != null) {
                    // Only the first 10 lines are examined, so stream or key lines further down go
                    // unseen.
                    if (count >= 10) {
                        break;
                    }
                    MyLog.d("TEST-----line data:" + data + ";isAnotherM3u8:" + isAnotherM3u8);
                    // after a stream entry, the last address line read is taken as the variant playlist address
                    if (isAnotherM3u8 && !data.trim().isEmpty() && !data.startsWith("#")) {
                        newRealPlayUrlSuffix = data.trim();
                    }
                    if (data.startsWith("#EXT-X-STREAM-INF")) {
                        isAnotherM3u8 = true;
                    }
                    if (data.startsWith("#EXT-X-KEY")) {
                        // An #EXT-X-KEY line within those lines marks the selected item as keyed.
                        selectPosition.isKeyMovie = 1;
                    }
                    count++;
                }
                MyLog.d("TEST----isAnotherM3u8:" + isAnotherM3u8 + ";newRealPlayUrlSuffix:" + newRealPlayUrlSuffix);
                // With no stream tag, or a tag but no address within the first ten lines, the
                // original address is downloaded.
                if (isAnotherM3u8 && !TextUtils.isEmpty(newRealPlayUrlSuffix)) {
                    URL url1 = new URL(realPlayUrl);
                    MyLog.d("TEST---url protocol:" + url1.getProtocol() + ";host:" + url1.getHost() + ";content:");
                    StringBuffer newRealPlayUrl = null;
                    // Sources 103, 111 and 303 with a suffix lacking "://" join the suffix to the
                    // playlist's directory. For example, ".../v/index.m3u8" with "/hls/x.m3u8"
                    // becomes ".../v/hls/x.m3u8".
                    boolean joinSuffix = (videoDetailPlayItem.getSource() == 103 || videoDetailPlayItem.getSource() == 111 || videoDetailPlayItem.getSource() == 303) && !newRealPlayUrlSuffix.contains("://");
                    if (joinSuffix) {
                        newRealPlayUrl = new StringBuffer(realPlayUrl.substring(0, realPlayUrl.lastIndexOf("/")));
                    } else {
                        // Other cases use standard URL resolution: an absolute suffix replaces the
                        // address, and "/hls/x.m3u8" resolves from the host root rather than the
                        // playlist's directory.
                        newRealPlayUrl = new StringBuffer(new URL(url1, newRealPlayUrlSuffix).toString());
                    }
                    MyLog.d("newRealPlay:" + newRealPlayUrl);
                    // A joined base never ends with "/", so exactly one slash joins base and suffix.
                    if (joinSuffix && newRealPlayUrlSuffix.startsWith("/")) {
                        newRealPlayUrl.append(newRealPlayUrlSuffix);
                    } else if (joinSuffix) {
                        newRealPlayUrl.append("/" + newRealPlayUrlSuffix);
                    }

                    MyLog.d("newRealPlay1:" + newRealPlayUrl);
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new VariantDownloadRunnable(this, newRealPlayUrl));
                    }
                } else {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new DownloadRunnable(this));
                    }
                }

            } catch (Exception e) {
                // Any exception, such as a malformed realPlayUrl, skips both hand-offs, but the
                // dismissal below still runs.
                e.printStackTrace();
            } finally {
                // The response is closed here even when reading stopped after ten lines or threw.
                response.close();
            }
            // This is posted after the hand-off from the same thread, so it runs on the UI thread
            // after it.
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new DismissLoadingRunnable(this));
            }
        }
    }

    static class CheckFailedRunnable implements Runnable {
        /**
         * Posted to the UI thread from onFailure, so the dialog and toast calls run there.
         */
        CheckFailedRunnable(final PlaylistCheckCallback parent) {
            this.parent = parent;
        }

        @Override
        public void run() {
            // Close the loading dialog first, so it is not left open after the verification-failure
            // message.
            LoadingDialogUtil.dismissLoadingDialog(this.parent.fragment.getActivity());
            ToastManager.showToast("\u6570\u636e\u9a8c\u8bc1\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5");
        }

        final PlaylistCheckCallback parent;
    }

    /**
     * Runs on the UI thread when the playlist named a variant stream. It rechecks the rebuilt variant
     * address instead of the original real play address.
     */
    static class VariantDownloadRunnable implements Runnable {
        private final PlaylistCheckCallback callback;
        private final StringBuffer newRealPlayUrl;

        VariantDownloadRunnable(final PlaylistCheckCallback callback, final StringBuffer newRealPlayUrl) {
            this.callback = callback;
            this.newRealPlayUrl = newRealPlayUrl;
        }

        @Override
        public void run() {
            SelectVideoItemDownloadFragment fragment = callback.fragment;
            // The fragment's count is raised once before each recheck of a rebuilt address.
            fragment.count = fragment.count + 1;
            SelectPosition selectPosition = callback.selectPosition;
            String playUrl = callback.playUrl;
            String realPlayUrl = newRealPlayUrl.toString();
            VideoDetailPlay videoDetailPlayItem = callback.videoDetailPlayItem;
            Map headers = callback.headers;
            // realPlayUrl becomes the variant address, while playUrl stays the episode's original
            // play address, which startDownload stores.
            fragment.checkDataFormat(selectPosition, playUrl, realPlayUrl, videoDetailPlayItem, headers);
        }
    }

    /**
     * Runs on the UI thread when no variant stream was found, or no address followed it. The download
     * starts with the original real play address.
     */
    static class DownloadRunnable implements Runnable {
        private final PlaylistCheckCallback callback;

        DownloadRunnable(final PlaylistCheckCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            SelectVideoItemDownloadFragment fragment = callback.fragment;
            SelectPosition selectPosition = callback.selectPosition;
            String playUrl = callback.playUrl;
            String realPlayUrl = callback.realPlayUrl;
            VideoDetailPlay videoDetailPlayItem = callback.videoDetailPlayItem;
            Map headers = callback.headers;
            // The original address and the headers used for the check are handed on, and addTask
            // later gives those headers to the Aria task.
            fragment.startDownload(selectPosition, playUrl, realPlayUrl, videoDetailPlayItem, headers);
        }
    }

    /**
     * Posted after every response that reached the reading step, whether the episode was queued or
     * a variant recheck began. For a single episode, the dialog therefore closes even while a
     * recheck is still pending.
     */
    static class DismissLoadingRunnable implements Runnable {
        private final PlaylistCheckCallback callback;

        DismissLoadingRunnable(final PlaylistCheckCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            // The loading dialog is dismissed only for single downloads; during download-all it stays
            // up.
            if (!callback.fragment.isDownloadAll) {
                LoadingDialogUtil.dismissLoadingDialog(callback.fragment.getActivity());
            }
        }
    }
}
