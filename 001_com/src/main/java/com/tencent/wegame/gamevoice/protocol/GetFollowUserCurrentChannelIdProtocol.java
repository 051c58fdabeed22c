/*
 * Declares the request for the channel a followed user is currently in. It sends the asking user's
 * id and the target's id, and reads back channel_id.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

public class GetFollowUserCurrentChannelIdProtocol extends BaseJsonHttpProtocol<GetFollowUserCurrentChannelIdProtocol.Param, GetFollowUserCurrentChannelIdProtocol.Result> {
    @Override
    public int getCmd() {
        return 24627;
    }

    @Override
    public int getSubCmd() {
        return 85;
    }

    public static class Param implements NonProguard {
        /**
         * The only constructor, so both the asking user and the target must be given.
         */
        public Param(String user_id, String target_user_id) {
            this.user_id = user_id;
            this.target_user_id = target_user_id;
        }

        public String user_id;
        public String target_user_id;
    }

    public static class Result extends ProtocolResult implements NonProguard {
        public int channel_id;
    }
}
