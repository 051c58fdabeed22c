package com.tencent.gamemgc.common.ui.component;

/**
 * 延迟执行 StickyContentScrollListener 的 notifyOpen
 */
class DelayedOpenRunnable implements Runnable {
    private final StickyContentScrollListener listener;

    DelayedOpenRunnable(StickyContentScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.notifyOpen();
    }
}
