/*
 * Removes object_user_id from channel_id on behalf of user_id; the empty Result carries only the
 * inherited outcome.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 踢出
 */

public class KickOutProtocol extends BaseJsonHttpProtocol<KickOutProtocol.Param, KickOutProtocol.Result> {

    public static class Param implements NonProguard {
        public String user_id;
        public long channel_id;
        public String object_user_id;
        /**
         * Final, so every kick sends an empty reason.
         */
        public final String reason = "";
    }

    public static class Result extends ProtocolResult implements NonProguard {
    }

    @Override
    public int getCmd() {
        return 0x6033;
    }

    @Override
    public int getSubCmd() {
        return 0x36;
    }
}
