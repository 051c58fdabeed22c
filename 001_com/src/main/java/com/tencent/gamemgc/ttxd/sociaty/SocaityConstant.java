package com.tencent.gamemgc.ttxd.sociaty;

import com.tencent.component.utils.DebugUtil;
import com.tencent.gamemgc.framework.connection.SSOAuthType;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;

public class SocaityConstant {
    /**
     * 活跃度说明，%s 为游戏 id
     */
    public static final String ACTITVITES_ABOUT = "活跃度说明：\n在游戏（%s）中每天完成公会任务、参与公会活动即可获得活跃度，"
            + "活跃度达到要求后可在这里领取公会礼包。";

    /**
     * Without an account, the fixed query uses area 0, platform 1 and login type 1. With one, the
     * query uses the account's platform, mapped login type, area and RUID.
     */
    public static String getRankActivenessUrl(GameAcountInfo identity) {
        String rankActivenessUrl;
        if (identity == null) {
            rankActivenessUrl = getBaseUrl() + "rank_activeness.shtml?areaid=0&loginType=1&plat=1";
        } else {
            rankActivenessUrl = getBaseUrl() + "rank_activeness.shtml?plat=";

            rankActivenessUrl += Integer.toString(identity.userPlatformId);
            rankActivenessUrl += "&logintype=";
            rankActivenessUrl += Integer.toString(toAuthLoginType(identity.userAccountType));
            rankActivenessUrl += "&areaid=";
            rankActivenessUrl += Integer.toString(identity.gameAreaId);
            rankActivenessUrl += "&ruidid=";
            rankActivenessUrl += identity.userRUID;
        }
        return rankActivenessUrl;
    }

    public static String getRankPowerUrl(GameAcountInfo identity) {
        String rankPowerUrl;
        if (identity == null) {
            rankPowerUrl = getBaseUrl() + "rank_power.shtml?areaid=0&plat=1&loginType=1";
        } else {
            rankPowerUrl = getBaseUrl() + "rank_power.shtml?areaid=";
            rankPowerUrl += Integer.toString(identity.gameAreaId);
            rankPowerUrl += "&plat=";
            rankPowerUrl += Integer.toString(identity.userPlatformId);
            rankPowerUrl += "&logintype=";
            rankPowerUrl += Integer.toString(toAuthLoginType(identity.userAccountType));
        }
        return rankPowerUrl;
    }

    /**
     * The format arguments fill the placeholders in order: platform, login type, area and RUID.
     */
    public static String getWelfareUrl(GameAcountInfo identity) {
        String welfareUrl = getBaseUrl() + "welfare.shtml?plat=%d&loginType=%d&areaid=%d&ruidid=%s";
        if (identity != null) {
            welfareUrl = String.format(welfareUrl, identity.userPlatformId, toAuthLoginType(identity.userAccountType), identity.gameAreaId, identity.userRUID);
        } else {
            welfareUrl = getBaseUrl() + "welfare.shtml?plat=1&loginType=1&areaid=0";
        }
        return welfareUrl;
    }

    /**
     * The member list, queried like the activeness rank: platform, login type, area and RUID.
     */
    public static String getRankMemberlistUrl(GameAcountInfo identity) {
        String memberlistUrl = getBaseUrl() + "rank_memberlist.shtml?plat=%d&loginType=%d&areaid=%d&ruidid=%s";
        if (identity != null) {
            memberlistUrl = String.format(memberlistUrl, identity.userPlatformId, toAuthLoginType(identity.userAccountType), identity.gameAreaId, identity.userRUID);
        } else {
            memberlistUrl = getBaseUrl() + "rank_memberlist.shtml?plat=1&loginType=1&areaid=0";
        }
        return memberlistUrl;
    }

    /**
     * The activeness gift page, queried as the welfare page.
     */
    public static String getLiveScoreUrl(GameAcountInfo identity) {
        String liveScoreUrl = getBaseUrl() + "livescore.shtml?plat=%d&loginType=%d&areaid=%d&ruidid=%s";
        if (identity != null) {
            liveScoreUrl = String.format(liveScoreUrl, identity.userPlatformId, toAuthLoginType(identity.userAccountType), identity.gameAreaId, identity.userRUID);
        } else {
            liveScoreUrl = getBaseUrl() + "livescore.shtml?plat=1&loginType=1&areaid=0";
        }
        return liveScoreUrl;
    }

    /**
     * Account type 1 maps to WX. Type 2 and every other value map to QQ.
     */
    private static int toAuthLoginType(int accountType) {
        SSOAuthType loginType = SSOAuthType.QQ;
        if (accountType == 2) {
            loginType = SSOAuthType.QQ;
        } else if (accountType == 1) {
            loginType = SSOAuthType.WX;
        }
        return loginType.getValue();
    }

    /**
     * Debug builds use the test host. Every other build uses the release path.
     */
    private static String getBaseUrl() {
        return DebugUtil.isDebug() ?
                "http://test.guild-web.example/static/mobile_apps/src/ttxd_gonghui/"
                : "http://guild-web.example/syb/ttxd_gonghui/html/";
    }
}
