package com.tencent.component.db;

import android.content.Context;

import com.tencent.component.db.entity.TableEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 一个数据库（按名字）一个工厂，为每张表给出一个 EntityManager
 */
public class EntityManagerFactory {

    private static final Map<String, EntityManagerFactory> instances = new HashMap<String, EntityManagerFactory>();

    /** 表名 -> EntityManager */
    final Map<String, EntityManager> entityManagers = new HashMap<String, EntityManager>();

    /** EntityManager -> 表名 */
    final Map<EntityManager, String> entityManagerKeys = new HashMap<EntityManager, String>();

    private final ISQLiteOpenHelper openHelper;
    private final EntityManager.UpdateListener updateListener;
    private final EntityManager.EntityListener entityListener = new EntityRemovalListener(this);

    private EntityManagerFactory(Context context, int version, String name, ISQLiteOpenHelper helper,
            EntityManager.UpdateListener listener) {
        openHelper = helper != null ? helper : DefaultSQLiteOpenHelper.getInstance(name);
        openHelper.init(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                name, version, listener);
        updateListener = listener;
    }

    /**
     * 同名的数据库只有一个工厂；版本、helper 和 listener 以第一次为准。helper 为 null 时用系统 SQLite
     */
    public static EntityManagerFactory getInstance(Context context, int version, String name,
            ISQLiteOpenHelper helper, EntityManager.UpdateListener listener) {
        synchronized (instances) {
            EntityManagerFactory factory = instances.get(name);
            if (factory == null) {
                factory = new EntityManagerFactory(context, version, name, helper, listener);
                instances.put(name, factory);
            }
            return factory;
        }
    }

    /**
     * @param tableName 表名；为空时用 @Table 的名字或类名
     */
    public <T> EntityManager<T> getEntityManager(Class<T> entityClass, String tableName) {
        String name = TableEntity.getTableName(entityClass, tableName);
        synchronized (entityManagers) {
            EntityManager<T> manager = entityManagers.get(name);
            if (manager == null) {
                manager = new EntityManager<T>(openHelper.getDatabase(), entityClass, name, updateListener,
                        entityListener);
                entityManagers.put(name, manager);
                entityManagerKeys.put(manager, name);
            }
            return manager;
        }
    }

    /** 关闭名为 name 的数据库，之后 getInstance 会重新打开 */
    public void close(String name) {
        synchronized (instances) {
            if (instances.get(name) == this) {
                instances.remove(name);
            }
        }
        synchronized (entityManagers) {
            entityManagers.clear();
            entityManagerKeys.clear();
        }
        ISQLiteDatabase db = openHelper.getDatabase();
        if (db != null && db.isOpen()) {
            db.close();
        }
    }
}
