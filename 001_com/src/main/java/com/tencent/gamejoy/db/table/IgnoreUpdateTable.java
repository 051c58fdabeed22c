/*
 * Stores the packages whose updates the user chose to ignore, one IGNORE_UPDATE row per
 * IgnoreUpdateInfo. getAllIgnoreUpdates turns every row back into an IgnoreUpdateInfo, and
 * saveIgnoreUpdates appends rows from a map. The two delete methods remove rows by package name or
 * all at once. Nothing here deduplicates, so saving the same map twice yields duplicate rows.
 */
package com.tencent.gamejoy.db.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.db.TableString;
import com.tencent.gamejoy.qqdownloader.data.IgnoreUpdateInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 把忽略升级的软件项保存到数据库
 * 
 */
public class IgnoreUpdateTable implements TableString {
    @Override
    public int getVersion() {

        return 0;
    }

    @Override
    public String getTableName() {

        return "IGNORE_UPDATE";
    }

    @Override
    public String getCreateSql() {

        StringBuffer sql = new StringBuffer();
        sql.append("create table if not exists ").append(getTableName())
                .append("(id INTEGER PRIMARY KEY AUTOINCREMENT").append(", packageName TEXT")
                .append(", versionCode INTEGER").append(", signMD5 TEXT").append(",ignoreTime TEXT")
                .append(", timeLimit INTEGER);");

        return sql.toString();
    }

    /**
     * 获取所有忽略升级软件项
     */
    public static ArrayList getAllIgnoreUpdates() {
        // There is no try block here, so a database or column error propagates to the caller. The
        // list holds IgnoreUpdateInfo objects in the order the query returns them; an empty table
        // gives an empty list.
        ArrayList list = new ArrayList();
        String sql = "select * from IGNORE_UPDATE";
        Cursor cursor = SqlAdapter.getInstance().getWritableDatabase().rawQuery(sql, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            IgnoreUpdateInfo item = new IgnoreUpdateInfo();
            item.packageName = cursor.getString(cursor.getColumnIndex("packageName"));
            item.versionCode = cursor.getInt(cursor.getColumnIndex("versionCode"));
            item.signMd5 = cursor.getString(cursor.getColumnIndex("signMD5"));
            // The item's appName field is stored in and read from the ignoreTime column, and
            // ignoreType from timeLimit, matching the writes in saveIgnoreUpdates.
            item.appName = cursor.getString(cursor.getColumnIndex("ignoreTime"));
            item.ignoreType = cursor.getInt(cursor.getColumnIndex("timeLimit"));
            list.add(item);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public static boolean saveIgnoreUpdates(Map u) {
        boolean rs = false;
        try {
            Set keys = u.keySet();
            Iterator it = keys.iterator();
            while (it.hasNext()) {
                // Keys must be Strings and values IgnoreUpdateInfo, or the casts throw and the
                // method returns false; rows inserted before the failing entry stay in the table.
                String key = (String) it.next();
                IgnoreUpdateInfo item = (IgnoreUpdateInfo) u.get(key);
                ContentValues values = new ContentValues();
                values.put("packageName", item.packageName);
                values.put("versionCode", item.versionCode);
                values.put("signMD5", item.signMd5);
                values.put("ignoreTime", item.appName);
                values.put("timeLimit", item.ignoreType);
                // Each entry is a separate insert with no surrounding transaction, and the map key
                // itself is not stored.
                SqlAdapter.getInstance().getWritableDatabase().insert("IGNORE_UPDATE", null, values);
            }
            rs = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }

    /**
     * 删除一个软件的忽略升级项
     * 
     * @return 删除的行数，失败时为 0
     */
    public static int deleteIgnoreUpdate(String packageName) {
        int rs = 0;
        try {
            // Every row with this package name is removed, so duplicate entries for one package
            // are all cleared in one call.
            rs = SqlAdapter.getInstance().getWritableDatabase().delete("IGNORE_UPDATE", "packageName = ?",
                    new String[] { packageName });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }

    /**
     * 删除所有忽略升级项
     * 
     * @return 删除的行数，失败时为 0
     */
    public static int deleteAll() {
        int rs = 0;
        try {
            rs = SqlAdapter.getInstance().getWritableDatabase().delete("IGNORE_UPDATE", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }

}
