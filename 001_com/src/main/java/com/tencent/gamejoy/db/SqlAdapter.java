/*
 * Single access point for the main database and a thin layer over the static table helpers for
 * downloads, splash images, ignored updates, traffic and guide data. The instance is created
 * lazily with double-checked locking, and creating it opens the database through DBHelper, which
 * runs any create, upgrade or downgrade work at that moment. Callers that need the raw connection
 * use getWritableDatabase, which reopens it when it has been closed.
 */
package com.tencent.gamejoy.db;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.db.table.DownloadInfoTable;
import com.tencent.gamejoy.db.table.FlashPicTable;
import com.tencent.gamejoy.db.table.GuideInfoTable;
import com.tencent.gamejoy.db.table.IgnoreUpdateTable;
import com.tencent.gamejoy.db.table.SaveNetTrafficTable;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.qqdownloader.data.FlashLogo;
import com.tencent.gamejoy.qqdownloader.data.GuideDataInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * 数据库管理类
 * 
 * 
 */
public class SqlAdapter {

    // 类名
    private static final String TAG = SqlAdapter.class.getName();

    /**
     * volatile is needed for double-checked locking: without it another thread could see a
     * non-null instance before the constructor has finished.
     */
    private static volatile SqlAdapter instance = null;
    private static Object lock = new Object();

    private DBHelper dbHelper = null;
    private SQLiteDatabase database = null;

    private SqlAdapter() {
        initDatabase();
    }

    /**
     * If opening fails the error is logged and database stays null; getWritableDatabase calls this
     * again to retry.
     */
    private void initDatabase() {

        if (dbHelper == null) {
            dbHelper = new DBHelper(DLApp.getAppContext());
        }
        if (database == null) {
            try {
                database = dbHelper.getWritableDatabase();

            } catch (Exception e) {
                RLog.verbose(TAG, "CREATE TABLE android_metadata failed");
                e.printStackTrace();
            }
        }
    }

    public static SqlAdapter getInstance() {

        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SqlAdapter();
                }
            }
        }
        return instance;
    }

    public SQLiteDatabase getWritableDatabase() {

        if (database == null) {
            initDatabase();
        }
        // A closed connection is replaced by a new one from the same helper; the lock on dbHelper
        // serializes reopening across threads.
        if (!database.isOpen()) {
            synchronized (dbHelper) {
                database = dbHelper.getWritableDatabase();
            }
        }
        return database;
    }

    /**
     * The three download-record methods are synchronized on the adapter, so their calls never
     * interleave with each other; the other delegates are not synchronized here.
     */
    public synchronized boolean saveDownloadInfo(ApkDownloadInfo apkInfo) {
        return DownloadInfoTable.saveDownloadInfo(apkInfo);
    }

    public synchronized ApkDownloadInfo getDownloadInfo(String key) {
        return DownloadInfoTable.getDownloadInfo(key);
    }

    public synchronized ApkDownloadInfo getDownloadInfoByKey(String packageName) {
        return DownloadInfoTable.getDownloadInfoByPackageName(packageName);
    }

    public FlashLogo getFlashLogoByKey(String key) {
        return FlashPicTable.getFlashLogoByUrl(key);
    }

    public FlashLogo getCurrentFlashLogo() {
        return FlashPicTable.getFlashLogo();
    }

    public void saveFlashLogo(FlashLogo flashLogo) {
        FlashPicTable.saveFlashLogo(flashLogo);
    }

    public ArrayList getIgnoreUpdateList() {
        return IgnoreUpdateTable.getAllIgnoreUpdates();
    }

    public boolean setIgnoreUpdate(Map jsonMap) {
        return IgnoreUpdateTable.saveIgnoreUpdates(jsonMap);
    }

    public int removeIgnoreUpdate(String packageName) {
        return IgnoreUpdateTable.deleteIgnoreUpdate(packageName);
    }

    /**
     * Returns the number of stored ignore-update entries.
     */
    public int getIgnoreUpdateCount() {
        // Counts by loading the whole ignore list and taking its size.
        return IgnoreUpdateTable.getAllIgnoreUpdates().size();
    }

    public boolean saveNetTraffic(long traffic) {
        return SaveNetTrafficTable.addTraffic(traffic);
    }

    public GuideDataInfo getGuideData() {
        return GuideInfoTable.getGuideInfo();
    }

    public boolean saveGuideInfo(String guid, int version) {
        return GuideInfoTable.updateField(guid, version);
    }

}
