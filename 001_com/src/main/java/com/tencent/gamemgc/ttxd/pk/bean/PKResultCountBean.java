/*
 * Holds the user's PK summary decoded from a brief-flow base info message: win and total counts,
 * win percentage, streak data, levels, fight power, level badge URLs and the parts of icon URLs.
 * It composes the user's own avatar and job icon URLs as prefix + name + suffix. PKResultInfoBean
 * reuses the same prefixes and suffixes for teammates' and enemies' icons. PKDetailResultBean
 * takes the nickname, avatar, area and account ids from it, and PkDetailFlowReqBean carries it.
 */
package com.tencent.gamemgc.ttxd.pk.bean;

import com.tencent.gamemgc.common.util.PBDataUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.ttxdgamedata.UserPkBriefFlowBaseInfo;

import java.io.Serializable;

public class PKResultCountBean implements Serializable{

    /**
     * Static, so one value is shared by every instance for the life of the process;
     * setMasterOpenId replaces it for all of them.
     */
    private static String masterOpenId="";

    public static void setMasterOpenId(String openId){
        masterOpenId=openId;
    }



    public String own_nickname;

    public String own_rolename;

    public String icon_url_prefix;

    public String job_icon_url_prefix;

    public int win_count;

    public int total_count;

    public int win_percent;

    public String pk_title;

    public int pk_series_result;

    public int pk_series_count;

    public String pk_tips;

    public int pk_flow_count;

    public int pvp_level;

    public int vip_level;

    public int level;

    public int fight_power;

    public String userIconUrl;

    public String userJobIconUrl;

    public String pvp_level_url;

    public String vip_level_url;

    public String own_icon_url;

    public String icon_url_suffix;

    public String own_job_icon_url;

    public String job_icon_url_suffix;

    /**
     * The message constructor does not assign visitor_state, game_areaid, role_id, game_openid,
     * role_type, plat_id or game_appid. They keep 0 or null until set elsewhere, yet
     * PKDetailResultBean copies several of them.
     */
    public int visitor_state;

    public int game_areaid;

    public long role_id;

    public String game_openid;

    public int role_type;

    //最后一次pk时间
    public  long lastPkTime=0L;

    public int plat_id;

    public String game_appid;


    /**
     * Joins three strings with nothing between them. For example, "p/", "me" and ".png" give
     * "p/me.png", and a null part is written as the text "null" by String.format.
     */
    static String picUrlTemplate = "%s%s%s";

    public PKResultCountBean(){}

    /**
     * Prefixes, own icon names and suffixes must all be decoded before the two format calls at the
     * end. Otherwise those calls would see null fields and put "null" into the URLs.
     */
    public PKResultCountBean(UserPkBriefFlowBaseInfo mUserPkBriefFlowBaseInfo){

        icon_url_prefix = StringUtils.byteStringToUtf8(mUserPkBriefFlowBaseInfo.icon_url_prefix);
        job_icon_url_prefix = StringUtils.byteStringToUtf8(mUserPkBriefFlowBaseInfo.job_icon_url_prefix);
        own_icon_url = StringUtils.byteStringToUtf8(mUserPkBriefFlowBaseInfo.own_icon_url);
        own_job_icon_url = StringUtils.byteStringToUtf8(mUserPkBriefFlowBaseInfo.own_job_icon_url);
        own_nickname = StringUtils.byteStringToUtf8(mUserPkBriefFlowBaseInfo.own_nickname);
        own_rolename = StringUtils.byteStringToUtf8(mUserPkBriefFlowBaseInfo.own_rolename);
        win_count = PBDataUtils.intOrZero(mUserPkBriefFlowBaseInfo.win_count);
        total_count = PBDataUtils.intOrZero(mUserPkBriefFlowBaseInfo.total_count);
        win_percent = PBDataUtils.intOrZero(mUserPkBriefFlowBaseInfo.win_percent);
        pk_title = StringUtils.byteStringToUtf8(mUserPkBriefFlowBaseInfo.pk_title);
        pk_series_result =PBDataUtils.intOrZero(mUserPkBriefFlowBaseInfo.pk_series_result);
        pk_series_count =PBDataUtils.intOrZero(mUserPkBriefFlowBaseInfo.pk_series_count);
        pk_tips =StringUtils.byteStringToUtf8(mUserPkBriefFlowBaseInfo.pk_tips);
        pk_flow_count = PBDataUtils.intOrZero(mUserPkBriefFlowBaseInfo.pk_flow_count);
        pvp_level =PBDataUtils.intOrZero(mUserPkBriefFlowBaseInfo.pvp_level);
        vip_level = PBDataUtils.intOrZero(mUserPkBriefFlowBaseInfo.vip_level);
        level = PBDataUtils.intOrZero(mUserPkBriefFlowBaseInfo.level);
        fight_power = PBDataUtils.intOrZero(mUserPkBriefFlowBaseInfo.fight_power);
        pvp_level_url=StringUtils.byteStringToUtf8(mUserPkBriefFlowBaseInfo.pvp_level_url);
        vip_level_url=StringUtils.byteStringToUtf8(mUserPkBriefFlowBaseInfo.vip_level_url);

        icon_url_suffix=StringUtils.byteStringToUtf8(mUserPkBriefFlowBaseInfo.icon_url_suffix);
        job_icon_url_suffix=StringUtils.byteStringToUtf8(mUserPkBriefFlowBaseInfo.job_icon_url_suffix);


        // With icon_url_prefix "p/", own_icon_url "me" and icon_url_suffix ".png", userIconUrl
        // becomes "p/me.png". The job icon URL is built the same way from its own three parts.
        userIconUrl=String.format(picUrlTemplate, icon_url_prefix, own_icon_url, icon_url_suffix);
        userJobIconUrl=String.format(picUrlTemplate, job_icon_url_prefix, own_job_icon_url, job_icon_url_suffix);

        // Logs the decoded counts and composed URLs under the class's simple name.
        ALog.b(getClass().getSimpleName(),
                "own_nickname="+own_nickname+";own_rolename="+own_rolename
                 +";win_count="+win_count
                 +";total_count="+total_count
                 +";win_percent="+win_percent
                 +";pk_series_result="+pk_series_result
                 +";pk_series_count="+pk_series_count
                 +";pvp_level_url="+pvp_level_url
                 +";vip_level_url="+vip_level_url
                 +";userIconUrl="+userIconUrl
                 +";userJobIconUrl="+userJobIconUrl);

    }

}
