/*
 * Loads and saves upload tasks for UploadManager through the app's entity database. loadTasks
 * returns every stored UploadTask through findAll, and saveTasks writes the given list through
 * saveAll. Both calls get the entity manager from the factory again each time, using the app
 * context.
 */
package com.tencent.gamejoy.global.upload;

import com.tencent.component.ComponentContext;
import com.tencent.component.net.http.upload.UploadManager;
import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;

import java.util.ArrayList;
import java.util.List;

final class TaskPersistenceAgent
        implements UploadManager.PersistenceAgent
{
    TaskPersistenceAgent()
    {
    }

    @Override
    public List loadTasks()
    {
        return QQGameEntityManagerFactory.getInstance(ComponentContext.getAppContext(), false).getEntityManager(UploadTask.class, null).findAll();
    }

    @Override
    public void saveTasks(List tasks)
    {
        // saveAll gets a new ArrayList holding the same tasks, not the caller's list object.
        QQGameEntityManagerFactory.getInstance(ComponentContext.getAppContext(), false).getEntityManager(UploadTask.class, null).saveAll(new ArrayList(tasks));
    }
}
