package com.tencent.gamemgc.framework.dataaccess.pb;

import android.os.Handler;
import android.os.Looper;

/**
 * PBSender 的超时检查：到点时让 sender 检查队首请求是否已超时
 */
class SenderTimeoutHandler extends Handler {
    private final PBSender<?> sender;

    SenderTimeoutHandler(PBSender<?> sender, Looper looper) {
        super(looper);
        this.sender = sender;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        sender.checkTimeout();
    }
}
