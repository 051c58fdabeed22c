package com.tencent.wegame.freeplay.settings;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.common.log.TLog;

public class SettingDBHelper extends SQLiteOpenHelper {

    public SettingDBHelper(Context context) {
        super(context, "qtl_setting.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("CREATE TABLE if not exists ");
            sb.append("settings (");
            sb.append("_id INTEGER PRIMARY KEY AUTOINCREMENT,");
            sb.append("uin TEXT,");
            sb.append("key TEXT,");
            sb.append("value TEXT,");
            sb.append("last_modify TIMESTAMP");
            sb.append(");");

            db.execSQL(sb.toString());

            // No IF NOT EXISTS here, so if the index already exists the exception is caught and
            // printed.
            db.execSQL("CREATE INDEX setting_key_idx ON settings (key) ");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Opening with a version below the stored one drops settings with all its rows, then recreates
     * the empty schema.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.execSQL("DROP TABLE settings");
            onCreate(db);
        } catch (Exception e) {
            TLog.e("SettingDBHelper", "", e);
        }
    }
}
