/*
 * Declares a database abstraction with the same method signatures as Android's SQLiteDatabase:
 * open state and path, raw and structured SQL, inserts, updates, deletes, Cursor queries,
 * transactions and schema versioning. The interface and every member carry @PluginApi.
 */
package com.tencent.component.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.tencent.component.annotation.PluginApi;

/**
 * Interface for SQLiteDatabase.
 */
@PluginApi()
public interface ISQLiteDatabase {

	@PluginApi()
	void close();

    @PluginApi()
    boolean inTransaction();

    @PluginApi()
    boolean isOpen();

    @PluginApi()
    String getPath();

    @PluginApi()
    boolean isReadOnly();

    @PluginApi()
    void execSQL(String sql);

    @PluginApi()
    void execSQL(String sql, Object[] bindArgs);

    @PluginApi()
    Cursor rawQuery(String sql, String[] selectionArgs);

    @PluginApi()
    long insert(String table, String nullColumnHack, ContentValues values);

    /**
     * conflictAlgorithm takes one of SQLiteDatabase's CONFLICT_ constants, such as
     * CONFLICT_REPLACE or CONFLICT_IGNORE.
     */
    @PluginApi()
	long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm);

    /**
     * In SQLiteDatabase, insert returns -1 on failure, while insertOrThrow throws SQLException
     * instead.
     */
    @PluginApi()
    long insertOrThrow(String table, String nullColumnHack, ContentValues values);

    @PluginApi()
    long replace(String table, String nullColumnHack, ContentValues initialValues);

    @PluginApi()
    long replaceOrThrow(String table, String nullColumnHack, ContentValues initialValues);

    @PluginApi()
    int update(String table, ContentValues values, String whereClause, String[] whereArgs);

	@PluginApi()
	int updateWithOnConflict(String table, ContentValues values, String whereClause, String[] whereArgs, int conflictAlgorithm);

	@PluginApi()
    int delete(String table, String whereClause, String[] whereArgs);

    @PluginApi()
    Cursor query(boolean distinct, String table, String[] columns, String selection,
            String[] selectionArgs, String groupBy, String having, String orderBy, String limit);

    @PluginApi()
    Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
            String groupBy, String having, String orderBy);

    @PluginApi()
    Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
            String groupBy, String having, String orderBy, String limit);

    /**
     * In SQLiteDatabase's pattern, beginTransaction pairs with endTransaction in a finally block,
     * and changes commit only if setTransactionSuccessful was called in between.
     */
    @PluginApi()
    void beginTransaction();

    @PluginApi()
    void endTransaction();

    @PluginApi()
    void setTransactionSuccessful();

    @PluginApi()
    int getVersion();

    @PluginApi()
    void setVersion(int version);

    /**
     * In SQLiteDatabase, this is true when newVersion is greater than getVersion().
     */
    @PluginApi()
    boolean needUpgrade(int newVersion);
}
