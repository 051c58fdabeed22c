/*
 * Provides encrypted sqlcipher databases through ISQLiteOpenHelper. getInstance keeps one helper
 * per database name and turns the raw key bytes into a key string. init then builds the inner
 * SqlcipherOpenHelper once, which opens the file, applies the key and compares the requested
 * version with the one stored in shared preferences. When the versions differ, it calls the update
 * listener or drops the tables. getDatabase returns the opened database, so init must run first.
 */
package com.tencent.gamejoy.cache.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;

import com.tencent.component.cache.sp.PreferenceUtil;
import com.tencent.component.db.EntityManager;
import com.tencent.component.db.ISQLiteDatabase;
import com.tencent.component.db.ISQLiteOpenHelper;
import com.tencent.component.db.entity.TableEntity;
import com.tencent.component.utils.IOUtils;
import com.tencent.component.utils.SecurityUtil;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;

import info.briletia.database.sqlcipher.SQLiteDatabase;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public class EncryptSQLiteOpenHelper
  implements ISQLiteOpenHelper
{
  /**
   * Maps each database name to its helper; the map is shared across threads, which is why
   * getInstance also takes the class lock.
   */
  private static ConcurrentHashMap instances;
  private SqlcipherOpenHelper sqlcipherHelper;
  private String key;

  static
  {
    // Runs once when the class is first used; if the load fails, class initialisation throws, and
    // the factory catches that as a Throwable.
    System.loadLibrary("mmdb");
    instances = new ConcurrentHashMap();
  }

  @Override
  public void init(Context context, String dbName, int version, EntityManager.UpdateListener dbUpgradeListener)
  {
    // Only the first call opens the database; later calls keep the existing helper and ignore
    // their name, version and listener.
    if (this.sqlcipherHelper == null)
      this.sqlcipherHelper = new SqlcipherOpenHelper(context, dbName, this.key, dbUpgradeListener, version);
  }

  @Override
  public ISQLiteDatabase getDatabase()
  {
    // Throws NullPointerException if init has not run yet.
    return this.sqlcipherHelper.getDatabase();
  }

  private EncryptSQLiteOpenHelper(byte[] key)
  {
    this.key = SecurityUtil.toKeyString(key);
  }

  public static EncryptSQLiteOpenHelper getInstance(String dbName, byte[] key)
  {
    // The second lookup under the lock stops two racing threads from each creating a helper for
    // the same name; if a helper already exists, the key argument is not used.
    EncryptSQLiteOpenHelper instance = (EncryptSQLiteOpenHelper)instances.get(dbName);
    if (instance == null)
      synchronized (EncryptSQLiteOpenHelper.class)
      {
        instance = (EncryptSQLiteOpenHelper)instances.get(dbName);
        if (instance == null)
        {
          instance = new EncryptSQLiteOpenHelper(key);
          instances.put(dbName, instance);
        }
      }
    return instance;
  }

  public static class SqlcipherOpenHelper
  {
    private ISQLiteDatabase database;
    private final SharedPreferences versionPrefs;

    public SqlcipherOpenHelper(Context context, String dbName, String key, EntityManager.UpdateListener tableUpdateListener, int version)
    {
      // A leading slash is taken as an absolute path; any other name is resolved through
      // context.getDatabasePath.
      if (!dbName.startsWith("/"))
      {
        File dbPath = context.getDatabasePath(dbName);
        dbName = dbPath.getAbsolutePath();
      }
      SQLiteDatabase enc_db = SQLiteDatabase.openOrCreateDatabase(dbName, null);
      this.database = new EncryptSQLiteDatabase(enc_db);
      // sqlcipher needs the key before the database can be read
      this.database.execSQL("PRAGMA key=\"" + key + "\";");
      this.versionPrefs = PreferenceUtil.getPreferences(context, "enc_db_versions");

      checkVersion(dbName, version, tableUpdateListener);
    }

    private void checkVersion(String dbName, int version, EntityManager.UpdateListener tableUpdateListener)
    {
      // Versions are stored under "db_" plus a digest of the full path, so files with the same
      // short name in different directories keep separate entries.
      String fileName = "db_" + SecurityUtil.digest(dbName);
      int oldVersion = this.versionPrefs.getInt(fileName, -1);
      DLog.info("SqlcipherOpenHelper", "check database " + dbName + " version --> old:" + oldVersion + " | new :" + version);

      // A missing entry reads as -1, so a first open, or a stored 0, only records the version; for
      // example, stored 3 and requested 5 leads to onDatabaseUpgrade(db, 3, 5).
      if ((oldVersion <= 0) || (oldVersion == version))
      {
        this.versionPrefs.edit().putInt(fileName, version).commit();
      }
      else if (tableUpdateListener != null)
      {
        if (version > oldVersion)
          tableUpdateListener.onDatabaseUpgrade(this.database, oldVersion, version);
        else {
          tableUpdateListener.onDatabaseDowngrade(this.database, oldVersion, version);
        }
        this.versionPrefs.edit().putInt(fileName, version).commit();
      }
      else if (this.database != null)
      {
        // With no listener, every table is dropped; the new version is saved only if dropAllTables
        // returns normally, so a failed drop is tried again on the next open.
        RLog.info("SqlcipherOpenHelper", "tableUpdateListener is empty , try to drop the database " + dbName);
        try
        {
          dropAllTables(this.database);
          this.versionPrefs.edit().putInt(fileName, version).commit();
        }
        catch (SQLException exception) {
          RLog.errorWithThrowable("SqlcipherOpenHelper", "It occurs some exception when drop database -->" + exception.getMessage(), exception);
        }
        catch (Exception exception)
        {
          RLog.errorWithThrowable("SqlcipherOpenHelper", "It occurs some exception when drop database -->" + exception.getMessage(), exception);
        }
      }
      else
      {
        RLog.error("SqlcipherOpenHelper", "db is empty when table version changed [ dbName:" + dbName + "]");
      }
    }

    /**
     * Drops every table listed in sqlite_master and removes its TableEntity entry. An error on one
     * table is logged and the loop continues, and the cursor is closed even on an early return or
     * an exception.
     */
    private static void dropAllTables(ISQLiteDatabase db) {
      Cursor cursor = null;
      try {
        if (db == null)
          return;
        cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type ='table'", null);
        if (cursor == null)
          return;
        while (cursor.moveToNext())
        {
          String tableName;
          try
          {
            tableName = cursor.getString(0);
            db.execSQL("DROP TABLE IF EXISTS " + tableName);
            TableEntity.remove(tableName);
          }
          catch (Throwable e)
          {
            RLog.errorWithThrowable("SqlcipherOpenHelper", e.getMessage(), e);
          }
        }
      }
      finally {
        IOUtils.closeQuietly(cursor);
      }
    }

    public ISQLiteDatabase getDatabase() {
      return this.database;
    }
  }
}
