package com.tencent.component.db;

import android.content.Context;

/**
 * 打开数据库并在版本变化时通知 UpdateListener
 */
public interface ISQLiteOpenHelper {

    void init(Context context, String dbName, int version, EntityManager.UpdateListener dbUpgradeListener);

    ISQLiteDatabase getDatabase();
}
