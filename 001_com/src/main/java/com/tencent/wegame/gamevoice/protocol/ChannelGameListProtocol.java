/*
 * Fetches a user's game list under command 24627, sub-command 5, and overrides the cache key so
 * that stored results are keyed by user.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.bean.ChannelGameInfo;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

import java.util.List;

public class ChannelGameListProtocol extends BaseJsonHttpProtocol<ChannelGameListProtocol.Param, ChannelGameListProtocol.Result> {

    @Override
    public String getCacheKey(ChannelGameListProtocol.Param param) {
        return buildCacheKey(param);
    }

    /**
     * Builds the key from command, sub-command and user_id, so user "abc" gives "24627_5_abc". The
     * channel field is left out, so requests that differ only by channel share one cached entry.
     * It is public so other code can compute the same key.
     */
    public String buildCacheKey(ChannelGameListProtocol.Param param) {
        return String.format("%s_%s_%s", getCmd(), getSubCmd(), param.user_id);
    }

    @Override
    protected int getCmd() {
        return 24627;
    }

    @Override
    protected int getSubCmd() {
        return 5;
    }

    //用户拥有的游戏列表
    public static class Result extends ProtocolResult implements NonProguard {
        public List<ChannelGameInfo> game_info_list;
    }

    public static class Param implements NonProguard {
        public String user_id;
        public String channel; // 渠道号（上报用）
    }

}
