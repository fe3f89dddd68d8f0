package com.zenrevel.tv.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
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
import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.activity.DownloadService;
import com.zenrevel.tv.adapter.MovieDownloadingListAdapter;
import com.zenrevel.tv.bean.SendToFlutterBean;
import com.zenrevel.tv.event.DelSelectlEvent;
import com.zenrevel.tv.event.EditModeEvent;
import com.zenrevel.tv.event.MethodChannelPlugin;
import com.zenrevel.tv.event.RefreshDownloadCountEvent;
import com.zenrevel.tv.event.RefreshDownloadedEvent;
import com.zenrevel.tv.event.SelectAllEvent;
import com.zenrevel.tv.manager.AppInfoSPManager;
import com.zenrevel.tv.model.DownloadMoviePlay;
import com.zenrevel.tv.model.DownloadMovieService;
import com.zenrevel.tv.util.MyLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;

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
    private boolean isAllRunning;

    public static DownloadingFragment newInstance() {
        return new DownloadingFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        SelectVideoDownloadCountFragment.newInstance().show(getChildFragmentManager(), "count");
    }

    /**
     * 全部开始 / 全部暂停
     */
    private void onClickStart() {
        if (isAllRunning) {
            Aria.download(this).stopAllTask();
            isAllRunning = false;
            tvStart.setText("全部开始");
            adapter.notifyDataSetChanged();
            return;
        }
        isAllRunning = true;
        tvStart.setText("全部暂停");
        for (DownloadMoviePlay movie : adapter.getItems()) {
            if (Aria.download(this).load(movie.getTaskId()).isRunning()) {
                continue;
            }
            int source = movie.getSource();
            if (source < 100) {
                Intent intent = new Intent(getContext(), DownloadService.class);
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
        MethodChannelPlugin plugin = MethodChannelPlugin.registerWith(getActivity(), App.flutterEngine.getDartExecutor().getBinaryMessenger());
        long timestamp = System.currentTimeMillis() / 1000;
        SendToFlutterBean bean = new SendToFlutterBean();
        bean.setIndex("" + movie.getJishu());
        bean.setUrl(movie.getPlayUrl());
        bean.setSid("" + movie.getSource());
        bean.setVideoId("" + movie.getVideoId());
        Gson gson = new Gson();
        String args = null;
        try {
            args = movie.getPlayUrl() + "|" + timestamp + "|1.1.3|" + getActivity().getPackageManager().getApplicationInfo("com.zenrevel.tv", 0).sourceDir
                    + "|ewqewq|asdfsadf|" + gson.toJson(bean);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        plugin.invokeMethod("sign", args, new DownloadingFragment$5(this, timestamp, gson, movie.getSource(), movie, getActivity(), movie.getPlayUrl(), plugin));
    }

    private int indexOf(DownloadTask task) {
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
            adapter.getItems().get(i).setIsDownloading(1);
            adapter.notifyItemChanged(i);
        }
    }

    @Download.onTaskRunning
    void running(DownloadTask task) {
        int i = indexOf(task);
        if (i >= 0) {
            DownloadMoviePlay movie = adapter.getItems().get(i);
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
            adapter.getItems().remove(i);
            adapter.notifyItemRemoved(i);
        }
    }

    @M3U8.onPeerFail
    void onPeerFail(String m3u8Url, String peerPath, int peerIndex) {
        MyLog.d("TEST----peer fail:" + peerPath + ";" + peerIndex);
    }

    public void onEventMainThread(EditModeEvent event) {
        adapter.isShow(event.isShow);
    }

    public void onEventMainThread(SelectAllEvent event) {
        for (DownloadMoviePlay movie : adapter.getItems()) {
            movie.setSelect(event.isSelectAll);
        }
        adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(DelSelectlEvent event) {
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
        adapter.setItems(DownloadMovieService.getInstance().getAllDownloadingMovies());
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除下载文件及其 ".文件名_0" 缓存目录
     */
    static void deleteFiles(String filePath) {
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        deleteFile(new File(file.getParent(), "." + file.getName() + "_0"));
        deleteFile(file);
    }

    private static void deleteFile(File file) {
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
        EventBus.getDefault().unregister(this);
        Aria.download(this).unRegister();
        super.onDestroy();
    }
}
