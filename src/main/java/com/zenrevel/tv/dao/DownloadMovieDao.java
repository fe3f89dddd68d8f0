/*
 * Maps DownloadMovie objects to rows of the DOWNLOAD_MOVIE SQLite table through greenDAO's
 * AbstractDao, keyed by the nullable Long id stored in "_id". createTable and dropTable manage the
 * schema. bindValues writes an entity into an insert or update statement by 1-based parameter
 * number, and the two readEntity methods read it back by 0-based cursor column offset. All of them
 * follow the one column order declared in Properties and in the CREATE TABLE text, so that order
 * must change in every place at once. After an insert, updateKeyAfterInsert copies the new row id
 * into the entity, which getKey and hasKey then report.
 */
package com.zenrevel.tv.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenrevel.tv.model.DownloadMovie;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWNLOAD_MOVIE".
 */
public class DownloadMovieDao extends AbstractDao<DownloadMovie, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable write into their SQL as a
     * literal.
     */
    public static final String TABLENAME = "DOWNLOAD_MOVIE";

    /**
     * Properties of entity DownloadMovie.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column index readEntity uses as offset + ordinal, and one less than
         * the parameter number bindValues uses. For example, Title has ordinal 2, so it is read at
         * offset + 2 and bound at parameter 3. Id is the only property flagged as primary key, and
         * it maps to "_id" rather than an upper-case name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * VideoId and Type use primitive long and int, matching their NOT NULL columns, so they
         * are bound and read without null checks.
         */
        public final static Property VideoId = new Property(1, long.class, "videoId", false, "VIDEO_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Area = new Property(4, String.class, "area", false, "AREA");
        public final static Property Year = new Property(5, String.class, "year", false, "YEAR");
        public final static Property Category = new Property(6, String.class, "category", false, "CATEGORY");
        public final static Property Introduction = new Property(7, String.class, "introduction", false, "INTRODUCTION");
        public final static Property Director = new Property(8, String.class, "director", false, "DIRECTOR");
        public final static Property Actor = new Property(9, String.class, "actor", false, "ACTOR");
        public final static Property ImgUrl = new Property(10, String.class, "imgUrl", false, "IMG_URL");
        public final static Property UpdateText = new Property(11, String.class, "updateText", false, "UPDATE_TEXT");
        public final static Property UserId = new Property(12, String.class, "userId", false, "USER_ID");
        public final static Property PlayJson = new Property(13, String.class, "playJson", false, "PLAY_JSON");
        public final static Property DownloadUrl = new Property(14, String.class, "downloadUrl", false, "DOWNLOAD_URL");
    }


    public DownloadMovieDao(DaoConfig config) {
        super(config);
    }
    
    public DownloadMovieDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, calling this when the table already exists does nothing; with false, SQLite
        // reports an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, an insert that leaves it NULL gets a
        // new id from SQLite. VIDEO_ID and TYPE reject NULL, and every TEXT column accepts it.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_MOVIE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_ID\" INTEGER NOT NULL ," + // 1: videoId
                "\"TITLE\" TEXT," + // 2: title
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"AREA\" TEXT," + // 4: area
                "\"YEAR\" TEXT," + // 5: year
                "\"CATEGORY\" TEXT," + // 6: category
                "\"INTRODUCTION\" TEXT," + // 7: introduction
                "\"DIRECTOR\" TEXT," + // 8: director
                "\"ACTOR\" TEXT," + // 9: actor
                "\"IMG_URL\" TEXT," + // 10: imgUrl
                "\"UPDATE_TEXT\" TEXT," + // 11: updateText
                "\"USER_ID\" TEXT," + // 12: userId
                "\"PLAY_JSON\" TEXT," + // 13: playJson
                "\"DOWNLOAD_URL\" TEXT);"); // 14: downloadUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist is an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_MOVIE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadMovie entity) {
        // Clearing first matters because a statement can be reused across entities. A parameter
        // skipped below for a null field then binds as NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound on every call, with 0 when unset.
        stmt.bindLong(2, entity.getVideoId());
 
        String title = entity.getTitle();
        // This string and each one after it is bound only when non-null; a null field stays NULL
        // after clearBindings.
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getType());
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(5, area);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(6, year);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(7, category);
        }
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(8, introduction);
        }
 
        String director = entity.getDirector();
        if (director != null) {
            stmt.bindString(9, director);
        }
 
        String actor = entity.getActor();
        if (actor != null) {
            stmt.bindString(10, actor);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(11, imgUrl);
        }
 
        String updateText = entity.getUpdateText();
        if (updateText != null) {
            stmt.bindString(12, updateText);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(13, userId);
        }
 
        String playJson = entity.getPlayJson();
        if (playJson != null) {
            stmt.bindString(14, playJson);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(15, downloadUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadMovie entity) {
        // Wraps the raw Android statement in greenDAO's StandardDatabaseStatement, so both
        // overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh calls on these entities.
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets callers read an entity whose columns start partway into a cursor row, as
        // in a join. A NULL key gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DownloadMovie readEntity(Cursor cursor, int offset) {
        // Builds a new entity from all 15 columns, passed to the constructor in Properties order.
        // NULL id and text columns become null, while VIDEO_ID and TYPE are read directly.
        DownloadMovie entity = new DownloadMovie( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // videoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // area
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // year
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // category
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // introduction
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // director
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // actor
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // imgUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // updateText
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // userId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // playJson
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // downloadUrl
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadMovie entity, int offset) {
        // Fills an existing entity in place with the same column order, overwriting every field
        // including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoId(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setArea(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setYear(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCategory(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIntroduction(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDirector(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setActor(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImgUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdateText(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUserId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPlayJson(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDownloadUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }

    @Override
    protected final Long updateKeyAfterInsert(DownloadMovie entity, long rowId) {
        // The row id from the insert becomes the entity's id, so later updates or deletes by key
        // reach the same row. The same value is returned as the boxed key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadMovie entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadMovie entity) {
        // True once an id is present, for example after updateKeyAfterInsert has run.
        return entity.getId() != null;
    }

}
