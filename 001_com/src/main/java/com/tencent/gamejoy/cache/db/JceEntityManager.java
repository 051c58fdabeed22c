/*
 * Gives per-class access to rows stored as JceEntity, in a table named after the class's simple
 * name. getInstance caches one manager per simple name. Each operation fetches an EntityManager
 * from the unencrypted factory for the current getUin() value, so the database is chosen again at
 * every call.
 */
package com.tencent.gamejoy.cache.db;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.JceEntity;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class JceEntityManager
{
  private String entityName;
  private static ConcurrentHashMap managers = new ConcurrentHashMap();

  private JceEntityManager(String entityName) {
    this.entityName = entityName;
  }

  /**
   * Keyed by simple name, so two classes with the same simple name in different packages share one
   * manager and one table.
   */
  public static JceEntityManager getInstance(Class entityClass) {
    String className = entityClass.getSimpleName();
    JceEntityManager instance = (JceEntityManager)managers.get(className);
    if (instance == null)
    {
      synchronized (managers)
      {
        instance = (JceEntityManager)managers.get(className);
        if (instance == null) {
          instance = new JceEntityManager(className);
          managers.put(className, instance);
        }
      }
    }
    return instance;
  }

  private EntityManager getEntityManager() {
    QQGameEntityManagerFactory emFactory = QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false);
    return emFactory.getEntityManager(JceEntity.class, this.entityName);
  }

  public void saveAll(List entities) {
    EntityManager entityManager = getEntityManager();
    entityManager.saveAll(entities);
  }

  public List findAllOrdered(boolean asc) {
    EntityManager entityManager = getEntityManager();
    Selector selector = Selector.create();
    // Rows come back sorted on the _order column, ascending when asc is true.
    selector.orderBy("_order", asc);
    return entityManager.findAll(selector);
  }

  public void clearAll() {
    EntityManager entityManager = getEntityManager();
    entityManager.deleteAll();
  }
}
