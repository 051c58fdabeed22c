/*
 * Runnable that passes GetGameListProtocol's mock result to callback.onSuccess; each run flips the
 * static toggle, so successive runs return nine and then eight games.
 */
package com.tencent.wegame.gamefriend.protocol;

import com.tencent.wegame.common.protocol.ProtocolCallback;

class GetGameListProtocolTask implements Runnable {
    GetGameListProtocol.Param param;
    GetGameListProtocol protocol;
    ProtocolCallback callback;

    @Override
    public void run() {
        GetGameListProtocol.Result result = protocol.buildMockResult(param);
        callback.onSuccess(result);
    }
}
