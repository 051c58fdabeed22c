/*
 * Declares the request that adds a channel to a user's collection. The channel number and login id
 * are the parameters, and the reply adds nothing beyond the base result.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 【收藏】收藏频道
 */
public class CollectChannelProtocol extends BaseJsonHttpProtocol<CollectChannelProtocol.Param, CollectChannelProtocol.Result> {

    public static class Param implements NonProguard {
        public long channel_id;//频道号
        public String user_id;//用户登录id
    }

    /**
     * Empty on purpose beyond ProtocolResult, so the result fields alone signal success.
     */
    public static class Result extends ProtocolResult implements NonProguard {
    }

    @Override
    protected int getCmd() {
        return 24627;
    }

    @Override
    protected int getSubCmd() {
        return 72;
    }

}
