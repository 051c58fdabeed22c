package com.tencent.gamemgc.generalgame.home;

/**
 * 延迟执行 StickNavLayoutContentScrollListener 的 notifyOpen
 */
class NotifyOpenRunnable implements Runnable {
    private final StickNavLayoutContentScrollListener listener;

    NotifyOpenRunnable(StickNavLayoutContentScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.notifyOpen();
    }
}
