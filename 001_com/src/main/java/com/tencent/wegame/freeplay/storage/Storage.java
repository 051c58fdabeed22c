package com.tencent.wegame.freeplay.storage;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.tencent.wegame.freeplay.event.EventCenter;
import com.tencent.wegame.freeplay.event.EventId;
import com.tencent.wegame.freeplay.model.DBItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base for per-table storage. A subclass supplies the table info, blank items for reading rows and
 * the add/update event ids; a null id means no event is sent.
 */
public abstract class Storage<T extends DBItem> {
    protected DBItem.DBInfo dbInfo;

    public Storage() {

        // getDbInfo runs during construction, before subclass fields are set, so implementations
        // must not depend on them.
        dbInfo = getDbInfo();
    }

    public abstract DBItem.DBInfo getDbInfo();

    public abstract T newItem();

    public long insert3(T dbItem) {
        return insert2(dbItem, true);
    }

    public long insert2(T dbItem, boolean notify) {
        SQLiteDatabase database = StorageManager.getInstance()
                .getWritableDatabase2();
        long rowid = database.insert(dbInfo.tableName, null,
                dbItem.getContentValues());
        // insert returns -1 on failure; only a positive row id is written back to the item and
        // announced.
        if (rowid > 0) {
            dbItem.setRowId(rowid);
            if (notify) {
                EventId addEventId = getAddEventId();
                if (addEventId != null) {
                    // Listeners always receive a list, even for one item.
                    List<T> addList = new ArrayList<T>();
                    addList.add(dbItem);
                    EventCenter.getInstance()
                            .dispatchEvent(addEventId, addList);
                }
            }
        }

        return rowid;
    }

    public int saveAll(List<T> list) {
        return saveAll(list, true);
    }

    /**
     * Writes all items in one transaction. Rows identical to an item are skipped; otherwise the
     * matching row is updated, and a constraint error on update is handled by delete then insert.
     * Returns the number of changed rows; an update matching no row adds nothing.
     */
    @SuppressLint("NewApi")
    public int saveAll(List<T> list, boolean notify) {
        int changeCount = 0;
        SQLiteDatabase database = StorageManager.getInstance()
                .getWritableDatabase2();
        // A non-exclusive transaction lets WAL readers continue on API 11 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            database.beginTransactionNonExclusive();
        }else {
            database.beginTransaction();
        }
        try {
            for (T dbItem : list) {
                ContentValues contentValues = dbItem.getContentValues();
                // rows with identical values are already stored
                if (exists(contentValues)) {
                    continue;
                }

                try {
                    int affectedRows = database.update(dbInfo.tableName,
                            contentValues, dbItem.getWhereSql(),
                            dbItem.getWhereArgsValue());
                    changeCount += affectedRows;
                } catch (SQLiteConstraintException ex) {
                    database.delete(dbInfo.tableName, dbItem.getWhereSql(),
                            dbItem.getWhereArgsValue());

                    // Row id is cleared before the reinsert; insert2 sets it again only on
                    // success.
                    dbItem.setRowId(0L);
                    // notify is false, so no add event fires from inside the transaction; the
                    // change counts toward the update event instead.
                    insert2(dbItem, false);
                    ++changeCount;
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        if (changeCount > 0) {
            EventId updateEventId = getUpdateEventId();
            if (updateEventId != null && notify) {
                // The whole input list is dispatched, including items skipped as already stored.
                EventCenter.getInstance().dispatchEvent(updateEventId, list);
            }
        }

        return changeCount;
    }

    /**
     * True when some row matches every column of contentValues. A null value matches NULL or an
     * empty string; null or empty contentValues return false without a query. Example: {a=1,
     * b=null} gives "a = ? AND (b is null or b = ?)" with args ["1", ""], in valueSet order.
     */
    boolean exists(ContentValues contentValues) {
        boolean exist = false;

        if (contentValues != null) {
            int valueSize = contentValues.size();
            if (valueSize > 0) {
                Set<Map.Entry<String, Object>> entries = contentValues.valueSet();
                int i = 0;
                StringBuilder whereSql = new StringBuilder();
                String[] whereArgs = new String[valueSize];
                for (Map.Entry<String, Object> entry : entries) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // Every column but the last is followed by AND.
                    if (i + 1 < valueSize) {
                        if (value == null) {
                            whereSql.append("(").append(key).append(" is null or ").append(key).append(" = ?) AND ");
                        }else {
                            whereSql.append(key).append(" = ? AND ");
                        }
                    } else {
                        if (value == null) {
                            whereSql.append("(").append(key).append(" is null or ").append(key).append(" = ?)");
                        } else {
                            whereSql.append(key).append(" = ?");
                        }
                    }
                    // Values are compared as strings from toString.
                    whereArgs[i++] = value == null ? "" : value.toString();
                }

                SQLiteDatabase database = StorageManager.getInstance().getWritableDatabase2();
                Cursor cursor = null;
                try {
                    cursor = database.query(dbInfo.tableName, null, whereSql.toString(), whereArgs, null, null, null, null);
                    if (cursor.moveToFirst()) {
                        if (!cursor.isAfterLast()) {
                            exist = true;
                        }
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

            }
        }

        return exist;
    }

    public List<T> query(String whereClause, String[] whereArgs) {
        return query(whereClause, whereArgs, null, null);
    }

    /**
     * Never returns null; no match gives an empty list. Each row fills a fresh newItem via
     * convertFrom.
     */
    public List<T> query(String whereClause, String[] whereArgs, String orderBy, String limit) {
        SQLiteDatabase database = StorageManager.getInstance().getWritableDatabase2();
        List<T> rs = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = database.query(dbInfo.tableName, null, whereClause, whereArgs, null, null, orderBy, limit);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        T item = newItem();
                        item.convertFrom(cursor);
                        rs.add(item);
                        cursor.moveToNext();
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rs;
    }

    public List<T> queryAll() {
        return query(null, null);
    }

    public abstract EventId getAddEventId();

    public abstract EventId getUpdateEventId();

    /**
     * Counts all rows in the table with COUNT(*).
     */
    public int count() {
        SQLiteDatabase database = StorageManager.getInstance()
                .getWritableDatabase2();
        int count = 0;
        Cursor cursor = null;
        try {
            cursor = database.query(dbInfo.tableName,
                    new String[] { "COUNT(*)" }, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                if (!cursor.isAfterLast()) {
                    count = cursor.getInt(0);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

}
