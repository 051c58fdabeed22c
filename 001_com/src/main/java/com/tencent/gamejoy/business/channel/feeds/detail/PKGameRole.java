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

    /**
     * info must not be null, because every field is copied straight from it. pkSeriesWinCount
     * comes from pk_series_count.
     */
    public PKGameRole(TUserBriefPKInfo info) {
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
        return DLog.a("nickname:", nickname, 
                        "roleLevel:", roleLevel,
                        "fightPowder:", fightPower,
                        "pvpLevel:", pvpLevel,
                        "vipLevel:", vipLevel,
                "pkTitle:", pkTitle, 
                "pkSeriesWinCount:", pkSeriesWinCount,
                "avatar:", avatarUrl, "jobIconUrl:", jobIconUrl,
                "pvpLevelUrl:", pvpLevelUrl, "vipLevelUrl:", vipLevelUrl)
                .toString();
    }

    /**
     * Puts role level and fight power on one display line, with a "Lv." prefix before the level.
     */
    public String getLevelAndPowerText() {
        return DLog.a("Lv.", roleLevel, "  战力 ", fightPower).toString();
    }
}
