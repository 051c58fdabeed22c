/*
 * Describes a general key-value table with one row per text key, holding a text value, an
 * integer-style value or a byte array; the column names are public constants so callers can build
 * queries with them.
 */
package com.tencent.gamejoy.db.table;

import com.tencent.gamejoy.db.TableString;

/**
 * App中无法分维护的key-value存储,请使用此表
 */
public class AppInfoTable implements TableString{
    
    public static final String TABLE_NAME = "APP_INFO";
    
    public static final String KEY_NAME = "KEY_NAME";
    public static final String TEXT_VALUE = "TEXT_VALUE";
    /**
     * This column is declared with no type in the create statement, so SQLite gives it no affinity
     * and keeps each value in the form it was stored.
     */
    public static final String INTEGER_VALUE = "INTEGER_VALUE";
    public static final String BYTE_ARRAY = "BYTE_ARRAY";
    
    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateSql() {
        String sql = "create table if not exists "+TABLE_NAME+"("
            +KEY_NAME+" TEXT PRIMARY KEY, "
            +TEXT_VALUE+" TEXT, "
            +INTEGER_VALUE+", "
            +BYTE_ARRAY+" BLOB"
            +");";
        return sql;
    }

}
