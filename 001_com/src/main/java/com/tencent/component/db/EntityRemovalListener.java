/*
 * Unregisters a removed EntityManager from its factory: the reverse map entityManagerKeys yields
 * the table name, which then keys the removal from entityManagers.
 */
package com.tencent.component.db;

class EntityRemovalListener implements EntityManager.EntityListener {
    final EntityManagerFactory factory;

    EntityRemovalListener(EntityManagerFactory factory) {
        this.factory = factory;
    }

    @Override
    public void onEntityRemoved(EntityManager imp) {
        // Locking factory.entityManagers makes both removals one step for any code that locks the
        // same object.
        synchronized (factory.entityManagers) {
            String tableName = factory.entityManagerKeys.remove(imp);
            factory.entityManagers.remove(tableName);
        }
    }
}
