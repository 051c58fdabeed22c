package com.tencent.gamejoy.business.jumpproxy;

import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;

/**
 * 跳转参数请求的结果: 只在超时之前到达时通知观察者 (what = jumpType, 参数: coChannel, 回包).
 * 失败不通知, 由超时任务收尾.
 */
class JumpResultCallback implements ProtocolRequestListener {

    JumpResultCallback(JumpproxyManager manager, int jumpType, String coChannel) {
        this.manager = manager;
        this.jumpType = jumpType;
        this.coChannel = coChannel;
    }

    @Override
    public void onRequestSucessed(int threadId, ProtocolRequest request, ProtocolResponse response) {
        DLog.info("JumpproxyManager", "receiveTime:  " + System.currentTimeMillis());
        synchronized (manager.lock) {
            if (manager.timedOut || manager.responded) {
                return;
            }
            manager.responded = true;
        }
        manager.notifyNormal(jumpType, coChannel, response.getBusiResponse());
    }

    @Override
    public void onRequestFailed(int threadId, ProtocolRequest request, ProtocolResponse response) {
        DLog.info("JumpproxyManager", "request failed: " + (response != null ? response.getResultCode() : 0));
    }

    private final JumpproxyManager manager;

    private final int jumpType;

    private final String coChannel;
}
