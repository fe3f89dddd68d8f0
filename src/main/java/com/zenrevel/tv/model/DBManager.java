/*
 * Opens the greenDAO database once and hands out a single shared DaoSession for all data access.
 */
package com.zenrevel.tv.model;

import com.zenrevel.tv.App;
import com.zenrevel.tv.dao.DaoMaster;
import com.zenrevel.tv.dao.DaoSession;

/**
 * 数据库管理
 */
public class DBManager {

    private static final String DB_NAME = "zenrevel_tv.db";

    private static DBManager instance;

    private DaoSession daoSession;

    private DBManager() {
        // The writable database is opened right away, on whatever thread first calls getInstance.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(App.getContext(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * synchronized keeps concurrent first calls from opening the database twice.
     */
    public static synchronized DBManager getInstance() {
        if (instance == null) {
            instance = new DBManager();
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
