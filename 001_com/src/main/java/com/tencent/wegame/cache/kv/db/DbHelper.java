/*
 * Opens the SQLite database behind the cache, creating the pool table and its key index, and
 * rebuilds them whenever the stored schema version differs from the requested one.
 */
package com.tencent.wegame.cache.kv.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.config.EnvConfig;

public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context) {
        // The file name depends on the test environment, and schema version 2 decides whether
        // onUpgrade or onDowngrade runs.
        super(context, EnvConfig.isTestEnv() ? "debug_cache.db" : "cache.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL(PoolTableInfo.createTableSql);
            db.execSQL(PoolTableInfo.createIndexSql);
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
    }

    /**
     * Upgrading, like downgrading below, drops the table and recreates it, so every cached entry
     * is lost; errors are only logged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.execSQL(PoolTableInfo.dropTableSql);
            onCreate(db);
        } catch (Exception ex) {
            TLog.printStackTrace(ex);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.execSQL(PoolTableInfo.dropTableSql);
            onCreate(db);
        } catch (Exception ex) {
            TLog.printStackTrace(ex);
        }
    }
}
