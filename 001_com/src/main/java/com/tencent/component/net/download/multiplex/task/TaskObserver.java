package com.tencent.component.net.download.multiplex.task;

/**
 * 任务状态变化的回调。使用者只需实现关心的方法。
 * 两组名字对应同一事件：开始 onTaskStarted/onTaskStart，进度 onTaskProgress/onTaskUpdate，
 * 完成 onTaskCompleted/onTaskFinished，移除 onTaskRemoved/onTaskCancelled。
 */
public interface TaskObserver {

    default void onTaskCreated(Task task) {
    }

    default void onTaskStarted(Task task) {
    }

    default void onTaskStart(Task task) {
    }

    default void onTaskResume(Task task) {
    }

    default void onTaskProgress(Task task) {
    }

    default void onTaskUpdate(Task task) {
    }

    default void onTaskCompleted(Task task) {
    }

    default void onTaskFinished(Task task) {
    }

    default void onTaskFailed(Task task) {
    }

    default void onTaskRemoved(Task task) {
    }

    default void onTaskCancelled(Task task) {
    }

    /** 任务的其他事件 */
    default void onTaskExtEvent(Task task) {
    }
}
