/*
 * Declares the LB_DNS table, version 0, holding IP strings tagged with an integer type; only the
 * schema is defined here.
 */
package com.tencent.gamejoy.db.table;

import com.tencent.gamejoy.db.TableString;

/**
 * 存储 DNS 解析得到的 IP 的表
 * 
 */
public class LbDnsTable implements TableString {

    @Override
    public int getVersion() {

        return 0;
    }

    @Override
    public String getTableName() {

        return "LB_DNS";
    }

    @Override
    public String getCreateSql() {

        StringBuffer sql = new StringBuffer();
        // Rows have just an autoincrement id, the ipType integer and the ip string, with no
        // uniqueness, so the same IP may appear in several rows.
        sql.append("create table if not exists ")
                .append(getTableName())
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT")
                .append(", ipType INTEGER")
                .append(", ip TEXT")

                .append(");");
        return sql.toString();
    }
}
