/*
 * Opens the app's main SQLite database with the version number computed in TableManager, so the
 * framework calls onCreate on a new file and onUpgrade or onDowngrade when the stored version
 * differs. Both version paths run the same steps: clear requirementFlag in the "starts"
 * preferences, drop outdated tables, drop the guide info table, clear the shared cache, recreate
 * all tables, then reset the update prompt value to -1 and the handshake time to 0.
 */
package com.tencent.gamejoy.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.DataManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;

public class DBHelper extends SQLiteOpenHelper {

    private static final String TAG = DBHelper.class.getSimpleName();

    /**
     * Exceptions in the drop phase are printed and swallowed so that createTable below still runs
     * and rebuilds the schema.
     */
    public void onUpgradeDb(SQLiteDatabase db) {

        try {

            RLog.warn(TAG, "onUpgradeDb:");

            SharedPreferences sharedPreferences = DLApp.getAppContext().getSharedPreferences("starts",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("requirementFlag", false).commit();
            // Runs before the rebuild because it reads the stored table versions; it drops only
            // tables whose version changed or that are no longer listed, and keeps the rows of the
            // rest.
            TableManager.upgradeTables(db, true);
            db.execSQL("drop table if exists " + TableManager.guideInfoTable.getTableName()); // 清除引导信息表
            MainLogicCtrl.cache.clearCache();
        } catch (Exception sqle) {
            sqle.printStackTrace();
        }
        createTable(db);

        try {
            SharedPreferences settings = DLApp.getAppContext().getSharedPreferences(
                    "com.tencent.gamejoy.qqdownload.settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("mNClientUpdate", -1); // 重置升级提示的sp
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        DataManager.setShakeHandTime(0L); // 重置握手时间
    }

    /**
     * Shared by onCreate and both version paths; sets a 16384-byte page size before creating the
     * tables, and any failure is printed, not thrown to the caller.
     */
    private void createTable(SQLiteDatabase db) {
        try {
            db.setPageSize(1024 * 16);
            TableManager.createTables(db);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reached when the stored version is higher than databaseVersion; the steps match onUpgradeDb
     * except for the false flag passed to upgradeTables.
     */
    public void onDowngradeDb(SQLiteDatabase db) {
        try {
            RLog.warn(TAG, "onDowngradeDb:");

            SharedPreferences sharedPreferences = DLApp.getAppContext().getSharedPreferences("starts",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("requirementFlag", false).commit();
            TableManager.upgradeTables(db, false);

            db.execSQL("drop table if exists " + TableManager.guideInfoTable.getTableName());
            MainLogicCtrl.cache.clearCache();
        } catch (Exception sqle) {
            sqle.printStackTrace();
        }
        createTable(db);
        
        try {
            SharedPreferences settings = DLApp.getAppContext().getSharedPreferences(
                    "com.tencent.gamejoy.qqdownload.settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("mNClientUpdate", -1); // 重置升级提示的sp
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        DataManager.setShakeHandTime(0L); // 重置握手时间
    }

    /**
     * databaseVersion changes when the app version code or the table version sum changes, which
     * sends the next open through onUpgrade or onDowngrade.
     */
    public DBHelper(Context context) {
        super(context, "com.tencent.gamejoy.new", null, TableManager.databaseVersion);
        RLog.warn(TAG, "version:" + TableManager.databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建默认数据表
        RLog.warn("DBHelper", "onCreate");
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        RLog.warn("DBHelper", "onUpgrade oldVersion:" + oldVersion + " newVersion:" + newVersion);
        onUpgradeDb(db);
    }

    /**
     * Overriding keeps a lower version from reaching the framework's default onDowngrade, which
     * throws, and runs the same rebuild as an upgrade instead.
     */
    @Override
    @SuppressLint("Override")
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        RLog.warn("DBHelper", "onDowngrade oldVersion:" + oldVersion + " newVersion:" + newVersion);
        onDowngradeDb(db);
    }
}
