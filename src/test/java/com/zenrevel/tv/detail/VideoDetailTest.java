/*
 * Exercises VideoDetailActivity with several video ids, each taking a different play path: a
 * direct clip address, a playlist passed through the local proxy started by M3U8HttpServer, and an
 * ng source whose playlist address is played directly. open() routes through IntentManager and
 * requires the new-task flag. playing() returns the player's current address and title joined as
 * url|title, or null, and most tests wait on that value before acting. Other helpers lay out lists
 * and popups so their rows exist. The tests then drive episode picks, the ratio, core and sleep
 * menus, fullscreen, share and the history written to MovieService.
 */
package com.zenrevel.tv.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.zenrevel.tv.R;
import com.zenrevel.tv.TestServer;
import com.zenrevel.tv.activity.VideoDetailActivity;
import com.zenrevel.tv.fragment.SelectVideoItemFragment;
import com.zenrevel.tv.manager.AppInfoSPManager;
import com.zenrevel.tv.model.HistoryMovie;
import com.zenrevel.tv.model.MovieService;
import com.zenrevel.tv.player.TomatoVideoPlayer;
import com.zenrevel.tv.server.M3U8HttpServer;
import com.zenrevel.tv.util.IntentManager;

import cn.jzvd.Jzvd;
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 在线详情: opened by its route with a video id, it loads the detail, the episodes
 * (plays through the Flutter channel stand-in), the signed play address and the recommendations.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

    /**
     * The new-task flag is asserted because the route starts the page from the application
     * context, which Android allows only with that flag.
     */
    static VideoDetailActivity open(String videoId) {
        Application app = RuntimeEnvironment.getApplication();
        IntentManager.start2VideoDetailActivity(app, videoId);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
    }

    /**
     * Returns null until the player has a data source. The joined form lets one regex check the
     * address and the episode title together.
     */
    static String playing(VideoDetailActivity a) {
        TomatoVideoPlayer player = a.findViewById(R.id.video_player);
        return player.jzDataSource == null ? null : player.jzDataSource.getCurrentUrl().toString()
                + "|" + player.jzDataSource.title;
    }

    static String text(VideoDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The episode list is read from the pager's first child, so this works only after the pager
     * has created its first page.
     */
    static RecyclerView episodes(VideoDetailActivity a) {
        ViewPager pager = a.findViewById(R.id.vp_video_detail_ji);
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.rv_fragment);
        list.measure(1080, 200);
        list.layout(0, 0, 1080, 200);
        return list;
    }

    @Test
    public void detailLoadsEpisodesPlaysTheSignedAddressAndRecordsHistory() {
        VideoDetailActivity a = open("3");
        TestServer.await(() -> playing(a) != null);
        assertEquals("长安夜行", text(a, R.id.tv_name));
        assertEquals("更新至第3集", text(a, R.id.tv_state));
        assertTrue(text(a, R.id.tv_other).contains("/"));
        // The loopback port is chosen at run time, hence \d+. The path names video 3 and episode
        // 1, and the title ends with the episode.
        assertTrue(playing(a), playing(a).matches("http://127\\.0\\.0\\.1:\\d+/media/3/1/clip\\.mp4\\|长安夜行 第1集"));
        // History is written as soon as playback starts, with ji 0 standing for episode 1.
        assertEquals(0, MovieService.getInstance().getHistoryMovie(3).getLastViewJi());

        RecyclerView list = episodes(a);
        assertEquals(3, list.getAdapter().getItemCount());
        // Recommendations and the ad image load apart from the detail, so each has its own wait.
        TestServer.await(() -> a.findViewById(R.id.layout_recommend).getVisibility() == View.VISIBLE);
        RecyclerView recommend = a.findViewById(R.id.recycler_view_recommend);
        assertTrue(recommend.getAdapter().getItemCount() > 0);
        TestServer.await(() -> a.findViewById(R.id.iv_ad).getVisibility() == View.VISIBLE);

        // The brief opens a fragment tagged ViewVideoDetailFragment once the looper has run.
        a.findViewById(R.id.tv_brief).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View desc = a.getSupportFragmentManager().findFragmentByTag("ViewVideoDetailFragment").getView();
        assertEquals("长安夜行", ((TextView) desc.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((TextView) desc.findViewById(R.id.tv_actor)).getText().toString().startsWith("主演："));

        // Clicking holder 2 plays episode 3 and stores ji 2 together with the title.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_ji).performClick();
        TestServer.await(() -> playing(a).endsWith("第3集"));
        HistoryMovie history = MovieService.getInstance().getHistoryMovie(3);
        assertEquals(2, history.getLastViewJi());
        assertEquals("长安夜行", history.getTitle());
    }

    @Test
    public void directSourcePlaysItsAddressAndProxiedSourcePlaysThroughTheLocalServer() throws Exception {
        VideoDetailActivity direct = open("2");
        TestServer.await(() -> playing(direct) != null);
        assertTrue(playing(direct).endsWith("/media/2/1/clip.mp4|笑闹一家人 第1集"));

        // Starts the local proxy needed by proxied sources. TestServer.start().port() gives the
        // port the media is served on, which forms the expected upstream base.
        new M3U8HttpServer().execute();
        String base = "http://127.0.0.1:" + TestServer.start().port() + "/";
        VideoDetailActivity proxied = open("4");
        TestServer.await(() -> playing(proxied) != null);
        String[] played = playing(proxied).split("\\|");
        assertEquals("城市微光 第1集", played[1]);
        // The player is handed the proxy address on port 8890, with the upstream playlist url and
        // host as query values. The IP parts are matched loosely.
        assertTrue(played[0], played[0].matches("http://[\\d.]+:8890/mdzzng\\?localip=http://[\\d.]+:8890&url="
                + Pattern.quote(base + "media/4/1/index.m3u8") + "&host=" + Pattern.quote(base)));
        String playlist = null;
        // The proxy may not be listening yet, so the fetch is retried up to 50 times, 100 ms
        // apart, which is about five seconds in all.
        for (int i = 0; i < 50 && playlist == null; i++) {
            try (Scanner in = new Scanner(new URL(played[0]).openStream(), "UTF-8").useDelimiter("\\A")) {
                playlist = in.next();
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        // The segment lines must come back as full addresses on the upstream base.
        assertTrue(playlist, playlist.startsWith("#EXTM3U") && playlist.contains("\n" + base + "media/4/1/seg2.ts\n"));
    }

    @Test
    public void proxiedSourceWithThePlayServerDownShowsTheNetworkError() {
        // Points the play API at port 1 on loopback, where the test expects nothing to answer. The
        // failed request shows the generic network error string and sets no address.
        AppInfoSPManager.getInstance().setApiPlay("http://127.0.0.1:1/");
        VideoDetailActivity a = open("4");
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(a.getString(R.string.abc_error_msg), ShadowToast.getTextOfLatestToast());
        assertNull(playing(a));
    }

    @Test
    public void ngSourcePlaysTheEpisodeBoardFromTheNgList() {
        VideoDetailActivity a = open("7");
        TestServer.await(() -> playing(a) != null);
        // The ng source plays the served playlist address directly, and its title joins the name
        // and episode without a space.
        assertEquals("http://127.0.0.1:" + TestServer.start().port() + "/media/7/1/index.m3u8|南瓜小剧场第1集", playing(a));
    }

    @Test
    public void ngSourceWithThePlayServerDownSaysTheVideoFailed() {
        // The same failed play API gives a different message for this source, and again no address
        // is set.
        AppInfoSPManager.getInstance().setApiPlay("http://127.0.0.1:1/");
        VideoDetailActivity a = open("7");
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("获取视频失败", ShadowToast.getTextOfLatestToast());
        assertNull(playing(a));
    }

    /**
     * Reads the latest PopupWindow and lays out its RecyclerView content so every option has a
     * holder. Callers must open the popup first.
     */
    static RecyclerView popupList() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = (RecyclerView) popup.getContentView();
        list.measure(600, 1200);
        list.layout(0, 0, 600, 1200);
        return list;
    }

    /**
     * Clicks one option, then idles so the updates the choice posts are applied.
     */
    static void pick(RecyclerView list, int pos) {
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void episodeSheetRatioMenuAndSleepAfterEpisode() {
        VideoDetailActivity a = open("5");
        TestServer.await(() -> playing(a) != null);
        a.findViewById(R.id.tv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The more link opens the episode sheet as the fragment tagged SelectVideoItemFragment.
        RecyclerView sheet = ((SelectVideoItemFragment) a.getSupportFragmentManager()
                .findFragmentByTag("SelectVideoItemFragment")).getView().findViewById(R.id.recycleView);
        sheet.measure(1080, 1200);
        sheet.layout(0, 0, 1080, 1200);
        assertEquals(3, sheet.getAdapter().getItemCount());
        sheet.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_ji).performClick();
        TestServer.await(() -> playing(a).endsWith("小龙冒险记 第2集"));

        // Ratio option 2 changes the label and sets Jzvd's static display type to fill-crop, a
        // setting that is global rather than tied to this page.
        a.findViewById(R.id.tv_ratio).performClick();
        pick(popupList(), 2);
        assertEquals("铺满", text(a, R.id.tv_ratio));
        assertEquals(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP, Jzvd.VIDEO_IMAGE_DISPLAY_TYPE);

        // The right icon opens the sleep menu. With option 1, a next-movie event leaves episode 2
        // playing. With option 0, it moves on to episode 3, which is stored as ji 2.
        a.findViewById(R.id.iv_right).performClick();
        pick(popupList(), 1);
        a.onNextMovie();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(playing(a).endsWith("第2集"));
        a.findViewById(R.id.iv_right).performClick();
        pick(popupList(), 0);
        a.onNextMovie();
        TestServer.await(() -> playing(a).endsWith("第3集"));
        assertEquals(2, MovieService.getInstance().getHistoryMovie(5).getLastViewJi());

        // The share chooser's text must begin with the video's name.
        a.findViewById(R.id.iv_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).startsWith("小龙冒险记"));
    }

    @Test
    public void changeCoreListHighlightsTheChosenCore() {
        // Core option 0 selects the Exo2 player manager. Reopening the menu shows that row with
        // the selected background and the other row plain white.
        VideoDetailActivity a = open("2");
        a.findViewById(R.id.iv_video_detail_change_he).performClick();
        pick(popupList(), 0);
        assertTrue(PlayerFactory.getPlayManager() instanceof Exo2PlayerManager);
        a.findViewById(R.id.iv_video_detail_change_he).performClick();
        RecyclerView list = popupList();
        assertEquals(R.drawable.bg_change_he_selected, shadowOf(list.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(Color.WHITE, ((ColorDrawable) list.getChildAt(1).getBackground()).getColor());

        // The manual switch to Ijk is undone by onCreate, which shows the Exo2 choice was stored.
        PlayerFactory.setPlayManager(IjkPlayerManager.class);
        RuntimeEnvironment.getApplication().onCreate(); // the next start reads the saved choice
        assertTrue(PlayerFactory.getPlayManager() instanceof Exo2PlayerManager);
    }

    /**
     * Returns the texture view's size, as WIDTHxHEIGHT, inside a container forced to 1600x900.
     */
    static String shown(TomatoVideoPlayer player) {
        for (int i = 0; i < 2; i++) { // twice: the picture sizes itself by its parent's last measure
            player.textureView.forceLayout();
            player.textureViewContainer.forceLayout();
            player.textureViewContainer.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        }
        return player.textureView.getMeasuredWidth() + "x" + player.textureView.getMeasuredHeight();
    }

    @Test
    public void fullscreenEpisodeStaysFullscreenAndEachRatioShowsItsShape() throws Exception {
        VideoDetailActivity a = open("5");
        TestServer.await(() -> playing(a) != null);
        TomatoVideoPlayer player = a.findViewById(R.id.video_player);
        player.gotoFullscreen();
        Thread.sleep(250); // JiaoZi ignores a new address within 200 ms of entering fullscreen
        // In fullscreen the episode picker is a popup, so popupList reads it. Picking holder 1
        // plays episode 2, and the screen must stay fullscreen.
        player.findViewById(R.id.tv_select).performClick();
        popupList().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_ji).performClick();
        TestServer.await(() -> player.jzDataSource.title.endsWith("第2集"));
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);

        // For a 640x480 video in 1600x900: fit keeps 4:3 at full height, 900*4/3 = 1200 wide, so
        // 1200x900; stretch fills 1600x900; fill keeps 4:3 at full width, 1600*3/4 = 1200 high, so
        // 1600x1200, taller than the container.
        player.onVideoSizeChanged(640, 480);
        String[][] rows = {{"自适应", "1200x900"}, {"拉伸", "1600x900"}, {"铺满", "1600x1200"}};
        for (int i = 0; i < rows.length; i++) {
            TextView ratio = player.findViewById(R.id.tv_ratio);
            ratio.performClick();
            RecyclerView list = popupList();
            assertEquals(rows.length, list.getAdapter().getItemCount());
            pick(list, i);
            assertEquals(rows[i][0], ratio.getText().toString());
            assertEquals(rows[i][1], shown(player));
        }

        player.findViewById(R.id.iv_lock).performClick(); // locked: leaving the page brings no controls back
        Jzvd.goOnPlayOnPause(); // as the page's onPause does
        assertNotEquals(View.VISIBLE, player.topContainer.getVisibility());
        Jzvd.goOnPlayOnResume();
        player.onCompletion(); // episode 2 ends in fullscreen: the player goes on to episode 3
        // The host and port are matched loosely, while the path must name video 5, episode 3.
        TestServer.await(() -> playing(a).matches("http://[\\d.:]+/media/5/3/clip\\.mp4\\|小龙冒险记 第3集"));
    }

    @Test
    public void unknownVideoShowsTheServerMessage() {
        // An unknown id shows the server's message toast, leaves the name empty and writes no
        // history. The episode layout still exists after the looper runs.
        VideoDetailActivity a = open("999");
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("视频不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.tv_name));
        assertNull(MovieService.getInstance().getHistoryMovie(999));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(a.findViewById(R.id.layout_ji));
    }
}
