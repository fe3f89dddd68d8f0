package com.zenrevel.tv.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenrevel.tv.R;
import com.zenrevel.tv.TestServer;
import com.zenrevel.tv.activity.MyDownloadActivity;
import com.zenrevel.tv.activity.ThrowScreenActivity;
import com.zenrevel.tv.activity.VideoDownloadDetailActivity;
import com.zenrevel.tv.bean.VideoDetail;
import com.zenrevel.tv.bean.VideoDetailPlay;
import com.zenrevel.tv.manager.AppInfoSPManager;
import com.zenrevel.tv.model.DownloadMoviePlay;
import com.zenrevel.tv.model.DownloadMovieService;
import com.zenrevel.tv.player.TomatoVideoPlayer;
import com.zenrevel.tv.util.IntentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

/** 我的缓存: the 正在缓存 and 已缓存 tabs, edit/delete, the task count sheet and offline play. */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadTest {

    /**
     * Runs all posted main-looper work, so the effects of a click are applied before anything is
     * asserted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    /** Two pending episodes of 山海 (taskIds 101, 102) and two finished ones of 江河. */
    static void seed() {
        DownloadMovieService s = DownloadMovieService.getInstance();
        VideoDetail detail = new VideoDetail();
        detail.setVideoId(9);
        detail.setTitle("江河");
        detail.setIntroduction("一条江的故事");
        s.saveDownloadMovie(detail);
        s.saveMoviePlay(DownloadDbTest.play(0, "http://h/a0.m3u8"), 0, "山海", "img", 7, 101, "/d/a0.m3u8", 0);
        s.saveMoviePlay(DownloadDbTest.play(1, "http://h/a1.m3u8"), 1, "山海", "img", 7, 102, "/d/a1.m3u8", 0);
        // Saved in the order jishu 1 then 0 (taskIds 202 and 201), yet the tab shows 江河第1集 first,
        // so the screen's order does not follow save order.
        for (int j = 1; j >= 0; j--) {
            s.saveMoviePlay(DownloadDbTest.play(j, "http://h/b" + j + ".m3u8"), j, "江河", "img", 9, 201 + j, "/d/b" + j + ".m3u8", 0);
            DownloadMoviePlay p = s.getMovieDownloadPlaysByTaskId(201 + j);
            // State 2 moves each of these rows into 已缓存.
            p.setDownloadState(2);
            s.updateDownloadMovieState(p);
        }
    }

    /**
     * The launch intent comes from IntentManager, so the activity sees the same extras the app
     * would pass.
     */
    static MyDownloadActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentManager.start2MyDownloadActivity(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        MyDownloadActivity activity = Robolectric.buildActivity(MyDownloadActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Tab fragments are fetched by index from the activity's fragment manager, which relies on the
     * pager adding them in tab order.
     */
    static RecyclerView list(MyDownloadActivity a, int page) {
        ViewPager vp = a.findViewById(R.id.vp);
        vp.setCurrentItem(page);
        idle();
        View root = a.getSupportFragmentManager().getFragments().get(page).getView();
        RecyclerView rv = root.findViewById(R.id.recycleView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void downloadingTabEditsAndDeletes() {
        seed();
        MyDownloadActivity a = open();
        RecyclerView rv = list(a, 0);
        // Two 山海 rows; the finished 江河 rows belong to the other tab.
        assertEquals(2, rv.getChildCount());
        View row = rv.getChildAt(0);
        // The label shows jishu + 1, so jishu 0 reads 第1集.
        assertEquals("山海  第1集", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("已暂停", ((TextView) row.findViewById(R.id.tv_total)).getText().toString());

        // Resuming a paused row (line below 100) asks DownloadService to restart it at its url
        click(row.findViewById(R.id.iv_state));
        assertEquals("正在连接", ((TextView) row.findViewById(R.id.tv_total)).getText().toString());
        Intent resume = shadowOf(a).getNextStartedService();
        // The intent has type 1, taskId 101 and newurl equal to the stored download URL, since
        // source 1 needs no fresh address.
        assertEquals(1, resume.getIntExtra("type", 0));
        assertEquals(101, resume.getLongExtra("taskId", 0));
        assertEquals("http://h/a0.m3u8", resume.getStringExtra("newurl"));

        // tv_right toggles edit mode, which shows the checkboxes and the delete bar.
        click(a.findViewById(R.id.tv_right));
        assertEquals("取消", ((TextView) a.findViewById(R.id.tv_right)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_del).getVisibility());
        row = rv.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.cb_select).getVisibility());
        // In edit mode, a row click toggles its checkbox.
        click(row);
        assertTrue(((CheckBox) row.findViewById(R.id.cb_select)).isChecked());
        click(a.findViewById(R.id.tv_del));
        // Laid out again so that the adapter's change reaches the list.
        rv.layout(0, 0, 1080, 1920);
        assertEquals(1, rv.getAdapter().getItemCount());
        // The row left is taskId 102, the one not selected.
        assertEquals(102, DownloadMovieService.getInstance().getAllDownloadingMovies().get(0).getTaskId());
        // 正在缓存 rows deleted: the 已缓存 ones stay
        assertEquals(2, DownloadMovieService.getInstance().getAllDownloadedMovies().size());
    }

    /** 全部开始 restarts each row; a line-150 row first gets a fresh url through the sign chain. */
    @Test
    public void startAllFetchesFreshUrls() {
        String base = "http://127.0.0.1:" + TestServer.start().port() + "/";
        VideoDetailPlay signed = DownloadDbTest.play(1, "http://old/x.m3u8");
        signed.setSource(150);
        signed.setPlayUrl(base + "v/3/2.html");
        DownloadMovieService.getInstance().saveMoviePlay(signed, 1, "长安夜行", "img", 3, 301, "/d/c1.m3u8", 0);
        DownloadMovieService.getInstance().saveMoviePlay(DownloadDbTest.play(1, "http://h/a1.m3u8"), 1, "山海", "img", 7, 302, "/d/a1.m3u8", 0);
        MyDownloadActivity a = open();
        list(a, 0);
        TextView start = a.findViewById(R.id.tv_start);
        click(start);
        assertEquals("全部暂停", start.getText().toString());
        // The direct row's intent is started at once. The signed row's intent follows only after
        // its page is fetched, so it is polled for.
        Intent direct = shadowOf(a).getNextStartedService();
        assertEquals(302, direct.getLongExtra("taskId", 0));
        assertEquals("http://h/a1.m3u8", direct.getStringExtra("newurl"));
        Intent[] fresh = new Intent[1];
        TestServer.await(() -> (fresh[0] = shadowOf(a).getNextStartedService()) != null);
        assertEquals(1, fresh[0].getIntExtra("type", 0));
        assertEquals(301, fresh[0].getLongExtra("taskId", 0));
        assertEquals(base + "media/3/2/index.m3u8", fresh[0].getStringExtra("newurl"));
        assertEquals("{}", fresh[0].getStringExtra("headers"));
        // A second click pauses all, and the label flips back.
        click(start);
        assertEquals("全部开始", start.getText().toString());
    }

    /** On the NG line (above 300) the fresh url comes from the NG episode list. */
    @Test
    public void resumeOnNgLineFetchesEpisodeList() {
        String base = "http://127.0.0.1:" + TestServer.start().port() + "/";
        VideoDetailPlay ng = DownloadDbTest.play(1, "http://old/n.m3u8");
        ng.setSource(301);
        ng.setNgVideoId(3);
        DownloadMovieService.getInstance().saveMoviePlay(ng, 1, "长安夜行", "img", 3, 401, "/d/n1.m3u8", 0);
        MyDownloadActivity a = open();
        click(list(a, 0).getChildAt(0).findViewById(R.id.iv_state));
        Intent[] fresh = new Intent[1];
        TestServer.await(() -> (fresh[0] = shadowOf(a).getNextStartedService()) != null);
        assertEquals(401, fresh[0].getLongExtra("taskId", 0));
        // NG id 3 with jishu 1 resolves to media/3/2 in the NG list.
        assertEquals(base + "media/3/2/index.m3u8", fresh[0].getStringExtra("newurl"));
    }

    /** Each NG series gets its own episode list; a list the server can't give marks the row for a retry. */
    @Test
    public void resumeOnNgLineUsesEachSeriesListAndMarksAFailedRow() {
        String base = "http://127.0.0.1:" + TestServer.start().port() + "/";
        // Each row is {ngVideoId, jishu, taskId}. Video 99 gets no list from the server, so its
        // row ends on 失效，重试 and no intent is read for it.
        long[][] rows = {{99, 0, 403}, {3, 1, 401}, {5, 0, 402}};
        for (long[] r : rows) {
            VideoDetailPlay ng = DownloadDbTest.play((int) r[1], "http://old/n" + r[2] + ".m3u8");
            ng.setSource(301);
            ng.setNgVideoId(r[0]);
            DownloadMovieService.getInstance().saveMoviePlay(ng, (int) r[1], "剧" + r[0], "img", r[0], r[2], "/d/n" + r[2] + ".m3u8", 0);
        }
        MyDownloadActivity a = open();
        RecyclerView rv = list(a, 0);
        for (long[] r : rows) {
            View row = null;
            for (int i = 0; i < rv.getChildCount(); i++) {
                // Rows are found by the name prefix 剧 plus the id, so the test does not depend on
                // their screen order.
                if (((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString().startsWith("剧" + r[0])) {
                    row = rv.getChildAt(i);
                }
            }
            click(row.findViewById(R.id.iv_state));
            if (r[0] == 99) {
                TextView total = row.findViewById(R.id.tv_total);
                TestServer.await(() -> total.getText().toString().equals("失效，重试"));
                continue;
            }
            Intent[] fresh = new Intent[1];
            TestServer.await(() -> (fresh[0] = shadowOf(a).getNextStartedService()) != null);
            assertEquals(r[2], fresh[0].getLongExtra("taskId", 0));
            // The path is media/<id>/<jishu + 1>; for example, {5, 0, 402} gives
            // media/5/1/index.m3u8.
            assertEquals(base + "media/" + r[0] + "/" + (r[1] + 1) + "/index.m3u8", fresh[0].getStringExtra("newurl"));
        }
    }

    @Test
    public void countSheetSetsParallelTasks() {
        MyDownloadActivity a = open();
        RecyclerView rv = list(a, 0);
        TextView count = a.findViewById(R.id.tv_count);
        // Reads 3 on a fresh run, before anything is picked.
        assertEquals("同时缓存个数：3", count.getText().toString());
        click(count);
        // The sheet lives in the child manager of the first fragment, tagged "count".
        DialogFragment sheet = (DialogFragment) a.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("count");
        RecyclerView counts = sheet.getDialog().findViewById(R.id.recycleView);
        counts.layout(0, 0, 1080, 600);
        // Position 1 stores 2 parallel tasks, and the label updates at once.
        click(counts.getChildAt(1));
        assertEquals(2, AppInfoSPManager.getInstance().getDownloadTaskNum());
        assertEquals("同时缓存个数：2", count.getText().toString());
    }

    @Test
    public void downloadedTabGroupsAndPlaysOffline() {
        seed();
        MyDownloadActivity a = open();
        RecyclerView rv = list(a, 1);
        // A single header: both finished 江河 episodes are grouped under one movie.
        assertEquals(1, rv.getChildCount());
        View header = rv.getChildAt(0);
        assertEquals("共2集", ((TextView) header.findViewById(R.id.tv_item_download_progress)).getText().toString());
        RecyclerView episodes = header.findViewById(R.id.rv_item_download_new_movie);
        // Expands the group's nested episode list; the outer list is laid out again below so that
        // the nested list gets its children.
        click(header.findViewById(R.id.ll_item_download_movie_show));
        assertEquals(View.VISIBLE, episodes.getVisibility());
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertEquals("江河第1集", ((TextView) episodes.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        click(episodes.getChildAt(1));
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoDownloadDetailActivity.class.getName(), play.getComponent().getClassName());
        // Offline play goes through the local server on port 8890, with the stored file path as
        // the URL path.
        assertEquals("http://127.0.0.1:8890/d/b1.m3u8", play.getStringExtra("url"));
        assertEquals("9", play.getStringExtra("videoId"));

        VideoDownloadDetailActivity detail = Robolectric.buildActivity(VideoDownloadDetailActivity.class, play).setup().get();
        assertEquals("江河", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // The clicked row is jishu 1 (b1), shown as 第2集.
        assertEquals("江河第2集", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());

        // The sleep timer counts down from 30 minutes in the list
        click(detail.findViewById(R.id.iv_right));
        RecyclerView sleep = shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_popup);
        sleep.layout(0, 0, 600, 1200);
        click(sleep.getChildAt(2).findViewById(R.id.layout_root));
        // Item 2 starts the timer, and idleFor advances the looper clock by 3 s. On reopening, the
        // label reads about 29:57, and the prefix check allows slack.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(detail.findViewById(R.id.iv_right));
        sleep = shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_popup);
        sleep.layout(0, 0, 600, 1200);
        String left = ((TextView) sleep.getChildAt(2).findViewById(R.id.tv_name)).getText().toString();
        assertTrue(left, left.startsWith("29:5"));
    }

    /** 选集 on the offline page plays an episode on disk locally and one not on disk online. */
    @Test
    public void offlinePageSwitchesEpisodeInPlace() throws Exception {
        String base = "http://127.0.0.1:" + TestServer.start().port() + "/";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        File onDisk = new File(host.getFilesDir(), "c1.m3u8");
        // Episode 0's file exists, while episode 1's row points at a path that is not on disk.
        onDisk.createNewFile();
        DownloadMovieService s = DownloadMovieService.getInstance();
        for (int j = 0; j < 2; j++) {
            VideoDetailPlay p = DownloadDbTest.play(j, "http://h/c" + j + ".m3u8");
            p.setSource(150);
            p.setPlayUrl(base + "v/3/" + (j + 1) + ".html");
            s.saveMoviePlay(p, j, "长安夜行", "img", 3, 501 + j, j == 0 ? onDisk.getPath() : "/d/gone.m3u8", 0);
            DownloadMoviePlay row = s.getMovieDownloadPlaysByTaskId(501 + j);
            row.setDownloadState(2);
            s.updateDownloadMovieState(row);
        }
        // The page opens on episode 0, served locally.
        IntentManager.start2VideoDownloadDetailActivity(host, "3", "http://127.0.0.1:8890" + onDisk.getPath(), "长安夜行第1集", 0);
        VideoDownloadDetailActivity detail = Robolectric.buildActivity(VideoDownloadDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TomatoVideoPlayer player = detail.findViewById(R.id.videoplayer);
        click(detail.findViewById(R.id.tv_more));
        RecyclerView sheet = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("SelectVideoItemFragment1")).getView().findViewById(R.id.recycleView);
        sheet.measure(1080, 1200);
        sheet.layout(0, 0, 1080, 1200);
        assertEquals(2, sheet.getAdapter().getItemCount());
        click(sheet.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_ji));
        // Episode 1 is not on disk, so the player switches to the address fetched from its page,
        // which arrives asynchronously and is polled for.
        TestServer.await(() -> (base + "media/3/2/index.m3u8").equals(String.valueOf(player.jzDataSource.getCurrentUrl())));
        assertEquals("长安夜行第2集", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        click(sheet.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_ji));
        // Switching back to episode 0 replays its local file right away, with no fetch.
        assertEquals("http://127.0.0.1:8890" + onDisk.getPath(), player.jzDataSource.getCurrentUrl());
        assertEquals("长安夜行第1集", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }

    /** Deleting every episode of a movie in 已缓存 removes the movie record with it. */
    @Test
    public void deletingAllDownloadedRemovesMovie() {
        seed();
        MyDownloadActivity a = open();
        RecyclerView rv = list(a, 1);
        click(a.findViewById(R.id.tv_right));
        // tv_all selects every row, and its label turns to 取消全选.
        click(a.findViewById(R.id.tv_all));
        assertEquals("取消全选", ((TextView) a.findViewById(R.id.tv_all)).getText().toString());
        click(a.findViewById(R.id.tv_del));
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(0, DownloadMovieService.getInstance().getAllDownloadedMovies().size());
        // Both finished rows are gone, and so is video 9's movie record.
        assertEquals(null, DownloadMovieService.getInstance().getDownloadMovieInfo("9"));
    }

    /** The cast help page shows its title and its back arrow closes it. */
    @Test
    public void castHelpPageCloses() {
        // Built without an intent, so the title must come from the activity itself.
        ThrowScreenActivity help = Robolectric.buildActivity(ThrowScreenActivity.class).setup().get();
        assertEquals("投屏助手", ((TextView) help.findViewById(R.id.tv_title)).getText().toString());
        click(help.findViewById(R.id.iv_left));
        assertTrue(help.isFinishing());
    }
}
