/*
 * Stores one pair of channel ids, outside and inside, in a table with no key, and reads or changes
 * them through the SqlAdapter singleton. getChannelIds looks only at the first row.
 * updateChannelField calls it first and inserts a zero pair when the table is empty, so the update
 * that follows has a row to change.
 */
package com.tencent.gamejoy.db.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;

import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.db.TableString;

/** 渠道号存储表 */
public class ChannelIdTable implements TableString {

    public static final String TABLE_NAME = "CHANNEL_ID";

    @Override
    public int getVersion() {
        return 2;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateSql() {
        String sql = "create table if not exists " + TABLE_NAME
                + "(mOutsideChannelId INTEGER,mInsideChannelId INTEGER);";
        return sql;
    }
    
    /**
     * Returns {outside, inside} from the first row, or null when the table is empty or the query
     * throws; any later rows are ignored.
     */
    public static int[] getChannelIds() {
        int[] channelIds = null;
        try {
            Cursor cursor = SqlAdapter.getInstance().getWritableDatabase().query(TABLE_NAME, null, null, null, null, null, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                channelIds = new int[2];
                channelIds[0] = cursor.getInt(cursor.getColumnIndex("mOutsideChannelId"));
                channelIds[1] = cursor.getInt(cursor.getColumnIndex("mInsideChannelId"));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelIds;
    }

    /**
     * Adds a row without checking for an existing one; the row id returned by insert is not
     * checked, so true means only that no exception was thrown.
     */
    public static boolean insertChannel(int outSideChannelId, int insideChannelId) {
        boolean is = false;
        try {
            ContentValues values = new ContentValues();
            values.put("mOutsideChannelId", outSideChannelId);
            values.put("mInsideChannelId", insideChannelId);
            SqlAdapter.getInstance().getWritableDatabase().insert(TABLE_NAME, null, values);
            is = true;
        } catch (Exception e) {
            is = false;
            e.printStackTrace();
        }
        return is;
    }
    
    /**
     * The update has no where clause, so it sets the named column on every row; fieldName must
     * name an existing column, otherwise execSQL throws and false is returned. Example:
     * updateChannelField("mInsideChannelId", 7) on an empty table inserts (0, 0) and then turns it
     * into (0, 7).
     */
    public static boolean updateChannelField(String fieldName, int value) {
        boolean isSuc = false;
        try {
            if(getChannelIds() == null){
                insertChannel(0, 0);
            }
            String sql = " update " + TABLE_NAME + " set " + fieldName + "=" + value;
            SqlAdapter.getInstance().getWritableDatabase().execSQL(sql);
            isSuc = true;
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return isSuc;
    }
    
    
    
}
