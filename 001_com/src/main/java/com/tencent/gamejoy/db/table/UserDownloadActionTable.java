/*
 * Supplies the schema of the USER_DOWNLOAD_ACTION table, which has an autoincrement id and holds
 * one row per download action: its URL, failure code and message, time, network details, sizes and
 * local file path.
 */
package com.tencent.gamejoy.db.table;

import com.tencent.gamejoy.db.TableString;

public class UserDownloadActionTable
  implements TableString
{
  private static final String TAG = UserDownloadActionTable.class.getSimpleName();

  @Override
  public String getCreateSql()
  {
    return "create table if not exists USER_DOWNLOAD_ACTION(id INTEGER PRIMARY KEY AUTOINCREMENT, RESOURCE_ID TEXT, DOWNLOAD_TYPE INTEGER, URL TEXT, ACTION_TYPE INTEGER,DOWNLOAD_FAIL_CODE INTEGER, DOWNLOAD_FAIL_MSG TEXT,TIME TIME,NETWORK_TYPE INTEGER,CLIENT_IP TEXT,APN TEXT,DOMAIN_IP TEXT,DETECT_NETWORK TEXT,DOWN_SIZE TEXT,TOTAL_SIZE TEXT,LOCAL_FILE_PATH TEXT);";
  }

  @Override
  public String getTableName()
  {
    return "USER_DOWNLOAD_ACTION";
  }

  @Override
  public int getVersion()
  {
    return 0;
  }
}
