/*
 * Sends a user's id and QQ skey to the server through PreprocessProtocol when another module calls
 * the game-friend service's sendData. Both callback handlers are empty, so neither the result nor
 * an error reaches the caller or changes any state.
 */
package com.tencent.wegame.gamefriend;

import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.framework.services.business.GameFriendServiceProtocol;
import com.tencent.wegame.gamefriend.protocol.PreprocessProtocol;

public class GameFriendServiceProtocolImpl implements GameFriendServiceProtocol {
    @Override
    public void sendData(String userId, byte[] qqSkey) {
        PreprocessProtocol.Param param = new PreprocessProtocol.Param(userId, qqSkey);
        // The request is posted and then left alone. Success and failure both end in empty
        // handlers, so sendData gives its caller no outcome.
        new PreprocessProtocol().postReq(false, param, new ProtocolCallback<PreprocessProtocol.Result>() {

            @Override
            public void onSuccess(PreprocessProtocol.Result result) {
                handleSuccess(result);
            }

            void handleSuccess(PreprocessProtocol.Result result){
            }

            @Override
            public void onFail(int errCode, String errMsg, PreprocessProtocol.Result result) {
                handleFailure(errCode, errMsg, result);
            }

            void handleFailure(int errCode, String errMsg, PreprocessProtocol.Result result){
            }
        });
    }
}
