/*
 * Supplies the greenDAO open helper that DaoManager builds, with both constructors passing
 * straight to DaoMaster.OpenHelper. Its schema-upgrade hook only logs the old and new versions.
 */
package com.tencent.wegame.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.common.log.TLog;
import com.tencent.wegame.greendao.gendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class DaoOpenHelper extends DaoMaster.OpenHelper {
    public static final String TAG = "DaoOpenHelper";

    public DaoOpenHelper(Context context, String name) {
        super(context, name);
    }

    public DaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        TLog.e(TAG, "oldVersion = " + oldVersion + ", newVersion = " + newVersion);
    }
}
