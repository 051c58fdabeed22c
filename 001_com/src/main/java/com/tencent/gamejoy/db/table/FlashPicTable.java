/*
 * Holds flash-screen records as FlashLogo objects in FLASH_SCREEN_PIC_INFO through the SqlAdapter
 * singleton. saveFlashLogo deletes all rows before inserting, so through this code the table holds
 * at most one record. The two getters read a row back, either the first row or the row with a
 * given url. The getters have no exception handling, so database errors reach the caller, while
 * saveFlashLogo catches and prints them.
 */
package com.tencent.gamejoy.db.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.db.TableString;
import com.tencent.gamejoy.qqdownloader.data.FlashLogo;

/**
 * 炫图的广告信息
 */
public class FlashPicTable implements TableString {

    public static final String TABLE_NAME = "FLASH_SCREEN_PIC_INFO";

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateSql() {
        StringBuilder builder = new StringBuilder();
        // The data column stores FlashLogo.data as raw bytes, and start_date and end_date are
        // integers.
        builder.append("create table if not exists ").append(TABLE_NAME).append("(").
                append("id INTEGER PRIMARY KEY,").
                append("url TEXT , ").
                append("data BLOB, ").
                append("start_date INTEGER,").
                append("end_date INTEGER,").
                append("action_type INTEGER,").
                append("action_url TEXT,").
                append("msg TEXT").
                append(");");
        return builder.toString();
    }

    /**
     * Returns the first row whose url equals the argument, or null when none match. Each column is
     * looked up by name, so the reads do not depend on column order.
     */
    public static FlashLogo getFlashLogoByUrl(String url) {
        FlashLogo flashLogo = null;
        String sql = "select * from " + TABLE_NAME + " where url = ?";
        Cursor cur = SqlAdapter.getInstance().getWritableDatabase().rawQuery(sql, new String[] { String.valueOf(url) });
        cur.moveToFirst();

        if (!cur.isAfterLast()) {
            flashLogo = new FlashLogo();
            flashLogo.id = cur.getLong(cur.getColumnIndex("id"));
            flashLogo.url = cur.getString(cur.getColumnIndex("url"));
            flashLogo.data = cur.getBlob(cur.getColumnIndex("data"));
            flashLogo.startDate = cur.getLong(cur.getColumnIndex("start_date"));
            flashLogo.endDate = cur.getLong(cur.getColumnIndex("end_date"));
            flashLogo.actionType = cur.getLong(cur.getColumnIndex("action_type"));
            flashLogo.actionUrl = cur.getString(cur.getColumnIndex("action_url"));
            flashLogo.msg = cur.getString(cur.getColumnIndex("msg"));
        }
        cur.close();
        return flashLogo;
    }

    /**
     * Returns the first row with no filter; after saveFlashLogo that is the only row. Returns null
     * when the table is empty.
     */
    public static FlashLogo getFlashLogo() {
        FlashLogo flashLogo = null;
        String sql = "select * from " + TABLE_NAME;
        Cursor cur = SqlAdapter.getInstance().getWritableDatabase().rawQuery(sql, null);
        cur.moveToFirst();

        if (!cur.isAfterLast()) {
            flashLogo = new FlashLogo();
            flashLogo.id = cur.getLong(cur.getColumnIndex("id"));
            flashLogo.url = cur.getString(cur.getColumnIndex("url"));
            flashLogo.data = cur.getBlob(cur.getColumnIndex("data"));
            flashLogo.startDate = cur.getLong(cur.getColumnIndex("start_date"));
            flashLogo.endDate = cur.getLong(cur.getColumnIndex("end_date"));
            flashLogo.actionType = cur.getLong(cur.getColumnIndex("action_type"));
            flashLogo.actionUrl = cur.getString(cur.getColumnIndex("action_url"));
            flashLogo.msg = cur.getString(cur.getColumnIndex("msg"));
        }
        cur.close();
        return flashLogo;
    }

    public static void saveFlashLogo(FlashLogo flashLogo) {
        // A null record is ignored and leaves the stored record in place.
        if (flashLogo != null) {
            ContentValues values = new ContentValues();
            // The caller's id becomes the INTEGER PRIMARY KEY; because the table is emptied first,
            // it cannot clash with an older row.
            values.put("id", flashLogo.id);
            values.put("url", flashLogo.url);
            values.put("data", flashLogo.data);
            values.put("start_date", flashLogo.startDate);
            values.put("end_date", flashLogo.endDate);
            values.put("action_type", flashLogo.actionType);
            values.put("action_url", flashLogo.actionUrl);
            values.put("msg", flashLogo.msg);
            try {
                // Deleting all rows first is what keeps the table to one record. The two
                // statements do not run in a transaction, so if the insert fails the table is left
                // empty.
                SqlAdapter.getInstance().getWritableDatabase().delete(TABLE_NAME, null, null);
                SqlAdapter.getInstance().getWritableDatabase().insert(TABLE_NAME, null, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
