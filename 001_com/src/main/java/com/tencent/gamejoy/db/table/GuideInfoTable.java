/*
 * Keeps a single row of first-use guide flags and two counters in GUIDE_INFO_TABLE and maps it to
 * and from GuideDataInfo. getGuideInfo reads the first row. When the table is empty, it inserts a
 * row of GuideDataInfo defaults, so the first read also creates the row that updateField later
 * changes. updateField changes one column with an update that has no where clause, so it touches
 * every row in the table. saveGuideInfo always inserts and never replaces an existing row.
 */
package com.tencent.gamejoy.db.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;

import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.db.TableString;
import com.tencent.gamejoy.qqdownloader.data.GuideDataInfo;

/**
 * 保存引导提示及首次使用状态的表
 */
public class GuideInfoTable implements TableString {

    @Override
    public int getVersion() {

        return 5;
    }

    @Override
    public String getTableName() {

        return "GUIDE_INFO_TABLE";
    }

    @Override
    public String getCreateSql() {

        // Column names here must match the strings used in getGuideInfo and saveGuideInfo exactly.
        // A misspelled name makes getColumnIndex return -1, the getInt call then throws, and the
        // catch in getGuideInfo swallows it.
        StringBuffer sql = new StringBuffer();
        sql.append("create table if not exists ").append(getTableName())
                .append("(id INTEGER PRIMARY KEY AUTOINCREMENT").append(", isFirstUse INTEGER")
                .append(",isFirstFavorite INTEGER").append(",isFirstUpdatable INTEGER")
                .append(",isFirstDownload INTEGER").append(",isFirstHome INTEGER")
                .append(",isFirstMorePageDownload INTEGER").append(",isFirstSoftwareDetail INTEGER")
                .append(",mIsNeedShowSaveTrafficInfo INTEGER").append(",mIsFirstOpenLocalAppAct INTEGER")
                .append(",mIsFirstOpenProcessMngAct INTEGER").append(",mPatchUpdateCount INTEGER")
                .append(",mSilentInstallFailCount INTEGER").append(",mIsFirstGrayTest INTEGER")
                .append(",mIsFirstGrayTestLogin INTEGER").append(",mIsPicLocusFirstUser INTEGER);");
        return sql.toString();
    }

    public static GuideDataInfo getGuideInfo() {
        GuideDataInfo info = null;
        try {
            // The object is created before the query, so if the query or a column read throws, the
            // caller still gets a GuideDataInfo holding defaults or partly read values, not null.
            info = new GuideDataInfo();
            String sql = "select * from GUIDE_INFO_TABLE";
            Cursor cursor = SqlAdapter.getInstance().getWritableDatabase().rawQuery(sql, null);
            // Only the first row is read; any further rows added by repeated saveGuideInfo calls
            // are ignored.
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                info.isFirstUse = cursor.getInt(cursor.getColumnIndex("isFirstUse"));
                info.isFirstDownload = cursor.getInt(cursor.getColumnIndex("isFirstDownload"));
                info.isFirstFavorite = cursor.getInt(cursor.getColumnIndex("isFirstFavorite"));
                info.isFirstUpdatable = cursor.getInt(cursor.getColumnIndex("isFirstUpdatable"));
                info.isFirstHome = cursor.getInt(cursor.getColumnIndex("isFirstHome"));
                info.isFirstMorePageDownload = cursor.getInt(cursor.getColumnIndex("isFirstMorePageDownload"));
                info.isFirstSoftwareDetail = cursor.getInt(cursor.getColumnIndex("isFirstSoftwareDetail"));
                info.isNeedShowSaveTrafficInfo = cursor.getInt(cursor.getColumnIndex("mIsNeedShowSaveTrafficInfo"));
                info.isFirstOpenLocalAppAct = cursor.getInt(cursor.getColumnIndex("mIsFirstOpenLocalAppAct"));
                info.isFirstOpenProcessMngAct = cursor.getInt(cursor.getColumnIndex("mIsFirstOpenProcessMngAct"));
                info.patchUpdateCount = cursor.getInt(cursor.getColumnIndex("mPatchUpdateCount"));
                info.silentInstallFailCount = cursor.getInt(cursor.getColumnIndex("mSilentInstallFailCount"));
                info.isFirstGrayTest = cursor.getInt(cursor.getColumnIndex("mIsFirstGrayTest"));
                info.isFirstGrayTestLogin = cursor.getInt(cursor.getColumnIndex("mIsFirstGrayTestLogin"));
                info.isPicLocusFirstUser = cursor.getInt(cursor.getColumnIndex("mIsPicLocusFirstUser"));
            } else {
                // 如果是新安装，就用默认值
                saveGuideInfo(info);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    public static boolean updateField(String fileName, int value) {
        boolean rs = false;
        // getGuideInfo runs first and inserts the default row when the table is empty, so the
        // update below has a row to change.
        GuideDataInfo info = getGuideInfo();
        try {
            // 读取失败时，就新建一条默认数据。
            if (info == null) {
                saveGuideInfo(new GuideDataInfo());
            } else {

                // fileName is a column name and is concatenated into the SQL, so it must be one of
                // the column names from getCreateSql; value is written as an integer literal, e.g.
                // fileName "isFirstHome" and value 0 give "update GUIDE_INFO_TABLE set
                // isFirstHome=0".
                String sql = " update GUIDE_INFO_TABLE set " + fileName + "=" + value;
                SqlAdapter.getInstance().getWritableDatabase().execSQL(sql);

            }
            // Only SQLException is caught; any other runtime exception from execSQL propagates to
            // the caller instead of returning false.
            rs = true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return rs;
    }

    /**
     * 把引导信息写入到数据库表中
     */
    public static boolean saveGuideInfo(GuideDataInfo u) {
        boolean rs = false;
        try {
            // For the m-prefixed columns the column names differ from the GuideDataInfo field
            // names, e.g. isNeedShowSaveTrafficInfo goes to mIsNeedShowSaveTrafficInfo; these
            // pairs mirror the reads in getGuideInfo.
            ContentValues values = new ContentValues();
            values.put("isFirstUse", u.isFirstUse);
            values.put("isFirstHome", u.isFirstHome);
            values.put("isFirstDownload", u.isFirstDownload);
            values.put("isFirstFavorite", u.isFirstFavorite);
            values.put("isFirstUpdatable", u.isFirstUpdatable);
            values.put("isFirstMorePageDownload", u.isFirstMorePageDownload);
            values.put("isFirstSoftwareDetail",u.isFirstSoftwareDetail);
            values.put("mIsNeedShowSaveTrafficInfo", u.isNeedShowSaveTrafficInfo);
            values.put("mIsFirstOpenLocalAppAct", u.isFirstOpenLocalAppAct);
            values.put("mIsFirstOpenProcessMngAct", u.isFirstOpenProcessMngAct);
            values.put("mPatchUpdateCount", u.patchUpdateCount);
            values.put("mSilentInstallFailCount", u.silentInstallFailCount);
            values.put("mIsFirstGrayTest", u.isFirstGrayTest);
            values.put("mIsFirstGrayTestLogin",u.isFirstGrayTestLogin);
            values.put("mIsPicLocusFirstUser", u.isPicLocusFirstUser);
            // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so rs
            // becomes true even when no row was added.
            SqlAdapter.getInstance().getWritableDatabase().insert("GUIDE_INFO_TABLE", null, values);
            rs = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }

}
