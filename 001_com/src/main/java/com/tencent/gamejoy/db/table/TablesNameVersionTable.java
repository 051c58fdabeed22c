/*
 * Keeps a record mapping each table name to an integer version, and supplies that table's schema
 * through the TableString methods. The static helpers work on an open database the caller passes
 * in: clearNameVersions empties the table, loadNameVersions reads every row into a name-to-version
 * map, and saveNameVersions inserts a map's entries as rows. Each helper catches any exception,
 * prints it, and reports failure through its return value instead of throwing.
 */
package com.tencent.gamejoy.db.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.gamejoy.db.TableString;

import java.util.HashMap;
import java.util.Set;

public class TablesNameVersionTable
  implements TableString
{
  public static boolean clearNameVersions(SQLiteDatabase paramSQLiteDatabase)
  {
    try
    {
      paramSQLiteDatabase.delete("TABLE_NAME_VERSION", null, null);
      return true;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return false;
  }

  public static HashMap loadNameVersions(SQLiteDatabase paramSQLiteDatabase)
  {
    HashMap localHashMap = new HashMap();
    try
    {
      Cursor localCursor = paramSQLiteDatabase.rawQuery("select * from TABLE_NAME_VERSION", null);
      localCursor.moveToFirst();
      // moveToFirst on an empty result leaves the cursor after the last row, so this check skips
      // the loop and an empty map is returned.
      if (!localCursor.isAfterLast())
      {
        String str;
        do
        {
          str = localCursor.getString(localCursor.getColumnIndex("name"));
          localHashMap.put(str, Integer.valueOf(localCursor.getInt(localCursor.getColumnIndex("version"))));
        }
        while (localCursor.moveToNext());
      }
      localCursor.close();
      return localHashMap;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    // If a read fails partway, the map already holds the rows read before the failure and is
    // returned as it is.
    return localHashMap;
  }

  public static boolean saveNameVersions(HashMap paramHashMap, SQLiteDatabase paramSQLiteDatabase)
  {
    if ((paramHashMap == null) || (paramHashMap.size() == 0))
      return false;
    try
    {
      for (String str : (Set<String>)paramHashMap.keySet())
      {
        // A null version in the map throws here, so false is returned, but rows inserted before
        // that entry stay in the table.
        int j = ((Integer)paramHashMap.get(str)).intValue();
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("name", str);
        localContentValues.put("version", Integer.valueOf(j));
        // Because name is the primary key, inserting a name that already exists leaves the old row
        // in place; SQLiteDatabase.insert reports this by returning -1 instead of throwing, so the
        // method still returns true.
        paramSQLiteDatabase.insert("TABLE_NAME_VERSION", null, localContentValues);
      }
      return true;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return false;
  }

  @Override
  public String getCreateSql()
  {
    return "create table if not exists TABLE_NAME_VERSION(name TEXT PRIMARY KEY, version INTEGER );";
  }

  @Override
  public String getTableName()
  {
    return "TABLE_NAME_VERSION";
  }

  @Override
  public int getVersion()
  {
    return 0;
  }
}
