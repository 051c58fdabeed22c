/*
 * Declares the participate_acts table, version 1, pairing an mLoginId with an mActId; only the
 * schema is defined here.
 */
package com.tencent.gamejoy.db.table;

import com.tencent.gamejoy.db.TableString;

public class ParticipateActsTable implements TableString {
    @Override
    public int getVersion() {

        return 1;
    }

    @Override
    public String getTableName() {

        return "participate_acts";
    }

    @Override
    public String getCreateSql() {

        StringBuffer sql = new StringBuffer();
        // There is no primary key or unique constraint, so the same pair can be stored more than
        // once.
        sql.append("create table if not exists ")
                .append(getTableName())
                .append(" (mLoginId INTEGER")
                .append(",mActId INTEGER")

                .append(");");
        return sql.toString();
    }
}
