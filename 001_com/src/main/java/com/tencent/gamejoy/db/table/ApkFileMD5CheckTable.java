/*
 * Supplies the name, schema version and create statement of a statistics table whose rows are
 * keyed by a text mId.
 */
package com.tencent.gamejoy.db.table;

import com.tencent.gamejoy.db.TableString;

/**
 * 线上文件的checkmd5统计
 */
public class ApkFileMD5CheckTable implements TableString{

    public static final String TABLE_NAME = "FILECHECK_STAT";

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
        // Uses create if not exists, so running it against an existing table leaves that table
        // unchanged.
        String sql = "create table if not exists " + TABLE_NAME + "(mId TEXT PRIMARY KEY,mDownType INTEGER, mUrl TEXT,mDomainIp TEXT,mCheckResult INTEGER, mCheckFailRetryResult INTEGER,mMD5HasConfirm INTEGER)" + ";";
        return sql;
    }

}
