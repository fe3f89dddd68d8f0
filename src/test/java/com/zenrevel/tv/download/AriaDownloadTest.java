/*
 * Drives the download sheet end to end under Robolectric. sheet builds a
 * SelectVideoItemDownloadFragment over a generated VideoDetail whose episode URLs point at
 * TestServer's ports, and tapEpisode lays out the sheet's list and clicks one episode button;
 * DownloadLinesTest reuses both helpers. The first test polls DownloadMovieService until the
 * queued row reaches state 2 and checks its three .ts segments on disk. It then starts
 * M3U8HttpServer on port 8890 and uses get to fetch the index and one segment back, and checks
 * that a file outside the download folder gets 404. The second test seeds a queued row for video 3
 * and checks that tapping that episode again adds no row and only shows a toast.
 */
package com.zenrevel.tv.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.TestServer;
import com.zenrevel.tv.activity.DownloadService;
import com.zenrevel.tv.bean.VideoDetail;
import com.zenrevel.tv.bean.VideoDetailPlay;
import com.zenrevel.tv.fragment.SelectVideoItemDownloadFragment;
import com.zenrevel.tv.model.DownloadMoviePlay;
import com.zenrevel.tv.model.DownloadMovieService;
import com.zenrevel.tv.server.M3U8HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The download sheet queues an episode of the server stand-in's M3U8 through the sign chain; Aria
 * downloads it over loopback, DownloadService records it done, and the local server serves it.
 */
@RunWith(RobolectricTestRunner.class)
public class AriaDownloadTest {

    /**
     * Reads the whole body as one string: the \A delimiter matches only at the start of input, so
     * next() returns everything, and an empty body gives "". ISO-8859-1 maps each byte to one
     * char, so length() equals the byte count, which the segment size comparison depends on.
     */
    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "ISO-8859-1")) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }

    /**
     * The sheet is shown in a fresh FragmentActivity, and idling the main looper runs the show
     * transaction so that getDialog() and its list exist on return. The source picks the line:
     * below 100 gets a direct clip URL on the files port, and anything else gets a page URL on the
     * main port. For example, sheet(3, 150, 3) gives page URLs v/3/1.html to v/3/3.html for
     * episode indexes 0 to 2.
     */
    static SelectVideoItemDownloadFragment sheet(long videoId, int source, int episodes) {
        String base = "http://127.0.0.1:" + TestServer.start().port() + "/";
        String files = "http://127.0.0.1:" + TestServer.start().filesPort() + "/";
        VideoDetail detail = new VideoDetail();
        detail.setVideoId(videoId);
        detail.setTitle("长安夜行");
        ArrayList<VideoDetailPlay> plays = new ArrayList<>();
        for (int i = 1; i <= episodes; i++) {
            VideoDetailPlay p = new VideoDetailPlay();
            p.setVideoId(videoId);
            // The stored episode is zero-based while the URL number i is one-based, so episode
            // index 1 maps to .../2.html.
            p.setEpisode(i - 1);
            p.setSource(source);
            // as the server stand-in lists them: the direct line plays its file, the NG line names its video
            p.setPlayUrl(source < 100 ? files + "media/" + videoId + "/" + i + "/clip.mp4" : base + "v/" + videoId + "/" + i + ".html");
            // Only lines above 300 carry an NG video id, here the same id as the video; other
            // lines store 0.
            p.setNgVideoId(source > 300 ? videoId : 0);
            plays.add(p);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelectVideoItemDownloadFragment sheet = SelectVideoItemDownloadFragment.newInstance(detail, plays, null);
        sheet.show(host.getSupportFragmentManager(), "download");
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    /**
     * A RecyclerView creates no children until it is measured and laid out, so it gets an exact
     * 1080x1200 frame first. The index is a child position, which matches the episode index only
     * while every row fits without scrolling.
     */
    static void tapEpisode(SelectVideoItemDownloadFragment sheet, int index) {
        RecyclerView rv = sheet.getDialog().findViewById(R.id.recycleView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1200);
        rv.getChildAt(index).findViewById(R.id.btnJi).performClick();
    }

    @Test
    public void queuesDownloadsAndServesEpisode() throws Exception {
        // INTERNET from the manifest, the storage ones at the splash's permission request
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Only onCreate is driven here; the sheet's start request is merely recorded by the
        // shadow, as the getNextStartedService check shows.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        SelectVideoItemDownloadFragment sheet = sheet(3, 150, 3);
        tapEpisode(sheet, 1);
        DownloadMovieService db = DownloadMovieService.getInstance();
        // The row appears asynchronously, so the count is polled rather than read once.
        TestServer.await(() -> db.getMovieDownloadPlays(3).size() == 1);
        assertNotNull(shadowOf(sheet.getActivity()).getNextStartedService());
        assertEquals("1", ((TextView) sheet.getDialog().findViewById(R.id.tv_count)).getText().toString());
        RecyclerView rv = sheet.getDialog().findViewById(R.id.recycleView);
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.icon_download).getVisibility());
        // The movie record is looked up by the video id as a string.
        assertEquals("长安夜行", db.getDownloadMovieInfo("3").getTitle());

        long taskId = db.getMovieDownloadPlays(3).get(0).getTaskId();
        // State 2 marks a finished download; polling by taskId follows the single row queued
        // above.
        TestServer.await(() -> db.getMovieDownloadPlaysByTaskId(taskId).getDownloadState() == 2);
        DownloadMoviePlay play = db.getMovieDownloadPlaysByTaskId(taskId);
        // jishu holds the zero-based index that was tapped, not the one-based number in the URL.
        assertEquals(1, play.getJishu());
        assertEquals(100, play.getDownloadProgress());
        File file = new File(play.getFilePath());
        // Segments sit in a hidden sibling folder named "." plus the file name plus "_0".
        File[] ts = new File(file.getParent(), "." + file.getName() + "_0").listFiles((d, n) -> n.endsWith(".ts"));
        assertEquals(3, ts.length);

        // The local server (port 8890) serves the index and its segments
        new M3U8HttpServer().execute();
        String index = null;
        // Up to 50 tries, 100 ms apart, about five seconds, while the server comes up. A
        // ConnectException means it is not listening yet; any other error fails the test.
        for (int i = 0; i < 50 && index == null; i++) {
            try {
                // The request path is the absolute file path of the stored index.
                index = get("http://127.0.0.1:8890" + play.getFilePath());
            } catch (ConnectException e) {
                Thread.sleep(100);
            }
        }
        assertTrue(index, index.startsWith("#EXTM3U"));
        String seg = null;
        // The first line ending in .ts is the first segment; it may be an absolute URL or a path,
        // which is handled just below.
        for (String line : index.split("\n")) {
            if (line.trim().endsWith(".ts")) {
                seg = line.trim();
                break;
            }
        }
        String segUrl = seg.startsWith("http") ? seg : "http://127.0.0.1:8890" + seg;
        // The segment is resolved by file name in the folder of the listed .ts files and compared
        // by length with the served body.
        assertEquals(new File(ts[0].getParent(), new File(seg).getName()).length(), get(segUrl).length());
        // but no file outside the download folder
        File other = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.txt");
        Files.write(other.toPath(), "x".getBytes());
        // Only the status is read: getResponseCode returns 404 where getInputStream would throw.
        assertEquals(404, ((HttpURLConnection) new URL("http://127.0.0.1:8890" + other.getAbsolutePath()).openConnection()).getResponseCode());
        service.onDestroy();
    }

    /** A second tap on a queued episode only tells so; nothing more is queued. */
    @Test
    public void queuedEpisodeIsNotQueuedAgain() {
        // Seeds a queued row for video 3 (taskId 55, jishu 0) before the sheet opens, so a tap on
        // episode index 0 finds it already queued.
        DownloadMovieService.getInstance().saveMoviePlay(DownloadDbTest.play(1, "http://h/x.m3u8"), 0, "长安夜行", "img", 3, 55, "/d/x.m3u8", 0);
        SelectVideoItemDownloadFragment sheet = sheet(3, 150, 2);
        RecyclerView rv = sheet.getDialog().findViewById(R.id.recycleView);
        tapEpisode(sheet, 0);
        // Idles again so that the toast posted by the click exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.icon_download).getVisibility());
        assertEquals("已经添加到下载列表中", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Still one row for video 3: the tap added nothing.
        assertEquals(1, DownloadMovieService.getInstance().getMovieDownloadPlays(3).size());
    }
}
