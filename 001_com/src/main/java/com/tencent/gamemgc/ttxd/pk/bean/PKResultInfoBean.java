/*
 * One battle entry in the PK list: flow number, result, battle type and name, time, and the icon
 * URL pairs of both teams. In each pair, index 0 is the icon and index 1 is the job icon.
 * PKDetailResultBean later matches these lists by position against the detail roles, so their
 * order matters.
 */
package com.tencent.gamemgc.ttxd.pk.bean;

import com.tencent.gamemgc.common.util.PBDataUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.mgcproto.ttxdgamedata.MultiPkBriefInfo;
import com.tencent.mgcproto.ttxdgamedata.PkRoleFaceBriefInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PKResultInfoBean implements Serializable{

    public int pk_flow_num;

    public int pk_result;

    public int pvp_battle_type;
    public String pvp_battle_name;
    public long timestamp;

    public List<String[]> mOurTeam;

    public List<String[]> mEnemyTeam;

    static String picUrlTemplate="%s%s%s";

    public PKResultInfoBean(){}

    /**
     * pKResultCountBean must come from its message constructor first, so that its composed own
     * URLs and its prefixes and suffixes are set. Otherwise the pairs would hold null or "null"
     * text.
     */
    public PKResultInfoBean(PKResultCountBean pKResultCountBean, MultiPkBriefInfo briefInfo){
        pk_flow_num=PBDataUtils.intOrZero(briefInfo.pk_flow_num);
        pk_result=PBDataUtils.intOrZero(briefInfo.pk_result);
        pvp_battle_type=PBDataUtils.intOrZero(briefInfo.pvp_battle_type);
        pvp_battle_name= StringUtils.byteStringToUtf8(briefInfo.pvp_battle_name);
        timestamp= PBDataUtils.longOrZero(briefInfo.timestamp);

        mOurTeam=new ArrayList<String[]>();
        mOurTeam=new ArrayList<String[]>();

        //己方头像，包括自己和友军
        String[] selfIcon={pKResultCountBean.userIconUrl,pKResultCountBean.userJobIconUrl};
        // Adding the self pair first means mOurTeam has at least one element after this
        // constructor, which PKDetailResultBean relies on when it reads index 0.
        mOurTeam.add(selfIcon);
        for (PkRoleFaceBriefInfo friendInfo:briefInfo.friend_role_list){
            // A friend's icon is the summary's icon prefix, then the friend's icon name, then the
            // icon suffix; the job icon uses the job prefix and suffix in the same way.
            String[] icons={String.format(picUrlTemplate, pKResultCountBean.icon_url_prefix, StringUtils.byteStringToUtf8(friendInfo.icon_url), pKResultCountBean.icon_url_suffix),
                            String.format(picUrlTemplate, pKResultCountBean.job_icon_url_prefix, StringUtils.byteStringToUtf8(friendInfo.job_icon_url), pKResultCountBean.job_icon_url_suffix)};
            mOurTeam.add(icons);
        }

        mEnemyTeam=new ArrayList<String[]>();
        // Enemy pairs keep the message's order, and PKDetailResultBean's enemy index relies on
        // that order.
        for (PkRoleFaceBriefInfo enemyInfo:briefInfo.enemy_role_list){
            String[] icons={String.format(picUrlTemplate, pKResultCountBean.icon_url_prefix, StringUtils.byteStringToUtf8(enemyInfo.icon_url), pKResultCountBean.icon_url_suffix),
                            String.format(picUrlTemplate, pKResultCountBean.job_icon_url_prefix, StringUtils.byteStringToUtf8(enemyInfo.job_icon_url), pKResultCountBean.job_icon_url_suffix)};
            mEnemyTeam.add(icons);
        }


    }
}
