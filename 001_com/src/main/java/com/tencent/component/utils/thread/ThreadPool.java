package com.tencent.component.utils.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 线程池：后台任务在线程池或后台线程执行，post 系列在主线程执行
 */
public class ThreadPool {

    /** 任务运行时的上下文 */
    public interface JobContext {
        boolean isCancelled();
    }

    /** 在线程池中执行并返回结果的任务 */
    public interface Job<T> {
        T run(JobContext jc);
    }

    private static final ThreadPool INSTANCE = new ThreadPool();

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static HandlerThread backgroundThread;

    private static Handler backgroundHandler;

    private ThreadPool() {
    }

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public static ExecutorService getDefault() {
        return EXECUTOR;
    }

    public <T> Future<T> submit(final Job<T> job) {
        return EXECUTOR.submit(new Callable<T>() {
            @Override
            public T call() {
                return job.run(new JobContext() {
                    @Override
                    public boolean isCancelled() {
                        return Thread.currentThread().isInterrupted();
                    }
                });
            }
        });
    }

    public Future<?> submit(Runnable task) {
        return EXECUTOR.submit(task);
    }

    /** 后台执行 */
    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void runOnNonUIThread(Runnable task) {
        EXECUTOR.execute(task);
    }

    /** 延迟后在后台线程执行 */
    public static void executeDelayed(Runnable task, long delayMillis) {
        getBackgroundHandler().postDelayed(task, delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        getBackgroundHandler().postDelayed(task, delayMillis);
    }

    public static synchronized HandlerThread getBackgroundThread() {
        if (backgroundThread == null) {
            backgroundThread = new HandlerThread("ThreadPool-background");
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
        return backgroundThread;
    }

    public static HandlerThread getWorkerThread() {
        return getBackgroundThread();
    }

    public static Looper getLooper() {
        return getBackgroundThread().getLooper();
    }

    public static Handler getBackgroundHandler() {
        getBackgroundThread();
        return backgroundHandler;
    }

    public static Handler getHandler() {
        return getBackgroundHandler();
    }

    /** 在主线程执行 */
    public static void post(Runnable task) {
        MAIN_HANDLER.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }

    public static void postToMainDelayed(Runnable task, long delayMillis) {
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }

    /** 在主线程执行；已在主线程时立即执行 */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }

    public static void runOnUIThread(Runnable task) {
        runOnUiThread(task);
    }

    public static void runOnMainThread(Runnable task) {
        runOnUiThread(task);
    }
}
