/*
 * Supplies the name, version and create statement of a table that stores an expanded flag for each
 * favorite id and account, using an auto-numbered id.
 */
package com.tencent.gamejoy.db.table;

import com.tencent.gamejoy.db.TableString;

/**
 * 存放用户最近一次某个收藏夹是否展开的状态
 */
public class FavoritesStatusTable implements TableString {

    public static final String TABLE_NAME = "FAVORITE_EXPAND_STATUS";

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
        String sql = "create table if not exists " + TABLE_NAME
                + "(id INTEGER PRIMARY KEY AUTOINCREMENT, mFavoriteId INTEGER , mAccount TEXT,mIsExpand INTEGER)";
        return sql;
    }
}
