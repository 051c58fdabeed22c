/*
 * Supplies the create statement for NEW_INFO_PAGE_TABLE, an autoincrement-keyed table of info-page
 * entries; unlike the other table classes it has no version or table-name methods.
 */
package com.tencent.gamejoy.db.table;

public class InfoPageCacheDB {
    public static String getCreateSql() {
        return "create table if not exists NEW_INFO_PAGE_TABLE " + "( autoid INTEGER PRIMARY KEY AUTOINCREMENT, iColumnInfoType INTEGER,"
                + "iiId INTEGER, sTitle TEXT, iInfoType INTEGER, iTimestamp INTEGER, iTagId INTEGER, iGameId INTEGER, " + "sOutline TEXT, sPicUrl TEXT, sContentUrl TEXT, iRead INTEGER );";
    }
}
