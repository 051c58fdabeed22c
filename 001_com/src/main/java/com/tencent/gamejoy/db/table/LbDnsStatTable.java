/*
 * Declares the LB_DNS_STAT table, version 1, through the TableString methods; this class only
 * defines the schema and neither reads nor writes rows.
 */
package com.tencent.gamejoy.db.table;

import com.tencent.gamejoy.db.TableString;

public class LbDnsStatTable implements TableString {
    @Override
    public int getVersion() {

        return 1;
    }

    @Override
    public String getTableName() {

        return "LB_DNS_STAT";
    }

    @Override
    public String getCreateSql() {

        StringBuffer sql = new StringBuffer();
        // Each row holds a network type, a client IP, an APN name, a selected IP, a success flag
        // stored as an integer, a header string and a time kept as TEXT.
        sql.append("create table if not exists ")
                .append(getTableName())
                .append("(id INTEGER PRIMARY KEY AUTOINCREMENT")
                .append(", mNetworkType INTEGER")
                .append(", mClientIp TEXT")
                .append(",mApnName TEXT")
                .append(",mSelectIp TEXT")
                .append(", mIsIpConnectSuccess INTEGER")
                .append(",mQuaHeader TEXT")
                .append(",mTime TEXT")
                .append(");");
        return sql.toString();
    }
}
