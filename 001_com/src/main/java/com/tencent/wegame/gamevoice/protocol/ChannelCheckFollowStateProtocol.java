/*
 * Asks whether user_id follows target_user_id, using command 24627, sub-command 84; follow_state
 * comes back in Result. Param has only a two-argument constructor, so both ids are required when
 * it is built, the same as in the follow and unfollow requests.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 查询用户关注关系
 */
public class ChannelCheckFollowStateProtocol extends BaseJsonHttpProtocol<ChannelCheckFollowStateProtocol.Param, ChannelCheckFollowStateProtocol.Result> {

    @Override
    public int getCmd() {
        return 24627;
    }

    @Override
    public int getSubCmd() {
        return 84;
    }

    public static class Result extends ProtocolResult implements NonProguard {
        public int follow_state; //1代表关注了，0代表未关注
    }

    public static class Param implements NonProguard {
        public String user_id;
        public String target_user_id;

        public Param(String user_id, String target_user_id) {
            this.user_id = user_id;
            this.target_user_id = target_user_id;
        }
    }


}
