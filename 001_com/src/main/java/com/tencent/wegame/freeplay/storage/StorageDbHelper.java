package com.tencent.wegame.freeplay.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.wegame.freeplay.RejectedMessage;
import com.tencent.wegame.freeplay.RejectedPhone;

public class StorageDbHelper extends SQLiteOpenHelper {

    /**
     * Opening a file stored with a higher version runs onDowngrade, which drops both tables.
     */
    private final static int DB_VERSION = 41;

    public StorageDbHelper(Context context, String dbName) {
        // Cursor factory created with SQL logging off.
        super(context, dbName, new SQLiteCursorFactory(false), DB_VERSION);
    }

    public void openDatabase() {
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(RejectedMessage.CREATE_TABLE);
        db.execSQL(RejectedPhone.CREATE_TABLE);
    }

    /**
     * Any downgrade drops both tables and their rows, then recreates them empty.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        StringBuilder sb = new StringBuilder();
        sb.append("DROP TABLE IF EXISTS ").append(RejectedMessage.dbInfo.tableName).append(";");
        db.execSQL(sb.toString());

        sb = new StringBuilder();
        sb.append("DROP TABLE IF EXISTS ").append(RejectedPhone.dbInfo.tableName).append(";");
        db.execSQL(sb.toString());

        onCreate(db);

        return;
    }

    /**
     * Upgrades leave existing tables and rows untouched.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
