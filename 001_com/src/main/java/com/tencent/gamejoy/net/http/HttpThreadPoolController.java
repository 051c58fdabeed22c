/*
 * Routes HttpTasks by pool type to one of three lazily created HttpThreadPools: 0 is the general
 * pool with 3 workers, 1 the download pool with 6, and 3 the background pool with 2. A single
 * instance, built on the first getInstance call, gives each submitted task the next number from a
 * static counter as its id. That id is what cancelTask later searches for across the pools.
 */
package com.tencent.gamejoy.net.http;

import java.util.ArrayList;

public class HttpThreadPoolController
{
    private static int taskCounter = 0;
    private static HttpThreadPoolController inst = null;
    private static final Object mutex = new Object();

    private HttpThreadPool generalPool = null;
    private HttpThreadPool downloadPool = null;
    private HttpThreadPool backgroundPool = null;

    private int generalPoolSize = 3;
    private int downloadPoolSize = 6;

    private int backgroundPoolSize = 2;

    private HttpThreadPoolController()
    {
    }

    public static HttpThreadPoolController getInstance()
    {
        if (inst == null)
            synchronized (mutex)
            {
                if (inst == null) {
                    inst = new HttpThreadPoolController();
                }

            }

        return inst;
    }

    /**
     * Ids start at 0 and rise by one per submit. notifyQueued is sent after the task is already on
     * a pool, so a worker may start it before state 1 reaches the listener.
     */
    public int submitTask(HttpTask task) {
        synchronized (this)
        {
            task.setTaskId(taskCounter++);
        }

        if (task.getPoolType() == 0) {
            getGeneralPool().submit(task);
        } else if (task.getPoolType() == 1) {
            getDownloadPool().submit(task);
        } else if (task.getPoolType() == 3) {
            getBackgroundPool().submit(task);
        }

        task.notifyQueued();

        return task.getTaskId();
    }

    /**
     * Asks the general, background and download pools in that order and returns the first answer
     * other than -1, using HttpThreadPool.cancelTask's codes. Asking a pool creates and starts it
     * if it was not built yet.
     */
    public int cancelTask(int taskId, boolean cancelSilently)
    {
        int ret = getGeneralPool().cancelTask(taskId, cancelSilently);

        if (ret == -1)
            ret = getBackgroundPool().cancelTask(taskId, cancelSilently);


        if (ret == -1)
            ret = getDownloadPool().cancelTask(taskId, cancelSilently);


        return ret;
    }

    public void setMaxConnection(int poolSize, int poolType) {
        resizePool(poolSize, poolType);
    }

    /**
     * A size of zero or less, or an unknown type, changes nothing and returns null. Otherwise it
     * returns the URLs of busy workers stopped by a shrink, or null.
     */
    public ArrayList resizePool(int poolSize, int poolType) {
        ArrayList cancelTools = null;
        if (poolSize > 0) {
            if (poolType == 0)
                cancelTools = getGeneralPool().adjustWorkers(poolSize);
            else if (poolType == 1)
                cancelTools = getDownloadPool().adjustWorkers(poolSize);
            else if (poolType == 3)
                cancelTools = getBackgroundPool().adjustWorkers(poolSize);
        }

        return cancelTools;
    }

    /**
     * Checked again under the shared mutex so that concurrent first calls don't each build and
     * start a pool; the other two getters follow the same pattern.
     */
    private HttpThreadPool getGeneralPool() {
        if (this.generalPool == null) {
            synchronized (mutex) {
                if (this.generalPool == null) {
                    this.generalPool = new HttpThreadPool(this.generalPoolSize, 0);

                    this.generalPool.startWorkers();
                }
            }
        }
        return this.generalPool;
    }

    private HttpThreadPool getDownloadPool() {
        if (this.downloadPool == null) {
            synchronized (mutex) {
                if (this.downloadPool == null) {
                    this.downloadPool = new HttpThreadPool(this.downloadPoolSize, 1);

                    this.downloadPool.startWorkers();
                }
            }
        }
        return this.downloadPool;
    }

    private HttpThreadPool getBackgroundPool() {
        if (this.backgroundPool == null) {
            synchronized (mutex) {
                if (this.backgroundPool == null) {
                    this.backgroundPool = new HttpThreadPool(this.backgroundPoolSize, 3);

                    this.backgroundPool.startWorkers();
                }
            }
        }
        return this.backgroundPool;
    }
}
