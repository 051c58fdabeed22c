/*
 * Wraps an Android Handler so the message queue never holds the callback or posted runnables
 * strongly. The callback is held strongly by this object and only weakly by ExecHandler. Each
 * posted Runnable is held strongly by a ChainedRef node linked after headRef, while the queue
 * holds a WeakRunnable that reaches it only weakly. When that WeakRunnable runs, it unlinks its
 * node and then runs the target, so posted work stays reachable while this WeakHandler is.
 */
package com.tencent.bible.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler {

    public WeakHandler() {
        callback = null;
        execHandler = new ExecHandler();
    }

    public WeakHandler(Handler.Callback callback) {
        this.callback = callback;
        execHandler = new ExecHandler(new WeakReference<Handler.Callback>(callback));
    }

    public WeakHandler(Looper looper) {
        callback = null;
        execHandler = new ExecHandler(looper);
    }

    public WeakHandler(Looper looper, Handler.Callback callback) {
        this.callback = callback;
        execHandler = new ExecHandler(looper, new WeakReference<Handler.Callback>(callback));
    }

    /**
     * This strong reference is what keeps the callback alive, since ExecHandler sees it only
     * through a WeakReference.
     */
    private final Handler.Callback callback;

    private final ExecHandler execHandler;

    /**
     * Sentinel node with no runnable; each new node is inserted directly after it.
     */
    private final ChainedRef headRef = new ChainedRef(null);

    /**
     * The runnable is held strongly in the chain from headRef, so it runs even if the caller
     * drops it; the handler itself only sees a WeakRunnable.
     */
    public final boolean post(Runnable r) {
        return execHandler.post(wrapRunnable(r));
    }

    public final boolean sendEmptyMessage(int what) {
        return execHandler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return execHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final void removeMessages(int what) {
        execHandler.removeMessages(what);
    }

    private WeakRunnable wrapRunnable(Runnable r) {
        // The node holds r strongly, while the WeakRunnable holds only weak references to r and to
        // the node.
        ChainedRef ref = new ChainedRef(r);
        WeakRunnable weakRunnable = new WeakRunnable();
        weakRunnable.runnableRef = new WeakReference<Runnable>(r);
        weakRunnable.chainRef = new WeakReference<ChainedRef>(ref);
        ref.weakRunnable = weakRunnable;
        // This is the same class-wide lock that recycle takes, shared by every WeakHandler, so
        // linking and unlinking from different instances and threads never interleave.
        synchronized (ChainedRef.class) {
            ref.next = headRef.next;
            if (headRef.next != null) headRef.next.prev = ref;
            headRef.next = ref;
            ref.prev = headRef;
        }
        return weakRunnable;
    }

    /**
     * A static nested class holds no reference to the enclosing WeakHandler; the constructors
     * without a Looper bind to the calling thread's looper.
     */
    private static class ExecHandler extends Handler {

        private final WeakReference<Callback> callbackRef;

        ExecHandler() {
            this.callbackRef = null;
        }

        ExecHandler(WeakReference<Callback> callbackRef) {
            this.callbackRef = callbackRef;
        }

        ExecHandler(Looper looper) {
            super(looper);
            this.callbackRef = null;
        }

        ExecHandler(Looper looper, WeakReference<Callback> callbackRef) {
            super(looper);
            this.callbackRef = callbackRef;
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are dropped without notice when no callback was given or it has been
            // collected.
            if (callbackRef != null) {
                Callback callback = callbackRef.get();
                if (callback != null) {
                    callback.handleMessage(msg);
                }
            }
        }
    }

    static class WeakRunnable implements Runnable {

        private WeakReference<Runnable> runnableRef;
        private WeakReference<ChainedRef> chainRef;

        @Override
        public void run() {
            // r is read into a local before recycle clears the node, so the local keeps it from
            // being collected; recycling first also unlinks the node even if r throws.
            Runnable r = runnableRef.get();
            ChainedRef chainRef = this.chainRef.get();
            if (chainRef != null) chainRef.recycle();

            if (r != null) r.run();
        }
    }

    static class ChainedRef {

        ChainedRef next, prev;
        WeakRunnable weakRunnable;
        Runnable runnable;

        public ChainedRef(Runnable runnable) {
            this.runnable = runnable;
        }

        /**
         * Static pool shared by all instances and guarded by ChainedRef.class, with recycled nodes
         * linked through prev.
         */
        static ChainedRef pool;
        static int poolSize;

        public void recycle() {
            synchronized (ChainedRef.class) {
                if (next != null) next.prev = prev;
                if (prev != null) prev.next = next;
                next = null;
                runnable = null;
                weakRunnable = null;
                // Nodes are pushed only while poolSize is 0 to 15, so at most 16 are pooled; later
                // nodes are simply dropped.
                if (poolSize <= 15) {
                    prev = pool;
                    pool = this;
                    poolSize++;
                }
            }
        }
    }
}
