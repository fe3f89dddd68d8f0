/*
 * Runs MainActivity's index tab under Robolectric against a MediaStore served by LocalMedia, with
 * real video files in temporary Movies and Camera folders. Helpers find fragments by class, lay
 * out their RecyclerViews so that rows exist, and identify each row by its first text, tapping
 * rows and popup-menu items by label. Rows ignore a tap that comes within a second of the last
 * one, so helpers that tap again sleep first. The tests cover listing, search, the row menu,
 * opening and editing, history, deletion with its confirmation dialog, folders and the Back key.
 */
package com.zenrevel.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.activity.MyVideoPlayerActivity;
import com.zenrevel.tv.cutvideo.features.select.VideoSelectActivity;
import com.zenrevel.tv.fragment.VideoFileFragment;
import com.zenrevel.tv.fragment.VideoFolderFragment;
import com.zenrevel.tv.fragment.VideoHistoryFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The 首页 tab: local videos from the MediaStore (视频文件), by folder (视频目录) and the play
 * history (浏览历史), each row's menu, delete dialogs and the Back key on this tab.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexTabTest {
    /**
     * Deleted after each test, so files added by one test never reach the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File movies;
    private File camera;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // This must run before start(): it empties the MediaStore rows and clears the FileManager
        // singleton, so each activity loads fresh data.
        LocalMedia.install();
        movies = tmp.newFolder("Movies");
        camera = tmp.newFolder("Camera");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds and resumes a new MainActivity, then drains the main looper so the lists load.
     * Calling it again, as one test does, gives a second activity over the same rows.
     */
    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
    }

    /** Rows ignore a tap within a second (wall clock) of the last accepted one. */
    static void waitPastTapGuard() throws InterruptedException {
        // 1100 ms clears the one-second guard with a 100 ms margin.
        Thread.sleep(1100);
    }

    /**
     * Returns the first attached fragment of the given class, or null if none is attached.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * RecyclerView only creates row views during layout, so the list is measured and laid out at
     * 1080x4000 after idling. The tall height leaves room for every row these tests add, and child
     * i is then row i.
     */
    private RecyclerView list(Fragment f, int id) {
        idle();
        RecyclerView rv = f.getView().findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The first label text of each row. */
    static List<String> rows(ViewGroup list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(firstText(list.getChildAt(i)));
        }
        return texts;
    }

    /**
     * Searches depth-first: a TextView gives its text, otherwise the children are searched in
     * order and the first non-null text wins. A view with no TextView inside gives null.
     */
    private static String firstText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String text = firstText(((ViewGroup) v).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /**
     * Fails with the current labels when the text is missing; with duplicate labels, the first
     * match is tapped.
     */
    static void tap(ViewGroup list, String text) {
        int i = rows(list).indexOf(text);
        assertTrue(text + " in " + rows(list), i >= 0);
        list.getChildAt(i).performClick();
        idle();
    }

    /**
     * Returns the popup most recently shown in the application, which is the row menu in these
     * tests.
     */
    private static PopupWindow menu() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void tapMenu(String label) {
        tap((RecyclerView) menu().getContentView().findViewById(R.id.recycleView), label);
    }

    /**
     * Clicks a sub-tab header (files, folders or history) by its view id.
     */
    private void tapSub(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private Intent nextStarted() {
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the file from 视频文件 and comes back from the player. */
    private Intent openFromFiles(String name) throws InterruptedException {
        // The previous tap on a row may be less than a second old.
        waitPastTapGuard();
        tap(list(fragment(VideoFileFragment.class), R.id.video_file_rv), name);
        tapMenu("打开该文件");
        Intent play = nextStarted();
        assertEquals(name, play.getStringExtra("name"));
        // Pausing, then resuming, brings the activity back to the front, as after the player
        // closes, before the history is read.
        controller.pause().resume();
        idle();
        return play;
    }

    @Test
    public void filesTabListsTheLocalVideosOfTheMediaStore() throws Exception {
        // Rows appear in the order they were added, across folders.
        LocalMedia.addVideo(movies, "cat.mp4");
        LocalMedia.addVideo(camera, "dog.mp4");
        start();
        RecyclerView rv = list(fragment(VideoFileFragment.class), R.id.video_file_rv);
        assertEquals(Arrays.asList("cat.mp4", "dog.mp4"), rows(rv));
        // tv_bili shows the RESOLUTION column, which LocalMedia fills with 64x48 for every row.
        assertEquals("64x48", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_bili)).getText().toString());
        assertTrue(main.findViewById(R.id.video_file_tv).isSelected());
    }

    @Test
    public void missingFilesAreSkippedAndRenamedFilesKeepTheirFolder() throws Exception {
        // gone.mp4 has a row but no file and is skipped. The second row for cat.mp4's path shows
        // under its display name 小猫, and Movies is still listed only once among the folders.
        LocalMedia.addRow(new File(movies, "gone.mp4").getPath(), "gone.mp4");
        File renamed = LocalMedia.addVideo(movies, "cat.mp4");
        LocalMedia.addRow(renamed.getPath(), "小猫");
        LocalMedia.addVideo(camera, "dog.mp4");
        start();
        assertEquals(Arrays.asList("cat.mp4", "小猫", "dog.mp4"),
                rows(list(fragment(VideoFileFragment.class), R.id.video_file_rv)));
        tapSub(R.id.video_folder_tv);
        assertEquals(Arrays.asList("Movies", "Camera"), rows(list(fragment(VideoFolderFragment.class), R.id.video_folder_rv)));
    }

    @Test
    public void searchKeepsNamesContainingTheQueryCaseSensitivelyUntilCancelled() throws Exception {
        LocalMedia.addVideo(movies, "cat.mp4");
        LocalMedia.addVideo(movies, "Cat2.mp4");
        LocalMedia.addVideo(movies, "dog.mp4");
        start();
        VideoFileFragment files = fragment(VideoFileFragment.class);
        EditText et = main.findViewById(R.id.et_content);
        // The search box becomes focusable only after a click, and the cancel view shows once it
        // has focus.
        et.performClick();
        assertTrue(et.isFocusable());
        et.requestFocus();
        assertEquals(View.VISIBLE, main.findViewById(R.id.back_search_et_tv).getVisibility());
        et.setText("cat");
        // Matching is by substring and case-sensitive, so "cat" keeps cat.mp4 but not Cat2.mp4;
        // the results replace the full list, which is hidden.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("cat.mp4"), rows(list(files, R.id.search_for_file_rv)));
        assertEquals(View.GONE, main.findViewById(R.id.video_file_rv).getVisibility());
        et.setText("xyz");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A query with no match leaves the result list empty.
        assertEquals(0, list(files, R.id.search_for_file_rv).getChildCount());

        // Cancel clears the text, makes the box unfocusable again, hides the results and brings
        // back all three files.
        main.findViewById(R.id.back_search_et_tv).performClick();
        assertEquals("", et.getText().toString());
        assertFalse(et.isFocusable());
        assertEquals(View.GONE, main.findViewById(R.id.search_for_file_rv).getVisibility());
        assertEquals(3, rows(list(files, R.id.video_file_rv)).size());
    }

    @Test
    public void tappingAFileOpensItsMenuOnceASecondAndEditGoesToTheTrimmer() throws Exception {
        LocalMedia.addVideo(movies, "cat.mp4");
        start();
        RecyclerView rv = list(fragment(VideoFileFragment.class), R.id.video_file_rv);
        tap(rv, "cat.mp4");
        PopupWindow popup = menu();
        assertTrue(popup.isShowing());
        // The menu spans the full screen width and one third of the screen height.
        assertEquals(main.getResources().getDisplayMetrics().widthPixels, popup.getWidth());
        assertEquals(main.getResources().getDisplayMetrics().heightPixels / 3, popup.getHeight());
        assertEquals(Arrays.asList("打开该文件", "编辑视频", "删除"),
                rows((ViewGroup) popup.getContentView().findViewById(R.id.recycleView)));
        // A second tap within a second is ignored, so the latest popup is still the same object.
        tap(rv, "cat.mp4");
        assertSame(popup, menu());

        // Edit closes the menu and starts VideoSelectActivity for a result with request code 11.
        tapMenu("编辑视频");
        assertFalse(popup.isShowing());
        ShadowActivity.IntentForResult trim = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(VideoSelectActivity.class.getName(), trim.intent.getComponent().getClassName());
        assertEquals(11, trim.requestCode);
    }

    @Test
    public void openingAFilePlaysItInThePlayer() throws Exception {
        File cat = LocalMedia.addVideo(movies, "cat.mp4");
        start();
        Intent play = openFromFiles("cat.mp4");
        assertEquals(MyVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(cat.getPath(), play.getStringExtra("url"));
        assertEquals("cat.mp4", play.getStringExtra("name"));
        LocalPlayerTest.assertPlays(play, cat);
    }

    @Test
    public void openingFilesRecordsThemOnceEachInTheHistory() throws Exception {
        LocalMedia.addVideo(movies, "cat.mp4");
        LocalMedia.addVideo(movies, "dog.mp4");
        start();
        tapSub(R.id.video_history_tv);
        assertEquals(0, list(fragment(VideoHistoryFragment.class), R.id.rv_recycleview).getChildCount());
        tapSub(R.id.video_file_tv);
        // cat is opened twice, but the history holds it once, in the order first opened: cat, then
        // dog.
        openFromFiles("cat.mp4");
        openFromFiles("dog.mp4");
        openFromFiles("cat.mp4");
        tapSub(R.id.video_history_tv);
        assertEquals(Arrays.asList("cat.mp4", "dog.mp4"), rows(list(fragment(VideoHistoryFragment.class), R.id.rv_recycleview)));
    }

    @Test
    public void historyRowsOpenAndEditThroughTheirMenu() throws Exception {
        File dog = LocalMedia.addVideo(movies, "dog.mp4");
        start();
        openFromFiles("dog.mp4");
        tapSub(R.id.video_history_tv);
        RecyclerView history = list(fragment(VideoHistoryFragment.class), R.id.rv_recycleview);
        // History rows have their own menu, with 编辑该视频 in place of 编辑视频.
        tap(history, "dog.mp4");
        assertEquals(Arrays.asList("打开该文件", "编辑该视频", "删除"),
                rows((ViewGroup) menu().getContentView().findViewById(R.id.recycleView)));
        tapMenu("打开该文件");
        assertEquals(dog.getPath(), nextStarted().getStringExtra("url"));

        // The tap on this history row just before still counts for the guard.
        waitPastTapGuard();
        tap(history, "dog.mp4");
        tapMenu("编辑该视频");
        assertEquals(11, shadowOf(main).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void deletingAHistoryEntryKeepsTheFile() throws Exception {
        File cat = LocalMedia.addVideo(movies, "cat.mp4");
        LocalMedia.addVideo(movies, "dog.mp4");
        start();
        openFromFiles("cat.mp4");
        openFromFiles("dog.mp4");
        tapSub(R.id.video_history_tv);
        tap(list(fragment(VideoHistoryFragment.class), R.id.rv_recycleview), "cat.mp4");
        tapMenu("删除");
        // The confirmation dialog lists the entry about to be deleted.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("cat.mp4"), rows((ViewGroup) dialog.findViewById(R.id.rv_dialog)));
        dialog.findViewById(R.id.tv_sure).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("dog.mp4"), rows(list(fragment(VideoHistoryFragment.class), R.id.rv_recycleview)));
        // Only the history entry goes; the video stays on disk.
        assertTrue(cat.exists());

        // A new activity still lacks cat.mp4, so the removal lasts beyond the first activity.
        start();
        tapSub(R.id.video_history_tv);
        assertEquals(Arrays.asList("dog.mp4"), rows(list(fragment(VideoHistoryFragment.class), R.id.rv_recycleview)));
    }

    @Test
    public void deletingAFileRemovesItFromDiskTheListAndTheSearch() throws Exception {
        File cat = LocalMedia.addVideo(movies, "cat.mp4");
        LocalMedia.addVideo(movies, "dog.mp4");
        start();
        RecyclerView files = list(fragment(VideoFileFragment.class), R.id.video_file_rv);
        tap(files, "cat.mp4");
        tapMenu("删除");
        // Cancel leaves the file in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(cat.exists());

        waitPastTapGuard();
        tap(files, "cat.mp4");
        tapMenu("删除");
        // Confirm deletes the file from disk and drops its row, and later searches no longer find
        // it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        idle();
        assertFalse(cat.exists());
        assertEquals(Arrays.asList("dog.mp4"), rows(list(fragment(VideoFileFragment.class), R.id.video_file_rv)));

        EditText et = main.findViewById(R.id.et_content);
        et.setText("cat");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, list(fragment(VideoFileFragment.class), R.id.search_for_file_rv).getChildCount());
    }

    @Test
    public void foldersListTheirVideosAndBackReturnsToTheFolders() throws Exception {
        LocalMedia.addVideo(movies, "cat.mp4");
        LocalMedia.addVideo(camera, "clip.mp4");
        File dog = LocalMedia.addVideo(movies, "dog.mp4");
        start();
        tapSub(R.id.video_folder_tv);
        VideoFolderFragment folders = fragment(VideoFolderFragment.class);
        RecyclerView folderRv = list(folders, R.id.video_folder_rv);
        assertEquals(Arrays.asList("Movies", "Camera"), rows(folderRv));
        // Movies holds cat and dog, so its info reads 2个视频.
        assertEquals("2个视频", ((TextView) folderRv.getChildAt(0).findViewById(R.id.tv_folder_info)).getText().toString());

        // Tapping a folder hides the folder list and shows that folder's files in the folder
        // fragment's own video_file_rv.
        tap(folderRv, "Movies");
        assertEquals(View.GONE, folderRv.getVisibility());
        RecyclerView fileRv = list(folders, R.id.video_file_rv);
        assertEquals(Arrays.asList("cat.mp4", "dog.mp4"), rows(fileRv));
        // Here, a single tap on a file starts the player with that file's path.
        tap(fileRv, "dog.mp4");
        assertEquals(dog.getPath(), nextStarted().getStringExtra("url"));

        // Back inside a folder returns to the folder list instead of leaving the activity.
        main.onBackPressed();
        assertEquals(View.VISIBLE, folderRv.getVisibility());
        assertEquals(View.GONE, fileRv.getVisibility());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backOnTheIndexTabClosesTheMenuThenExitsOnASecondPress() throws Exception {
        LocalMedia.addVideo(movies, "cat.mp4");
        start();
        tap(list(fragment(VideoFileFragment.class), R.id.video_file_rv), "cat.mp4");
        assertTrue(menu().isShowing());
        // The first Back closes the open menu and shows the exit toast without finishing; the
        // second Back finishes.
        main.onBackPressed();
        assertFalse(menu().isShowing());
        assertEquals(main.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void anEmptyMediaStoreLeavesEveryListEmpty() throws Exception {
        start();
        // A first Back only shows the exit toast, so the activity is still there for the list
        // checks.
        main.onBackPressed();
        assertEquals(0, list(fragment(VideoFileFragment.class), R.id.video_file_rv).getChildCount());
        tapSub(R.id.video_folder_tv);
        assertEquals(0, list(fragment(VideoFolderFragment.class), R.id.video_folder_rv).getChildCount());
        tapSub(R.id.video_history_tv);
        assertEquals(0, list(fragment(VideoHistoryFragment.class), R.id.rv_recycleview).getChildCount());
    }
}
