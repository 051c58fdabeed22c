/*
 * Provides one process-wide set of executors so callers choose a thread by the kind of work: disk,
 * network, CPU-bound, a dedicated pool, or the Android main thread. The single instance is built
 * lazily by a holder class the first time getInstance is called.
 */
package com.tencent.wegame.framework.app.thread;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

    private final Executor diskIO;

    private final Executor networkIO;

    private final Executor cpuBound;

    private final Executor dedicatedPool;

    private final Executor mainThread;

    public static AppExecutors getInstance() {
        return AppExecutorsHolder.instance;
    }

    private static class AppExecutorsHolder {
        public static AppExecutors instance = new AppExecutors();
    }

    private AppExecutors(Executor diskIO, Executor networkIO, Executor cpuBound, Executor dedicatedPool, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.cpuBound = cpuBound;
        this.dedicatedPool = dedicatedPool;
        this.mainThread = mainThread;
    }

    private AppExecutors() {
        // Disk tasks share one thread, so they run one at a time in the order submitted. The other
        // three pools each hold three threads, so a fourth concurrent task waits in its pool's
        // queue.
        this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3),
                Executors.newFixedThreadPool(3), Executors.newFixedThreadPool(3),
                new MainThreadExecutor());
    }

    public Executor getDiskIO() {
        return diskIO;
    }

    public Executor getNetworkIO() {
        return networkIO;
    }

    public Executor getCpuBound() {
        return cpuBound;
    }

    public Executor getDedicatedPool() {
        return dedicatedPool;
    }

    public Executor getMainThread() {
        return mainThread;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable runnable) {
            // Posts to the main looper's queue, so the runnable runs later on the main thread,
            // even when execute is called from that thread.
            handler.post(runnable);
        }
    }
}
