/*
 * Runnable that delivers a stored Message to a Handler.Callback when run. SimpleUserInfoHandler
 * passes it to HandlerUtils.postToMain, so the callback runs on that thread.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.os.Handler;
import android.os.Message;

class CallbackRunnable implements Runnable {
    final SimpleUserInfoHandler owner;
    final Handler.Callback callback;
    final Message message;

    CallbackRunnable(SimpleUserInfoHandler simpleuserinfohandler, Handler.Callback callback1, Message message1) {
        owner = simpleuserinfohandler;
        callback = callback1;
        message = message1;
    }

    @Override
    public void run() {
        callback.handleMessage(message);
    }
}
