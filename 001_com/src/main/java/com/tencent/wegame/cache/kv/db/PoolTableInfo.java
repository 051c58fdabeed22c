/*
 * Defines the one cache table, its SQL statements and the conversion of a cache entry into the
 * column values SimpleDbPool writes. In the test environment the table name gets a _dev suffix,
 * keeping test rows apart from normal ones.
 */
package com.tencent.wegame.cache.kv.db;

import android.content.ContentValues;

import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;

public class PoolTableInfo {
    public static final String tableName = "cache_pool" + (EnvConfig.isTestEnv() ? "_dev" : "");
    public static final String dropTableSql = "DROP TABLE " + tableName;
    /**
     * The index is not unique, so keeping one row per key depends on SimpleDbPool.put checking for
     * an existing row first.
     */
    public static final String createIndexSql = "CREATE INDEX pool_key_index on " + tableName + " (key)";
    public static final String createTableSql = "CREATE TABLE IF NOT EXISTS " +
            tableName +
            "( " +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "name TEXT," +
            "key TEXT," +
            "raw_data BLOB," +
            "raw_data_hash INTEGER," +
            "size INTEGER," +
            "priority INTEGER," +
            "expire_time LONG," +
            "ext1 INTEGER," +
            "ext2 INTEGER," +
            "ext3 INTEGER," +
            "ext4 TEXT," +
            "ext5 TEXT," +
            "ext6 TEXT" +
            ")";

    /**
     * Fills key and expire_time for every entry; the stored bytes, their Arrays.hashCode, size,
     * class name and priority depend on the value. Throws IOException if Java serialization fails.
     */
    public static ContentValues toContentValues(String key, Serializable value, CacheServiceProtocol.CachePriority cachePriority, CacheServiceProtocol.CacheValidTime cacheValidTime) throws IOException {
        ContentValues values = new ContentValues();
        values.put("key", key);
        // A null value stores no data, Integer.MIN_VALUE as hash and size 0, and leaves name and
        // priority unset, so cachePriority may be null in this case.
        if (value == null) {
            //空数据
            values.put("raw_data_hash", Integer.MIN_VALUE);
            values.put("size", 0);
        } else {
            values.put("name", value.getClass().getName());
            // Byte arrays are stored as they are, with no size limit.
            if (value instanceof byte[]) {
                byte[] data = (byte[]) value;
                values.put("raw_data", data);
                values.put("raw_data_hash", Arrays.hashCode(data));
                values.put("size", data.length);
            } else {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                oos.writeObject(value);
                byte[] data = baos.toByteArray();
                // Serialized objects over 50 * 1024 = 51200 bytes are rejected; the callers in
                // SimpleDbPool log the exception and write nothing.
                if (data.length > (50 * 1024)) {
                    throw new IllegalStateException("Too Big data " + value);
                }
                values.put("raw_data", data);
                values.put("raw_data_hash", Arrays.hashCode(data));
                values.put("size", data.length);
            }
            values.put("priority", cachePriority.priorityValue());
        }
        // Expiry is absolute: with a validTime of 60000 at current time 1000, expire_time is
        // 61000.
        long expireTime = System.currentTimeMillis() + cacheValidTime.validTime();
        values.put("expire_time", expireTime);
        return values;
    }
}
