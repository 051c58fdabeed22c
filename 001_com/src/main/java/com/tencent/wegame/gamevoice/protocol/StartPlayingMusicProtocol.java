/*
 * Declares a JSON HTTP request under command 24631, sub-command 9, that sends a channel id, a
 * music id and a status flag. Its result adds no fields to the base result.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

public class StartPlayingMusicProtocol extends BaseJsonHttpProtocol<StartPlayingMusicProtocol.Param,StartPlayingMusicProtocol.Result> {

    @Override
    public int getCmd() {
        return 24631;
    }

    @Override
    public int getSubCmd() {
        return 9;
    }

    public static class Param implements NonProguard {
        public long channel_id;
        /**
         * status is 1 unless the caller sets another value before sending.
         */
        public int status=1;
        public String music_id;

    }

    public static class Result extends ProtocolResult implements
            NonProguard {

    }
}
