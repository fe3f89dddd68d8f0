/*
 * Stores viewing history and favorites in a local SQLite database and returns them as flat lists
 * ready for a sectioned list. One lazily created instance owns a SQLiteOpenHelper opened on the
 * application context. Saves upsert a row keyed by video id. Reads sort by TIME descending, and
 * the by-time lists insert a type-1 header row whenever the day label differs from the row before.
 * Deletes take a list row and act only on film rows, so headers taken from those lists can be
 * passed in without effect.
 */
package com.zenrevel.tv.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenrevel.tv.App;
import com.zenrevel.tv.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地观看历史与收藏（按时间倒序，每天前加一条日期标题行）
 */
public class MovieService {

    private static MovieService movieService;

    private SQLiteOpenHelper helper;

    private MovieService() {
    }

    /**
     * Creation and init both happen inside the class lock, so concurrent first callers share one
     * instance and never see it before its helper is set.
     */
    public static MovieService getInstance() {
        synchronized (MovieService.class) {
            if (movieService == null) {
                movieService = new MovieService();
                movieService.init(App.getContext());
            }
            return movieService;
        }
    }

    public void init(Context context) {
        // The helper creates both tables on first open; each VIDEO_ID is a primary key, which is
        // what lets the save methods replace a film instead of duplicating it.
        helper = new SQLiteOpenHelper(context, "movies.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE HISTORY_MOVIE (VIDEO_ID INTEGER PRIMARY KEY, TITLE TEXT, IMG_URL TEXT,"
                        + " LAST_VIEW_JI INTEGER, LAST_VIEW_TIME INTEGER, TOTAL_TIME INTEGER, TIME INTEGER)");
                db.execSQL("CREATE TABLE FAVOR_MOVIE (VIDEO_ID INTEGER PRIMARY KEY, TITLE TEXT, IMG_URL TEXT,"
                        + " LAST_VIEW_TIME INTEGER, TOTAL_TIME INTEGER, TIME INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * 保存观看记录，同一影片只留一条
     */
    public void saveHistoryMovie(HistoryMovie movie) {
        ContentValues values = new ContentValues();
        values.put("VIDEO_ID", movie.getVideoId());
        values.put("TITLE", movie.getTitle());
        values.put("IMG_URL", movie.getImgUrl());
        values.put("LAST_VIEW_JI", movie.getLastViewJi());
        values.put("LAST_VIEW_TIME", movie.getLastViewTime());
        values.put("TOTAL_TIME", movie.getTotalTime());
        values.put("TIME", movie.getTime());
        // CONFLICT_REPLACE removes the row with the same VIDEO_ID and inserts this one, so saving
        // a watched film again overwrites all its columns and, with a newer TIME, moves it to the
        // top.
        helper.getWritableDatabase().insertWithOnConflict("HISTORY_MOVIE", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public HistoryMovie getHistoryMovie(long videoId) {
        List<HistoryMovie> list = queryHistory("VIDEO_ID = ?", new String[]{String.valueOf(videoId)});
        // VIDEO_ID is the primary key, so the query yields at most one row; null means the film
        // was never saved.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<HistoryMovie> getAllMoviesByTime() {
        List<HistoryMovie> result = new ArrayList<>();
        String day = null;
        // Rows come newest first, so all rows of one day are adjacent and one header per day is
        // enough: rows from today, today and yesterday give [今天, film, film, 昨天, film]. An empty
        // table gives an empty list.
        for (HistoryMovie movie : queryHistory(null, null)) {
            String label = dayLabel(movie.getTime());
            if (!label.equals(day)) {
                day = label;
                HistoryMovie header = new HistoryMovie();
                header.setType(1);
                header.setTitle(label);
                result.add(header);
            }
            result.add(movie);
        }
        return result;
    }

    public void deleteMovies(HistoryMovie movie) {
        // Header rows (type 1) have no stored row, so only film rows reach the DELETE.
        if (movie.getType() == 2) {
            helper.getWritableDatabase().delete("HISTORY_MOVIE", "VIDEO_ID = ?", new String[]{String.valueOf(movie.getVideoId())});
        }
    }

    public List<FavorMovie> getAllFavorMoviesByTime() {
        List<FavorMovie> result = new ArrayList<>();
        String day = null;
        // Same grouping as the history list, done inline on the FAVOR_MOVIE cursor; the cursor is
        // closed in finally even if a column lookup throws.
        Cursor c = helper.getReadableDatabase().query("FAVOR_MOVIE", null, null, null, null, null, "TIME DESC");
        try {
            while (c.moveToNext()) {
                FavorMovie movie = new FavorMovie();
                movie.setVideoId(c.getLong(c.getColumnIndexOrThrow("VIDEO_ID")));
                movie.setTitle(c.getString(c.getColumnIndexOrThrow("TITLE")));
                movie.setImgUrl(c.getString(c.getColumnIndexOrThrow("IMG_URL")));
                movie.setLastViewTime(c.getLong(c.getColumnIndexOrThrow("LAST_VIEW_TIME")));
                movie.setTotalTime(c.getLong(c.getColumnIndexOrThrow("TOTAL_TIME")));
                movie.setTime(c.getLong(c.getColumnIndexOrThrow("TIME")));
                String label = dayLabel(movie.getTime());
                if (!label.equals(day)) {
                    day = label;
                    FavorMovie header = new FavorMovie();
                    header.setType(1);
                    header.setTitle(label);
                    result.add(header);
                }
                result.add(movie);
            }
        } finally {
            c.close();
        }
        return result;
    }

    public void saveFavorMovie(FavorMovie movie) {
        ContentValues values = new ContentValues();
        values.put("VIDEO_ID", movie.getVideoId());
        values.put("TITLE", movie.getTitle());
        values.put("IMG_URL", movie.getImgUrl());
        values.put("LAST_VIEW_TIME", movie.getLastViewTime());
        values.put("TOTAL_TIME", movie.getTotalTime());
        values.put("TIME", movie.getTime());
        // Replacing on VIDEO_ID keeps one favorite per film; saving it again refreshes its fields
        // and TIME.
        helper.getWritableDatabase().insertWithOnConflict("FAVOR_MOVIE", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteFavorMovies(FavorMovie movie) {
        if (movie.getType() == 2) {
            helper.getWritableDatabase().delete("FAVOR_MOVIE", "VIDEO_ID = ?", new String[]{String.valueOf(movie.getVideoId())});
        }
    }

    /**
     * A null where and null args read the whole table; rows are always ordered by TIME descending.
     */
    private List<HistoryMovie> queryHistory(String where, String[] args) {
        List<HistoryMovie> list = new ArrayList<>();
        Cursor c = helper.getReadableDatabase().query("HISTORY_MOVIE", null, where, args, null, null, "TIME DESC");
        try {
            while (c.moveToNext()) {
                HistoryMovie movie = new HistoryMovie();
                movie.setVideoId(c.getLong(c.getColumnIndexOrThrow("VIDEO_ID")));
                movie.setTitle(c.getString(c.getColumnIndexOrThrow("TITLE")));
                movie.setImgUrl(c.getString(c.getColumnIndexOrThrow("IMG_URL")));
                movie.setLastViewJi(c.getLong(c.getColumnIndexOrThrow("LAST_VIEW_JI")));
                movie.setLastViewTime(c.getLong(c.getColumnIndexOrThrow("LAST_VIEW_TIME")));
                movie.setTotalTime(c.getLong(c.getColumnIndexOrThrow("TOTAL_TIME")));
                movie.setTime(c.getLong(c.getColumnIndexOrThrow("TIME")));
                list.add(movie);
            }
        } finally {
            c.close();
        }
        return list;
    }

    private static String dayLabel(long time) {
        // The row's day is compared as formatted text against the same format applied to now and
        // to now minus 86,400,000 ms. A match becomes 今天 or 昨天; anything else stays the formatted
        // day. now is read again on each call.
        String day = DateUtil.transferLongToDate("yyyy-MM-dd", time);
        long now = System.currentTimeMillis();
        if (day.equals(DateUtil.transferLongToDate("yyyy-MM-dd", now))) {
            return "今天";
        } else if (day.equals(DateUtil.transferLongToDate("yyyy-MM-dd", now - 24L * 3600 * 1000))) {
            return "昨天";
        }
        return day;
    }
}
