/*
 * Clears the app's image caches, its databases and its cache directory, either on demand or once
 * for each new cache version passed in. The last handled version is kept in a private
 * SharedPreferences file. onCacheVersionChanged compares that stored value with the given one,
 * records the new value, and then picks a clearing routine by mode. clearAllCaches clears images
 * first, then databases, then the cache directory.
 */
package com.tencent.gamejoy.business.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.component.image.ImageLoader;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 缓存清理管理器
 */
public class CacheClearManager {
    /**
     * 清理图片缓存
     */
    public static void clearImageCaches() {
        ImageLoader.getInstance(DLApp.getAppContext()).clearMemoryCache();
        ImageLoader.getInstance(DLApp.getAppContext()).clearDiskCache();
    }

    public static void clearLoginDatabase() {
        List<String> dbArrays = new ArrayList<String>();
        dbArrays.add("login_db");

        // The login_db name goes in the first list with null as the second.
        // clearDatabaseByToken(false) puts the same name in the second list instead, so these two
        // calls differ only in which argument holds the list.
        QQGameEntityManagerFactory.clearDatabases(dbArrays, null);
    }

    public static void clearDatabase(boolean clearLoginToken) {
        DLog.info("marco", "clearDatabase >> clearLoginToken :" + clearLoginToken);
        clearDatabaseByToken(clearLoginToken);
    }

    public static void clearCacheDir() {
        deleteRecursively(DLApp.getAppContext().getCacheDir());
    }

    // 清除数据库
    private static void clearDatabaseByToken(boolean clearLoginToken) {
        if (clearLoginToken) {
            // Both lists are null here; what that clears is decided inside
            // QQGameEntityManagerFactory.
            QQGameEntityManagerFactory.clearDatabases((List<String>) null, (List<String>) null);
        } else {
            ArrayList<String> dbArrays = new ArrayList<String>();
            dbArrays.add("login_db");
            QQGameEntityManagerFactory.clearDatabases(null, dbArrays);
        }
    }

    /**
     * 递归删除文件/目录
     *
     * @param file 文件或目录
     */
    private static void deleteRecursively(File file) {
        // A null or missing path ends this branch quietly. The results of delete() are ignored, so
        // a child that cannot be removed leaves its parent directory non-empty and in place.
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            // listFiles() returns null on an I/O error. Children are deleted before their
            // directory, because File.delete() only removes empty directories.
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
            file.delete();
        }
    }

    public static void onCacheVersionChanged(int clearMode, int cacheVersion) {
        // The stored default is 0, so a call with version 0 on a fresh install clears nothing.
        // Example: stored 3, call (2, 4) saves 4 and clears only the login database; a second call
        // with (2, 4) does nothing. A mode other than 1–3 still records the version but clears
        // nothing.
        if (getCacheVersion() != cacheVersion) {
            saveCacheVersion(cacheVersion);
            switch (clearMode) {
                case 1:
                    clearAllCaches(true);
                    break;
                case 2:
                    clearLoginDatabase();
                    break;
                case 3:
                    clearDatabase(false);
                    break;
            }
        }
    }

    public static void clearAllCaches(boolean clearLoginToken) {
        clearImageCaches();
        clearDatabase(clearLoginToken);
        clearCacheDir();
    }

    protected static SharedPreferences getPrefs() {
        return DLApp.getAppContext().getSharedPreferences("cache_clear_prefs",
                Context.MODE_PRIVATE);
    }

    public static int getCacheVersion() {
        return getPrefs().getInt("clear_cache_version", 0);
    }

    public static void saveCacheVersion(int cacheVersion) {
        getPrefs().edit().putInt("clear_cache_version", cacheVersion).commit();
    }
}
