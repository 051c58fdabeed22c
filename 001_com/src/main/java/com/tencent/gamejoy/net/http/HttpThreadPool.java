/*
 * Runs HttpTasks on a resizable set of worker threads that take tasks in submission order.
 * queueLock guards the pending and running lists, while workLock is only the monitor that idle
 * workers wait on and that submit and adjustWorkers notify. A worker moves a task from pending to
 * running and runs it under a partial wake lock, with an optional timeout timer posted to a
 * handler on the app's worker looper; then it drops the task from running. The constructor creates
 * workers, but they do nothing until startWorkers is called.
 */
package com.tencent.gamejoy.net.http;

import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;

import com.tencent.gamejoy.app.DLApp;

import java.util.ArrayList;

public class HttpThreadPool
{
    private static final String TAG = HttpThreadPool.class.getSimpleName();
    private Object workLock = new Object();
    private Object queueLock = new Object();
    private ArrayList pendingTasks = new ArrayList();
    private ArrayList runningTasks = new ArrayList();
    private ArrayList workers = null;
    private int poolType = 0;
    private PowerManager powerManager = null;
    private PowerManager getPowerManager() {
        if(powerManager == null)
            powerManager = (PowerManager)DLApp.getAppContext().getSystemService(Context.POWER_SERVICE);
        return powerManager;
    }
    private Handler handler;
    /**
     * A size of zero or less becomes 2.
     */
    public HttpThreadPool(int poolSize, int poolType)
    {
        this.handler = new Handler(DLApp.getWorkerLooper());

        if (poolSize <= 0)
            poolSize = 2;
        this.poolType = poolType;

        this.workers = new ArrayList();
        for (int i = 0; i < poolSize; i++)
            this.workers.add(new TaskWorker());
    }

    /**
     * Returns 0 when the task was still pending: it is removed and never runs, so the listener
     * hears nothing. A running task is only flagged, returning 2 if its executing flag is set and
     * 1 otherwise, and execute stops at its next cancelled check. -1 means a negative id or no
     * match.
     */
    public int cancelTask(int taskId, boolean cancelSilently)
    {
        if (taskId < 0) {
            return -1;
        }

        synchronized (this.queueLock) {
            if (this.pendingTasks.size() > 0) {
                for (int i = 0; i < this.pendingTasks.size(); i++) {
                    HttpTask task = (HttpTask)this.pendingTasks.get(i);
                    if (taskId == task.getTaskId()) {
                        task.cancelSilently = cancelSilently;
                        task.cancel();
                        this.pendingTasks.remove(i);
                        return 0;
                    }

                }

            }

            if (this.runningTasks.size() > 0) {
                for (int i = 0; i < this.runningTasks.size(); i++) {
                    HttpTask task = (HttpTask)this.runningTasks.get(i);
                    if (taskId == task.getTaskId()) {
                        task.cancelSilently = cancelSilently;
                        task.cancel();
                        if (task.executing)
                            return 2;

                        return 1;
                    }

                }

            }

            return -1;
        }
    }

    public void startWorkers() {
        for (int i = 0; i < this.workers.size(); i++)
            ((TaskWorker)this.workers.get(i)).start();
    }

    /**
     * Adds the task under queueLock, then wakes every waiting worker; one takes the task and the
     * others find the list empty and wait again.
     */
    public int submit(HttpTask task)
    {
        synchronized (this.queueLock) {
            this.pendingTasks.add(task);
        }
        synchronized (this.workLock)
        {
            this.workLock.notifyAll();
        }

        return task.getTaskId();
    }

    private boolean hasPendingTasks() {
        synchronized (this.queueLock) {
            return this.pendingTasks.size() > 0;
        }
    }

    /**
     * Level 1 is a partial wake lock, which keeps the CPU on while the request runs. The finally
     * block removes the timer so it can't fire after execute returns, and it releases the lock
     * even if execute throws.
     */
    private void runTask(HttpTask task)
    {
        PowerManager.WakeLock wl = getPowerManager()
                .newWakeLock(1, "httpNet");
        wl.acquire();
        HttpTask.TimerOutTask timerTask = null;
        
        try{
            if (task.getTimeout() > 0)
            {
                timerTask = new HttpTask.TimerOutTask(task);
                this.handler.postDelayed(timerTask, task.getTimeout());
            } 
           
            task.execute();
        }finally{
            if (timerTask != null)
            {
                this.handler.removeCallbacks(timerTask);
            }
            wl.release();
        }
    }

    /**
     * busy and currentUrl let adjustWorkers tell which workers are mid-task. Clearing running
     * stops the thread at its next loop check, after any task it is running.
     */
    class TaskWorker extends Thread
    {
        private boolean running = true;
        private boolean busy = false;
        private String currentUrl = "";

        public TaskWorker() {
            super("TaskThread");
        }

        public void run()
        {
            while (this.running) {
                while (HttpThreadPool.this.hasPendingTasks()) {
                    HttpTask task = null;
                    if (!this.running) {
                        return;
                    }
                    // Moving the task to runningTasks within the same lock hold keeps it visible
                    // to cancelTask at every moment.
                    synchronized (HttpThreadPool.this.queueLock) {
                        if (HttpThreadPool.this.pendingTasks.size() > 0) {
                            task = (HttpTask)HttpThreadPool.this.pendingTasks
                                    .remove(0);

                            HttpThreadPool.this.runningTasks.add(task);
                        }

                    }

                    if (task != null) {
                        this.busy = true;
                        this.currentUrl = task.url;
                        // An exception from a task is printed, and the worker goes on to the next
                        // task.
                        try
                        {
                        	HttpThreadPool.this.runTask(task);
                        } 
                        catch (Exception e)
                        {
                        	e.printStackTrace();
                        }
                        this.busy = false;
                        this.currentUrl = "";
                        
                    }

                    synchronized (HttpThreadPool.this.queueLock) {
                        if (task != null) {
                            HttpThreadPool.this.runningTasks.remove(task);
                        }
                    }

                }

                synchronized (HttpThreadPool.this.workLock)
                {
                    // Checking for pending tasks while holding workLock closes the gap before
                    // wait. submit adds first and notifies under workLock, so a task added after
                    // this check is announced only once this thread is waiting.
                    try {
                    	if (!HttpThreadPool.this.hasPendingTasks())
                    		HttpThreadPool.this.workLock.wait();
                    }
                    catch (InterruptedException e)
                    {
                      e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns null when the size is unchanged or grows; after a shrink it returns the URLs of busy
     * workers that were stopped. Shrinking keeps the first poolSize busy workers, then keeps only
     * as many idle workers as slots remain. Example: with 6 workers, 4 busy and size 3, the fourth
     * busy worker is stopped and its URL returned, idel is 3 - 3 = 0, and both idle workers go
     * too. With 1 busy worker, idel is 2 and 3 of the 5 idle workers are stopped.
     */
    public ArrayList adjustWorkers(int poolSize)
    {
        if (this.workers.size() == poolSize) {
            return null;
        }
        if (this.workers.size() > poolSize)
        {
            ArrayList cancelTasksUrl = new ArrayList();
            int n = 0;

            int i = 0;
            while (i < this.workers.size()) {
                TaskWorker worker = (TaskWorker)this.workers.get(i);

                if ((worker.busy) && (++n > poolSize)) {
                    cancelTasksUrl.add(worker.currentUrl);

                    // A stopped busy worker still finishes its current task; only its URL is
                    // returned.
                    worker.running = false;
                    this.workers.remove(worker);
                    i--;
                }
                
                i++;
            }

            int idel = poolSize - (n > poolSize ? poolSize : n);

            for (i = 0; i < this.workers.size(); i++) {
                TaskWorker worker = (TaskWorker)this.workers.get(i);
                if ((worker.busy)) continue;
                if (idel > 0)
                    idel--;
                else {
                    worker.running = false;
                    this.workers.remove(worker);
                    i--;
                }
            }

            // Wakes stopped idle workers so they see running is false and exit.
            synchronized (this.workLock)
            {
                this.workLock.notifyAll();
            }
            return cancelTasksUrl;
        }
        if (this.workers.size() < poolSize)
        {
            int newWorkers = poolSize - this.workers.size();

            // New workers start at once and check the pending list themselves. The notify after a
            // 100 ms pause also wakes any workers already waiting.
            for (int i = 0; i < newWorkers; i++) {
                TaskWorker worker = new TaskWorker();
                worker.start();
                this.workers.add(worker);
            }
            try {
            	Thread.sleep(100L);
            } catch (InterruptedException e) {
            	e.printStackTrace();
            }
            synchronized (this.workLock) {
            	this.workLock.notifyAll();
            }
        }
        
        return null;
    }
}
