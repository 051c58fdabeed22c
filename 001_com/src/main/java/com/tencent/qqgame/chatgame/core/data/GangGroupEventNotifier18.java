/*
 * Runnable that, when run, obtains a pooled Message with what = 18 and no payload and broadcasts
 * it through the provider's observable to observers registered under
 * GangGroupDataObserver.simpleName.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

class GangGroupEventNotifier18 implements Runnable {
    final GangGroupProvider provider;

    GangGroupEventNotifier18(GangGroupProvider provider) {

        this.provider = provider;
    }

    @Override
    public void run() {

        Message m = Message.obtain();
        m.what = 18;
        provider.observable.notifyObserver(GangGroupDataObserver.simpleName, m);
    }
}
