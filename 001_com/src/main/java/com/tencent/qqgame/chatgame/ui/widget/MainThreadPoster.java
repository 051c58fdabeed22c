/*
 * Runs Runnables on the main thread: post wraps the task in a Message with what 1000 and sends it,
 * delayed, to a static Handler bound to the main looper, which runs it there.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MainThreadPoster {
    /**
     * The Handler binds to the main thread's looper.
     */
    private static final Handler handler = new RunnableHandler();

    private static class RunnableHandler extends Handler {
        RunnableHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // Only what 1000 with a non-null obj is run, so a null runnable is posted but does
            // nothing.
            switch (msg.what) {
                case 1000:
                    if (msg.obj != null) {
                        ((Runnable) msg.obj).run();
                    }
                    break;
            }
        }
    }

    private MainThreadPoster() {
        throw new UnsupportedOperationException();
    }

    public static void post(final Runnable runnable) {
        Message msg = new Message();
        msg.what = 1000;
        msg.obj = runnable;
        handler.sendMessageDelayed(msg, 16); // runs the task about one frame later
    }
}
