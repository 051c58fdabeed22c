/*
 * Returns cached entity-manager factories, one per database name. getInstanceNamed builds that
 * name from the user or a default, adds prefixes for encryption and external storage, and creates
 * each factory once under a lock. The constructor picks an encrypted or plain helper, for internal
 * storage or a directory, and falls back to the plain helper if the encrypted one cannot be built.
 * DatabaseUpdateListener calls dropTable and dropUserTables when versions change.
 */
package com.tencent.gamejoy.cache.db;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.tencent.component.db.DefaultSQLiteOpenHelper;
import com.tencent.component.db.EntityManager;
import com.tencent.component.db.EntityManagerFactory;
import com.tencent.component.db.ISQLiteDatabase;
import com.tencent.component.db.ISQLiteOpenHelper;
import com.tencent.component.db.SdcardSQLiteOpenHelper;
import com.tencent.component.db.entity.TableEntity;
import com.tencent.component.utils.IOUtils;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.db.DatabasePasswordManager;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class QQGameEntityManagerFactory
{
  private EntityManagerFactory entityManagerFactory;
  /**
   * Passed to every EntityManagerFactory that this instance creates.
   */
  private EntityManager.UpdateListener updateListener = new DatabaseUpdateListener(this);
  /**
   * SQLite's own tables, which dropUserTables skips; the static block fills this list.
   */
  private static final ArrayList systemTables = new ArrayList();
  private static volatile ConcurrentHashMap factories;
  private String name;

  private QQGameEntityManagerFactory(Context context, String name, boolean encrypted, boolean onSdcard, String directory)
  {
    this.name = name;
    if (encrypted)
    {
      // The key is requested with the final, prefixed name rather than the plain one.
      byte[] key = DatabasePasswordManager.getInstance().encrypt(name);
      ISQLiteOpenHelper sqLiteOpenHelper = null;
      if (onSdcard)
        try {
          sqLiteOpenHelper = EncryptSdcardSQLiteOpenHelper.getInstance(name, key, directory);
        }
        catch (Throwable thr)
        {
          sqLiteOpenHelper = SdcardSQLiteOpenHelper.getInstance(name, directory);
        }
      else {
        try {
          sqLiteOpenHelper = EncryptSQLiteOpenHelper.getInstance(name, key);
        }
        catch (Throwable thr)
        {
          sqLiteOpenHelper = DefaultSQLiteOpenHelper.getInstance(name);
        }
      }
      this.entityManagerFactory = EntityManagerFactory.getInstance(context, 8, name, sqLiteOpenHelper, this.updateListener);
    } else if (onSdcard)
    {
      this.entityManagerFactory = EntityManagerFactory.getInstance(context, 8, name, SdcardSQLiteOpenHelper.getInstance(name, directory), this.updateListener);
    }
    else {
      this.entityManagerFactory = EntityManagerFactory.getInstance(context, 8, name, null, this.updateListener);
    }
  }

  public EntityManager getEntityManager(Class f, String tableName) {
    return this.entityManagerFactory.getEntityManager(f, tableName);
  }

  static void dropTable(ISQLiteDatabase db, String tableName)
  {
    // A null database or an empty name does nothing, and IF EXISTS makes a missing table harmless.
    if ((db != null) && (!TextUtils.isEmpty(tableName)))
    {
      db.execSQL("DROP TABLE IF EXISTS " + tableName);
    }
  }

  /**
   * Unlike dropAllTables in the sqlcipher helper, this skips names in systemTables; a failure is
   * logged per table, so the remaining tables are still dropped.
   */
  static void dropUserTables(ISQLiteDatabase db)
  {
    Cursor cursor = null;
    try {
      if (db == null)
        return;
      cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type ='table'", null);
      if (cursor == null)
        return;
      while (cursor.moveToNext())
      {
        try {
          String tableName = cursor.getString(0);
          if ((!TextUtils.isEmpty(tableName)) && (!systemTables.contains(tableName)))
          {
            db.execSQL("DROP TABLE IF EXISTS " + tableName);
            TableEntity.remove(tableName);
          }
        }
        catch (Throwable e)
        {
          LogUtil.e("QQGameEntityManagerFactory", e.getMessage(), e);
        }
      }
    }
    finally {
      IOUtils.closeQuietly(cursor);
    }
  }

  public static QQGameEntityManagerFactory getInstanceNamed(Context context, String name, boolean encrypted, boolean onSdcard, String directory)
  {
    // Example: name "abc" with encrypted and onSdcard true and directory "d" gives
    // "sdcard_enc_2_abc_100", since "d".hashCode() is 100; an empty name with no flags and no
    // directory gives "gamejoy_default".
    if (TextUtils.isEmpty(name)) {
      name = "gamejoy_default";
    }

    if (encrypted) {
      name = "enc_2_" + name;
    }
    if (onSdcard) {
      name = "sdcard_" + name;
    }
    if (!TextUtils.isEmpty(directory)) {
      name = name + "_" + directory.hashCode();
    }

    // The second lookup under the lock makes sure only one factory is built per name when threads
    // race.
    QQGameEntityManagerFactory factory = (QQGameEntityManagerFactory)factories.get(name);
    if (factory == null)
    {
      synchronized (factories)
      {
        factory = (QQGameEntityManagerFactory)factories.get(name);
        if (factory == null) {
          factory = new QQGameEntityManagerFactory(context, name, encrypted, onSdcard, directory);

          factories.put(name, factory);
        }
      }
    }
    return factory;
  }

  public static QQGameEntityManagerFactory getInstance(Context context, boolean encrypted)
  {
    return getInstanceForUser(context, encrypted, false, null);
  }

  public static QQGameEntityManagerFactory getInstanceForUser(Context context, boolean encrypted, boolean onSdcard, String directory)
  {
    // The name is the string form of getUin() at call time, so each distinct value gets its own
    // database.
    return getInstanceNamed(context, String.valueOf(MainLogicCtrl.sybLoginManager.getUin()), encrypted, onSdcard, directory);
  }

  public static QQGameEntityManagerFactory getDefaultInstance(Context context, boolean encrypted)
  {
    return getDefaultInstance(context, encrypted, false, null);
  }

  public static QQGameEntityManagerFactory getDefaultInstance(Context context, boolean encrypted, boolean onSdcard, String directory)
  {
    return getInstanceNamed(context, null, encrypted, onSdcard, directory);
  }

  /**
   * Deletes the databases named in include (all when null), except those named in exclude.
   */
  public static void clearDatabases(java.util.List<String> include, java.util.List<String> exclude)
  {
    Context context = com.tencent.gamejoy.app.DLApp.getAppContext();
    for (String dbName : context.databaseList())
    {
      // Names are matched exactly against databaseList(); an empty include list deletes nothing,
      // and a name in both lists is kept.
      if (((include == null) || (include.contains(dbName))) && ((exclude == null) || (!exclude.contains(dbName)))) {
        context.deleteDatabase(dbName);
      }
    }
  }

  static
  {
    systemTables.add("sqlite_master");
    systemTables.add("sqlite_sequence");
    systemTables.add("sqlite_temp_master");

    // getInstanceNamed relies on this map already existing before its first call.
    factories = new ConcurrentHashMap();
  }
}
