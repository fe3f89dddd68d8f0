/*
 * Drives the local video screen under Robolectric, with ShadowMediaPlayer in place of the platform
 * player. Each test adds cat.mp4 to a temporary folder and opens the screen through the intent
 * IntentManager builds, and assertPlays checks the first playback. The tests then click the
 * player's controls or drive the activity lifecycle, and read the shadow players' states. A create
 * listener records every MediaPlayer the code makes in the shared players list, so index 0 is the
 * screen's player and index 1, when there is one, is the floating window's.
 */
package com.zenrevel.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;


import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.zenrevel.tv.activity.MyVideoPlayerActivity;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.widget.FloatPlayerView;
import com.zenrevel.tv.widget.MyVideoPlayer;
import com.zenrevel.tv.widget.floatUtil.FloatWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The local player (MyVideoPlayerActivity) as IntentManager opens it: playback after the ad
 * closes, speed / ratio / fullscreen controls and the floating window.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalPlayerTest {
    /**
     * Holds the test video; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Static so the static assertPlays can fill it; it is cleared at the start of each assertPlays
     * call, so counts and indexes refer to the current test only.
     */
    private static final List<MediaPlayer> players = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private File cat;
    private ActivityController<MyVideoPlayerActivity> controller;
    private MyVideoPlayerActivity activity;
    private MyVideoPlayer player;

    @Before
    public void setUp() throws Exception {
        LocalMedia.install();
        cat = LocalMedia.addVideo(tmp.getRoot(), "cat.mp4");
    }

    @After
    public void tearDown() {
        // FloatWindow is reached through static calls, so this runs after every test, whether or
        // not the test opened the floating window.
        FloatWindow.destroy();
    }

    private static DataSource source(File file) {
        return DataSource.toDataSource("file://" + file.getPath());
    }

    /** Opens the player for the intent and checks that the file plays once the ad has closed. */
    static ActivityController<MyVideoPlayerActivity> assertPlays(Intent intent, File file) {
        players.clear();
        // Records each MediaPlayer as it is created; the count checks below rely on this listener
        // being installed before the activity is built.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(mp));
        // 1000 ms of media with no preparation delay, so preparing finishes at once and the total
        // time label reads 00:01.
        ShadowMediaPlayer.addMediaInfo(source(file), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<MyVideoPlayerActivity> controller = Robolectric.buildActivity(MyVideoPlayerActivity.class, intent).setup();
        MyVideoPlayerActivity activity = controller.get();
        IndexTabTest.idle();
        // The title shown is the name passed to IntentManager, here the file name.
        assertEquals(file.getName(), ((TextView) activity.findViewById(R.id.title)).getText().toString());

        View start = activity.findViewById(R.id.start);
        // Exactly one player: opening the screen must not create a second one.
        assertEquals(1, players.size());
        assertEquals(source(file), shadowOf(players.get(0)).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        // A selected start button marks the playing state; the pause test checks that it becomes
        // unselected.
        assertTrue(start.isSelected());
        assertEquals("00:01", ((TextView) activity.findViewById(R.id.total)).getText().toString());
        return controller;
    }

    private void play() {
        IntentManager.start2VideoDetailActivity(app, cat.getPath(), cat.getName());
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The intent is started from the application context rather than from an activity, which
        // needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        controller = assertPlays(intent, cat);
        activity = controller.get();
        player = activity.findViewById(R.id.detail_player);
    }

    private String click(int id) {
        TextView view = player.findViewById(id);
        view.performClick();
        // Returns the label after the click, so callers see the value the control moved to.
        return view.getText().toString();
    }

    @Test
    public void speedCyclesFromHalfToDoubleAndRatioCyclesOnlyAfterPlay() {
        IntentManager.start2VideoDetailActivity(app, cat.getPath(), cat.getName());
        MyVideoPlayerActivity notPlayed = Robolectric.buildActivity(MyVideoPlayerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        IndexTabTest.idle();
        player = notPlayed.findViewById(R.id.detail_player);
        // Before anything plays, a click on the ratio control leaves the label at 默认比例, which the
        // loop after play() shows is the last step of the cycle.
        assertEquals("默认比例", click(R.id.bili));

        play();
        // Speed starts at 1.0, steps by 0.25 up to 2.0, then wraps to 0.5, so seven clicks bring
        // it back to 1.0. Every value is exact in binary floating point, so a delta of 0 is
        // enough.
        String[] speeds = {"1.25", "1.5", "1.75", "2.0", "0.5", "0.75", "1.0"};
        for (String speed : speeds) {
            assertEquals(speed + "倍速", click(R.id.speed));
            assertEquals(Float.parseFloat(speed), player.getSpeed(), 0f);
        }
        String[] ratios = {"16:9", "4:3", "全屏", "拉伸全屏", "默认比例"};
        // Paired by index with the labels: each click shows the next label and sets the matching
        // global show type, and the fifth click returns to the default.
        int[] types = {GSYVideoType.SCREEN_TYPE_16_9, GSYVideoType.SCREEN_TYPE_4_3, GSYVideoType.SCREEN_TYPE_FULL,
                GSYVideoType.SCREEN_MATCH_FULL, GSYVideoType.SCREEN_TYPE_DEFAULT};
        for (int i = 0; i < ratios.length; i++) {
            assertEquals(ratios[i], click(R.id.bili));
            assertEquals(types[i], GSYVideoType.getShowType());
        }
    }

    @Test
    public void fullscreenTurnsTheScreenAndBackTurnsItBackBeforeLeaving() {
        play();
        player.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The first back press only leaves fullscreen: it restores portrait and keeps the activity
        // open.
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Leaving the screen releases the player, which the shadow reports as END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    @Test
    public void pausingTheScreenPausesAndResumingPlaysOn() {
        play();
        View start = player.findViewById(R.id.start);
        // Driving the lifecycle pauses and resumes the same player, players.get(0); no new player
        // is created.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(players.get(0)).getState());
        controller.resume();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        // The start button then toggles playback by hand.
        start.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(players.get(0)).getState());
        assertFalse(start.isSelected());
    }

    @Test
    public void floatingWindowPlaysTheSameFileOverOtherScreensUntilClosed() {
        // With overlay permission granted, the move to the floating window goes ahead.
        ShadowSettings.setCanDrawOverlays(true);
        play();
        click(R.id.moreScale);
        IndexTabTest.idle();
        // Moving to the floating window closes the screen.
        assertTrue(activity.isFinishing());
        ShadowWindowManagerImpl wm = (ShadowWindowManagerImpl) shadowOf((WindowManager) app.getSystemService(Context.WINDOW_SERVICE));
        FloatPlayerView floating = null;
        // The floating player is found among the views added to the window manager; if there were
        // several FloatPlayerViews, the last one is kept.
        for (View v : wm.getViews()) {
            if (v instanceof FloatPlayerView) {
                floating = (FloatPlayerView) v;
            }
        }
        // The screen's player has been released, and a second player plays the same file in the
        // floating window.
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(source(cat), shadowOf(players.get(1)).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(1)).getState());

        floating.findViewById(R.id.iv_float_close).performClick();
        // The close button removes the window and releases its player.
        assertFalse(wm.getViews().contains(floating));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
    }

    @Test
    public void floatingWindowWithoutOverlayPermissionAsksForIt() {
        ShadowSettings.setCanDrawOverlays(false);
        play();
        click(R.id.moreScale);
        // Without the permission, the system settings page for it opens instead and no second
        // player is made.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(1, players.size());
    }

    @Test
    public void anUnreadableFileReportsAnErrorAndStaysStopped() throws Exception {
        // setDataSource for this source throws, so assertPlays cannot be used and the test builds
        // the screen itself.
        ShadowMediaPlayer.addException(source(cat), new IOException("unreadable"));
        IntentManager.start2VideoDetailActivity(app, cat.getPath(), cat.getName());
        activity = Robolectric.buildActivity(MyVideoPlayerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        IndexTabTest.idle();
        View start = activity.findViewById(R.id.start);
        start.performClick();
        IndexTabTest.idle();
        // The failure shows as a toast, and the start button stays unselected.
        assertEquals("播放出错", ShadowToast.getTextOfLatestToast());
        assertFalse(start.isSelected());
    }
}
