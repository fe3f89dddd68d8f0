/*
 * Robolectric tests for the edit tab and the works list. They use the real ffmpeg and ffprobe in
 * /usr/bin to make a 1-second test clip and to check every output. The clip is made once per run,
 * and videos offered by the pickers are added as LocalMedia rows. In a typical flow the test
 * starts MainActivity and taps an edit icon to capture the for-result request and its code. It
 * then builds the picker with that request, taps the first row and passes the picker's result back
 * to MainActivity. Finally it waits for the toast and checks the works folder and the works tab.
 * waitFor advances both the looper clock and real time, because ffmpeg runs as a separate process.
 */
package com.zenrevel.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.activity.MyVideoPlayerActivity;
import com.zenrevel.tv.activity.VideoLocalAllActivity;
import com.zenrevel.tv.cutvideo.features.select.VideoSelectActivity;
import com.zenrevel.tv.cutvideo.features.trim.VideoTrimmerActivity;
import com.zenrevel.tv.cutvideo.utils.StorageUtil;
import com.zenrevel.tv.event.ReverseOrderEvent;
import com.zenrevel.tv.event.SelectCutUpdateEvent;
import com.zenrevel.tv.event.UpdateWorksDelEvent;
import com.zenrevel.tv.event.WorksForHorizontalEvent;
import com.zenrevel.tv.event.WorksForVerticaEvent;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * 编辑 and 作品: trim, compress, flips and reverse run through the real ffmpeg on a 1 s clip, and the
 * works list that shows, opens and deletes the results.
 */
@RunWith(RobolectricTestRunner.class)
public class EditWorksTest {
    /**
     * Static, so the clip is generated only for the first test and shared by all later tests in
     * the run. The file and its folder are deleted at JVM exit.
     */
    private static File clip;

    private MainActivity main;
    private RecyclerView works;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, ahead of any picker that lists local videos.
        LocalMedia.install();
        if (clip == null) {
            File dir = Files.createTempDirectory("clips").toFile();
            dir.deleteOnExit();
            clip = new File(dir, "clip.mp4");
            clip.deleteOnExit();
            // Combines a 64x48, 10 fps lavfi test pattern with a sine tone. -t 1 and -shortest cut
            // the result to about one second with both a video and an audio stream.
            run("/usr/bin/ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10", "-f", "lavfi", "-i", "sine",
                    "-t", "1", "-shortest", "-pix_fmt", "yuv420p", clip.getPath());
        }
    }

    private static String run(String... cmd) throws Exception {
        // stderr is merged into stdout so that one read loop drains everything. ffmpeg cannot
        // block on a full, unread pipe, and the whole log becomes the assertion message.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try (InputStream in = p.getInputStream()) {
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        // The process is awaited only after its output has been drained. Any non-zero exit fails
        // the test and shows ffmpeg's log.
        assertEquals(out.toString(), 0, p.waitFor());
        return out.toString();
    }

    /** Checks the file has a video stream and lasts about the given time. */
    private static void assertVideo(File f, double seconds) throws Exception {
        // Prints one codec_type line per video stream and then the container duration, with no
        // keys, e.g. "video" then "1.000000". The last token is the duration, and it may differ
        // from the expected value by up to 0.15 s.
        String out = run("/usr/bin/ffprobe", "-v", "error", "-select_streams", "v", "-show_entries",
                "stream=codec_type:format=duration", "-of", "default=nw=1:nk=1", f.getPath()).trim();
        assertTrue(out, out.startsWith("video"));
        String[] lines = out.split("\\s+");
        assertEquals(seconds, Double.parseDouble(lines[lines.length - 1]), 0.15);
    }

    private static void addVideo(String path, long durationMs) {
        LocalMedia.addRow(path, new File(path).getName(), durationMs);
    }

    /** Runs the main looper (and the clock) until the condition holds, while ffmpeg works. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 1500 rounds of 20 ms looper time plus 20 ms real sleep, which is about 30
        // s of wall time.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i > 1500) {
                fail("timed out");
            }
            // Advancing the looper clock fires delayed main-thread posts, and the sleep gives the
            // ffmpeg process real time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static void settle() throws InterruptedException {
        // Advances the looper clock only; it does not wait for real background work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static File[] worksFolder() {
        return new File(StorageUtil.getCacheDir()).listFiles();
    }

    /**
     * Files.copy throws if the target name already exists, so each name can be added only once in
     * a test.
     */
    private static File addWork(String name) throws Exception {
        File f = new File(StorageUtil.getCacheDir(), name);
        Files.copy(clip.toPath(), f.toPath());
        return f;
    }

    private void startMain() throws InterruptedException {
        // setup() resumes the activity, and settle lets its posted start-up work run before the
        // works list is looked up.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        works = main.findViewById(R.id.my_video_file_rv);
    }

    private void tab(int index) throws InterruptedException {
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(index).performClick();
        settle();
    }

    /** Taps an icon on the 编辑 tab: the request reaches the activity with its own code. */
    private IntentForResult clickEdit(int iconId, int requestCode) throws InterruptedException {
        tab(1);
        main.findViewById(iconId).performClick();
        settle();
        // Takes the request that the icon started. The code it carries picks which edit
        // MainActivity performs with the picker's result.
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started;
    }

    private static void clickFirstRow(RecyclerView list) throws InterruptedException {
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        settle();
    }

    private VideoLocalAllActivity pick(Intent intent) throws InterruptedException {
        // The picker is built with the captured request intent and its first video is chosen.
        VideoLocalAllActivity picker = Robolectric.buildActivity(VideoLocalAllActivity.class, intent).setup().get();
        clickFirstRow(picker.findViewById(R.id.recycler));
        return picker;
    }

    private void giveResult(IntentForResult request, Activity from) {
        // Gives MainActivity the picker's result code and intent as the answer to that request, as
        // a real return would.
        shadowOf(main).receiveResult(request.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private String rowName(RecyclerView list, int row, int textId) {
        return ((TextView) list.getChildAt(row).findViewById(textId)).getText().toString();
    }

    /** One edit from the 编辑 tab on the clip; returns the work it listed. */
    private File edit(int iconId, int requestCode, String toast, String prefix) throws Exception {
        // The clip is listed as a 1000 ms video, so that it is the row the picker shows first.
        addVideo(clip.getPath(), 1000);
        startMain();
        IntentForResult request = clickEdit(iconId, requestCode);
        giveResult(request, pick(request.intent));
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        File[] made = worksFolder();
        // Exactly one file is expected, so the works folder must be empty when the edit starts.
        // The name prefix identifies which edit produced it.
        assertEquals(1, made.length);
        assertTrue(made[0].getName(), made[0].getName().startsWith(prefix));
        assertVideo(made[0], 1.0);
        tab(2);
        assertEquals(1, works.getAdapter().getItemCount());
        assertEquals(made[0].getName(), rowName(works, 0, R.id.tv_name));
        return made[0];
    }

    @Test
    public void trimFromTheEditTabListsACutOfTheChosenRange() throws Exception {
        addVideo(clip.getPath(), 1000);
        startMain();
        IntentForResult request = clickEdit(R.id.clip_video_iv, 11);
        VideoSelectActivity select = Robolectric.buildActivity(VideoSelectActivity.class, request.intent).setup().get();
        clickFirstRow(select.findViewById(R.id.recycler));
        IntentForResult trimRequest = shadowOf(select).getNextStartedActivityForResult();
        VideoTrimmerActivity trim = Robolectric.buildActivity(VideoTrimmerActivity.class, trimRequest.intent).setup().get();

        ((SeekBar) trim.findViewById(R.id.start_seek_bar)).setProgress(600);
        assertEquals("时长 0.4 秒", ((TextView) trim.findViewById(R.id.length_tv)).getText().toString());
        trim.findViewById(R.id.finish_tv).performClick();
        waitFor(trim::isFinishing);

        // The trimmer replies with code 2001 and puts the cut's path in cut1_video_path. The file
        // must last about 0.4 s.
        assertEquals(2001, shadowOf(trim).getResultCode());
        File cut = new File(shadowOf(trim).getResultIntent().getStringExtra("cut1_video_path"));
        assertVideo(cut, 0.4);
        // On that result the selector finishes, and its own result is then passed on to
        // MainActivity.
        shadowOf(select).receiveResult(trimRequest.intent, 2001, shadowOf(trim).getResultIntent());
        assertTrue(select.isFinishing());
        giveResult(request, select);
        tab(2);
        assertEquals(1, works.getAdapter().getItemCount());
        assertEquals(cut.getName(), rowName(works, 0, R.id.tv_name));
    }

    @Test
    public void trimCutIsAtMost15sAndEndsWithTheVideo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoTrimmerActivity.class)
                .putExtra("video_path", clip.getPath()).putExtra("video_duration", 20000L);
        VideoTrimmerActivity trim = Robolectric.buildActivity(VideoTrimmerActivity.class, intent).setup().get();
        SeekBar start = trim.findViewById(R.id.start_seek_bar);
        SeekBar length = trim.findViewById(R.id.length_seek_bar);
        TextView lengthTv = trim.findViewById(R.id.length_tv);
        // The start bar spans the whole 20000 ms. The length bar stops at 15000 ms, so the first
        // 15 s are chosen at the beginning.
        assertEquals(20000, start.getMax());
        assertEquals(15000, length.getMax());
        assertEquals("时长 15.0 秒", lengthTv.getText().toString());
        // A start of 12000 ms leaves 20000 - 12000 = 8000 ms, under the 15 s cap, so the length is
        // shown as 8.0 s.
        start.setProgress(12000);
        assertEquals("开始 00:12", ((TextView) trim.findViewById(R.id.start_tv)).getText().toString());
        assertEquals("时长 8.0 秒", lengthTv.getText().toString());
        // A start at the very end leaves no length. Finishing then only shows a toast: the trimmer
        // stays open and no file is written.
        start.setProgress(20000);
        trim.findViewById(R.id.finish_tv).performClick();
        settle();
        assertEquals("请选择剪辑时长", ShadowToast.getTextOfLatestToast());
        assertFalse(trim.isFinishing());
        assertEquals(0, worksFolder().length);
    }

    @Test
    public void trimOfAVanishedFileFailsAndStaysOnTheList() throws Exception {
        File gone = new File(clip.getParentFile(), "gone.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoTrimmerActivity.class)
                .putExtra("video_path", gone.getPath()).putExtra("video_duration", 1000L);
        VideoTrimmerActivity trim = Robolectric.buildActivity(VideoTrimmerActivity.class, intent).setup().get();
        // The path points to a file that does not exist, so trimming fails: the screen closes as
        // cancelled and no work is written.
        trim.findViewById(R.id.finish_tv).performClick();
        waitFor(trim::isFinishing);
        assertEquals("剪辑失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(trim).getResultCode());
        assertEquals(0, worksFolder().length);
    }

    @Test
    public void pickerReturnsTheChosenVideoOrNothing() throws Exception {
        addVideo(clip.getPath(), 1000);
        startMain();
        IntentForResult request = clickEdit(R.id.reverse_order_iv, 55);
        VideoLocalAllActivity picker = pick(request.intent);
        assertTrue(picker.isFinishing());
        // The picker answers with code 11, and both the video path and the poster path are set to
        // the chosen file.
        assertEquals(11, shadowOf(picker).getResultCode());
        assertEquals(clip.getPath(), shadowOf(picker).getResultIntent().getStringExtra("video_path"));
        assertEquals(clip.getPath(), shadowOf(picker).getResultIntent().getStringExtra("poster_path"));

        // Each of the two quit controls closes a fresh picker with RESULT_CANCELED.
        for (int quit : new int[]{R.id.quit_iv, R.id.quit_tv}) {
            VideoLocalAllActivity again = Robolectric.buildActivity(VideoLocalAllActivity.class, request.intent).setup().get();
            again.findViewById(quit).performClick();
            assertTrue(again.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        }
    }

    @Test
    public void pickerRowsShowTheDurationAndMarkClipsOver15s() throws Exception {
        // Durations are shown as whole seconds, dropping any fraction: 15999 ms shows "00:15",
        // 16000 ms "00:16", and 3661000 ms, one hour, one minute and one second, shows "01:01:01".
        // Of these three, only 15999 ms has no over-length mark.
        long[] durations = {15999, 16000, 3661000};
        for (long d : durations) {
            addVideo(clip.getPath(), d);
        }
        VideoLocalAllActivity picker = Robolectric.buildActivity(VideoLocalAllActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler);
        waitFor(() -> list.getChildCount() == durations.length);
        String[] shown = {"00:15", "00:16", "01:01:01"};
        for (int i = 0; i < durations.length; i++) {
            assertEquals(shown[i], rowName(list, i, R.id.video_duration));
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, list.getChildAt(i).findViewById(R.id.video_tip).getVisibility());
        }
    }

    @Test
    public void compressListsACompressedWork() throws Exception {
        // Each edit has its own request code, success toast and output name prefix: compress 22,
        // vertical flip 33, horizontal flip 44, reverse 55.
        edit(R.id.compress_video_iv, 22, "压缩成功", "coprVideo_");
    }

    @Test
    public void flipVerticallyListsAFlippedWork() throws Exception {
        edit(R.id.flip_vertically_iv, 33, "翻转成功", "vVideo_");
    }

    @Test
    public void flipHorizontallyListsAFlippedWork() throws Exception {
        edit(R.id.flip_horizontally_iv, 44, "翻转成功", "hVideo_");
    }

    @Test
    public void reverseListsAReversedWork() throws Exception {
        edit(R.id.reverse_order_iv, 55, "倒序成功", "rVideo_");
    }

    @Test
    public void aFailedEditShowsFailureAndLeavesNoWork() throws Exception {
        // ffmpeg opens the output, then cannot put PCM sound in an mp4 and stops
        File pcm = new File(clip.getParentFile(), "pcm.mov");
        pcm.deleteOnExit();
        // Copies the video as it is and turns the audio into PCM inside a .mov. The failed edit
        // must leave no file in the works folder and no row on the works tab.
        run("/usr/bin/ffmpeg", "-y", "-i", clip.getPath(), "-c:v", "copy", "-c:a", "pcm_s16le", pcm.getPath());
        addVideo(pcm.getPath(), 1000);
        startMain();
        IntentForResult request = clickEdit(R.id.flip_vertically_iv, 33);
        giveResult(request, pick(request.intent));
        waitFor(() -> "翻转失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, worksFolder().length);
        tab(2);
        assertEquals(0, works.getAdapter().getItemCount());
    }

    @Test
    public void worksListShowsTheFolderAndItsAdAndReloadsOnEachEvent() throws Exception {
        startMain();
        tab(2);
        // An empty works folder gives an empty list, and the ad container holds one view.
        assertEquals(0, works.getAdapter().getItemCount());
        RelativeLayout ad = main.findViewById(R.id.rl_ad);
        assertEquals(1, ad.getChildCount());

        Object[] events = {new SelectCutUpdateEvent(), new WorksForVerticaEvent("v"), new WorksForHorizontalEvent("h"),
                new ReverseOrderEvent("r"), new UpdateWorksDelEvent()};
        for (int i = 0; i < events.length; i++) {
            // One new file is added before each of the five event types. Each post must reload the
            // list right away, since the count is checked with no looper idle.
            addWork("work" + i + ".mp4");
            EventBus.getDefault().post(events[i]);
            assertEquals(i + 1, works.getAdapter().getItemCount());
        }
    }

    /** Taps the first work and returns the menu it opens. */
    private RecyclerView openMenu() throws InterruptedException {
        tab(2);
        clickFirstRow(works);
        // Tapping a work opens a popup menu with two rows.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView menu = popup.getContentView().findViewById(R.id.recycleView);
        waitFor(() -> menu.getChildCount() == 2);
        return menu;
    }

    private static void clickMenu(RecyclerView menu, int row) throws InterruptedException {
        // The click goes to the row's content view, not to the row itself.
        menu.getChildAt(row).findViewById(R.id.layout_content).performClick();
        settle();
    }

    @Test
    public void openingAWorkPlaysIt() throws Exception {
        File work = addWork("work.mp4");
        startMain();
        RecyclerView menu = openMenu();
        assertEquals("打开该文件", rowName(menu, 0, R.id.tv_name));
        clickMenu(menu, 0);
        // Opening a work starts the player with the file path as "url" and the file name as
        // "name".
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(MyVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(work.getPath(), play.getStringExtra("url"));
        assertEquals("work.mp4", play.getStringExtra("name"));
    }

    @Test
    public void deletingAWorkAsksFirstThenRemovesTheFile() throws Exception {
        File work = addWork("work.mp4");
        startMain();
        // The first pass taps cancel and the second taps sure. Each time, the confirm dialog lists
        // the work's name and closes. Only sure deletes the file, and the list count follows
        // whether the file still exists.
        for (int button : new int[]{R.id.tv_cancel, R.id.tv_sure}) {
            RecyclerView menu = openMenu();
            assertEquals("删除", rowName(menu, 1, R.id.tv_name));
            clickMenu(menu, 1);
            Dialog dialog = ShadowDialog.getLatestDialog();
            RecyclerView names = dialog.findViewById(R.id.rv_dialog);
            waitFor(() -> names.getChildCount() == 1);
            assertEquals("work.mp4", rowName(names, 0, R.id.tv_text));
            dialog.findViewById(button).performClick();
            settle();
            assertFalse(dialog.isShowing());
            assertEquals(button == R.id.tv_cancel, work.exists());
            assertEquals(work.exists() ? 1 : 0, works.getAdapter().getItemCount());
            Thread.sleep(1100); // the list takes one tap a second (wall clock)
        }
    }

    @Test
    public void backOnTheWorksTabClosesTheMenu() throws Exception {
        addWork("work.mp4");
        startMain();
        openMenu();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Back with the menu open closes the popup. The activity stays open and shows the exit_app
        // toast.
        main.onBackPressed();
        assertFalse(popup.isShowing());
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
    }
}
