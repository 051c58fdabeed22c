/*
 * Supplies the schema of the UserPageNet table, whose rows hold a page name, time text, network
 * type, event and error code.
 */
package com.tencent.gamejoy.db.table;

import com.tencent.gamejoy.db.TableString;

public class UserPageNetInfo
  implements TableString
{
  @Override
  public String getCreateSql()
  {
    return "create table if not exists UserPageNet(id INTEGER PRIMARY KEY, PAGENAME TEXT, DATE_TIME TEXT,NETWORKTYPE TEXT,EVENT TEXT,ERROR_CODE INTEGER);";
  }

  @Override
  public String getTableName()
  {
    return "UserPageNet";
  }

  @Override
  public int getVersion()
  {
    return 0;
  }
}
