/*
 * Declares a JSON request that sends a user id and a game id under a fixed command pair. It
 * expects nothing back beyond the base ProtocolResult, and the inherited base class performs the
 * exchange.
 */
package com.tencent.wegame.gamecenter.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 打开新游小喇叭
 *
 */

public class OpenNewGameSmsProtocol
        extends BaseJsonHttpProtocol<OpenNewGameSmsProtocol.Param, OpenNewGameSmsProtocol.Result> {
    @Override
    protected int getCmd() {
        return 24583;
    }

    @Override
    protected int getSubCmd() {
        return 16;
    }

    public static class Param implements NonProguard {
        public String user_id;
        public long game_id;
    }

    public static class Result extends ProtocolResult implements NonProguard {
    }
}
