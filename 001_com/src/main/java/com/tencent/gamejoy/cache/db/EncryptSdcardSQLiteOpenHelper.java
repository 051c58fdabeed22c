/*
 * Works like EncryptSQLiteOpenHelper but keeps the database file in a directory chosen by the
 * caller. init gives the shared SqlcipherOpenHelper a SdcardDatabaseContext built from that
 * directory, so opening, keying and version checks follow the same path. Helpers are cached per
 * database name, and the key and directory from the first getInstance call for a name are the ones
 * kept.
 */
package com.tencent.gamejoy.cache.db;

import android.content.Context;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.ISQLiteDatabase;
import com.tencent.component.db.ISQLiteOpenHelper;
import com.tencent.component.db.SdcardSQLiteOpenHelper;
import com.tencent.component.utils.SecurityUtil;

import java.util.concurrent.ConcurrentHashMap;

public class EncryptSdcardSQLiteOpenHelper
  implements ISQLiteOpenHelper
{
  private static ConcurrentHashMap instances;
  private EncryptSQLiteOpenHelper.SqlcipherOpenHelper sqlcipherHelper;
  private String key;
  private String directory;

  static
  {
    System.loadLibrary("mmdb");
    instances = new ConcurrentHashMap();
  }

  @Override
  public void init(Context context, String dbName, int version, EntityManager.UpdateListener dbUpgradeListener)
  {
    // Only the first init creates the helper; the wrapped context decides where a relative dbName
    // is placed.
    if (this.sqlcipherHelper == null)
      this.sqlcipherHelper = new EncryptSQLiteOpenHelper.SqlcipherOpenHelper(new SdcardSQLiteOpenHelper.SdcardDatabaseContext(context, this.directory), dbName, this.key, dbUpgradeListener, version);
  }

  @Override
  public ISQLiteDatabase getDatabase()
  {
    // The helper is null until init runs, so this must be called after init.
    return this.sqlcipherHelper.getDatabase();
  }

  private EncryptSdcardSQLiteOpenHelper(byte[] key, String directory)
  {
    this.key = SecurityUtil.toKeyString(key);
    this.directory = directory;
  }

  public static EncryptSdcardSQLiteOpenHelper getInstance(String dbName, byte[] key, String directory) {
    EncryptSdcardSQLiteOpenHelper instance = (EncryptSdcardSQLiteOpenHelper)instances.get(dbName);
    if (instance == null)
      synchronized (EncryptSdcardSQLiteOpenHelper.class)
      {
        instance = (EncryptSdcardSQLiteOpenHelper)instances.get(dbName);
        if (instance == null)
        {
          instance = new EncryptSdcardSQLiteOpenHelper(key, directory);
          instances.put(dbName, instance);
        }
      }
    return instance;
  }
}
