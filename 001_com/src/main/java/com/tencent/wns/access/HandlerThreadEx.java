/*
 * Wraps an Android HandlerThread so a caller gets a Handler whose messages run on a named
 * background thread and are passed to a supplied callback. The thread, the Handler and an optional
 * Messenger are created lazily in ensureStarted, which both the constructor and every getHandler
 * call run. Messages reach this object's handleMessage, which forwards them to the callback or
 * reports them unhandled when no callback is set.
 */
package com.tencent.wns.access;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Messenger;

public class HandlerThreadEx implements Handler.Callback
{
    private String threadName;
    private int threadPriority;
    private HandlerThread thread;
    private Handler handler;
    private Handler.Callback callback;
    private boolean useMessenger;
    private Messenger messenger;

    public HandlerThreadEx(String threadName, boolean useMessenger, int threadPriority, Handler.Callback callback)
    {
        this.threadPriority = 0;
        setThreadName(threadName);
        setUseMessenger(useMessenger);
        setPriority(threadPriority);
        setCallback(callback);
        // Starting here means the thread and Handler exist before the constructor returns, so
        // callers can post at once.
        ensureStarted();
    }

    public boolean handleMessage(Message msg)
    {
        if (this.callback != null)
        {
            return this.callback.handleMessage(msg);
        }
        return false;
    }

    /**
     * Synchronized so concurrent callers build at most one thread and Handler; getLooper blocks
     * until the new thread has prepared its looper.
     */
    protected synchronized void ensureStarted()
    {
        if (this.thread == null || !this.thread.isAlive() || this.handler == null
                || (this.useMessenger && this.messenger == null))
        {
            if (this.thread == null)
            {
                this.thread = new HandlerThread(getThreadName(), getPriority());
            }
            if (!this.thread.isAlive())
            {
                this.thread.start();
            }
            if (this.thread.isAlive())
            {
                this.handler = new Handler(this.thread.getLooper(), this);
            }
            if (this.useMessenger && this.handler != null)
            {
                this.messenger = new Messenger(this.handler);
            }
        }
    }

    public Handler getHandler()
    {
        ensureStarted();
        return handler;
    }

    protected void setUseMessenger(boolean useMessenger)
    {
        this.useMessenger = useMessenger;
    }

    public String getThreadName()
    {
        return threadName;
    }

    public void setThreadName(String threadName)
    {
        this.threadName = threadName;
        if (this.thread != null && this.thread.isAlive())
        {
            // A rename reaches only a running thread; otherwise the stored name is used when
            // ensureStarted creates the thread.
            this.thread.setName(threadName);
        }
    }

    public int getPriority()
    {
        return this.threadPriority;
    }

    public void setPriority(int priority)
    {
        // The priority takes effect only for a thread that has not been created yet.
        this.threadPriority = priority;
    }

    public void setCallback(Handler.Callback callback)
    {
        this.callback = callback;
    }
}
