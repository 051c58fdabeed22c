/*
 * Keeps one wrapper per user id around the component EntityManagerFactory, which opens that user's
 * database at schema version 9. Empty or null ids share one default instance. When the stored
 * schema is older, every non-system table is dropped and unregistered from TableEntity, so data is
 * discarded on upgrade rather than migrated.
 */
package com.tencent.gamemgc.model;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.EntityManagerFactory;
import com.tencent.component.db.ISQLiteDatabase;
import com.tencent.component.db.entity.TableEntity;
import com.tencent.component.utils.IOUtils;
import com.tencent.component.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.Hashtable;

public class MGCEntityManagerFactory {

    /**
     * Keyed by user id; getInstance is synchronized, so each id gets a single wrapper.
     */
    private static Hashtable<String, MGCEntityManagerFactory> instances = new Hashtable<String, MGCEntityManagerFactory>();

    private EntityManagerFactory entityManagerFactory;

    private String name;

    /**
     * SQLite's internal tables, which dropAllTables must never drop.
     */
    private static final ArrayList<String> systemTables = new ArrayList<String>();

    static {
        systemTables.add("sqlite_master");
        systemTables.add("sqlite_sequence");
        systemTables.add("sqlite_temp_master");
    }

    public synchronized static MGCEntityManagerFactory getInstance(Context context, String userId) {
        userId = TextUtils.isEmpty(userId) ? "user_default" : userId;
        MGCEntityManagerFactory instance = instances.get(userId);
        if (instance == null) {
            instance = new MGCEntityManagerFactory(context, userId);
            instances.put(userId, instance);
        }
        return instance;
    }

    public <T> EntityManager<T> getEntityManager(Class<T> clazz, String userId) {
        return entityManagerFactory.getEntityManager(clazz, userId);
    }

    /**
     * Closes the database under this wrapper's user id; the wrapper stays in the instances map.
     */
    public void close(){
        entityManagerFactory.close(name);
    }

    private MGCEntityManagerFactory(Context context, String userId) {
        this.name = userId;
        init(context, userId);
    }

    private static void dropTable(ISQLiteDatabase db, String name) {
        if (db == null || TextUtils.isEmpty(name)) return;
        db.execSQL("DROP TABLE IF EXISTS " + name);
    }

    static void dropAllTables(ISQLiteDatabase db) {
        if (db == null) return;

        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type ='table'", null);
            if (cursor == null) return;
            // Each table is handled in its own try, so a failure on one table is logged and the
            // rest are still dropped.
            while (cursor.moveToNext()) {
                try {
                    String tableName = cursor.getString(0);
                    if (!TextUtils.isEmpty(tableName) && !systemTables.contains(tableName)) {
                        dropTable(db, tableName);
                        TableEntity.removeTable(tableName);
                    }
                } catch (Throwable e) {
                    LogUtil.e("MGCEntityManagerFactory", e.getMessage(), e);
                }

            }
        } finally {
            // The cursor is closed on every path, including the early return when it is null.
            IOUtils.closeQuietly(cursor);
        }
    }

    private void init(Context context, String userId) {
        // 9 is the schema version passed to the factory, and updateListener handles upgrades.
        // Field initializers run before the constructor body, so updateListener is already set
        // when init runs.
        entityManagerFactory = EntityManagerFactory
            .getInstance(context, 9, userId, null, updateListener);
    }

    private EntityManager.UpdateListener updateListener = new EntityManager.UpdateListener() {
        @Override
        public void onUpgrade(ISQLiteDatabase database, int oldVersion, int newVersion) {
            // Upgrading from any older version wipes the user tables.
            dropAllTables(database);
        }
    };

}
