/*
 * Holds one player's summary in a PK round, copied field by field from a TUserBriefPKInfo message.
 * It builds a level and fight power line, plus a labelled dump of every field.
 */
package com.tencent.gamejoy.business.channel.feeds.detail;

import PindaoGameDataProto.TUserBriefPKInfo;

import com.tencent.gamejoy.app.DLog;

import java.io.Serializable;

/**
 * PK信息的每个角色数据
 */
public class PKGameRole implements Serializable {
    public String nickname;
    public String avatarUrl;
    public String jobIconUrl;
    public long roleLevel;
    public long fightPower;
    public long pvpLevel;
    public String pvpLevelUrl;
    public long vipLevel;
    public String vipLevelUrl;
    public String pkTitle;
    public int pkSeriesWinCount;

    public PKGameRole() {
    }

    public PKGameRole(TUserBriefPKInfo info) {
        // info is read without a null check, so callers must pass a non-null message.
        nickname = info.nickname;
        avatarUrl = info.icon_url;
        jobIconUrl = info.job_icon_url;
        roleLevel = info.level;
        fightPower = info.fight_power;
        pvpLevel = info.pvp_level;
        pvpLevelUrl = info.pvp_level_url;
        vipLevel = info.vip_level;
        vipLevelUrl = info.vip_level_url;
        pkTitle = info.pk_title;
        pkSeriesWinCount = info.pk_series_count;
    }

    @Override
    public String toString() {
        // Each label is followed directly by its value, with no separator before the next label.
        return new StringBuffer().append("nickname:").append(nickname).append("roleLevel:").append(roleLevel).append("fightPowder:").append(fightPower).append("pvpLevel:").append(pvpLevel).append("vipLevel:").append(vipLevel).append("pkTitle:").append(pkTitle).append("pkSeriesWinCount:").append(pkSeriesWinCount).append("avatar:").append(avatarUrl).append("jobIconUrl:").append(jobIconUrl).append("pvpLevelUrl:").append(pvpLevelUrl).append("vipLevelUrl:").append(vipLevelUrl)
                .toString();
    }

    public String getLevelAndPowerText() {
        // For level 30 and fight power 12000 the result is "Lv.30  战力 12000", with two spaces
        // before the power label.
        return new StringBuffer().append("Lv.").append(roleLevel).append("  战力 ").append(fightPower).toString();
    }
}
