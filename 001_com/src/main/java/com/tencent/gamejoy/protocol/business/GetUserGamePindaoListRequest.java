/*
 * Lists the user's channels for one game, command 28033. The constructor stores a start index, a
 * game id and a ManagerCallback. packageJceStruct copies the start index and game id into a
 * TGetUserGamePindaoListReq, and TGetUserGamePindaoListRsp is named as the reply type.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetUserGamePindaoListReq;
import PindaoProto.TGetUserGamePindaoListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetUserGamePindaoListRequest extends QQGameProtocolRequest {

    /**
     * Kept as a field and read in packageJceStruct, because only the handler is passed to super.
     */
    private int startIndex;

    private long gameId;

    public BaseModuleManager.ManagerCallback callback = null;

    /**
     * the constructor
     * 
     * @param reqHandler the req handler
     */
    public GetUserGamePindaoListRequest(Handler reqHandler, int startIndex, long gameId,
            BaseModuleManager.ManagerCallback callback) {
        // No extra arguments go to super, so args in packageJceStruct is not used.
        super(28033, reqHandler);
        this.startIndex = startIndex;
        this.gameId = gameId;
        this.callback = callback;
    }

    @Override
    protected JceStruct packageJceStruct(Object... args) {
        TGetUserGamePindaoListReq request = new TGetUserGamePindaoListReq();
        // The paging start and the game filter are the only two body values.
        request.iStartIndex = this.startIndex;
        request.lGameId = gameId;
        return request;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TGetUserGamePindaoListRsp.class;
    }
}
