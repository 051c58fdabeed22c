package com.tencent.component.plugin;

import android.content.Context;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.EntityManagerFactory;
import com.tencent.component.db.entity.TableEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 插件的实体数据库：一个插件数据库（按名字）一个工厂，每个账号的实体放在自己的表里
 */
public class PluginEntityManagerFactory {

    private static final Map<String, PluginEntityManagerFactory> instances = new HashMap<String, PluginEntityManagerFactory>();

    private final EntityManagerFactory factory;

    private PluginEntityManagerFactory(EntityManagerFactory factory) {
        this.factory = factory;
    }

    public static PluginEntityManagerFactory getInstance(Context context, int version, String name,
            EntityManager.UpdateListener listener) {
        synchronized (instances) {
            PluginEntityManagerFactory instance = instances.get(name);
            if (instance == null) {
                instance = new PluginEntityManagerFactory(EntityManagerFactory.getInstance(context, version, name, null, listener));
                instances.put(name, instance);
            }
            return instance;
        }
    }

    /**
     * @param accountName 账号，表名为实体的表名加账号；为空时用实体的表名
     * @param key 数据库密钥；这里的数据库是明文 SQLite，不加密
     * @param classLoader 加载实体类的插件 ClassLoader；实体类已经由调用者给出
     */
    public <T> EntityManager<T> getEntityManager(Class<T> entityClass, String accountName, byte[] key,
            ClassLoader classLoader) {
        String tableName = TableEntity.getTableName(entityClass, null);
        if (accountName != null && accountName.length() > 0) {
            tableName = tableName + "_" + accountName;
        }
        return factory.getEntityManager(entityClass, tableName);
    }
}
