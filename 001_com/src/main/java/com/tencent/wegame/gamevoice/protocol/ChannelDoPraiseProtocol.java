/*
 * Request under command 24627, sub-command 67, in which user_id gives praise_num praises to
 * be_praise_user_id in a channel. The reply returns prop_num and the server time.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 点赞
 */

public class ChannelDoPraiseProtocol extends BaseJsonHttpProtocol<ChannelDoPraiseProtocol.Param, ChannelDoPraiseProtocol.Result> {

    @Override
    public int getCmd() {
        return 24627;
    }

    @Override
    public int getSubCmd() {
        return 67;
    }

    public static class Result extends ProtocolResult implements NonProguard {
        public int prop_num;
        public long svr_time; //服务器时间
    }

    public static class Param implements NonProguard {
        public String user_id;
        public long channel_id;
        public String be_praise_user_id;
        public int praise_num;
    }

}
