package com.tencent.gamejoy.db;

/**
 * Implemented by each registered table. Bump getVersion whenever getCreateSql changes.
 */
public interface TableString {
    /**
     * 返回 建表语句
     * 
     * @return
     */
    public String getCreateSql();

    /**
     * 返回 表的名字
     * 
     * @return
     */
    public String getTableName();

    /**
     * 返回 表的版本号
     * 
     * @return
     */
    public int getVersion();
}
