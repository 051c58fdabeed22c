/*
 * Adds a music_id to a channel on behalf of user_id. It uses command 24631, not the 24627 used by
 * most requests here, with sub-command 2, and its Result adds no fields beyond ProtocolResult.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

public class AddHotMusicProtocol extends BaseJsonHttpProtocol<AddHotMusicProtocol.Param, AddHotMusicProtocol.Result> {

    @Override
    public int getCmd() {
        return 24631;
    }

    @Override
    public int getSubCmd() {
        return 2;
    }

    public static class Result extends ProtocolResult implements NonProguard {
    }

    public static class Param implements NonProguard {
        public String user_id;
        public long channel_id;
        public String music_id;
    }
}
