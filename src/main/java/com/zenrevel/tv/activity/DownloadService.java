/*
 * Carries out download commands through the Aria library and mirrors task progress into the local
 * download records. onStartCommand reads a type and a taskId from the intent. Type 1 can swap the
 * url and add headers, then resumes the task, with M3U8 options for HLS VOD tasks; type 2 stops
 * it. The annotated callbacks, active after register in onCreate, find the record by Aria entity
 * id and store its state, percent, file path and key name, then post RefreshDownloadedEvent on
 * completion.
 */
package com.zenrevel.tv.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.arialyy.annotations.Download;
import com.arialyy.annotations.M3U8;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.HttpOption;
import com.arialyy.aria.core.download.M3U8Entity;
import com.arialyy.aria.core.download.target.HttpNormalTarget;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.wrapper.ITaskWrapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrevel.tv.event.RefreshDownloadedEvent;
import com.zenrevel.tv.model.DownloadMoviePlay;
import com.zenrevel.tv.model.DownloadMovieService;
import com.zenrevel.tv.util.M3U8OptionUtil;
import com.zenrevel.tv.util.MyLog;

import java.io.File;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 后台下载服务：type 1 开始/继续下载，type 2 暂停；同步下载进度到数据库
 */
public class DownloadService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this service so that Aria calls its annotated methods; onDestroy pairs it with
        // unRegister.
        Aria.download(this).register();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // Every path returns START_NOT_STICKY, so the system does not recreate the service
            // after killing it and no command is replayed.
            return START_NOT_STICKY;
        }
        int type = intent.getIntExtra("type", 0);
        // A missing taskId becomes -1 and is passed to load unchanged.
        long taskId = intent.getLongExtra("taskId", -1);
        MyLog.d("TEST----service type:" + type + ";taskId:" + taskId + ";source:" + intent.getIntExtra("source", 0));
        if (type == 1) {
            String newurl = intent.getStringExtra("newurl");
            HttpNormalTarget target = Aria.download(this).load(taskId);
            if (!TextUtils.isEmpty(newurl)) {
                // The new url goes both to the Aria task and to the stored record, so the resumed
                // download and the database agree.
                target.updateUrl(newurl);
                DownloadMoviePlay play = DownloadMovieService.getInstance().getMovieDownloadPlaysByTaskId(taskId);
                if (play != null) {
                    play.setDownloadUrl(newurl);
                    DownloadMovieService.getInstance().updateDownloadMovieState(play);
                }
            }
            String headers = intent.getStringExtra("headers");
            if (!TextUtils.isEmpty(headers)) {
                // headers must be a JSON object of string pairs, such as {"k":"v"}; the pairs are
                // added to the task before it resumes.
                Map<String, String> map = new Gson().fromJson(headers, new TypeToken<Map<String, String>>() {
                }.getType());
                target.option(new HttpOption().addHeaders(map));
            }
            // A task with no entity falls through to a plain resume.
            if (target.getEntity() != null && target.getEntity().getTaskType() == ITaskWrapper.M3U8_VOD) {
                target.m3u8VodOption(M3U8OptionUtil.getM3U8Option()).resume();
            } else {
                target.resume();
            }
        } else if (type == 2) {
            // Any type other than 1 or 2 does nothing.
            Aria.download(this).load(taskId).stop();
        }
        return START_NOT_STICKY;
    }

    @Download.onTaskStart
    void onTaskStart(DownloadTask task) {
        DownloadMoviePlay play = findPlay(task);
        // Only state 0 moves to 1 here, so a record already in another state keeps it when a task
        // restarts.
        if (play != null && play.getDownloadState() == 0) {
            play.setDownloadState(1);
            DownloadMovieService.getInstance().updateDownloadMovieState(play);
        }
    }

    @Download.onTaskRunning
    void running(DownloadTask task) {
        DownloadMoviePlay play = findPlay(task);
        if (play != null) {
            // The record is written to the database on every running callback.
            play.setDownloadProgress(task.getPercent());
            DownloadMovieService.getInstance().updateDownloadMovieState(play);
        }
    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        DownloadMoviePlay play = findPlay(task);
        if (play == null) {
            return;
        }
        // State 2 together with progress 100 marks the record as finished.
        play.setDownloadState(2);
        play.setDownloadProgress(100);
        play.setFilePath(task.getFilePath());
        M3U8Entity m3u8 = task.getEntity().getM3U8Entity();
        // Only the key file's name is kept, not its directory; tasks without an M3U8 entity or key
        // path leave the name unset.
        if (m3u8 != null && !TextUtils.isEmpty(m3u8.getKeyPath())) {
            play.setM3u8KeyName(new File(m3u8.getKeyPath()).getName());
        }
        DownloadMovieService.getInstance().updateDownloadMovieState(play);
        // Posted after the database write, so listeners that reload the records see the finished
        // state.
        EventBus.getDefault().post(new RefreshDownloadedEvent());
    }

    @Download.onTaskFail
    void taskFail(DownloadTask task, Exception e) {
        // Failures are only logged; the record keeps the last state and progress written.
        MyLog.d("TEST----download fail:" + (task == null ? "" : task.getKey()) + ";" + e);
    }

    @M3U8.onPeerFail
    void onPeerFail(String m3u8Url, String peerPath, int peerIndex) {
        MyLog.d("TEST----peer fail:" + m3u8Url + ";" + peerPath + ";" + peerIndex);
    }

    private DownloadMoviePlay findPlay(DownloadTask task) {
        // Records are matched by the Aria entity id, the same id that commands pass as taskId.
        if (task == null || task.getEntity() == null) {
            return null;
        }
        return DownloadMovieService.getInstance().getMovieDownloadPlaysByTaskId(task.getEntity().getId());
    }

    @Override
    public void onDestroy() {
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }
}
