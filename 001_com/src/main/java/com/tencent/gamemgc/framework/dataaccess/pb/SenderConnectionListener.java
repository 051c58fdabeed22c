package com.tencent.gamemgc.framework.dataaccess.pb;

import com.tencent.gamemgc.framework.connection.ConnectionMonitor;

/**
 * 把连接的打开和关闭转给 PBSender
 */
class SenderConnectionListener implements ConnectionMonitor.OnConnectionMonitorListener {
    private final PBSender<?> sender;

    SenderConnectionListener(PBSender<?> sender) {
        this.sender = sender;
    }

    @Override
    public void onConnect(int result) {
        if (result == 0) {
            sender.onConnectionOpened();
        } else {
            sender.onConnectionClosed();
        }
    }

    @Override
    public void onHeartHandler(String err) {
    }
}
