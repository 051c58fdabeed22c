package com.tencent.component.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 系统 SQLite 上的 ISQLiteOpenHelper，每个数据库名一个实例
 */
public class DefaultSQLiteOpenHelper implements ISQLiteOpenHelper {

    private static final ConcurrentHashMap<String, DefaultSQLiteOpenHelper> instances =
            new ConcurrentHashMap<String, DefaultSQLiteOpenHelper>();

    private OpenHelper openHelper;

    protected DefaultSQLiteOpenHelper() {
    }

    public static DefaultSQLiteOpenHelper getInstance(String dbName) {
        DefaultSQLiteOpenHelper instance = instances.get(dbName);
        if (instance == null) {
            synchronized (DefaultSQLiteOpenHelper.class) {
                instance = instances.get(dbName);
                if (instance == null) {
                    instance = new DefaultSQLiteOpenHelper();
                    instances.put(dbName, instance);
                }
            }
        }
        return instance;
    }

    /** 子类可换成别的 Context（如数据库放到 sdcard） */
    protected Context wrapContext(Context context) {
        return context;
    }

    @Override
    public synchronized void init(Context context, String dbName, int version, EntityManager.UpdateListener listener) {
        if (openHelper == null) {
            openHelper = new OpenHelper(wrapContext(context), dbName, version, listener);
        }
    }

    @Override
    public synchronized ISQLiteDatabase getDatabase() {
        return new Database(openHelper.getWritableDatabase());
    }

    private static class OpenHelper extends SQLiteOpenHelper {
        private final EntityManager.UpdateListener listener;

        OpenHelper(Context context, String name, int version, EntityManager.UpdateListener listener) {
            super(context, name, null, version);
            this.listener = listener;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (listener != null) {
                listener.onDatabaseUpgrade(new Database(db), oldVersion, newVersion);
            }
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (listener != null) {
                listener.onDatabaseDowngrade(new Database(db), oldVersion, newVersion);
            }
        }
    }

    /** 系统 SQLiteDatabase 的 ISQLiteDatabase 包装 */
    static class Database implements ISQLiteDatabase {
        private final SQLiteDatabase db;

        Database(SQLiteDatabase db) {
            this.db = db;
        }

        public void close() { db.close(); }
        public boolean inTransaction() { return db.inTransaction(); }
        public boolean isOpen() { return db.isOpen(); }
        public String getPath() { return db.getPath(); }
        public boolean isReadOnly() { return db.isReadOnly(); }
        public void execSQL(String sql) { db.execSQL(sql); }
        public void execSQL(String sql, Object[] bindArgs) { db.execSQL(sql, bindArgs); }
        public Cursor rawQuery(String sql, String[] selectionArgs) { return db.rawQuery(sql, selectionArgs); }
        public long insert(String table, String nullColumnHack, ContentValues values) {
            return db.insert(table, nullColumnHack, values);
        }
        public long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm) {
            return db.insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm);
        }
        public long insertOrThrow(String table, String nullColumnHack, ContentValues values) {
            return db.insertOrThrow(table, nullColumnHack, values);
        }
        public long replace(String table, String nullColumnHack, ContentValues initialValues) {
            return db.replace(table, nullColumnHack, initialValues);
        }
        public long replaceOrThrow(String table, String nullColumnHack, ContentValues initialValues) {
            return db.replaceOrThrow(table, nullColumnHack, initialValues);
        }
        public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
            return db.update(table, values, whereClause, whereArgs);
        }
        public int updateWithOnConflict(String table, ContentValues values, String whereClause, String[] whereArgs, int conflictAlgorithm) {
            return db.updateWithOnConflict(table, values, whereClause, whereArgs, conflictAlgorithm);
        }
        public int delete(String table, String whereClause, String[] whereArgs) {
            return db.delete(table, whereClause, whereArgs);
        }
        public Cursor query(boolean distinct, String table, String[] columns, String selection,
                String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
            return db.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        }
        public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                String groupBy, String having, String orderBy) {
            return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        }
        public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                String groupBy, String having, String orderBy, String limit) {
            return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        }
        public void beginTransaction() { db.beginTransaction(); }
        public void endTransaction() { db.endTransaction(); }
        public void setTransactionSuccessful() { db.setTransactionSuccessful(); }
        public int getVersion() { return db.getVersion(); }
        public void setVersion(int version) { db.setVersion(version); }
        public boolean needUpgrade(int newVersion) { return db.needUpgrade(newVersion); }
    }
}
