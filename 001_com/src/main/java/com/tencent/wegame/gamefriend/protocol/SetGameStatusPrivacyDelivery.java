/*
 * Runnable that reports the owning protocol's mock result for the stored param as a success; all
 * three fields must be set before run.
 */
package com.tencent.wegame.gamefriend.protocol;

import com.tencent.wegame.common.protocol.ProtocolCallback;

class SetGameStatusPrivacyDelivery implements Runnable {
    SetGameStatusPrivacyProtocol owner;
    SetGameStatusPrivacyProtocol.Param param;

    @SuppressWarnings("unchecked")
    ProtocolCallback callback;

    @Override
    public void run() {
        callback.onSuccess(owner.buildMockResult(param));
    }
}
