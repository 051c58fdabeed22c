/*
 * Runs after a friend-list update and sends two notices with no payload through the provider's
 * observable: first to friend-info observers, then to chat-info observers.
 */
package com.tencent.qqgame.chatgame.core.data;

import com.tencent.qqgame.chatgame.core.data.observer.ChatInfoDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.FriendInfoDataObserver;

class FriendInfoNotifyRunnable  implements Runnable{

    FriendInfoNotifyRunnable(FriendInfoHandler friendInfoHandler) {
        this.handler = friendInfoHandler;
    }

    @Override
    public void run() {
        handler.friendInfoProvider.observable.notifyObserver(FriendInfoDataObserver.simpleName, null);
        handler.friendInfoProvider.observable.notifyObserver(ChatInfoDataObserver.TYPE, null);
    }

    final FriendInfoHandler handler;
}
