package com.tencent.component.net.download.multiplex;

import android.content.Context;

import com.tencent.component.net.download.multiplex.download.DownloadTask;
import com.tencent.component.net.download.multiplex.task.Task;
import com.tencent.component.net.download.multiplex.task.TaskObserver;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件下载的入口：按地址管理下载任务，在后台线程执行
 */
public class FileDownload {

    private static final ConcurrentHashMap<String, DownloadTask> tasks = new ConcurrentHashMap<String, DownloadTask>();

    private static final ExecutorService executor = Executors.newFixedThreadPool(2);

    private static Context appContext;

    private FileDownload() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static DownloadTask getTask(String url) {
        return url == null ? null : tasks.get(url);
    }

    /** 新建任务并开始下载；该地址已有任务时返回已有的任务 */
    public static DownloadTask download(String url, String saveDir, String fileName, TaskObserver observer) {
        DownloadTask task = new DownloadTask(url, saveDir, fileName);
        DownloadTask existing = tasks.putIfAbsent(url, task);
        if (existing != null) {
            existing.addObserver(observer);
            return existing;
        }
        task.addObserver(observer);
        task.created();
        executor.execute(task);
        return task;
    }

    public static DownloadTask createTask(String url, String saveDir, String fileName, TaskObserver observer) {
        return download(url, saveDir, fileName, observer);
    }

    public static DownloadTask startTask(String url, String saveDir, String fileName, TaskObserver observer) {
        return download(url, saveDir, fileName, observer);
    }

    /** 把观察者加到该地址的任务上 */
    public static void registerObserver(String url, TaskObserver observer) {
        DownloadTask task = getTask(url);
        if (task != null) {
            task.addObserver(observer);
        }
    }

    /** 暂停、失败的任务继续下载 */
    public static void startTask(DownloadTask task) {
        if (task == null || task.status == Task.STATUS_CANCELING) {
            return;
        }
        if (task.status != Task.STATUS_STARTED && task.status != Task.STATUS_DOWNLOADING) {
            task.setResumed(task.getDownloadedSize() > 0);
            task.status = Task.STATUS_WAITING;
            executor.execute(task);
        }
    }

    public static void resume(DownloadTask task) {
        startTask(task);
    }

    /** 从头重新下载 */
    public static void restartTask(DownloadTask task) {
        if (task == null || task.status == Task.STATUS_STARTED || task.status == Task.STATUS_DOWNLOADING) {
            return;
        }
        task.reset();
        startTask(task);
    }

    /** 下载中的任务暂停，其余的继续 */
    public static void handleTask(DownloadTask task) {
        if (task == null) {
            return;
        }
        if (task.status == Task.STATUS_WAITING || task.status == Task.STATUS_STARTED
                || task.status == Task.STATUS_DOWNLOADING) {
            task.status = Task.STATUS_PAUSED;
        } else if (task.status != Task.STATUS_COMPLETED) {
            startTask(task);
        }
    }

    /** 暂停所有等待或下载中的任务 */
    public static void pauseAllDownloadTask() {
        for (DownloadTask task : tasks.values()) {
            if (task.status == Task.STATUS_WAITING || task.status == Task.STATUS_STARTED
                    || task.status == Task.STATUS_DOWNLOADING) {
                task.status = Task.STATUS_PAUSED;
            }
        }
    }

    /** 让等待中的任务开始执行 */
    public static void ensureRunning() {
        for (DownloadTask task : tasks.values()) {
            if (task.status == Task.STATUS_WAITING) {
                executor.execute(task);
            }
        }
    }

    /** 取消并移除该地址的任务 */
    public static void remove(String url) {
        DownloadTask task = url == null ? null : tasks.remove(url);
        if (task != null) {
            task.status = Task.STATUS_CANCELING;
            task.removed();
            task.status = Task.STATUS_REMOVED;
        }
    }
}
