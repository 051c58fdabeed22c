/*
 * Runnable that delivers one prepared Message to observers registered under
 * GangGroupVerifyDataObserver.simpleName in the manager's observable; notifyObservers posts it
 * through HandlerUtils.postToMain.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.GangGroupVerifyDataObserver;

class GangGroupVerifyNotifyTask implements Runnable {

    final GangGroupVerifyDataManager manager;
    final Message                    message;

    GangGroupVerifyNotifyTask(GangGroupVerifyDataManager manager, Message message) {
        this.manager = manager;
        this.message = message;
    }

    @Override
    public void run() {

        manager.observable.notifyObserver(GangGroupVerifyDataObserver.simpleName, message);
    }

}
