/*
 * Runnable that passes GetFriendListProtocol's fixed mock page to callback.onSuccess; protocol and
 * callback must be set before run, or it throws NullPointerException.
 */
package com.tencent.wegame.gamefriend.protocol;

import com.tencent.wegame.common.protocol.ProtocolCallback;

class GetFriendListProtocolTask implements Runnable {
    GetFriendListProtocol.Param param;
    GetFriendListProtocol protocol;
    ProtocolCallback callback;

    @Override
    public void run() {
        GetFriendListProtocol.Result result = protocol.buildMockResult(param);
        callback.onSuccess(result);
    }
}
