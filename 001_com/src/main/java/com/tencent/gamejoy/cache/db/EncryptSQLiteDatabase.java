/*
 * Adapts a sqlcipher SQLiteDatabase to the ISQLiteDatabase interface, so code written against that
 * interface can use an encrypted database. Every method passes its arguments unchanged to the one
 * wrapped database and returns its result. Exceptions and threading rules are therefore those of
 * the wrapped instance.
 */
package com.tencent.gamejoy.cache.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.tencent.component.db.ISQLiteDatabase;

import info.briletia.database.sqlcipher.SQLiteDatabase;

public class EncryptSQLiteDatabase implements ISQLiteDatabase
{
    /**
     * This class never reopens the wrapped handle, so once close() runs the adapter cannot be used
     * again.
     */
    private SQLiteDatabase database;

    public EncryptSQLiteDatabase(SQLiteDatabase database)
    {
        // Rejecting null here is why none of the forwarding methods below check the field.
        if (database == null)
            throw new IllegalArgumentException("SQLiteDatabase cannot be null!");
        this.database = database;
    }

    /**
     * Pair this with endTransaction in a finally block; as in the platform SQLiteDatabase API, the
     * work is committed only if setTransactionSuccessful was called in between, otherwise it is
     * rolled back.
     */
    public void beginTransaction()
    {
        this.database.beginTransaction();
    }

    public void endTransaction()
    {
        this.database.endTransaction();
    }

    public void setTransactionSuccessful()
    {
        this.database.setTransactionSuccessful();
    }

    public boolean inTransaction()
    {
        return this.database.inTransaction();
    }

    public int getVersion()
    {
        return this.database.getVersion();
    }

    public void setVersion(int version)
    {
        this.database.setVersion(version);
    }

    /**
     * Full form: distinct adds DISTINCT, and limit is a clause string such as "10"; passing null
     * for any clause leaves that clause out.
     */
    public Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit)
    {
        return this.database.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy)
    {
        return this.database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit)
    {
        return this.database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    /**
     * The selectionArgs fill the ? placeholders in order, which keeps the values out of the SQL
     * text.
     */
    public Cursor rawQuery(String sql, String[] selectionArgs)
    {
        return this.database.rawQuery(sql, selectionArgs);
    }

    /**
     * Returns the new row id, or -1 when the insert fails; insertOrThrow below throws instead of
     * returning -1.
     */
    public long insert(String table, String nullColumnHack, ContentValues values)
    {
        return this.database.insert(table, nullColumnHack, values);
    }

    public long insertOrThrow(String table, String nullColumnHack, ContentValues values)
    {
        return this.database.insertOrThrow(table, nullColumnHack, values);
    }

    /**
     * On a uniqueness conflict, replace deletes the clashing row and then inserts the new one.
     */
    public long replace(String table, String nullColumnHack, ContentValues values)
    {
        return this.database.replace(table, nullColumnHack, values);
    }

    public long replaceOrThrow(String table, String nullColumnHack, ContentValues values)
    {
        return this.database.replaceOrThrow(table, nullColumnHack, values);
    }

    /**
     * conflictAlgorithm takes one of the wrapped class's CONFLICT_ constants, for example
     * CONFLICT_IGNORE.
     */
    public long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm)
    {
        return this.database.insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm);
    }

    /**
     * Returns the number of rows removed; a null whereClause deletes every row.
     */
    public int delete(String table, String whereClause, String[] whereArgs)
    {
        return this.database.delete(table, whereClause, whereArgs);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs)
    {
        return this.database.update(table, values, whereClause, whereArgs);
    }

    public int updateWithOnConflict(String table, ContentValues values, String whereClause, String[] whereArgs, int conflictAlgorithm)
    {
        return this.database.updateWithOnConflict(table, values, whereClause, whereArgs, conflictAlgorithm);
    }

    public void execSQL(String sql) {
        this.database.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        this.database.execSQL(sql, bindArgs);
    }

    public boolean isReadOnly()
    {
        return this.database.isReadOnly();
    }

    public boolean isOpen()
    {
        return this.database.isOpen();
    }

    /**
     * True when newVersion is greater than the version stored in the database.
     */
    public boolean needUpgrade(int newVersion)
    {
        return this.database.needUpgrade(newVersion);
    }

    public String getPath()
    {
        return this.database.getPath();
    }

    public void close()
    {
        this.database.close();
    }
}
