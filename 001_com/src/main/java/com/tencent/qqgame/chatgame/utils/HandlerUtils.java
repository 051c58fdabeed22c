/*
 * Runs Runnables on the main thread or on one background HandlerThread that starts lazily. The
 * worker Handler and its thread are each created once under double-checked locking:
 * getWorkerHandler builds the Handler on the looper from getWorkerLooper, which starts the thread
 * on first use. The main Handler binds to the main looper at class load.
 */
package com.tencent.qqgame.chatgame.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class HandlerUtils
{

    /**
     * Started once and never quit here, so its looper lives as long as the process.
     */
    private static HandlerThread workerThread = null;

    // 主线程
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    // 工作线程唯一的hander
    public static Handler workerHandler = null;

    // 同步锁，防止多线程初始化workerhandler
    private static byte[] lock = new byte[0];

    // 获取单例
    public static Handler getWorkerHandler()
    {
        if (workerHandler == null)
        {
            synchronized (lock)
            {
                // The second check inside the lock keeps two racing callers from each creating a
                // Handler.
                if (workerHandler == null)
                {
                    // getWorkerLooper takes its own lock on HandlerUtils.class, which is a
                    // different monitor from lock.
                    workerHandler = new Handler(getWorkerLooper());
                }
            }
        }
        return workerHandler;
    }

    /**
     * 投递message到工作线程执行
     */
    public static void postToWorker(Runnable r)
    {
        getWorkerHandler().post(r);
    }

    /**
     * 获取工作线程looper
     */
    public static Looper getWorkerLooper()
    {
        if (workerThread == null)
        {
            synchronized (HandlerUtils.class)
            {
                if (workerThread == null)
                {
                    workerThread = new HandlerThread("TheadUtils.handerThread");
                    workerThread.start();
                }
            }
        }
        // HandlerThread.getLooper waits until the started thread has prepared its looper.
        return workerThread.getLooper();
    }

    /**
     * 将runnable投递到主线程执行一次
     */
    public static void postToMain(Runnable r)
    {
        mainHandler.post(r);
    }

    public static void postToMainDelayed(Runnable r, long delay)
    {
        // The delay is in milliseconds and is counted from now.
        mainHandler.postDelayed(r, delay);
    }

}
