package com.tencent.qqgame.chatgame.core.data;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

/**
 * Broadcasts a fresh Message with what = 19 and no payload to observers registered under
 * GangGroupDataObserver.simpleName.
 */
class GangGroupEventNotifier19 implements Runnable {

    final GangGroupProvider provider;

    GangGroupEventNotifier19(GangGroupProvider provider) {

        this.provider = provider;
    }

    @Override
    public void run() {
        Message message = Message.obtain();
        message.what = 19;
        provider.observable.notifyObserver(GangGroupDataObserver.simpleName, message);
    }
}
