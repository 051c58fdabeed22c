/*
 * Pairs a game's basic info with its dynamic info from the game-dynamic response, holding both in
 * public fields set by the constructor.
 */
package com.tencent.wegame.gamelauncher;

import com.tencent.wegame.gamelist.pb.GameSimpleInfo;
import com.tencent.wegame.gamelist.pb.GetGameDynamicRsp;

public class GameMsgInfo {
    public GameSimpleInfo gameInfo;
    public GetGameDynamicRsp.DynamicInfo dynamicInfo;

    public GameMsgInfo(GameSimpleInfo gameInfo, GetGameDynamicRsp.DynamicInfo dynamicInfo) {
        this.gameInfo = gameInfo;
        this.dynamicInfo = dynamicInfo;
    }
}
