/*
 * Assembles the detail view of one battle by joining three sources. The user's summary supplies
 * the avatar, nickname, area and account ids. The list entry supplies the battle name and the
 * prebuilt team icon pairs. The detail response supplies each role's data. The own role, then
 * friends, then enemies become PKDetailInfoBean objects, and each role takes the icon pair at the
 * matching position in its team list.
 */
package com.tencent.gamemgc.ttxd.pk.bean;

import com.tencent.gamemgc.common.util.PBDataUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.ttxdgamedata.GetMultiUserPkDetailFlowRsp;
import com.tencent.mgcproto.ttxdgamedata.MultiPkDetailInfo;
import com.tencent.mgcproto.ttxdgamedata.PkRoleInfo;

import java.util.ArrayList;
import java.util.List;

public class PKDetailResultBean {

    /**
     * 对战流水号
     */
    public int flowNum;


    /**
     * 玩家头像url
     */
    public String userIconUrl;


    /**
     * 对战名称
     */
    public String battleName;

    /**
     * 战斗时间
     */
    public long timestamp;


    /**
     * 战斗结果
     */
    public int pkResult;

    /**
     * 论坛描述
     */
    public String bbsDesc;

    /**
     * 论坛id
     */
    public String bbsId;

    /**
     * 论坛url
     */
    public String bbsUrl;

    /**
     * 我方图片url列表
     */
    public List<String[]> ourTeam;

    /**
     * 敌方图片url列表
     */
    public List<String[]> enemyTeam;


    /**
     * ourRoles holds the user's own role at index 0, followed by friends in response order;
     * enemyRoles holds enemies in response order.
     */
    public List<PKDetailInfoBean> ourRoles;
    public List<PKDetailInfoBean> enemyRoles;

    public String openId;

    public int platId;

    public String appId;


    public PKDetailResultBean(){}

    /**
     * rsp.detail_flow and infoBean.mOurTeam must be non-null, and mOurTeam must be non-empty,
     * because index 0 is read without a check. PKResultInfoBean's two-argument constructor places
     * the self icon pair there. The forum fields stay null when rsp.bbs_info is null.
     */
    public PKDetailResultBean(PKResultCountBean pKResultCountBean, PKResultInfoBean infoBean, GetMultiUserPkDetailFlowRsp rsp){

        MultiPkDetailInfo info=rsp.detail_flow;

        flowNum= PBDataUtils.intOrZero(info.pk_flow_num);
        userIconUrl=pKResultCountBean.userIconUrl;
        battleName=infoBean.pvp_battle_name;
        timestamp=PBDataUtils.longOrZero(info.timestamp);
        pkResult=PBDataUtils.intOrZero(info.pk_result);

        ALog.b("PKDetailResultBean","pKResultCountBean.own_nickname="+pKResultCountBean.own_nickname
                +";pk_series_result="+pkResult);
        if (rsp.bbs_info!=null){
            bbsDesc= StringUtils.byteStringToUtf8(rsp.bbs_info.bbs_desc);
            bbsUrl=StringUtils.byteStringToUtf8(rsp.bbs_info.bbs_url);
            bbsId = String.valueOf(PBDataUtils.intOrZero(rsp.bbs_info.bbs_id));
        }


        ourTeam=infoBean.mOurTeam;
        enemyTeam=infoBean.mEnemyTeam;


        ourRoles=new ArrayList<PKDetailInfoBean>();
        String[] icons=ourTeam.get(0);
        String SkillUrl=StringUtils.byteStringToUtf8(info.skill_url_prefix);
        PkRoleInfo roleInfo=info.own_role;
        PKDetailInfoBean selfInfo=new PKDetailInfoBean(icons,SkillUrl,roleInfo);
        // For the self entry, the summary's nickname and area id replace the values decoded from
        // the detail role.
        selfInfo.nickname=pKResultCountBean.own_nickname;
        selfInfo.areaId=pKResultCountBean.game_areaid;
        ourRoles.add(selfInfo);

        // i starts at 1 because ourTeam index 0 is the user's own pair. Friends beyond the icon
        // list get null icons. For example, with ourTeam of size 2 and three friends, friend 1
        // gets ourTeam[1] and friends 2 and 3 get null.
        int i=1;
        for (PkRoleInfo friendInfo:info.friend_role_list){
            String[] ico;
            if (i>ourTeam.size()-1){
                ico=null;
            }else {
                ico = ourTeam.get(i);
                i++;
            }
            String naUrl= StringUtils.byteStringToUtf8(info.skill_url_prefix);
            PKDetailInfoBean infoo=new PKDetailInfoBean(ico,naUrl,friendInfo);

            ourRoles.add(infoo);
        }
        enemyRoles=new ArrayList<PKDetailInfoBean>();
        // Enemies are matched to enemyTeam starting at index 0, with the same rule: any enemy past
        // the end of the icon list gets null icons.
        int j=0;
        for (PkRoleInfo enemyInfo:info.enemy_role_list){
            String[] ico2;
            if (j>enemyTeam.size()-1){
                ico2=null;
            }else {
                ico2 = enemyTeam.get(j);
                j++;
            }
            String naUrl2= StringUtils.byteStringToUtf8(info.skill_url_prefix);
            PKDetailInfoBean info2=new PKDetailInfoBean(ico2,naUrl2,enemyInfo);

            enemyRoles.add(info2);
        }

        // These ids come from the summary, so they describe the viewing account rather than any
        // role in the battle.
        appId=pKResultCountBean.game_appid;
        platId=pKResultCountBean.plat_id;
        openId=pKResultCountBean.game_openid;


    }

}
