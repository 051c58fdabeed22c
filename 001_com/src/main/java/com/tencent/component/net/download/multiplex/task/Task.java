package com.tencent.component.net.download.multiplex.task;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 任务：地址、状态与观察者
 */
public class Task {

    public static final int STATUS_WAITING = 0;
    public static final int STATUS_STARTED = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_COMPLETED = 3;
    public static final int STATUS_PAUSED = 4;
    public static final int STATUS_FAILED = 5;
    public static final int STATUS_REMOVED = 6;
    public static final int STATUS_CANCELING = 7;

    public volatile int status = STATUS_WAITING;

    protected final String url;

    protected final CopyOnWriteArrayList<TaskObserver> observers = new CopyOnWriteArrayList<TaskObserver>();

    public Task(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getState() {
        return status;
    }

    public void addObserver(TaskObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /** 换成只有这一个观察者 */
    public void setObserver(TaskObserver observer) {
        observers.clear();
        addObserver(observer);
    }

    protected void fireCreated() {
        for (TaskObserver o : observers) o.onTaskCreated(this);
    }

    protected void fireStarted(boolean resumed) {
        for (TaskObserver o : observers) {
            o.onTaskStarted(this);
            if (resumed) {
                o.onTaskResume(this);
            } else {
                o.onTaskStart(this);
            }
        }
    }

    protected void fireProgress() {
        for (TaskObserver o : observers) {
            o.onTaskProgress(this);
            o.onTaskUpdate(this);
        }
    }

    protected void fireCompleted() {
        for (TaskObserver o : observers) {
            o.onTaskCompleted(this);
            o.onTaskFinished(this);
        }
    }

    protected void fireFailed() {
        for (TaskObserver o : observers) o.onTaskFailed(this);
    }

    protected void fireRemoved() {
        for (TaskObserver o : observers) {
            o.onTaskRemoved(this);
            o.onTaskCancelled(this);
        }
    }
}
