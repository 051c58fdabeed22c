package com.tencent.component.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 数据库文件放在指定目录（如 sdcard）下的 ISQLiteOpenHelper
 */
public class SdcardSQLiteOpenHelper extends DefaultSQLiteOpenHelper {

    private static final ConcurrentHashMap<String, SdcardSQLiteOpenHelper> instances =
            new ConcurrentHashMap<String, SdcardSQLiteOpenHelper>();

    private final String directory;

    private SdcardSQLiteOpenHelper(String directory) {
        this.directory = directory;
    }

    public static SdcardSQLiteOpenHelper getInstance(String dbName, String directory) {
        SdcardSQLiteOpenHelper instance = instances.get(dbName);
        if (instance == null) {
            synchronized (SdcardSQLiteOpenHelper.class) {
                instance = instances.get(dbName);
                if (instance == null) {
                    instance = new SdcardSQLiteOpenHelper(directory);
                    instances.put(dbName, instance);
                }
            }
        }
        return instance;
    }

    @Override
    protected Context wrapContext(Context context) {
        return new SdcardDatabaseContext(context, directory);
    }

    /** 相对的数据库名在 directory 下解析 */
    public static class SdcardDatabaseContext extends ContextWrapper {
        private final String directory;

        public SdcardDatabaseContext(Context base, String directory) {
            super(base);
            this.directory = directory;
        }

        @Override
        public File getDatabasePath(String name) {
            if (name.startsWith("/") || directory == null) {
                return name.startsWith("/") ? new File(name) : super.getDatabasePath(name);
            }
            File dir = new File(directory);
            dir.mkdirs();
            return new File(dir, name);
        }

        @Override
        public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
            return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
        }

        @Override
        public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                DatabaseErrorHandler errorHandler) {
            return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
        }
    }
}
