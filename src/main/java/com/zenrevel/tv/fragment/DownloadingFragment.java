/*
 * Lists downloads still in progress and controls them. The adapter's list comes from
 * DownloadMovieService, and Aria callbacks update rows found by task id. EventBus events drive
 * edit mode, select all, delete, the concurrent-count label and reloads. "Start all" restarts
 * non-running tasks. For sources below 100 it sends the stored url to DownloadService directly.
 * For sources 100 to 300 it first resolves a real url: Flutter "sign", then SignResult, an HTTP
 * call, PlayUrlCallback, UrlRequestRunnable on the UI thread, Flutter "url", and finally
 * UrlResult, which starts DownloadService.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.arialyy.annotations.Download;
import com.arialyy.annotations.M3U8;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.activity.DownloadService;
import com.zenrevel.tv.adapter.MovieDownloadingListAdapter;
import com.zenrevel.tv.bean.ParsedVideoUrlList;
import com.zenrevel.tv.bean.SendToFlutterBean;
import com.zenrevel.tv.event.DelSelectlEvent;
import com.zenrevel.tv.event.EditModeEvent;
import com.zenrevel.tv.event.MethodChannelPlugin;
import com.zenrevel.tv.event.RefreshDownloadCountEvent;
import com.zenrevel.tv.event.RefreshDownloadedEvent;
import com.zenrevel.tv.event.SelectAllEvent;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpApiService;
import com.zenrevel.tv.http.HttpPlayServiceProvider;
import com.zenrevel.tv.http.HttpResult;
import com.zenrevel.tv.manager.AppInfoSPManager;
import com.zenrevel.tv.model.DownloadMoviePlay;
import com.zenrevel.tv.model.DownloadMovieService;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.util.RxUtil;
import com.zenrevel.tv.util.ToastManager;

import io.flutter.plugin.common.MethodChannel;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * 正在缓存
 */
public class DownloadingFragment extends BaseFragment {

    @BindView(R.id.ll_downloading_list_top)
    LinearLayout llDownloadingListTop;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.recycleView)
    RecyclerView rvMovie;

    private MovieDownloadingListAdapter adapter;
    /**
     * Holds only the state of the start/pause toggle that onClickStart sets. It starts false, so
     * the first press starts tasks, and Aria callbacks never change it.
     */
    private boolean isAllRunning;

    public static DownloadingFragment newInstance() {
        return new DownloadingFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering makes Aria deliver the annotated @Download and @M3U8 callbacks below to this
        // fragment; onDestroy unregisters.
        Aria.download(this).register();
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_downloading, container, false);
        ButterKnife.bind(this, view);
        rvMovie.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ((SimpleItemAnimator) rvMovie.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new MovieDownloadingListAdapter(getActivity(), DownloadMovieService.getInstance().getAllDownloadingMovies());
        rvMovie.setAdapter(adapter);
        // The count comes from stored settings and is shown again whenever a
        // RefreshDownloadCountEvent arrives.
        showCount();
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickStart();
            }
        });
        return view;
    }

    private void showCount() {
        tvCount.setText("同时缓存个数：" + AppInfoSPManager.getInstance().getDownloadTaskNum());
    }

    @OnClick(R.id.tv_count)
    void onClickCount() {
        // Opens the count picker as a child dialog tagged "count".
        SelectVideoDownloadCountFragment.newInstance().show(getChildFragmentManager(), "count");
    }

    /**
     * 全部开始 / 全部暂停
     */
    private void onClickStart() {
        // In the running state a press stops every Aria task and resets the label. Row flags are
        // updated by the taskStop callbacks, not here.
        if (isAllRunning) {
            Aria.download(this).stopAllTask();
            isAllRunning = false;
            tvStart.setText("全部开始");
            adapter.notifyDataSetChanged();
            return;
        }
        isAllRunning = true;
        tvStart.setText("全部暂停");
        // Tasks Aria reports as running are skipped, and the rest are routed by source. For
        // example, source 40 goes straight to DownloadService, source 150 first needs the real
        // url, and source 301 matches neither branch, so nothing starts for it.
        for (DownloadMoviePlay movie : adapter.getItems()) {
            if (Aria.download(this).load(movie.getTaskId()).isRunning()) {
                continue;
            }
            int source = movie.getSource();
            if (source < 100) {
                Intent intent = new Intent(getContext(), DownloadService.class);
                // The service receives type 1, the task id, the url under "newurl" and the source;
                // UrlResult sends the same keys.
                intent.putExtra("type", 1);
                intent.putExtra("taskId", movie.getTaskId());
                intent.putExtra("newurl", movie.getDownloadUrl());
                intent.putExtra("source", source);
                getContext().startService(intent);
            } else if (source <= 300) {
                getRealPlayUrl(movie);
            }
        }
    }

    private void getRealPlayUrl(DownloadMoviePlay movie) {
        // Registers a method channel on the app's shared Flutter engine to call into Dart code.
        MethodChannelPlugin plugin = MethodChannelPlugin.registerWith(getActivity(), App.flutterEngine.getDartExecutor().getBinaryMessenger());
        // The timestamp is in seconds. SignResult keeps it, so the HTTP request and the later
        // "url" call reuse this exact value.
        long timestamp = System.currentTimeMillis() / 1000;
        SendToFlutterBean bean = new SendToFlutterBean();
        bean.setIndex("" + movie.getJishu());
        bean.setUrl(movie.getPlayUrl());
        bean.setSid("" + movie.getSource());
        bean.setVideoId("" + movie.getVideoId());
        Gson gson = new Gson();
        String args = null;
        try {
            // The args are fields joined by '|': the play url, the timestamp, a fixed literal, the
            // installed APK path (sourceDir), two fixed fields, and the bean as JSON with episode
            // index, url, source id and video id. If the package lookup throws, args stays null
            // and is sent anyway.
            args = movie.getPlayUrl() + "|" + timestamp + "|1.1.3|" + getActivity().getPackageManager().getApplicationInfo("com.zenrevel.tv", 0).sourceDir
                    + "|ewqewq|asdfsadf|" + gson.toJson(bean);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The reply goes to SignResult, which carries everything the later steps in the chain
        // need.
        plugin.invokeMethod("sign", args, new SignResult(this, timestamp, gson, movie.getSource(), movie, getActivity(), movie.getPlayUrl(), plugin));
    }

    private int indexOf(DownloadTask task) {
        // Returns the position of the row whose taskId equals the task entity's id. It returns -1
        // when the adapter is not yet built, the task or its entity is null, or nothing matches;
        // each callback then ignores the event.
        List<DownloadMoviePlay> items = adapter == null ? null : adapter.getItems();
        if (items == null || task == null || task.getEntity() == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTaskId() == task.getEntity().getId()) {
                return i;
            }
        }
        return -1;
    }

    @Download.onTaskStart
    void taskStart(DownloadTask task) {
        int i = indexOf(task);
        if (i >= 0) {
            // Marks the row as downloading (1) and redraws only that row.
            adapter.getItems().get(i).setIsDownloading(1);
            adapter.notifyItemChanged(i);
        }
    }

    @Download.onTaskRunning
    void running(DownloadTask task) {
        int i = indexOf(task);
        if (i >= 0) {
            DownloadMoviePlay movie = adapter.getItems().get(i);
            // Each progress callback updates the speed text, the percent and the downloading flag,
            // then redraws just that row.
            movie.setSpeed(task.getConvertSpeed());
            movie.setIsDownloading(1);
            movie.setDownloadProgress(task.getPercent());
            adapter.notifyItemChanged(i);
        }
    }

    @Download.onTaskStop
    void taskStop(DownloadTask task) {
        int i = indexOf(task);
        if (i >= 0) {
            // A stop sets the flag to 0; a failure below does the same and ignores the exception.
            adapter.getItems().get(i).setIsDownloading(0);
            adapter.notifyItemChanged(i);
        }
    }

    @Download.onTaskFail
    void taskFail(DownloadTask task, Exception e) {
        int i = indexOf(task);
        if (i >= 0) {
            adapter.getItems().get(i).setIsDownloading(0);
            adapter.notifyItemChanged(i);
        }
    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        int i = indexOf(task);
        if (i >= 0) {
            // Removes the row from the adapter's own list; notifyItemRemoved keeps the positions
            // of the other rows consistent.
            adapter.getItems().remove(i);
            adapter.notifyItemRemoved(i);
        }
    }

    @M3U8.onPeerFail
    void onPeerFail(String m3u8Url, String peerPath, int peerIndex) {
        // A failed M3U8 segment is only logged and does not change any row.
        MyLog.d("TEST----peer fail:" + peerPath + ";" + peerIndex);
    }

    public void onEventMainThread(EditModeEvent event) {
        adapter.isShow(event.isShow);
    }

    public void onEventMainThread(SelectAllEvent event) {
        // Sets the flag on every row, then redraws the whole list.
        for (DownloadMoviePlay movie : adapter.getItems()) {
            movie.setSelect(event.isSelectAll);
        }
        adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(DelSelectlEvent event) {
        // Unselected rows are collected into left. Each selected row has its Aria task cancelled,
        // its files deleted and its record removed, and left then becomes the adapter's list.
        List<DownloadMoviePlay> left = new ArrayList<>();
        for (DownloadMoviePlay movie : adapter.getItems()) {
            if (!movie.isSelect()) {
                left.add(movie);
                continue;
            }
            Aria.download(this).load(movie.getTaskId()).cancel(true);
            deleteFiles(movie.getFilePath());
            DownloadMovieService.getInstance().deleteDownloadMoviePlay(movie);
        }
        adapter.setItems(left);
        adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(RefreshDownloadCountEvent event) {
        showCount();
    }

    public void onEventMainThread(RefreshDownloadedEvent event) {
        // Replaces the list with a fresh query, discarding progress values held only in memory.
        adapter.setItems(DownloadMovieService.getInstance().getAllDownloadingMovies());
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除下载文件及其 ".文件名_0" 缓存目录
     */
    static void deleteFiles(String filePath) {
        // A null path does nothing.
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        // For example, "/d/ep1.mp4" first has "/d/.ep1.mp4_0" removed recursively, and then the
        // file itself.
        deleteFile(new File(file.getParent(), "." + file.getName() + "_0"));
        deleteFile(file);
    }

    private static void deleteFile(File file) {
        // listFiles returns null for a plain file or a missing path, so only directories recurse.
        // Children go first because File.delete fails on a non-empty directory, and the result of
        // delete is ignored.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFile(f);
            }
        }
        file.delete();
    }

    @Override
    public void onDestroy() {
        // Stops both EventBus and Aria delivery, pairing with the registrations in onCreate.
        EventBus.getDefault().unregister(this);
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    /**
     * Receives the first Flutter reply, a body and signature joined by '|', and posts it to fetch the
     * real play url.
     */
    static class SignResult implements MethodChannel.Result {
        /**
         * These fields hold the request context. PlayUrlCallback, UrlRequestRunnable and UrlResult
         * reach them through their parent links, for example this.parent.parent.gson.
         */
        final String playUrl;
        final MethodChannelPlugin methodChannelPlugin;

        final Activity activity;

        final DownloadMoviePlay movie;

        final int source;

        final Gson gson;

        final long timestamp;

        final DownloadingFragment fragment;

        SignResult(DownloadingFragment downloadingFragment, long time, Gson gsonParser, int sourceType, DownloadMoviePlay moviePlay, Activity hostActivity, String url, MethodChannelPlugin plugin) {
            this.fragment = downloadingFragment;
            this.timestamp = time;
            this.gson = gsonParser;
            this.source = sourceType;
            this.movie = moviePlay;
            this.activity = hostActivity;
            this.playUrl = url;
            this.methodChannelPlugin = plugin;
        }

        public void success(Object o) {
            // The first field is the request body, the second the signature
            String data = String.valueOf(o);
            // Example: "{...}|ab12" gives the JSON body and "ab12"; a reply without '|' has no
            // parts[1] and throws.
            String[] parts = data.split("\\|");
            // Logs the signature before the body; parts[1] is the first access that can fail.
            Log.e("signasd", parts[1]);
            Log.e("postbody", parts[0]);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parts[0]);
            // The signed body goes to the play-url endpoint, and the timestamp goes with it as a
            // string.
            HttpApiService service = HttpPlayServiceProvider.getInstance().provideApiService();
            // The same timestamp and version literal are later passed to the Flutter "url" call, so
            // both steps must agree.
            Observable<HttpResult<String>> observable = service.getRealPlayUrl(this.timestamp + "", parts[1], "1.1.3", "android", "zenrevel", body);
            // The response is handled in PlayUrlCallback, which makes the second Flutter call.
            observable.compose(RxUtil.netWorkSchedules()).subscribe(new PlayUrlCallback(this));
        }

        /**
         * A sign error or a missing Dart handler ends the chain silently: no download starts and
         * no toast is shown.
         */
        public void error(String errorCode, String errorMessage, Object errorDetails) {
        }

        public void notImplemented() {
        }
    }

    static class PlayUrlCallback extends ApiResultCallBack {
        final SignResult parent;

        PlayUrlCallback(SignResult result) {
            this.parent = result;
        }

        /**
         * Narrows the untyped data to String; a value of any other type throws ClassCastException
         * here.
         */
        protected void onSuccess(Object data, String message) {
            String stData = (String) data;
            this.onSuccess(stData, message);
        }

        protected void onSuccess(String stData, String message) {
            // The log appends "" so that a null response prints as "null".
            Log.e("fsdaf", stData + "");
            // MethodChannel calls must be made on the main thread, hence runOnUiThread.
            this.parent.activity.runOnUiThread(new UrlRequestRunnable(this, stData, new UrlResult(this)));
        }

        protected void onException(Throwable e) {
            // Network exceptions are only printed; the row stays as it was.
            e.printStackTrace();
        }

        protected void onFail(int code, String message, Object data) {
            // Casts the failure data to String and hands it to the overload below, which does
            // nothing.
            String failData = (String) data;
            this.onFail(code, message, failData);
        }

        protected void onFail(int code, String message, String data) {
        }
    }

    /**
     * Handles the reply of the Flutter "url" call, a JSON list of play items, and starts
     * DownloadService with the chosen url.
     */
    static class UrlResult implements MethodChannel.Result {
        final PlayUrlCallback parent;

        UrlResult(PlayUrlCallback callBack) {
            this.parent = callBack;
        }

        /**
         * Any exception in parsing or starting the service, including a null reply, is caught at
         * the end and only printed.
         */
        public void success(Object o) {
            try {
                ParsedVideoUrlList parsedVideoUrlList = this.parent.parent.gson.fromJson(o.toString(), ParsedVideoUrlList.class);
                if (parsedVideoUrlList != null && parsedVideoUrlList.getItems() != null && parsedVideoUrlList.getItems().size() > 0) {
                    List<ParsedVideoUrlList.VideoPlayItem> items = parsedVideoUrlList.getItems();
                    MyLog.d("TEST----hahahahh");
                    // Stays empty if no item has both a url and one of the four labels.
                    String realUrl = "";

                    // Use the first item that has a url and a known resolution
                    for (ParsedVideoUrlList.VideoPlayItem videoPlayItem : items) {
                        if (TextUtils.isEmpty(videoPlayItem.getMediaUrl())) {
                            continue;
                        }

                        // Every label check breaks, so an earlier SD item still beats a later FHD one;
                        // the FHD, SHD, HD, SD order only ranks labels within a single item.
                        if (TextUtils.equals("FHD", videoPlayItem.getMediaResolution()) || TextUtils.equals("FHD", videoPlayItem.getResolution()) || TextUtils.equals("FHD", videoPlayItem.getMediaName())) {
                            realUrl = videoPlayItem.getMediaUrl();
                            break;
                        }

                        if (TextUtils.equals("SHD", videoPlayItem.getMediaResolution()) || TextUtils.equals("SHD", videoPlayItem.getResolution()) || TextUtils.equals("SHD", videoPlayItem.getMediaName())) {
                            realUrl = videoPlayItem.getMediaUrl();
                            break;
                        }

                        if (TextUtils.equals("HD", videoPlayItem.getMediaResolution()) || TextUtils.equals("HD", videoPlayItem.getResolution()) || TextUtils.equals("HD", videoPlayItem.getMediaName())) {
                            realUrl = videoPlayItem.getMediaUrl();
                            break;
                        }

                        if (TextUtils.equals("SD", videoPlayItem.getMediaResolution()) || TextUtils.equals("SD", videoPlayItem.getResolution()) || TextUtils.equals("SD", videoPlayItem.getMediaName())) {
                            realUrl = videoPlayItem.getMediaUrl();
                            break;
                        }
                    }

                    // Logs the chosen url together with the source before checking it.
                    MyLog.d("TEST----realPlayUrl:" + realUrl + ";source:" + this.parent.parent.source);
                    if (TextUtils.isEmpty(realUrl)) {
                        ToastManager.showToast("获取视频失败");
                        return;
                    }
                    // The first item is the one whose headers decide which of the two service
                    // intents is sent.
                    ParsedVideoUrlList.VideoPlayItem firstItem = parsedVideoUrlList.getItems().get(0);

                    if (firstItem != null) {
                        // Headers always come from the first item, even when realUrl was taken from a
                        // later one.
                        JsonObject headers = parsedVideoUrlList.getItems().get(0).getHeaders();
                        if (headers != null) {
                            // HeadersType gives Gson the full Map<String, String> type, which a
                            // plain Class argument could not carry.
                            Map<String, String> headerMap = new Gson().fromJson(parsedVideoUrlList.getItems().get(0).getHeaders().toString(), new HeadersType(this).getType());
                            MyLog.d("TEST----headers 0:" + headerMap);
                            // With parsable headers the service also gets them as raw JSON text under
                            // "headers"; otherwise the intent below goes out without that extra.
                            if (headerMap != null) {
                                this.parent.parent.movie.setDownloadUrl(realUrl);
                                Intent intent = new Intent(this.parent.parent.fragment.getContext(), DownloadService.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("taskId", this.parent.parent.movie.getTaskId());
                                intent.putExtra("newurl", realUrl);
                                intent.putExtra("source", this.parent.parent.movie.getSource());
                                intent.putExtra("headers", parsedVideoUrlList.getItems().get(0).getHeaders().toString());
                                this.parent.parent.fragment.getContext().startService(intent);
                                return;
                            }
                        }
                    }

                    // Reached when the first item has no headers or they parse to null; it sends
                    // the same extras without "headers".
                    this.parent.parent.movie.setDownloadUrl(realUrl);
                    Intent intent = new Intent(this.parent.parent.fragment.getContext(), DownloadService.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("taskId", this.parent.parent.movie.getTaskId());
                    intent.putExtra("newurl", realUrl);
                    intent.putExtra("source", this.parent.parent.movie.getSource());
                    this.parent.parent.fragment.getContext().startService(intent);
                    return;
                }

                // Reached only when the reply parsed to no items.
                ToastManager.showToast("获取视频失败");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void error(String errorCode, String errorMessage, Object errorDetails) {
            // A Flutter-side error shows the same failure toast as an empty result.
            ToastManager.showToast("获取视频失败");
        }

        public void notImplemented() {
        }
    }

    /**
     * Subclassed so Gson can read the generic type Map<String, String> at runtime.
     */
    static class HeadersType extends TypeToken<Map<String, String>> {
        final UrlResult parent;

        HeadersType(UrlResult result) {
            this.parent = result;
        }
    }

    /**
     * Sends the API response, joined with request context, to the Flutter "url" method; its reply goes
     * to result.
     */
    static class UrlRequestRunnable implements Runnable {
        final String stData;
        final PlayUrlCallback parent;
        final MethodChannel.Result result;

        UrlRequestRunnable(PlayUrlCallback callBack, String data, MethodChannel.Result methodResult) {
            this.parent = callBack;
            this.stData = data;
            this.result = methodResult;
        }

        /**
         * Runs on the UI thread. The string mirrors the sign args layout, but with different fixed
         * fields and the API response in place of the bean JSON.
         */
        public void run() {
            String urlData;
            try {
                // Fields are separated by '|'
                urlData = this.parent.parent.playUrl + "|" + this.parent.parent.timestamp + "|1.1.3|" + this.parent.parent.activity.getPackageManager().getApplicationInfo("com.zenrevel.tv", 0).sourceDir + "|xcvbcxv|sdfgsdf|" + this.stData;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // If the app's own package is not found, Flutter receives null instead of the joined
                // string.
                urlData = null;
            }
            // The reply, a JSON list of play items, goes to the UrlResult passed in, which picks
            // the url and starts the download.
            this.parent.parent.methodChannelPlugin.invokeMethod("url", urlData, this.result);
        }
    }
}
