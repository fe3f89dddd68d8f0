package com.zenrevel.tv.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.inf.IEntity;
import com.zenrevel.tv.R;
import com.zenrevel.tv.TestServer;
import com.zenrevel.tv.activity.DownloadService;
import com.zenrevel.tv.activity.MyDownloadActivity;
import com.zenrevel.tv.bean.VideoDetailPlay;
import com.zenrevel.tv.fragment.SelectVideoItemDownloadFragment;
import com.zenrevel.tv.model.DownloadMoviePlay;
import com.zenrevel.tv.model.DownloadMovieService;
import com.zenrevel.tv.util.M3U8OptionUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;

/**
 * An episode queued from the download sheet, or resumed from 正在缓存, ends on disk and is
 * recorded done (state 2, progress 100, its file) on each line.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadLinesTest {

    private final DownloadMovieService db = DownloadMovieService.getInstance();
    private final String base = "http://127.0.0.1:" + TestServer.start().port() + "/";
    private DownloadService service;

    @Before
    public void service() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // free space on the device's storage, which the downloader checks against the file's length
        ShadowStatFs.registerStats("/", 1000, 1000, 1000);
        service = Robolectric.buildService(DownloadService.class).create().get();
    }

    /** Waits for the episode's row to be recorded done, starting DownloadService as the screen asks; checks its segments. */
    private DownloadMoviePlay done(Activity screen, long videoId, int jishu) {
        TestServer.await(() -> {
            for (Intent i; (i = shadowOf(screen).getNextStartedService()) != null; ) {
                service.onStartCommand(i, 0, 1);
            }
            return db.getDownloadMoviePlay(videoId, jishu) != null;
        });
        DownloadMoviePlay play = db.getDownloadMoviePlay(videoId, jishu);
        assertEquals(100, play.getDownloadProgress());
        File file = new File(play.getFilePath());
        assertEquals(3, new File(file.getParent(), "." + file.getName() + "_0").listFiles((d, n) -> n.endsWith(".ts")).length);
        return play;
    }

    /** A row of video 3 on a signed line whose task was queued and paused before its address expired. */
    private void paused(int jishu) throws InterruptedException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "3_" + jishu + ".m3u8");
        String expired = base + "expired/3/" + jishu + ".m3u8";
        // the downloader takes one add each half second
        Thread.sleep(600);
        long taskId = Aria.download(this).load(expired).setFilePath(file.getPath()).ignoreFilePathOccupy()
                .m3u8VodOption(M3U8OptionUtil.getM3U8Option()).add();
        // stopped once the add has reached the downloader's queue
        TestServer.await(() -> {
            Aria.download(this).load(taskId).stop();
            return Aria.download(this).load(taskId).getTaskState() == IEntity.STATE_STOP;
        });
        VideoDetailPlay play = new VideoDetailPlay();
        play.setEpisode(jishu);
        play.setSource(150);
        play.setPlayUrl(base + "v/3/" + (jishu + 1) + ".html");
        play.setDownloadUrl(expired);
        db.saveMoviePlay(play, jishu, "长安夜行", "img", 3, taskId, file.getPath(), 0);
    }

    /** Part 1: the direct line (source below 100) downloads the plain file. */
    @Test
    public void directLineWritesTheFile() throws Exception {
        SelectVideoItemDownloadFragment sheet = AriaDownloadTest.sheet(2, 50, 1);
        AriaDownloadTest.tapEpisode(sheet, 0);
        TestServer.await(() -> db.getDownloadMoviePlay(2, 0) != null);
        DownloadMoviePlay play = db.getDownloadMoviePlay(2, 0);
        assertEquals(100, play.getDownloadProgress());
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/media/clip.mp4").toPath()),
                Files.readAllBytes(new File(play.getFilePath()).toPath()));
    }

    /** Part 2: 正在缓存 resumes a paused row of a signed line (100-300) at a fresh address from the sign channel. */
    @Test
    public void resumeOnSignedLineFetchesFreshAddress() throws Exception {
        paused(1);
        MyDownloadActivity a = MyDownloadTest.open();
        View row = MyDownloadTest.list(a, 0).getChildAt(0);
        row.findViewById(R.id.iv_state).performClick();
        assertEquals("正在连接", ((TextView) row.findViewById(R.id.tv_total)).getText().toString());
        assertEquals(base + "media/3/2/index.m3u8", done(a, 3, 1).getDownloadUrl());
    }

    /** Part 3: the sheet queues an episode of the NG line (above 300) from the NG episode list. */
    @Test
    public void ngLineQueuesFromEpisodeList() {
        SelectVideoItemDownloadFragment sheet = AriaDownloadTest.sheet(7, 350, 2);
        AriaDownloadTest.tapEpisode(sheet, 1);
        assertEquals(base + "media/7/2/index.m3u8", done(sheet.getActivity(), 7, 1).getDownloadUrl());
    }

    /** Part 4: 全部缓存 queues every episode, each at its own address, and all of them finish. */
    @Test
    public void downloadAllFinishesEveryEpisode() {
        SelectVideoItemDownloadFragment sheet = AriaDownloadTest.sheet(3, 150, 3);
        sheet.getDialog().findViewById(R.id.tv_all).performClick();
        for (int j = 0; j < 3; j++) {
            assertEquals(base + "media/3/" + (j + 1) + "/index.m3u8", done(sheet.getActivity(), 3, j).getDownloadUrl());
        }
    }

    /** Part 5: 全部开始 resumes three paused rows; each finishes and is recorded. */
    @Test
    public void startAllFinishesPausedRows() throws Exception {
        for (int j = 0; j < 3; j++) {
            paused(j);
        }
        MyDownloadActivity a = MyDownloadTest.open();
        MyDownloadTest.list(a, 0);
        a.findViewById(R.id.tv_start).performClick();
        for (int j = 0; j < 3; j++) {
            assertEquals(base + "media/3/" + (j + 1) + "/index.m3u8", done(a, 3, j).getDownloadUrl());
        }
    }
}
