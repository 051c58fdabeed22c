/*
 * Request under command 24627, sub-command 57, for a user and channel. The reply carries a link, a
 * plat string and game details as a QuickBattleExt.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.gamevoice.chat.entity.extra.QuickBattleExt;

public class ChannelGetFastTeamLinkProtocol extends BaseJsonHttpProtocol<ChannelGetFastTeamLinkProtocol.Param, ChannelGetFastTeamLinkProtocol.Result> {

    @Override
    protected int getCmd() {
        return 24627;
    }

    @Override
    protected int getSubCmd() {
        return 57;
    }

    public static class Result extends ProtocolResult {
        public String link;
        public String plat;     //平台(1:qq,2:微信)
        public QuickBattleExt game_info;
    }

    public static class Param implements NonProguard {
        public String user_id;
        public long channel_id;
    }

    public static class GameInfo {
    }

}
