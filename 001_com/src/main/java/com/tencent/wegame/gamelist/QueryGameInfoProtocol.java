/*
 * Requests one game's detail record from the game-info server by game id. It decodes
 * GetGameDetailRsp directly with the reply's ADAPTER, without the unpack helper the other
 * protocols use. The Result carries the server code, plus the GameDetailInfo only when that code
 * is 0. GameDetailInfoServiceProtocolImpl.getGameDetail posts it.
 */
package com.tencent.wegame.gamelist;

import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.gamelist.pb.GameDetailInfo;
import com.tencent.wegame.gamelist.pb.GetGameDetailReq;
import com.tencent.wegame.gamelist.pb.GetGameDetailRsp;
import com.tencent.wegame.gamelist.pb.cmd_types;
import com.tencent.wegame.gamelist.pb.subcmd_types;

public class QueryGameInfoProtocol extends BasePBHttpProtocol {

    protected int getCmd() {
        return cmd_types.CMD_GAME_INFO_SVR.getValue();
    }

    protected int getSubCmd() {
        return subcmd_types.SUBCMD_GET_GAME_DETAIL.getValue();
    }

    @Override
    public byte[] packRequest(Object param) {
        return encodeRequest((Param) param);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] respData) {
        return parseResult(respData);
    }

    @Override
    public String getCacheKey(Object param) {
        return buildCacheKey((Param) param);
    }

    public static class Param {

        public long gameId;

        public Param(long gameId) {
            this.gameId = gameId;
        }
    }

    /**
     * Returns null for any param.
     */
    public String buildCacheKey(Param param) {
        return null;
    }

    private Param param = null;
    /**
     * Saves the latest Param on the instance before encoding the game id.
     */
    public byte[] encodeRequest(Param param){
        this.param = param;
        return new GetGameDetailReq.Builder()
                .game_id(param.gameId).build().encode();
    }
    public static class Result extends ProtocolResult {
        public GameDetailInfo gameDetailInfo;
    }

    protected Result parseResult(byte[] respData) {
        Result ret = new Result();
        // Starting at -1 means a null reply, a missing result field or a decode exception all
        // yield -1 with no detail.
        ret.result = -1;
        try {
            GetGameDetailRsp rsp = GetGameDetailRsp.ADAPTER
                    .decode(respData);

            if (rsp == null || rsp.result == null) {
                return ret;
            }

            ret.result = rsp.result;

            // Detail is kept only for code 0; any other code leaves gameDetailInfo null, which the
            // service reports as -1.
            if (ret.result == 0) {
                ret.gameDetailInfo = rsp.game_info_detail;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
