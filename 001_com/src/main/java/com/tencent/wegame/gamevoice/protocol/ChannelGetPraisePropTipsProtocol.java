/*
 * Request under command 24627, sub-command 64, whose Param carries only user_id, so the returned
 * point count, tip flag, limit flag and server time are per user rather than per channel.
 * PraiseManager handles this reply to decide whether to start its countdown.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 获取点赞相关提示
 */

public class ChannelGetPraisePropTipsProtocol extends BaseJsonHttpProtocol<ChannelGetPraisePropTipsProtocol.Param, ChannelGetPraisePropTipsProtocol.Result> {

    @Override
    public int getCmd() {
        return 24627;
    }

    @Override
    public int getSubCmd() {
        return 64;
    }

    public static class Result extends ProtocolResult implements NonProguard {
        public int prop_num; //用户当前点赞值
        public int show_tips; //是否显示点赞提示，1:显示，0:不显示  ps: 仅当上一天未给点赞过点赞值才置为1，第一天不显示
        public int is_limit; //是否超过点赞上限，1:超过，0:未超过
        public int svr_time; //服务器时间
    }

    public static class Param implements NonProguard {
        public String user_id;
    }

}
