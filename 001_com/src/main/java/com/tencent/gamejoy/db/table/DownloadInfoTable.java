/*
 * Persists download task records in the DOWNLOAD_FILES table, one row per
 * ApkDownloadInfo.packageName, which is held in the URL primary key. toContentValues and
 * readDownloadInfo convert between an ApkDownloadInfo and a row: the first by column name, the
 * second by column position, so both depend on the column order of the create statement.
 * saveDownloadInfo is the upsert entry point; it checks for a row with hasDownloadInfo and then
 * updates or inserts. Every query uses the SqlAdapter singleton's writable database, and most
 * methods catch exceptions and return false, null or an empty array instead of throwing.
 */
package com.tencent.gamejoy.db.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.db.TableString;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

/**
 * 下载任务信息存储表
 */
public class DownloadInfoTable implements TableString {

    public static final String TABLE_NAME = "DOWNLOAD_FILES";

    @Override
    public int getVersion() {
        return 18;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateSql() {
        // Column order matters because readDownloadInfo reads by index: 0 is ID, 1 URL, 14
        // STATPAGENO and 46 mUITotalSize. A new column must go at the end and be read at the next
        // index, or every later read shifts.
        String sql = "create table if not exists " + TABLE_NAME
                + "(ID INTEGER ,URL VARCHAR PRIMARY KEY,PATH VARCHAR,STATE INTEGER," + "DATETIME DATETIME ,"
                + "PRODUCTID INTEGER ,SOFTID INTEGER , FILEID INTEGER , PACKAGENAME TEXT,APPNAME TEXT , ICONURL TEXT , "
                + "DLSIZE INTEGER , TOTALSIZE INTEGER, VERSIONCODE INTEGER, " + "STATPAGENO INTEGER," + "PAGENOPATH TEXT , "
                + "LOCATIONID TEXT , ORDERID INTEGER , NUSEDTIME INTEGER , NMAXSPEED INTEGER , NAVGSPEED INTEGER , NDOWNTYPE INTEGER , "
                + "NSTARTTIME DATETIME , NENDTIME DATETIME, SIGNMD5 TEXT, bUrlInfoOnly INTEGER, " + "AdvPath TEXT, SearchInfo TEXT,"
                + "mCategoryId INTEGER, mTopicId INTEGER,mType INTEGER,mSubType INTEGER,mBookId TEXT,mAuthor TEXT,mSavePackageSize TEXT,mNewMergeFilePath TEXT,mIsPatchUpdate Integer,mLocalFilePath TEXT,"
                + "mPatchDlFailCount INTEGER, mStatPosition INTEGER,"
                +"APKMD5 TEXT,"
                +"mHasNotify INTEGER,"
                +"mMd5CheckIndex INTEGER,"
                +"mActivityId INTEGER,"
                +"mConnectNetworkUsedTime INTEGER,"
                +"mPatchType INTEGER,"
                +"mUITotalSize INTEGER);";
        return sql;
    }

    /**
     * 判断是否已经保存过该下载信息
     */
    private static boolean hasDownloadInfo(ApkDownloadInfo info) {
        // Compares the URL column with info.packageName, the value toContentValues writes there
        // (SQLite column names ignore case). If the query fails the row counts as absent, so
        // saveDownloadInfo falls through to an insert.
        boolean isHas = false;
        try {
            String sql = " select * from " + TABLE_NAME + " where url = ?";
            Cursor cur = SqlAdapter.getInstance().getWritableDatabase().rawQuery(sql, new String[] { String.valueOf(info.packageName) });
            isHas = cur.getCount() > 0 ? true : false;
            cur.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isHas;
    }

    private static boolean updateDownloadInfo(ApkDownloadInfo info) {
        // Rewrites every column of the row whose URL equals info.packageName. Exceptions are
        // swallowed and the number of affected rows is not checked, so true means only that update
        // did not throw.
        RLog.info("TTNotify", "modifyDownloadInfo , hasNotify:"+info.flags);
        ContentValues values = toContentValues(info);
        boolean isUpdated = false;
        
        try {
            SqlAdapter.getInstance().getWritableDatabase().update(TABLE_NAME, values, "URL = ?", new String[] { String.valueOf(info.packageName) });
            isUpdated = true;
        } catch (Exception e) {
        }
        return isUpdated;
    }

    /**
     * 保存下载信息
     */
    public static boolean insertDownloadInfo(ApkDownloadInfo info) {
        // URL is the primary key, so an info whose packageName is already stored does not gain a
        // second row. The row id returned by insert is not checked, so true means only that no
        // exception escaped.
        ContentValues values = toContentValues(info);
        boolean isAdded = false;
        try {
            SqlAdapter.getInstance().getWritableDatabase().insert(TABLE_NAME, null, values);
            Log.e("NewDownload", "addDownloadInfo" + info.appName);
            isAdded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAdded;
    }

    /**
     * 删除下载信息
     */
    public static boolean deleteDownloadInfo(String packageName) {
        // Loads every row only to log the counts before and after. The method returns true
        // whenever delete does not throw, including when no row matched.
        Log.e("NewDownload", "beforeDelete:" + getAllDownloadInfos().length);
        try {
            // Matches the URL column, which holds the packageName written by toContentValues.
            int deleted = SqlAdapter.getInstance().getWritableDatabase().delete(TABLE_NAME, "URL=?", new String[] { String.valueOf(packageName) });
            Log.e("NewDownload", "deleteDownloadInfo" + deleted);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        Log.e("NewDownload", "afterDelete:" + getAllDownloadInfos().length);
        return true;
    }

    /**
     * 获取一条下载信息
     */
    public static ApkDownloadInfo getDownloadInfo(final String url) {
        // The argument is compared with the URL column, which holds stored packageName values.
        // Returns null when no row matches or the query fails.
        ApkDownloadInfo info = null;
        try {
            String sql = "select * from " + TABLE_NAME + " where URL = ?";
            Cursor cursor = SqlAdapter.getInstance().getWritableDatabase().rawQuery(sql, new String[] { String.valueOf(url) });
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                info = readDownloadInfo(cursor);
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return info;
    }

    /**
     * Builds a full row keyed by column name. Several columns hold fields with different names:
     * URL gets packageName, PACKAGENAME gets apkMd5, DLSIZE gets retryCount, and both ID and
     * PRODUCTID get startTime. readDownloadInfo reverses this mapping by position, and STATPAGENO
     * is never set here.
     */
    private static ContentValues toContentValues(ApkDownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("ID", info.startTime);
        values.put("URL", info.packageName);
        values.put("PATH", info.getFilePath());
        values.put("STATE", info.getCategory());
        values.put("DATETIME", info.createTime);
        values.put("PRODUCTID", info.startTime);
        values.put("SOFTID", info.updateTime);
        values.put("FILEID", info.pauseTime);
        values.put("PACKAGENAME", info.apkMd5);
        values.put("APPNAME", info.appName);
        values.put("ICONURL", info.iconUrl);
        values.put("DLSIZE", info.retryCount);
        values.put("TOTALSIZE", info.getEffectiveTotalSize());
        values.put("VERSIONCODE", info.versionCode);
        values.put("PAGENOPATH", info.url);
        values.put("LOCATIONID", info.locationId);
        values.put("ORDERID", info.orderId);
        values.put("NUSEDTIME", info.usedTime);
        values.put("NMAXSPEED", info.maxSpeed);
        values.put("NAVGSPEED", info.avgSpeed);
        values.put("NDOWNTYPE", info.downType);
        values.put("NSTARTTIME", info.nStartTime);
        values.put("NENDTIME", info.nEndTime);
        values.put("SIGNMD5", info.extraInfo);
        // The flag is inverted: true is stored as 0 and false as 1, which matches readDownloadInfo
        // treating 0 as true.
        values.put("bUrlInfoOnly", info.urlInfoOnly ? 0 : 1);

        values.put("AdvPath", info.localPath);
        values.put("SearchInfo", info.fileName);

        values.put("mCategoryId", info.categoryId);
        values.put("mTopicId", info.topicId);

        values.put("mType", info.type);
        values.put("mSubType", info.subType);
        values.put("mBookId", info.bookId);
        values.put("mAuthor", info.author);
        values.put("mSavePackageSize", info.patchSize);
        values.put("mNewMergeFilePath", info.mergedApkPath);
        // Stored as 1 for a patch update and 0 otherwise.
        values.put("mIsPatchUpdate",info.isPatch ? 1 : 0);
        values.put("mLocalFilePath", info.localApkPath);
        values.put("mPatchDlFailCount", info.failCount);
        values.put("mStatPosition", info.statPosition);
        values.put("APKMD5",info.getExtraData());
        values.put("mHasNotify",info.flags);
        values.put("mMd5CheckIndex",info.md5CheckIndex);
        values.put("mActivityId",info.activityId);
        values.put("mConnectNetworkUsedTime",info.connectNetworkUsedTime);
        values.put("mPatchType",info.patchType);
        values.put("mUITotalSize",info.defaultSize);
        return values;
    }

    /**
     * Reads by column position from a cursor over select *, so it depends on the create
     * statement's column order. Index 0 (ID) and index 14 (STATPAGENO) are skipped; ID was written
     * from startTime, which index 5 restores. The cursor must already be on a row, and the caller
     * closes it.
     */
    private static ApkDownloadInfo readDownloadInfo(Cursor cur) {
        ApkDownloadInfo info = new ApkDownloadInfo();
        info.packageName = cur.getString(1);
        info.setFilePath(cur.getString(2));
        info.setCategory((cur.getInt(3)));
        info.createTime = (cur.getLong(4));
        info.startTime = (cur.getLong(5));
        info.updateTime = (cur.getLong(6));
        info.pauseTime = (cur.getLong(7));
        info.apkMd5 = cur.getString(8);
        info.appName = cur.getString(9);
        info.iconUrl = cur.getString(10);
        info.retryCount = cur.getInt(11);
        // TOTALSIZE was written from getEffectiveTotalSize() and is read back through setTotalSize
        // as an int.
        info.setTotalSize(cur.getInt(12));
        info.versionCode = cur.getInt(13);
        info.url = cur.getString(15);
        info.locationId = cur.getString(16);
        info.orderId = cur.getInt(17);
        info.usedTime = cur.getInt(18);
        info.maxSpeed = cur.getInt(19);
        info.avgSpeed = cur.getInt(20);
        // The value is narrowed to a byte, so a stored value outside -128..127 wraps; for example
        // 300 becomes 44.
        info.downType = (byte) cur.getInt(21);
        info.nStartTime = cur.getLong(22);
        info.nEndTime = cur.getLong(23);
        info.extraInfo = cur.getString(24);
        info.urlInfoOnly = cur.getInt(25) == 0 ? true : false;

        info.localPath = cur.getString(26);
        info.fileName = cur.getString(27);

        info.categoryId = cur.getInt(28);
        info.topicId = cur.getInt(29);

        info.type = cur.getInt(30);
        info.subType = cur.getInt(31);
        info.bookId = cur.getLong(32);
        info.author = cur.getString(33);
        info.patchSize = cur.getLong(34);
        info.mergedApkPath = cur.getString(35);
        info.isPatch = cur.getInt(36) == 0 ? false : true;
        info.localApkPath = cur.getString(37);
        info.failCount = cur.getInt(38);
        info.statPosition = cur.getInt(39);
        info.setExtraData(cur.getString(40));
        info.flags = cur.getInt(41);
        info.md5CheckIndex = cur.getInt(42);
        info.activityId = cur.getInt(43);
        info.connectNetworkUsedTime = cur.getInt(44);
        info.patchType = cur.getInt(45);
        info.defaultSize = cur.getInt(46);
        return info;
    }

    /**
     * 获取所有下载信息，按时间排序
     */
    public static ApkDownloadInfo[] getAllDownloadInfos() {
        // Starts as an empty array, so callers get length 0 rather than null when the table is
        // empty or the query fails.
        ApkDownloadInfo[] infos = new ApkDownloadInfo[0];
        try {
            // Rows with the newest DATETIME come first; rows with equal DATETIME come back in no
            // set order.
            Cursor cursor = SqlAdapter.getInstance().getWritableDatabase().rawQuery("select * from " + TABLE_NAME + " order by DATETIME desc", null);
            int count = cursor.getCount();
            if (count <= 0) {
                cursor.close();
                return infos;
            }
            infos = new ApkDownloadInfo[count];
            cursor.moveToFirst();
            int i = 0;
            while (!cursor.isAfterLast()) {
                infos[i] = readDownloadInfo(cursor);
                cursor.moveToNext();
                DLog.info("initDownloadTask", "load" + infos[i].appName + infos[i].bookId);
                i++;
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Log.e("NewDownload", "getAllDownloadFileInfo" + infos.length);
        return infos;
    }

    /**
     * Matches the PACKAGENAME column, which toContentValues fills from info.apkMd5, and takes the
     * last matching row. With no order by, which row is last is not defined when several match.
     * Returns null when nothing matches or the query fails.
     */
    public static ApkDownloadInfo getDownloadInfoByPackageName(String packageName) {
        ApkDownloadInfo info = null;
        try {
            String sql = "select * from " + TABLE_NAME + " where PACKAGENAME = ?";
            Cursor cursor = SqlAdapter.getInstance().getWritableDatabase().rawQuery(sql, new String[] { String.valueOf(packageName) });
            cursor.moveToLast();
            if (!cursor.isAfterLast()) {
                info = readDownloadInfo(cursor);
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return info;
    }

    /**
     * 保存 或 更新
     */
    public static boolean saveDownloadInfo(ApkDownloadInfo info) {
        DLog.info("initDownloadTask ", "update" + info.appName + info.bookId);
        // Upsert keyed on packageName: it updates when a row with that URL exists and inserts
        // otherwise. The check and the write are separate statements with no transaction around
        // them.
        return hasDownloadInfo(info) ? updateDownloadInfo(info) : insertDownloadInfo(info);
    }
}
