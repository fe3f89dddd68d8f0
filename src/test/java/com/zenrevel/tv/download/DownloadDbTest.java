/*
 * Exercises DownloadMovieService directly. play builds a minimal VideoDetailPlay, and each test
 * saves rows through saveMoviePlay, then reads them back by taskId, by video and episode, or by
 * state. A row with downloadState 2 counts as downloaded, and any other row counts as downloading.
 * Deleting video 7's finished row drops its movie record while the unfinished row stays.
 */
package com.zenrevel.tv.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenrevel.tv.bean.VideoDetail;
import com.zenrevel.tv.bean.VideoDetailPlay;
import com.zenrevel.tv.model.DownloadMovie;
import com.zenrevel.tv.model.DownloadMoviePlay;
import com.zenrevel.tv.model.DownloadMovieService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The download records (greenDAO over SQLite) as DownloadMovieService keeps them. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDbTest {

    /**
     * The play URL is derived as "play/" + episode, and the caller's URL is stored as the download
     * URL. No video id is set here; saveMoviePlay takes it as an argument. Source 1 is below 100,
     * so resuming such a row reuses the stored URL.
     */
    static VideoDetailPlay play(int episode, String url) {
        VideoDetailPlay p = new VideoDetailPlay();
        p.setEpisode(episode);
        p.setPlayUrl("play/" + episode);
        p.setDownloadUrl(url);
        p.setSource(1);
        return p;
    }

    /** Queues a movie and two episodes, finishes one, and reads both lists and the movie back. */
    @Test
    public void storesAndReadsDownloads() {
        DownloadMovieService service = DownloadMovieService.getInstance();
        VideoDetail detail = new VideoDetail();
        detail.setVideoId(7);
        detail.setTitle("山海");
        detail.setPlayJson("[]");
        service.saveDownloadMovie(detail);
        detail.setTitle("changed");
        // The title read back later is 山海, not "changed", matching both the first save and the
        // title given to saveMoviePlay.
        service.saveDownloadMovie(detail);
        // The arguments are the play, jishu, title, image, video id, taskId, file path, and a flag
        // that reads back as getIsKeyMovie.
        service.saveMoviePlay(play(1, "http://h/1.m3u8"), 1, "山海", "img", 7, 101, "/d/1.m3u8", 0);
        service.saveMoviePlay(play(2, "http://h/2.m3u8"), 2, "山海", "img", 7, 102, "/d/2.m3u8", 1);

        // Both new rows start unfinished, so both count as downloading.
        assertEquals(2, service.getAllDownloadingMovies().size());
        DownloadMoviePlay second = service.getMovieDownloadPlaysByTaskId(102);
        assertEquals(2, second.getJishu());
        assertEquals(1, second.getIsKeyMovie());
        second.setDownloadState(2);
        second.setDownloadProgress(100);
        // Persists state 2, which moves this row into the downloaded list.
        service.updateDownloadMovieState(second);

        List<DownloadMoviePlay> downloading = service.getAllDownloadingMovies();
        assertEquals(1, downloading.size());
        assertEquals(101, downloading.get(0).getTaskId());
        assertEquals(1, service.getAllDownloadedMovies().size());
        // getDownloadMoviePlay finds only finished rows: jishu 2 is done, and jishu 1 is still
        // downloading.
        assertNotNull(service.getDownloadMoviePlay(7, 2));
        assertNull(service.getDownloadMoviePlay(7, 1));
        // Only the finished row of video 7 is returned here.
        assertEquals(1, service.getDownloadMoviePlays("7").size());
        DownloadMovie movie = service.getDownloadMovieInfo("7");
        assertEquals("山海", movie.getTitle());

        service.deleteDownloadMovieStateRecord("7", second);
        assertNull(service.getDownloadMovieInfo("7"));
        assertEquals(0, service.getAllDownloadedMovies().size());
        assertEquals(1, service.getMovieDownloadPlays(7).size());
    }

    /** The same episode url is queued once; a second try only shows a toast. */
    @Test
    public void refusesSecondQueueOfSameEpisode() {
        DownloadMovieService service = DownloadMovieService.getInstance();
        service.saveMoviePlay(play(1, "http://h/1.m3u8"), 1, "t", "img", 7, 101, "/d/1.m3u8", 0);
        // The same download URL under another video and taskId is refused. Its toast is posted to
        // the main looper, hence the idle before it is read.
        service.saveMoviePlay(play(1, "http://h/1.m3u8"), 1, "t", "img", 8, 102, "/d/x.m3u8", 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已经添加到下载列表了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, service.getAllDownloadingMovies().size());
        // Nothing was written under taskId 102.
        assertNull(service.getMovieDownloadPlaysByTaskId(102));
    }
}
