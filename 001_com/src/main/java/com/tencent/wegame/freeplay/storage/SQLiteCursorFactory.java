package com.tencent.wegame.freeplay.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.util.Log;

public class SQLiteCursorFactory implements SQLiteDatabase.CursorFactory {

    private boolean debug = false;

    public SQLiteCursorFactory() {
    }

    public SQLiteCursorFactory(boolean isDebug) {
        debug = isDebug;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db,
            SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        // When debug is on, each query's SQL is logged under tag SQL.
        if (debug) {
            Log.d("SQL", query.toString());
        }

        return new SQLiteCursor(masterQuery, editTable, query);

    }

}
