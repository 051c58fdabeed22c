/*
 * Runnable that tells the owner's adapter its data changed; the adapter is read from the owner
 * when it runs.
 */
package com.tencent.qqgame.chatgame.ui.msg;

class AdapterRefreshRunnable implements Runnable {
    final ChatDataObserver owner;

    AdapterRefreshRunnable(ChatDataObserver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adapter.notifyDataSetChanged();
    }
}
