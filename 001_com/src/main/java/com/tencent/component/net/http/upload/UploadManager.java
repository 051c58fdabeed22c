package com.tencent.component.net.http.upload;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.component.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 上传队列：任务按加入顺序一次上传一个，暂停、失败的任务留在列表中，成功或取消的任务移出列表。
 * 任务列表经 PersistenceAgent 保存，创建时读回上次未完成的任务。
 */
public class UploadManager {

    private static final String TAG = "UploadManager";

    /**
     * 任务列表的存取
     */
    public interface PersistenceAgent {

        List loadTasks();

        void saveTasks(List tasks);
    }

    /**
     * 任务列表变化的监听
     */
    public interface TaskListListener {

        void onTaskAdded(UploadTask task);

        void onTaskRemoved(UploadTask task);

        void onTaskListChanged(List tasks);
    }

    final PersistenceAgent taskStore;

    volatile boolean tasksResumed = false;

    private boolean resumeStarted = false;

    private final List<UploadTask> tasks = new ArrayList<UploadTask>();

    private final List<TaskListListener> listeners = new ArrayList<TaskListListener>();

    public UploadManager(PersistenceAgent taskStore) {
        this.taskStore = taskStore;
        scheduleUpload();
    }

    public boolean addTask(UploadTask task) {
        if (task == null) {
            return false;
        }
        synchronized (tasks) {
            for (UploadTask t : tasks) {
                if (t == task || t.taskId.equals(task.taskId)) {
                    return false;
                }
            }
            task.manager = this;
            task.taskStatus = UploadTask.STATE_WAITING;
            tasks.add(task);
        }
        saveTasks();
        for (TaskListListener l : getListeners()) {
            l.onTaskAdded(task);
        }
        notifyTaskListChanged();
        scheduleUpload();
        return true;
    }

    /** 移出列表（任务已取消或已完成） */
    public void removeTask(UploadTask task) {
        boolean removed;
        synchronized (tasks) {
            removed = tasks.contains(task);
        }
        if (removed) {
            // 先把它的最终状态存下，恢复时不再加入
            saveTasks();
            synchronized (tasks) {
                tasks.remove(task);
            }
            for (TaskListListener l : getListeners()) {
                l.onTaskRemoved(task);
            }
            notifyTaskListChanged();
        }
        scheduleUpload();
    }

    /** 列表中的全部任务 */
    public List getTaskList() {
        return getTasks(null);
    }

    /** 列表中属于 taskClass 的任务 */
    public List getTasks(Class taskClass) {
        List<UploadTask> result = new ArrayList<UploadTask>();
        synchronized (tasks) {
            for (UploadTask task : tasks) {
                if (taskClass == null || taskClass.isInstance(task)) {
                    result.add(task);
                }
            }
        }
        return result;
    }

    public void addTaskListListener(TaskListListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeTaskListListener(TaskListListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /** 读回保存的任务（同一任务取最后保存的一行）：成功或取消的不再加入，上传中断的重新等待 */
    void resumeTasks(List stored) {
        if (stored == null) {
            return;
        }
        List<UploadTask> restored = new ArrayList<UploadTask>();
        Set<String> seen = new HashSet<String>();
        for (int i = stored.size() - 1; i >= 0; i--) {
            UploadTask row = (UploadTask) stored.get(i);
            if (row.taskId == null || !seen.add(row.taskId)) {
                continue;
            }
            UploadTask task = UploadTask.restore(row, this);
            if (task == null || task.taskStatus == UploadTask.STATE_SUCCEED
                    || task.taskStatus == UploadTask.STATE_CANCELED) {
                continue;
            }
            if (task.taskStatus == UploadTask.STATE_UPLOADING || task.taskStatus == 0) {
                task.taskStatus = UploadTask.STATE_WAITING;
            }
            restored.add(0, task);
        }
        boolean changed = false;
        synchronized (tasks) {
            for (UploadTask task : restored) {
                boolean present = false;
                for (UploadTask t : tasks) {
                    present |= t.taskId.equals(task.taskId);
                }
                if (!present) {
                    tasks.add(task);
                    changed = true;
                }
            }
        }
        if (changed) {
            notifyTaskListChanged();
        }
    }

    /** 在线程池中执行下一次上传；任务尚未读回时先读回 */
    void scheduleUpload() {
        if (!tasksResumed) {
            synchronized (this) {
                if (resumeStarted) {
                    return;
                }
                resumeStarted = true;
            }
            ThreadPool.getInstance().submit(new ResumeUploadJob(this));
            return;
        }
        ThreadPool.getInstance().submit(new RunUploadJob(this));
    }

    /** 没有上传中的任务时，开始第一个等待的任务 */
    void runUpload() {
        UploadTask next = null;
        synchronized (tasks) {
            for (UploadTask task : tasks) {
                if (task.taskStatus == UploadTask.STATE_UPLOADING) {
                    return;
                }
                if (next == null && task.taskStatus == UploadTask.STATE_WAITING) {
                    next = task;
                }
            }
            if (next == null) {
                return;
            }
            next.setTaskStatus(UploadTask.STATE_UPLOADING);
        }
        try {
            next.execute();
        } catch (Exception e) {
            LogUtil.w(TAG, "upload task failed: " + e);
            next.abort(-1, String.valueOf(e), "上传失败", true);
        }
    }

    /** 任务结束、暂停或继续：保存，成功的移出列表，再排下一个 */
    void onTaskFinished(UploadTask task) {
        if (task.taskStatus == UploadTask.STATE_SUCCEED) {
            removeTask(task);
            return;
        }
        saveTasks();
        scheduleUpload();
    }

    private void saveTasks() {
        List<UploadTask> copy;
        synchronized (tasks) {
            copy = new ArrayList<UploadTask>(tasks);
        }
        for (UploadTask task : copy) {
            task.packBizData();
        }
        taskStore.saveTasks(copy);
    }

    private void notifyTaskListChanged() {
        List list = getTasks(null);
        for (TaskListListener l : getListeners()) {
            l.onTaskListChanged(list);
        }
    }

    private List<TaskListListener> getListeners() {
        synchronized (listeners) {
            return new ArrayList<TaskListListener>(listeners);
        }
    }
}
