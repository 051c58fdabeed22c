/*
 * Carries a guild's profile for display: its name, size, fight and activity ranks and totals,
 * level, president, notice and a gift flag. The second constructor copies these from a
 * GetGuildInfoRsp reply. It converts byte strings to UTF-8 text and passes numbers through
 * PBDataUtils.intOrZero.
 */
package com.tencent.gamemgc.ttxd.sociaty.bean;

import com.tencent.gamemgc.common.util.PBDataUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.mgcproto.gmprofilesvr.GetGuildInfoRsp;

public class SociatyInfoBean {
    public String guildId;

    public String guildName; // 公会名称

    public int guildNum; // 公会人数

    public int fightRank;

    public int totalFight;

    public int activityRank;

    public int totalActivity;

    public String guildLevel; // 公会等级

    public String presidentName; // 会长

    public int focusNum;

    public String publicMessage; // 公告

    public boolean hasGift;

    public String presidentUrl;

    public SociatyInfoBean() {
        hasGift = false;
    }

    /**
     * A null reply leaves every field at its default. A reply without guild info still sets the
     * notice and gift flag.
     */
    public SociatyInfoBean(GetGuildInfoRsp info) {
        hasGift = false;

        if (info != null) {
            publicMessage = StringUtils.byteStringToUtf8(info.publicmessage);
            if (info.encourageinfo != null) {
                // hasGift is true only when the gift value is exactly 1; any other value, or
                // missing encourage info, leaves it false.
                hasGift = (PBDataUtils.intOrZero(info.encourageinfo.getgift) == 1);
            }

            if (info.guildinfo != null) {
                guildId = StringUtils.byteStringToUtf8(info.guildinfo.guildid);
                guildName = StringUtils.byteStringToUtf8(info.guildinfo.guildname);
                guildNum = PBDataUtils.intOrZero(info.guildinfo.guildnum);
                fightRank = PBDataUtils.intOrZero(info.guildinfo.fightrank);
                totalFight = PBDataUtils.intOrZero(info.guildinfo.totalfight);
                activityRank = PBDataUtils.intOrZero(info.guildinfo.activityrank);
                totalActivity = PBDataUtils.intOrZero(info.guildinfo.totalacitivity);
                guildLevel = StringUtils.byteStringToUtf8(info.guildinfo.guildlevle);
                presidentName = StringUtils.byteStringToUtf8(info.guildinfo.guildpersidentname);
                focusNum = PBDataUtils.intOrZero(info.guildinfo.focusnum);
                presidentUrl = StringUtils.byteStringToUtf8(info.guildinfo.guildprisidenturl);
            }
        }
    }

    @Override
    public String toString() {
        // Includes only the guild name, president name and president URL.
        return String.format("guildname=%s;guildpersidentname=%s;guildprisidenturl=%s", guildName, presidentName, presidentUrl);
    }
}
