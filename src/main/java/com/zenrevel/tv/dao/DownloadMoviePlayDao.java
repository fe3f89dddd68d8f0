/*
 * Maps DownloadMoviePlay entities to and from the DOWNLOAD_MOVIE_PLAY SQLite table through
 * greenDAO's AbstractDao, keyed by a nullable Long id. createTable and dropTable manage the
 * schema. bindValues writes an entity's 22 fields into a prepared statement, and readEntity and
 * readKey rebuild them from a cursor. All of these rely on one shared column order: Properties
 * ordinal n is cursor column offset + n and statement parameter n + 1. Adding, removing or
 * reordering a field therefore means editing the table definition, both bindValues methods, both
 * readEntity methods and Properties together.
 */
package com.zenrevel.tv.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenrevel.tv.model.DownloadMoviePlay;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWNLOAD_MOVIE_PLAY".
 */
public class DownloadMoviePlayDao extends AbstractDao<DownloadMoviePlay, Long> {

    /**
     * Table name greenDAO uses when building SQL; it must match the quoted name written out by
     * hand in createTable and dropTable.
     */
    public static final String TABLENAME = "DOWNLOAD_MOVIE_PLAY";

    /**
     * Properties of entity DownloadMoviePlay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the position the cursor readers use, and only Id is marked as the
         * key, mapped to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive types such as long and int match columns declared NOT NULL, while String and
         * Long types match nullable columns.
         */
        public final static Property VideoId = new Property(1, long.class, "videoId", false, "VIDEO_ID");
        public final static Property Episode = new Property(2, int.class, "episode", false, "EPISODE");
        public final static Property PlayUrl = new Property(3, String.class, "playUrl", false, "PLAY_URL");
        public final static Property Source = new Property(4, int.class, "source", false, "SOURCE");
        public final static Property UserId = new Property(5, String.class, "userId", false, "USER_ID");
        public final static Property DownloadTime = new Property(6, String.class, "downloadTime", false, "DOWNLOAD_TIME");
        public final static Property Jishu = new Property(7, int.class, "jishu", false, "JISHU");
        public final static Property Title = new Property(8, String.class, "title", false, "TITLE");
        public final static Property DownloadState = new Property(9, int.class, "downloadState", false, "DOWNLOAD_STATE");
        public final static Property ImgUrl = new Property(10, String.class, "imgUrl", false, "IMG_URL");
        public final static Property DownloadUrl = new Property(11, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property DownloadProgress = new Property(12, int.class, "downloadProgress", false, "DOWNLOAD_PROGRESS");
        public final static Property TaskId = new Property(13, long.class, "taskId", false, "TASK_ID");
        public final static Property FilePath = new Property(14, String.class, "filePath", false, "FILE_PATH");
        public final static Property VideoTotalTime = new Property(15, long.class, "videoTotalTime", false, "VIDEO_TOTAL_TIME");
        public final static Property LastViewTime = new Property(16, long.class, "lastViewTime", false, "LAST_VIEW_TIME");
        public final static Property LastViewProgress = new Property(17, int.class, "lastViewProgress", false, "LAST_VIEW_PROGRESS");
        public final static Property M3u8KeyName = new Property(18, String.class, "m3u8KeyName", false, "M3U8_KEY_NAME");
        public final static Property IsKeyMovie = new Property(19, int.class, "isKeyMovie", false, "IS_KEY_MOVIE");
        public final static Property IsMergeFile = new Property(20, int.class, "isMergeFile", false, "IS_MERGE_FILE");
        public final static Property BaseHost = new Property(21, String.class, "baseHost", false, "BASE_HOST");
    }


    /**
     * Variant without a DaoSession; the overload below also hands the session to AbstractDao.
     */
    public DownloadMoviePlayDao(DaoConfig config) {
        super(config);
    }
    
    public DownloadMoviePlayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the positions used by bindValues and readEntity. _id is INTEGER
        // PRIMARY KEY AUTOINCREMENT, so an insert without an id gets a new rowid. Primitive fields
        // are NOT NULL and text fields accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_MOVIE_PLAY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_ID\" INTEGER NOT NULL ," + // 1: videoId
                "\"EPISODE\" INTEGER NOT NULL ," + // 2: episode
                "\"PLAY_URL\" TEXT," + // 3: playUrl
                "\"SOURCE\" INTEGER NOT NULL ," + // 4: source
                "\"USER_ID\" TEXT," + // 5: userId
                "\"DOWNLOAD_TIME\" TEXT," + // 6: downloadTime
                "\"JISHU\" INTEGER NOT NULL ," + // 7: jishu
                "\"TITLE\" TEXT," + // 8: title
                "\"DOWNLOAD_STATE\" INTEGER NOT NULL ," + // 9: downloadState
                "\"IMG_URL\" TEXT," + // 10: imgUrl
                "\"DOWNLOAD_URL\" TEXT," + // 11: downloadUrl
                "\"DOWNLOAD_PROGRESS\" INTEGER NOT NULL ," + // 12: downloadProgress
                "\"TASK_ID\" INTEGER NOT NULL ," + // 13: taskId
                "\"FILE_PATH\" TEXT," + // 14: filePath
                "\"VIDEO_TOTAL_TIME\" INTEGER NOT NULL ," + // 15: videoTotalTime
                "\"LAST_VIEW_TIME\" INTEGER NOT NULL ," + // 16: lastViewTime
                "\"LAST_VIEW_PROGRESS\" INTEGER NOT NULL ," + // 17: lastViewProgress
                "\"M3U8_KEY_NAME\" TEXT," + // 18: m3u8KeyName
                "\"IS_KEY_MOVIE\" INTEGER NOT NULL ," + // 19: isKeyMovie
                "\"IS_MERGE_FILE\" INTEGER NOT NULL ," + // 20: isMergeFile
                "\"BASE_HOST\" TEXT);"); // 21: baseHost
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is absent makes execSQL fail with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_MOVIE_PLAY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadMoviePlay entity) {
        // Clearing first sets every parameter to NULL, so a skipped null field is stored as NULL
        // and does not keep a value bound for an earlier entity on a reused statement.
        stmt.clearBindings();
 
        // A null id is left unbound, so on insert SQLite assigns the next AUTOINCREMENT value; a
        // non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter indexes are 1-based, one more than the Properties ordinal: videoId is ordinal
        // 1 and is bound at index 2.
        stmt.bindLong(2, entity.getVideoId());
        // int fields such as episode are widened to long for bindLong and read back with getInt.
        stmt.bindLong(3, entity.getEpisode());
 
        // Each String field follows the same pattern: it is bound only when non-null and otherwise
        // left as the NULL set by clearBindings.
        String playUrl = entity.getPlayUrl();
        if (playUrl != null) {
            stmt.bindString(4, playUrl);
        }
        stmt.bindLong(5, entity.getSource());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
 
        String downloadTime = entity.getDownloadTime();
        if (downloadTime != null) {
            stmt.bindString(7, downloadTime);
        }
        stmt.bindLong(8, entity.getJishu());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
        stmt.bindLong(10, entity.getDownloadState());
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(11, imgUrl);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(12, downloadUrl);
        }
        stmt.bindLong(13, entity.getDownloadProgress());
        stmt.bindLong(14, entity.getTaskId());
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(15, filePath);
        }
        stmt.bindLong(16, entity.getVideoTotalTime());
        stmt.bindLong(17, entity.getLastViewTime());
        stmt.bindLong(18, entity.getLastViewProgress());
 
        String m3u8KeyName = entity.getM3u8KeyName();
        if (m3u8KeyName != null) {
            stmt.bindString(19, m3u8KeyName);
        }
        stmt.bindLong(20, entity.getIsKeyMovie());
        stmt.bindLong(21, entity.getIsMergeFile());
 
        // baseHost at index 22 is the last parameter; the number of parameters must equal the 22
        // columns of the table.
        String baseHost = entity.getBaseHost();
        if (baseHost != null) {
            stmt.bindString(22, baseHost);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for Android's SQLiteStatement. The two must
     * stay identical so both statement paths store the same values at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadMoviePlay entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getVideoId());
        stmt.bindLong(3, entity.getEpisode());
 
        String playUrl = entity.getPlayUrl();
        if (playUrl != null) {
            stmt.bindString(4, playUrl);
        }
        stmt.bindLong(5, entity.getSource());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
 
        String downloadTime = entity.getDownloadTime();
        if (downloadTime != null) {
            stmt.bindString(7, downloadTime);
        }
        stmt.bindLong(8, entity.getJishu());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
        stmt.bindLong(10, entity.getDownloadState());
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(11, imgUrl);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(12, downloadUrl);
        }
        stmt.bindLong(13, entity.getDownloadProgress());
        stmt.bindLong(14, entity.getTaskId());
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(15, filePath);
        }
        stmt.bindLong(16, entity.getVideoTotalTime());
        stmt.bindLong(17, entity.getLastViewTime());
        stmt.bindLong(18, entity.getLastViewProgress());
 
        String m3u8KeyName = entity.getM3u8KeyName();
        if (m3u8KeyName != null) {
            stmt.bindString(19, m3u8KeyName);
        }
        stmt.bindLong(20, entity.getIsKeyMovie());
        stmt.bindLong(21, entity.getIsMergeFile());
 
        String baseHost = entity.getBaseHost();
        if (baseHost != null) {
            stmt.bindString(22, baseHost);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, hence offset + 0. A NULL _id yields
        // null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public DownloadMoviePlay readEntity(Cursor cursor, int offset) {
        // offset is the cursor index where this entity's columns begin, so the same code can read
        // rows whose columns follow other columns; with offset 3, videoId comes from column 4 and
        // baseHost from column 24. id and the text columns are checked with isNull so that NULL
        // becomes null. The primitive columns are NOT NULL and are read directly.
        DownloadMoviePlay entity = new DownloadMoviePlay( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // videoId
            cursor.getInt(offset + 2), // episode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // playUrl
            cursor.getInt(offset + 4), // source
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // downloadTime
            cursor.getInt(offset + 7), // jishu
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // title
            cursor.getInt(offset + 9), // downloadState
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // imgUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // downloadUrl
            cursor.getInt(offset + 12), // downloadProgress
            cursor.getLong(offset + 13), // taskId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // filePath
            cursor.getLong(offset + 15), // videoTotalTime
            cursor.getLong(offset + 16), // lastViewTime
            cursor.getInt(offset + 17), // lastViewProgress
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // m3u8KeyName
            cursor.getInt(offset + 19), // isKeyMovie
            cursor.getInt(offset + 20), // isMergeFile
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // baseHost
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DownloadMoviePlay entity, int offset) {
        // Refreshes an existing instance in place, with the same columns and null handling as the
        // constructor form. Every field is overwritten, including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoId(cursor.getLong(offset + 1));
        entity.setEpisode(cursor.getInt(offset + 2));
        entity.setPlayUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSource(cursor.getInt(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDownloadTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setJishu(cursor.getInt(offset + 7));
        entity.setTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDownloadState(cursor.getInt(offset + 9));
        entity.setImgUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDownloadUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDownloadProgress(cursor.getInt(offset + 12));
        entity.setTaskId(cursor.getLong(offset + 13));
        entity.setFilePath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVideoTotalTime(cursor.getLong(offset + 15));
        entity.setLastViewTime(cursor.getLong(offset + 16));
        entity.setLastViewProgress(cursor.getInt(offset + 17));
        entity.setM3u8KeyName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsKeyMovie(cursor.getInt(offset + 19));
        entity.setIsMergeFile(cursor.getInt(offset + 20));
        entity.setBaseHost(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DownloadMoviePlay entity, long rowId) {
        // Copies the rowid SQLite returned for the insert into the entity, so getKey and hasKey
        // see it afterwards. For example, an insert with id null that lands as rowid 42 leaves
        // entity.getId() equal to 42, since an INTEGER PRIMARY KEY column is the rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DownloadMoviePlay entity) {
        // A null entity gives a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DownloadMoviePlay entity) {
        // Requires a non-null entity. Returns true once an id has been set, either by the caller
        // or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

}
