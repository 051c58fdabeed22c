/*
 * Supplies the name, version and create statement of a download statistics table; each row gets an
 * auto-numbered id and holds product, soft and file ids plus size, timing, speed, retry, network
 * and source fields for one download.
 */
package com.tencent.gamejoy.db.table;

import com.tencent.gamejoy.db.TableString;

/**
 * 客户端下载情况统计
 */
public class DownSoftStatTable implements TableString {

    public static final String TABLE_NAME = "DOWNSOFT_STAT";

    @Override
    public int getVersion() {
        return 6;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateSql() {
        // The start, end and fail times are stored as TEXT, while sizes, durations and speeds are
        // INTEGER columns.
        String sql = "create table if not exists " + TABLE_NAME
                + "(id INTEGER PRIMARY KEY AUTOINCREMENT, nProductId INTEGER, nSoftId INTEGER, nFileId INTEGER,"
                + " nSuccess INTEGER, nDownSize INTEGER, nUsedTime INTEGER, nMaxSpeed INTEGER, nAvgSpeed INTEGER,"
                + " nRetryTimes INTEGER, nDownType INTEGER, networkType INTEGER,"
                + " nStarttime TEXT, nEndtime TEXT,downloadUrl TEXT,domainIp TEXT,mAdvPath TEXT,mSearchInfo TEXT,mCategoryId INTEGER,mTopicId INTEGER,mFailTime TEXT,mFianlResult INTEGER,mNetWorkType INTEGER,mClientIp TEXT,mQuaHeader TEXT,mActivityId INTEGER,mConnectNetworkUsedTime INTEGER)"
                + ";";
        return sql;
    }
}
