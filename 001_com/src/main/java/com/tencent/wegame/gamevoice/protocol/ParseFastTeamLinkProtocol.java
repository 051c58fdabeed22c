/*
 * Sends a link, with the user and channel, for the server to parse, and reads back whether parsing
 * succeeded together with the game details found in it.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.gamevoice.chat.entity.extra.QuickBattleExt;

/**
 * 解析快速开黑链接
 */

public class ParseFastTeamLinkProtocol extends BaseJsonHttpProtocol<ParseFastTeamLinkProtocol.Param, ParseFastTeamLinkProtocol.Result> {

    public static class Param implements NonProguard {
        public String user_id;
        public long channel_id;
        public String link;
    }

    public static class Result extends ProtocolResult implements NonProguard {
        /**
         * Tells whether the link was parsed; game_info, game_id and plat describe the game it
         * refers to.
         */
        public boolean parse_suc;
        public QuickBattleExt game_info;
        public long game_id;
        public String plat;
    }

    @Override
    public int getCmd() {
        return 0x6033;
    }

    @Override
    public int getSubCmd() {
        return 0x37;
    }
}
