/*
 * Serves MediaStore video queries from a static list of rows filled by the tests, as a
 * ContentProvider registered under MediaStore.AUTHORITY. install() resets the rows and the
 * FileManager singleton. addVideo copies one ffmpeg-made sample to a real path and adds its row,
 * while addRow adds a row alone, whose file may not exist. query() returns every row for the
 * external video URI and none for any other URI.
 */
package com.zenrevel.tv;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zenrevel.tv.manager.FileManager;

import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Test support for the local-video tests: the device's MediaStore, as a content provider
 * registered with Robolectric, listing rows added by the test; the rows point at real small
 * videos made once with /usr/bin/ffmpeg.
 */
public class LocalMedia extends ContentProvider {
    /**
     * This order must match the arrays built in addRow, because MatrixCursor maps values by
     * position.
     */
    private static final String[] COLUMNS = {MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.RESOLUTION, MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_MODIFIED};
    /**
     * Static, so the rows outlive each test until install() clears them.
     */
    private static final List<Object[]> ROWS = new ArrayList<>();
    private static File sample;

    /** An empty MediaStore, and the app's FileManager singleton cleared as in a fresh process. */
    static void install() throws Exception {
        ROWS.clear();
        Robolectric.buildContentProvider(LocalMedia.class).create(MediaStore.AUTHORITY);
        Field instance = FileManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A real 1 s video copied to dir/name and listed in the MediaStore under that name. */
    static File addVideo(File dir, String name) throws Exception {
        File file = new File(dir, name);
        // Files.copy without REPLACE_EXISTING throws if dir/name already exists, so each name can
        // be added only once per folder.
        Files.copy(sample().toPath(), file.toPath());
        addRow(file.getPath(), name);
        return file;
    }

    static void addRow(String path, String displayName) {
        addRow(path, displayName, 1000L);
    }

    static void addRow(String path, String displayName, long durationMs) {
        // _ID is the list size plus one, so ids run 1, 2, 3 in the order added. Every row gets
        // resolution 64x48, size 1000 and date modified 0.
        ROWS.add(new Object[]{path, ROWS.size() + 1, displayName, "64x48", 1000L, durationMs, 0L});
    }

    private static synchronized File sample() throws Exception {
        // The sample is made once per JVM and shared; synchronized keeps two callers from making
        // it twice.
        if (sample == null) {
            File out = File.createTempFile("sample", ".mp4");
            Process p = new ProcessBuilder("/usr/bin/ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi",
                    "-i", "testsrc=size=64x48:rate=10", "-t", "1", "-pix_fmt", "yuv420p", out.getPath())
                    .redirectErrorStream(true).start();
            // A non-zero ffmpeg exit code fails the test here.
            assertEquals(0, p.waitFor());
            out.deleteOnExit();
            sample = out;
        }
        return sample;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        // Projection, selection and sort order are ignored; any other URI gets an empty cursor
        // with the same columns.
        if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
            for (Object[] row : ROWS) {
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
