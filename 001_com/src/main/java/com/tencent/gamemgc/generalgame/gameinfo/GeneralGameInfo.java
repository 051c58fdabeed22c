/*
 * Holds a player's account type, platform, area, nickname, level and role for one game, through
 * public fields that callers set and read directly.
 */
package com.tencent.gamemgc.generalgame.gameinfo;

import com.tencent.gamemgc.common.ClientPlatform;
import com.tencent.gamemgc.framework.connection.SSOAuthType;

public class GeneralGameInfo {
    public SSOAuthType accountType;
    public String openIdInGame;
    public ClientPlatform platformType;
    public int areaId;
    public String areaName;
    public String areaNameAlias;
    public String nickInGame;
    public int level;
    public String roleId;
    public int reservedInt;

    @Override
    public String toString() {
        return "GeneralGameInfo{" +
                "accountType=" + accountType +
                ", openIdInGame='" + openIdInGame + '\'' +
                ", platformType=" + platformType +
                ", areaId=" + areaId +
                ", areaName='" + areaName + '\'' +
                ", areaNameAlias='" + areaNameAlias + '\'' +
                ", nickInGame='" + nickInGame + '\'' +
                ", level=" + level +
                ", roleId='" + roleId + '\'' +
                '}';
    }

}
