/*
 * Runnable that, when run, obtains a pooled Message with what = 19 and no payload and broadcasts
 * it through the provider's observable to observers keyed by GangGroupDataObserver.simpleName, on
 * whichever thread runs it.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

class GangGroupEventNotifier19Alt implements Runnable {

    final GangGroupProvider provider;

    GangGroupEventNotifier19Alt(GangGroupProvider provider) {

        this.provider = provider;
    }

    @Override
    public void run() {
        Message message = Message.obtain();
        message.what = 19;
        provider.observable.notifyObserver(GangGroupDataObserver.simpleName, message);
    }
}
