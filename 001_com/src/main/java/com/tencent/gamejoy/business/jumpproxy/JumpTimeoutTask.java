package com.tencent.gamejoy.business.jumpproxy;

/**
 * 请求发出2秒后仍无结果时通知观察者 (what = jumpType, 无 coChannel, 无回包).
 */
class JumpTimeoutTask implements Runnable {

    JumpTimeoutTask(JumpproxyManager manager, int jumpType) {
        this.manager = manager;
        this.jumpType = jumpType;
    }

    @Override
    public void run() {
        synchronized (manager.lock) {
            if (manager.responded || manager.timedOut) {
                return;
            }
            manager.timedOut = true;
        }
        manager.notifyNormal(jumpType, null, null);
    }

    private final JumpproxyManager manager;

    private final int jumpType;
}
