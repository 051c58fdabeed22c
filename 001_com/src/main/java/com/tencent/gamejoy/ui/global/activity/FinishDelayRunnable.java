package com.tencent.gamejoy.ui.global.activity;

/**
 * 从通知打开的浏览器先拉起主界面，稍后再关闭自己
 */
class FinishDelayRunnable implements Runnable {

    final BuildInBrowserActivity activity;

    FinishDelayRunnable(BuildInBrowserActivity browser) {
        activity = browser;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
