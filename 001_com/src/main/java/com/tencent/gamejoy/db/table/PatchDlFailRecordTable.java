/*
 * Counts failed patch downloads per URL in PATCH_DL_FAIL_RECORD_TABLE, keyed by the download URL.
 * saveRecord calls getRecord to see whether the URL already has a row. It then either overwrites
 * that row's fail count through updateFailCount or inserts a new row. The PatchDlFailRecord field
 * fileMd5 is read from and written to the mPackageName column.
 */
package com.tencent.gamejoy.db.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;

import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.db.TableString;
import com.tencent.gamejoy.qqdownloader.data.PatchDlFailRecord;

public class PatchDlFailRecordTable implements TableString {

    @Override
    public int getVersion() {

        return 2;
    }

    @Override
    public String getTableName() {

        return "PATCH_DL_FAIL_RECORD_TABLE";
    }

    @Override
    public String getCreateSql() {

        StringBuffer sql = new StringBuffer();
        // mPatchDlUrl is the primary key, so each URL has at most one row and a second insert of
        // the same URL fails.
        sql.append("create table if not exists ")
                .append(getTableName())
                .append("(mPatchDlUrl VARCHAR PRIMARY KEY")
                .append(",mPatchDlFailCount INTEGER")
                .append(",mPackageName VARCHAR")

                .append(");");
        return sql.toString();
    }

    public static PatchDlFailRecord getRecord(String downloadUrl) {
        // Returns null both when no row has the URL and when the query throws, so callers cannot
        // tell the two apart.
        PatchDlFailRecord record = null;
        try {
            String sql = "select * from PATCH_DL_FAIL_RECORD_TABLE where mPatchDlUrl = ?";
            Cursor cursor = SqlAdapter.getInstance().getWritableDatabase().rawQuery(sql, new String[] { downloadUrl });
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                record = new PatchDlFailRecord();
                record.failCount = cursor.getInt(cursor.getColumnIndex("mPatchDlFailCount"));
                record.downloadUrl = cursor.getString(cursor.getColumnIndex("mPatchDlUrl"));
                record.fileMd5 = cursor.getString(cursor.getColumnIndex("mPackageName"));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            record = null;
        }
        return record;
    }

    public static boolean updateFailCount(String fileName, int value, String downloadUrl) {
        boolean rs = false;
        try {
            // fileName is a column name concatenated into the SQL and value an integer literal,
            // while the URL is bound. For example, ("mPatchDlFailCount", 3, url) sets that row's
            // count to 3. Only SQLException is caught.
            String sql = " update PATCH_DL_FAIL_RECORD_TABLE set " + fileName + "=" + value
                    + " where mPatchDlUrl = ?";
            SqlAdapter.getInstance().getWritableDatabase().execSQL(sql, new Object[] { downloadUrl });
            rs = true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return rs;
    }

    /**
     * 把补丁下载失败记录写入到数据库表中
     */
    public static boolean saveRecord(PatchDlFailRecord record) {
        boolean rs = false;
        try {
            // The existence check and the write are separate statements with no transaction around
            // them.
            if (getRecord(record.downloadUrl) != null) {
                // 如果数据库已经存在相同一条记录了，就更新下记录
                updateFailCount("mPatchDlFailCount", record.failCount, record.downloadUrl);
            } else {
                // 否就插入下新纪录，
                ContentValues values = new ContentValues();
                values.put("mPatchDlFailCount", record.failCount);
                values.put("mPatchDlUrl", record.downloadUrl);
                values.put("mPackageName", record.fileMd5);
                SqlAdapter.getInstance().getWritableDatabase()
                        .insert("PATCH_DL_FAIL_RECORD_TABLE", null, values);
            }
            rs = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }

}
