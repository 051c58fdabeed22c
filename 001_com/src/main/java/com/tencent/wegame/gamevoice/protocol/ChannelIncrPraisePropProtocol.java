/*
 * Request under command 24627, sub-command 65, that PraiseManager sends when its countdown reaches
 * zero. The reply's prop_num becomes the cached point count, and is_limit equal to 1 is passed on
 * as the limit flag.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 点赞增长点赞值
 */

public class ChannelIncrPraisePropProtocol extends BaseJsonHttpProtocol<ChannelIncrPraisePropProtocol.Param, ChannelIncrPraisePropProtocol.Result> {

    @Override
    public int getCmd() {
        return 24627;
    }

    @Override
    public int getSubCmd() {
        return 65;
    }

    public static class Result extends ProtocolResult implements NonProguard {
        public int prop_num; //用户最新点赞数
        public int is_limit; //是否高于点赞上限，1:高于，0:未高于
    }

    public static class Param implements NonProguard {
        public String user_id;
        public long channel_id;
    }

}
