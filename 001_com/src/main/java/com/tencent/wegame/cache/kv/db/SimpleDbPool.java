/*
 * Stores cache entries as rows of a SQLite table keyed by the key column, with each value held as
 * a serialized blob. put looks the key up with findCache, then updates the row or inserts a new
 * one. get and getCache read the row through loadCache, and get turns the blob back into an object
 * of the requested class. All statements run on one writable database that is opened lazily on
 * first use and kept in a field. Each public operation first checks released and, when it is set,
 * logs an IllegalStateException instead of touching the database.
 */
package com.tencent.wegame.cache.kv.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.tencent.common.log.TLog;
import com.tencent.wegame.cache.kv.DbPool;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.io.Serializable;

public class SimpleDbPool implements DbPool {
    private static final String TAG = SimpleDbPool.class.getSimpleName();

    private final String tableName;
    private final DbHelper dbHelper;
    /**
     * Null until openDatabase first runs; after that the same handle serves every query, insert,
     * update and delete.
     */
    private SQLiteDatabase database;

    /**
     * When true, query returns null, put does nothing and remove returns false, each after logging
     * an IllegalStateException.
     */
    private boolean released;

    public String getTableName() {
        return tableName;
    }

    public SimpleDbPool(Context context, String tableName) {
        this.tableName = tableName;
        dbHelper = new DbHelper(context);
        traceTable("table:" + tableName);
    }

    /**
     * A missing row gives null, except that Integer.class gives 0; a found row is passed to
     * deserialize, which applies the same class rules.
     */
    @Override
    public <T extends Serializable> T get(@NonNull String key, Class<T> cls) {
        CacheServiceProtocol.Cache cache = loadCache(key);
        T result = null;
        if (cache != null) {
            result = deserialize(cache.value, cls);
        } else {
            if (cls == Integer.class) {
                result = (T) Integer.valueOf(0);
            }
        }
        return result;
    }

    /**
     * Returns null when released; findCache and loadCache treat a null cursor as no row.
     */
    public Cursor query(boolean distinct, String[] columns,
                        String selection, String[] selectionArgs,
                        String groupBy, String having,
                        String orderBy, String limit) {
        Cursor result = null;
        if (released) {
            TLog.printStackTrace(new IllegalStateException("Db pool released !"));
        } else {
            openDatabase();
            result = database.query(distinct, getTableName(), columns,
                    selection,
                    selectionArgs,
                    groupBy,
                    having,
                    orderBy,
                    limit);
        }
        return result;
    }

    @Override
    public void put(@NonNull String key, @NonNull Serializable value) {
        put(key, value, CacheServiceProtocol.CachePriority.Normal, CacheServiceProtocol.CacheValidTime.Normal);
    }

    @Override
    public void put(@NonNull String key, @NonNull Serializable value, CacheServiceProtocol.CachePriority cachePriority, CacheServiceProtocol.CacheValidTime cacheValidTime) {
        if (released) {
            TLog.printStackTrace(new IllegalStateException("Db pool released !"));
        } else {
            openDatabase();
            // Only the key and hash are read to decide between update and insert, so the stored
            // blob is not loaded.
            CacheServiceProtocol.Cache existCache = findCache(key);
            if (existCache != null) {
                updateValue(key, value, cachePriority, cacheValidTime);
            } else {
                insertValue(key, value, cachePriority, cacheValidTime);
            }
        }
    }

    /**
     * Returns true only when exactly one row was deleted: a missing key gives 0 and false, and
     * more than one matching row also gives false.
     */
    @Override
    public boolean remove(@NonNull String key) {
        boolean result = false;
        if (released) {
            TLog.printStackTrace(new IllegalStateException("Db pool released !"));
        } else {
            openDatabase();
            String where = "key=?";
            int count = database.delete(getTableName(), where, new String[]{key});
            traceTable("delete:" + count);
            if (count == 1) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public CacheServiceProtocol.Cache getCache(@NonNull String key) {
        return loadCache(key);
    }

    /**
     * Reads a Java-serialized blob back into an object and accepts it only if its class equals cls
     * exactly, or if cls is null; a mismatch gives null, or 0 when cls is Integer.class.
     */
    private <T extends Serializable> T deserialize(Object object, Class<T> cls) {
        T data = null;
        if (object == null) {
        } else {
            Object deserialized = object;
            if (object instanceof byte[]) {
                try {
                    byte[] byteData = (byte[]) object;
                    ByteArrayInputStream bais = new ByteArrayInputStream(byteData);
                    ObjectInputStream ois = new ObjectInputStream(bais);
                    deserialized = ois.readObject();
                } catch (Exception e) {
                    // If reading fails, deserialized stays the raw byte array, so only
                    // byte[].class or a null cls can still match it.
                    e.printStackTrace();
                }
            }
            // The check is by exact class: a stored ArrayList requested as List.class fails and
            // yields null.
            if (deserialized.getClass().equals(cls) || cls == null) {
                data = (T) deserialized;
            } else {
                if (cls == Integer.class) {
                    data = (T) Integer.valueOf(0);
                }
            }
        }
        return data;
    }

    private void traceTable(String msg) {
    }

    //// %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% Internal Implementation %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%


    // %%%% 打开数据库
    private void openDatabase() {
        // The first call may run DbHelper.onCreate or onUpgrade inside getWritableDatabase before
        // it returns.
        if (database == null) {
            database = dbHelper.getWritableDatabase();
        }
    }

    // %%%% 插入数据
    private void insertValue(String key, Serializable value, CacheServiceProtocol.CachePriority cachePriority, CacheServiceProtocol.CacheValidTime cacheValidTime) {
        try {
            // The insert runs inside a transaction that is always ended in the finally block, even
            // if marking it successful throws.
            database.beginTransaction();
            try {
                ContentValues values = PoolTableInfo.toContentValues(key, value, cachePriority, cacheValidTime);
                database.insert(getTableName(), null, values);
            } catch (Exception e) {
                // A failure while building the row, such as data over the size limit, is only
                // logged, so the transaction is still marked successful with nothing written.
                TLog.printStackTrace(e);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            TLog.printStackTrace(e);
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e) {
                TLog.printStackTrace(e);
            }
        }
    }


    // %%%% 更新数据
    private void updateValue(String key, Serializable value, CacheServiceProtocol.CachePriority cachePriority, CacheServiceProtocol.CacheValidTime cacheValidTime) {
        try {
            // Runs without a transaction; if building the values throws, the existing row is left
            // as it was.
            ContentValues values = PoolTableInfo.toContentValues(key, value, cachePriority, cacheValidTime);
            String where = "key=?";
            database.update(getTableName(), values, where, new String[]{key});
        } catch (Exception ex) {
            TLog.printStackTrace(ex);
        }
    }

    // %%%% 查找数据
    private CacheServiceProtocol.Cache findCache(String key) {
        CacheServiceProtocol.Cache cache = null;
        String selection = "key=?";
        // With distinct and no limit, several rows can come back when a key was stored twice; the
        // loop below keeps only the first.
        Cursor cursor = query(true,
                new String[]{
                        "key",
                        "raw_data_hash",
                },
                selection,
                new String[]{key},
                null,
                null,
                null,
                null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    cache = new CacheServiceProtocol.Cache();
                    cache.key = cursor.getString(0);
                    // type holds raw_data_hash here.
                    cache.type = cursor.getInt(1);
                    break;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
        }
        return cache;
    }


    // %%%% 加载数据
    private CacheServiceProtocol.Cache loadCache(String key) {
        CacheServiceProtocol.Cache cache = null;
        String selection = "key=?";
        // The getter indexes below depend on this column order: key 0, hash 1, data 2, priority 3,
        // expire time 4.
        Cursor cursor = query(true,
                new String[]{
                        "key",
                        "raw_data_hash",
                        "raw_data",
                        "priority",
                        "expire_time",
                },
                selection,
                new String[]{key},
                null,
                null,
                null,
                null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    cache = new CacheServiceProtocol.Cache();
                    cache.key = cursor.getString(0);
                    cache.type = cursor.getInt(1);
                    cache.value = cursor.getBlob(2);
                    // The stored integer is mapped back to an enum through CachePriority.valueOf;
                    // a row written for a null value has no priority, which getInt reads as 0.
                    cache.priority = CacheServiceProtocol.CachePriority.valueOf(cursor.getInt(3));
                    cache.expireTime = cursor.getLong(4);
                    break;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
        }
        return cache;
    }
}
