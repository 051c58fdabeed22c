/*
 * Request under command 24627, sub-command 81, where user_id follows target_user_id and expects
 * only the plain ProtocolResult. Because a two-argument constructor is declared, Param has no
 * no-argument constructor and must be built with both ids.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 关注用户
 */
public class ChannelFollowUserProtocol extends BaseJsonHttpProtocol<ChannelFollowUserProtocol.Param, ProtocolResult> {

    @Override
    public int getCmd() {
        return 24627;
    }

    @Override
    public int getSubCmd() {
        return 81;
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
