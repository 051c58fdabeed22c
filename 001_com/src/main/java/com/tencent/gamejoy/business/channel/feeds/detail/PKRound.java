/*
 * Holds one PK match: its result, type and start time, plus both sides' player summaries. It is
 * built either from a ttxdPKGameDataOne or from the own player's info together with the match
 * info. The own player comes first among the teammates.
 */
package com.tencent.gamejoy.business.channel.feeds.detail;

import PindaoGameDataProto.TOneGamePKInfo;
import PindaoGameDataProto.TUserBriefPKInfo;
import PindaoGameDataProto.ttxdPKGameDataOne;

import com.tencent.gamejoy.app.DLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * PK信息的每轮pk数据
 */
public class PKRound implements Serializable {
    public long pkResult;
    public int pkType;
    public long pkStartTime;
    public List<PKGameRole> teammates = new ArrayList<PKGameRole>();
    public List<PKGameRole> enemys = new ArrayList<PKGameRole>();

    public PKRound() {
    }

    public PKRound(ttxdPKGameDataOne oneGame) {
        // oneGame must be non-null, since its fields are read before delegating.
        this(oneGame.myInfo,oneGame.pkInfoList);
    }
    
    public PKRound(TUserBriefPKInfo myInfo, TOneGamePKInfo pkInfo) {
        // Without match data, both lists stay empty even if myInfo is given.
        if (pkInfo == null)
            return;

        pkResult = pkInfo.pk_result;
        pkType = pkInfo.pk_type;
        pkStartTime = pkInfo.timestamp;
        ArrayList<TUserBriefPKInfo> team = pkInfo.teamInfoList;
        ArrayList<TUserBriefPKInfo> enemy = pkInfo.enemyInfoList;

        // myInfo is added unchecked, so it must be non-null here, and index 0 of teammates is
        // always the own player, ahead of the match's team list.
        teammates.add(new PKGameRole(myInfo));
        for (int i = 0; team != null && i < team.size(); i++) {
            teammates.add(new PKGameRole(team.get(i)));
        }

        for (int i = 0; enemy != null && i < enemy.size(); i++) {
            enemys.add(new PKGameRole(enemy.get(i)));
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer().append("startTime:").append(pkStartTime).append("pkType:").append(pkType).append("pkResult").append(pkResult).append("\n");
        for (int i = 0; i < teammates.size(); i++) {
            PKGameRole tmp = teammates.get(i);
            sb.append("    Teammate ").append(i).append(" ").append(tmp.toString()).append("\n");
        }
        for (int i = 0; i < enemys.size(); i++) {
            PKGameRole tmp = enemys.get(i);
            sb.append("    Enemy ").append(i).append(" ").append(tmp.toString()).append("\n");
        }
        return sb.toString();
    }

    /**
     * 判断当前游戏队伍是否赢取
     * 
     * @return true: 赢; false:输
     */
    public boolean isWin() {
        // Only a result of exactly 1 counts as a win; 0 or any other value reads as a loss.
        return pkResult == 1;
    }
}
