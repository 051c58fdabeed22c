/*
 * Loads the gift packs of one game from the gift service over the protobuf HTTP path. packRequest
 * casts the Param, and buildRequest copies its fields one to one into a GetOneGameGiftReq.
 * parseResponse hands the reply to UnpackProtoHelper, whose callback stores the gift list in
 * Result. getCacheKey is not overridden here, so caching follows the base class behaviour.
 */
package com.tencent.wegame.gamecenter.protocol;

import com.squareup.wire.Message;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GameGiftInfoOutput;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GetOneGameGiftReq;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GetOneGameGiftRsp;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.mwegame_gift_svr_cmd_types;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.mwegame_gift_svr_subcmd_types;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏礼包列表
 */
public class GetOneGameGiftProtocol
        extends BasePBHttpProtocol {
    @Override
    protected int getCmd() {
        return mwegame_gift_svr_cmd_types.CMD_MWEGAME_GIFT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return mwegame_gift_svr_subcmd_types.SUBCMD_GET_ONE_GAME_GIFT.getValue();
    }

    /**
     * Because of the field defaults, a caller needs to set only gameId and uid. The request then
     * asks for 10 items from index 0, with gift stage value 2.
     */
    public static class Param {
        public long gameId;//游戏ID
        public String uid;//用户ID
        public int startIndex=0;//拉取起始位置
        public int batchNum=10;//拉取数量
        public int giftStage=2;//礼包状态

    }

    public static class Result extends ProtocolResult {
        public List<GameGiftInfoOutput> gameGiftList;

    }

    @Override
    protected byte[] packRequest(Object obj) {
        Param param = (Param) obj;
        // The cast throws ClassCastException if the object passed is not this Param.
        return buildRequest(param);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] data) {
        return parseResult(data);
    }



    protected byte[] buildRequest(Param param) {
        // uid is passed as a plain String, whereas the other protocols here encode the user id to
        // a ByteString first.
        GetOneGameGiftReq req = new GetOneGameGiftReq.Builder()
                .game_id(param.gameId)
                .uid(param.uid)
                .start_index(param.startIndex)
                .batch_num(param.batchNum)
                .gift_stage(param.giftStage)
                .build();

        return req.encode();
    }

    protected Result parseResult(byte[] data) {
        return UnpackProtoHelper.unpackIgnoringErrMsg(data, GetOneGameGiftRsp.class,
                Result.class, new UnpackProtoHelper.ParserCallback() {
                    @Override
                    public void doBusinessProcess(Message rsp, ProtocolResult result) {
                        fillResult((GetOneGameGiftRsp) rsp, (Result) result);
                    }

                    public void fillResult(GetOneGameGiftRsp rsp, Result result) {
                        // A null gift list becomes an empty ArrayList, so gameGiftList is not null
                        // once fillResult has run.
                        result.gameGiftList = rsp.game_gift_info_list == null ? new ArrayList<>() : rsp.game_gift_info_list;
                    }
                });
    }

}
