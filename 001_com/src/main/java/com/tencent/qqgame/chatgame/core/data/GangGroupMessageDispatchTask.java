package com.tencent.qqgame.chatgame.core.data;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

/**
 * Forwards one prepared Message to every observer registered under GangGroupDataObserver.simpleName, on
 * whichever thread runs this task.
 */
class GangGroupMessageDispatchTask implements Runnable {
    final Message message;
    final GangGroupProvider provider;

    GangGroupMessageDispatchTask(GangGroupProvider provider, Message message) {

        this.provider = provider;
        this.message = message;
    }

    @Override
    public void run() {

        provider.observable.notifyObserver(GangGroupDataObserver.simpleName, message);
    }
}
