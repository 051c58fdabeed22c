/*
 * Declares a request under command 24627, sub-command 3, that sends only a user id and a channel
 * id and returns no extra fields. Unlike StartPlayingMusicProtocol, its getCmd and getSubCmd stay
 * protected.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

public class UpdateChannelInfoProtocol extends BaseJsonHttpProtocol<UpdateChannelInfoProtocol.Param, UpdateChannelInfoProtocol.Result> {

    @Override
    protected int getCmd() {
        return 24627;
    }

    @Override
    protected int getSubCmd() {
        return 3;
    }

    public static class Param implements NonProguard {
        public String user_id;
        public long channel_id;
    }

    public static class Result extends ProtocolResult implements
            NonProguard {

    }
}
