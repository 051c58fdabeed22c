/*
 * Declares a request under command 24631, sub-command 8, that sends a user, a channel and two
 * music ids. Its result adds no fields.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

public class UpdateMusicOrderProtocol extends BaseJsonHttpProtocol<UpdateMusicOrderProtocol.Param, UpdateMusicOrderProtocol.Result> {

    @Override
    protected int getCmd() {
        return 24631;
    }

    @Override
    protected int getSubCmd() {
        return 8;
    }

    public static class Param implements NonProguard {
        public String user_id;
        public long channel_id;
        public String update_music_id;
        /**
         * pre_music_id defaults to an empty string rather than null, so it is non-null even when
         * the caller leaves it unset.
         */
        public String pre_music_id="";

    }

    public static class Result extends ProtocolResult implements
            NonProguard {

    }
}
