/*
 * Supplies the name, version and create statement of a table that logs download retries, one
 * auto-numbered row per record.
 */
package com.tencent.gamejoy.db.table;

import com.tencent.gamejoy.db.TableString;

/**
 * 客户端retry情况统计
 */
public class AppRetryDownloadTable implements TableString {

    public static final String TABLE_NAME = "APP_RETRY_DOWNLOAD_STAT";

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateSql() {
        // The AUTOINCREMENT id lets several retry records for the same app, package and URL sit
        // side by side as separate rows.
        String sql = "create table if not exists " + TABLE_NAME + "(id INTEGER PRIMARY KEY AUTOINCREMENT, RETRY_DATETIME TEXT, APP_ID INTEGER, PKG_ID INTEGER, DIFF_ID TEXT, FILE_URL TEXT, DOWNLOAD_IP TEXT, FAILED_REASON TEXT, RETRY_TIMES INTEGER, FINAL_RESULT INTEGER)" + ";";

        return sql;
    }
}
