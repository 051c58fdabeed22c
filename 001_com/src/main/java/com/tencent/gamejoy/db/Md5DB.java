/*
 * Caches one MD5 record per package in a separate SQLite file, "newmd5.data", with the package
 * name as primary key plus a file MD5, a modification time and a manifest MD5. A single instance,
 * created when the class loads, opens the database at once; every read and write then goes through
 * getWritableDb, which opens a new connection after destroy has cleared the old one. Database
 * errors are printed and swallowed, and queryApkInfo then returns null.
 */
package com.tencent.gamejoy.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;

public class Md5DB {
    /**
     * Plain holder for one APK_MD5 row; the three-argument constructor leaves manifestMd5 null.
     */
    public static class LocalApkInfo {

        public long modifyDatetime;
        public String md5;
        public String packageName;
        public String manifestMd5;

        public LocalApkInfo() {
        }

        public LocalApkInfo(String packageName, String md5, long modifyDatetime) {
            this.packageName = packageName;
            this.md5 = md5;
            this.modifyDatetime = modifyDatetime;
        }
    }

    private static final String TAG = Md5DB.class.getSimpleName();
    private SQLiteDatabase database = null;
    private Md5DBHelper helper = null;
    private int version = 1;
    private static Md5DB instance = new Md5DB();

    private Md5DB() {
        // Opening here runs Md5DBHelper.onCreate on a fresh file, so the APK_MD5 table exists
        // before any query.
        helper = new Md5DBHelper(DLApp.getAppContext(), "newmd5.data", null, version);
        database = helper.getWritableDatabase();
    }

    public static Md5DB getInstance() {
        return instance;
    }

    /**
     * 添加拥有的包
     * 
     * @param packageName
     * @param md5
     * @param modifyDatetime
     */
    public void saveApkInfo(String packageName, String md5, long modifyDatetime) {
        // Works as an upsert: update the row for this package, and insert only if no row changed.
        // Every save resets MANIFEST_MD5 to an empty string, so updateManifestMd5 has to run after
        // it for a manifest value to remain.
        ContentValues cv = new ContentValues();
        cv.put("PACKAGE_NAME", packageName);
        cv.put("MD5", md5);
        cv.put("MODIFY_DATETIME", modifyDatetime);
        cv.put("MANIFEST_MD5", "");
        try {
            int ret = getWritableDb().update("APK_MD5", cv, "PACKAGE_NAME=?",
                    new String[] {
                        packageName
                    });
            // ret is the number of rows updated; 0 means the package had no row yet. Since
            // PACKAGE_NAME is the primary key, at most one row can match.
            if (ret == 0) {
                getWritableDb().insert("APK_MD5", null, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新包的清单MD5
     * 
     * @param packageName
     * @param manifestMd5
     */
    public void updateManifestMd5(String packageName, String manifestMd5) {
        RLog.verbose(TAG, "Md5DB, addPackageInfo");
        ContentValues cv = new ContentValues();
        // Touches only an existing row: for a package never saved, update changes 0 rows and the
        // value is not stored.
        cv.put("MANIFEST_MD5", manifestMd5);

        try {
            getWritableDb().update("APK_MD5", cv, "PACKAGE_NAME=?",
                    new String[] {
                        packageName
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询本地包是否拥有
     * 
     * @param packageName 包名
     * @return
     */
    public LocalApkInfo queryApkInfo(String packageName) {
        try {
            Cursor cursor = getWritableDb().query("APK_MD5", null, "PACKAGE_NAME=?",
                    new String[] {
                        packageName
                    }, null, null, null);
            // Returns null both when no row matches and when the query fails; the cursor is closed
            // before the item is returned.
            if (cursor != null) {
                LocalApkInfo item = null;
                if (cursor.moveToFirst()) {
                    item = new LocalApkInfo();
                    item.modifyDatetime = cursor.getLong(cursor.getColumnIndex("MODIFY_DATETIME"));
                    item.md5 = cursor.getString(cursor.getColumnIndex("MD5"));
                    item.packageName = cursor.getString(cursor.getColumnIndex("PACKAGE_NAME"));
                    item.manifestMd5 = cursor.getString(cursor.getColumnIndex("MANIFEST_MD5"));
                }
                cursor.close();
                return item;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Closes and clears the shared connection but keeps the helper, so the next getWritableDb call
     * opens a new connection.
     */
    public static void destroy() {
        RLog.verbose(TAG, "Md5DB, destory");
        if (instance != null) {
            try {
                if (instance.database != null) {
                    instance.database.close();
                    instance.database = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lazily rebuilds the helper and the connection when destroy left them null.
     */
    private SQLiteDatabase getWritableDb() {
        if (database == null) {
            if (helper == null) {
                helper = new Md5DBHelper(DLApp.getAppContext(), "newmd5.data", null, version);
            }
            database = helper.getWritableDatabase();
        }
        if (!database.isOpen()) {
            synchronized (database) {
                helper.onOpen(database);
            }
        }
        return database;
    }

    class Md5DBHelper extends SQLiteOpenHelper {

        public Md5DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            RLog.verbose(TAG, "MD5DBHelper, onCreate");
            // "create table if not exists" lets this statement run again harmlessly, as onUpgrade
            // does.
            String sql = "create table if not exists APK_MD5 (PACKAGE_NAME TEXT PRIMARY KEY,MD5 TEXT, MODIFY_DATETIME INTEGER, MANIFEST_MD5 TEXT);";
            db.execSQL(sql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            RLog.verbose(TAG, "MD5DBHelper, onUpgrade");
            if (oldVersion != newVersion) {
                db.execSQL("drop table if exists newmd5.data");
            }
            String sql = "create table if not exists APK_MD5 (PACKAGE_NAME TEXT PRIMARY KEY,MD5 TEXT, MODIFY_DATETIME INTEGER, MANIFEST_MD5 TEXT);";
            db.execSQL(sql);
        }

    }
}
