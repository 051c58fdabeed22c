/*
 * Handles schema version changes by logging the old and new versions and then deleting data rather
 * than migrating it. A whole-database upgrade or downgrade drops every non-system table through
 * the factory's dropUserTables. A per-table change drops only the named table. Rows in dropped
 * tables are lost.
 */
package com.tencent.gamejoy.cache.db;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.ISQLiteDatabase;
import com.tencent.component.utils.log.LogUtil;

class DatabaseUpdateListener
  implements EntityManager.UpdateListener
{
  final QQGameEntityManagerFactory factory;

  DatabaseUpdateListener(QQGameEntityManagerFactory factory)
  {
    this.factory = factory;
  }

  public void onDatabaseUpgrade(ISQLiteDatabase db, int oldVersion, int newVersion)
  {
    LogUtil.i("QQGameEntityManagerFactory", "onDatabaseUpgrade(" + oldVersion + " --> " + newVersion + ")");
    QQGameEntityManagerFactory.dropUserTables(db);
  }

  public void onDatabaseDowngrade(ISQLiteDatabase db, int oldVersion, int newVersion)
  {
    LogUtil.i("QQGameEntityManagerFactory", "onDatabaseDowngrade(" + oldVersion + " --> " + newVersion + ")");
    QQGameEntityManagerFactory.dropUserTables(db);
  }

  public void onTableUpgrade(ISQLiteDatabase db, String tableName, int oldVersion, int newVersion)
  {
    LogUtil.i("QQGameEntityManagerFactory", "onTableUpgrade(" + oldVersion + " --> " + newVersion + ",tableName:" + tableName + ")");
    // When the table name is empty or null, dropTable does nothing and no SQL statement runs.
    QQGameEntityManagerFactory.dropTable(db, tableName);
  }

  public void onTableDowngrade(ISQLiteDatabase db, String tableName, int oldVersion, int newVersion)
  {
    LogUtil.i("QQGameEntityManagerFactory", "onTableDowngrade(" + oldVersion + " --> " + newVersion + ",tableName:" + tableName + ")");
    QQGameEntityManagerFactory.dropTable(db, tableName);
  }
}
