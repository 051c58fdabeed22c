/*
 * Hands out EntityManager instances for sqlite storage through a plugin entity-manager factory.
 * The store name is built from the current uin, the platform version and the platform type. The
 * factory itself is a lazily created singleton.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.content.Context;

import com.tencent.component.db.EntityManager;
import com.tencent.component.plugin.PluginEntityManagerFactory;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;

public class QMiEntityManagerFactory {
    private static volatile QMiEntityManagerFactory instance;
    private Context appContext;

    private QMiEntityManagerFactory(Context context) {
        appContext = context.getApplicationContext();
    }

    private PluginEntityManagerFactory getPluginEntityManagerFactory(String name) {
        return PluginEntityManagerFactory.getInstance(appContext, 2, name, null);
    }

    /**
     * Uses double-checked locking on a volatile field. Only the first caller's context is used,
     * reduced to its application context.
     */
    public static QMiEntityManagerFactory getInstance(Context context) {
        if (instance == null) {
            synchronized (QMiEntityManagerFactory.class) {
                if (instance == null)
                    instance = new QMiEntityManagerFactory(context);
            }
        }
        return instance;
    }

    /**
     * Recomputed and logged on every call, so a change of uin, version or platform type selects a
     * different store name.
     */
    private static String buildPluginName() {
        final String QMI_DATA_PREFIX = "qmi_plugin_chat_";
        String plusinName = QMI_DATA_PREFIX + PluginConstant.getUin() + "_" + DataModel.getPlatformFactory().getVersion() + "_" + PluginConstant.getPlatformType();
        LogUtil.d("QMiEntityManagerFactory", "name:" + plusinName);
        return plusinName;
    }

    /**
     * 使用EntityManager实例用来支持sqlite操作
     */
    public EntityManager getEntityManager2(Class c, String accountName) {
        return getEntityManagerInPlugin(c, buildPluginName(), accountName, null);
    }

    /**
     * key is passed straight through (null from getEntityManager2), and this class's class loader
     * is handed to the factory.
     */
    public EntityManager getEntityManagerInPlugin(Class c, String plugin, String accountName,
            byte[] key) {
        PluginEntityManagerFactory factory = getPluginEntityManagerFactory(plugin);
        return factory.getEntityManager(c, accountName, key, getClass().getClassLoader());
    }

}
