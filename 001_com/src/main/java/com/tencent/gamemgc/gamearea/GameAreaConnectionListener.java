package com.tencent.gamemgc.gamearea;

import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.connection.ConnectionMonitor;

/**
 * 连接打开时，如果用户变了，GameAreaManager 换用新用户的 userKey 并重新打开数据库
 */
class GameAreaConnectionListener implements ConnectionMonitor.OnConnectionMonitorListener {
    private final GameAreaManager manager;

    GameAreaConnectionListener(GameAreaManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConnect(int result) {
        String userKey = MGCContext.getInstance().getUserKey();
        if (result == 0 && userKey != null && !userKey.equals(manager.userKey)) {
            manager.userKey = userKey;
            manager.reopenDatabase();
        }
    }

    @Override
    public void onHeartHandler(String err) {
    }
}
