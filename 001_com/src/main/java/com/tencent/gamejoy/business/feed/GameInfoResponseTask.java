package com.tencent.gamejoy.business.feed;

import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolResponse;

/**
 * Caches a user's game info answer off the UI thread, then sends event 1 with the body and the
 * userId.
 */
class GameInfoResponseTask implements Runnable {
    private final UserGameInfoManager manager;
    private final ProtocolRequest request;
    private final ProtocolResponse response;

    GameInfoResponseTask(UserGameInfoManager manager, ProtocolRequest request, ProtocolResponse response) {
        this.manager = manager;
        this.request = request;
        this.response = response;
    }

    @Override
    public void run() {
        manager.cacheUserGameInfo(response);
        manager.notifyNormal(1, response.getBusiResponse(), Long.valueOf(manager.userId));
    }
}
