package com.tencent.qqgame.chatgame.core.data;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.GangGroupMemberDataObserver;

/**
 * Delivers a handler result to observers under GangGroupMemberDataObserver.simpleName. Observers tell
 * results apart only by the message's what code.
 */
class GangMemberMessageRunnable implements Runnable{
    final Message message;
    final GangGroupMemberProvider provider;

    GangMemberMessageRunnable(GangGroupMemberProvider provider, Message message) {
        this.provider = provider;
        this.message = message;
    }

    @Override
    public void run() {
        this.provider.observable.notifyObserver(GangGroupMemberDataObserver.simpleName, message);
    }
}
