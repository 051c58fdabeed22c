/*
 * Runnable that passes its stored Message to the batch user-info provider's observable under the
 * BatchSimpleUserInfoDataObserver key. The observers are therefore notified on whichever thread
 * runs it.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.BatchSimpleUserInfoDataObserver;

class BatchUserInfoNotifier implements Runnable {
    final BatchSimpleUserInfoProvider provider;
    final Message message;

    BatchUserInfoNotifier(BatchSimpleUserInfoProvider batchsimpleuserinfoprovider, Message message1) {
        provider = batchsimpleuserinfoprovider;
        message = message1;
    }

    @Override
    public void run() {
        provider.observable.notifyObserver(BatchSimpleUserInfoDataObserver.simpleName, message);
    }
}
