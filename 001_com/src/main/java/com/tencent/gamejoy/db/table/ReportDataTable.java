/*
 * Declares REPORT_DATA_TABLE, version 1, whose rows pair an integer REPORT_TYPE with TEXT
 * REPORT_CONTENT under an autoincrement DATA_ID; only the schema is defined here.
 */
package com.tencent.gamejoy.db.table;

import com.tencent.gamejoy.db.TableString;

public class ReportDataTable implements TableString {
    @Override
    public int getVersion() {

        return 1;
    }

    @Override
    public String getTableName() {

        return "REPORT_DATA_TABLE";
    }

    @Override
    public String getCreateSql() {

        StringBuffer sql = new StringBuffer();
        sql.append("create table if not exists ")
                .append(getTableName())
                .append("(DATA_ID INTEGER PRIMARY KEY AUTOINCREMENT")
                .append(", REPORT_TYPE INTEGER")
                .append(", REPORT_CONTENT TEXT")
                .append(");");
        return sql.toString();
    }
}
