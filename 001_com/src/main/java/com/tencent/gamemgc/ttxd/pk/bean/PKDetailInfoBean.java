/*
 * Flattens one fighter's record from a PK detail message into display-ready values: two icon URLs,
 * a nickname, a "Lv N" label, full skill icon URLs, name/value property pairs, and the ids of the
 * role. PKDetailResultBean builds one of these per role and may then overwrite nickname and areaId
 * for the user's own role.
 */
package com.tencent.gamemgc.ttxd.pk.bean;

import com.tencent.gamemgc.common.util.PBDataUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.mgcproto.ttxdgamedata.PkRoleInfo;
import com.tencent.mgcproto.ttxdgamedata.RolePropertyInfo;
import com.tencent.mgcproto.ttxdgamedata.RoleSkillInfo;

import java.util.ArrayList;
import java.util.List;

public class PKDetailInfoBean {

    /*
     * 头像
     */
    public String iconUrl;
    /*
     * 职业头像
     */
    public String jobIconUrl;
    /**
     * 花名
     */
    public String nickname;
    /**
     * 等级文本，形如 "Lv " 加角色等级
     */
    public String levelText;
    /*
     * 技能图标
     */
    public List<String> skillUrls;
    /*
     * 英雄属性
     * String[0]为属性名，String[1]为属性值
     */
    public List<String[]> properties;
    /*
     * 游戏服id
     */
    public int areaId;

    /*
     * 用户id
     */
    public String openId;

    /*
     * 玩家角色类型
     */
    public int roleType;

    /*
     * 角色id
     */
    public long roleId;

    /*
     * 角色名称
     */
    public String roleName;
    /*
     * 角色游戏内等级
     */
    public int level;

    public PKDetailInfoBean(){}

    /**
     * The icons array is used only when it has exactly two entries, icon first and job icon
     * second; null or any other length leaves both URLs null. info must be non-null, and its skill
     * and property lists are iterated directly. Each skill URL is SkillUrlPrefix followed by the
     * decoded skill_url, so prefix "p/" and "s1.png" give "p/s1.png".
     */
    public PKDetailInfoBean(String[] icons, String SkillUrlPrefix, PkRoleInfo info){
        if (icons!=null&&icons.length==2){
            iconUrl=icons[0];
            jobIconUrl=icons[1];
        }
        nickname= StringUtils.byteStringToUtf8(info.role_nick);
        // levelText and level read the same field, so a role level of 35 gives levelText "Lv 35"
        // and level 35.
        levelText="Lv "+ PBDataUtils.intOrZero(info.role_level);
        skillUrls=new ArrayList<String>();
        for (RoleSkillInfo skillinfo:info.skill_list){
            skillUrls.add(SkillUrlPrefix+StringUtils.byteStringToUtf8(skillinfo.skill_url));
        }
        properties=new ArrayList<String[]>();
        for (RolePropertyInfo propertyinfo:info.property_list){
            // Each pair holds the decoded name at index 0 and the number as decimal text at index
            // 1, so a value of 120 is stored as "120".
            String[] item={StringUtils.byteStringToUtf8(propertyinfo.property_name),String.valueOf(PBDataUtils.intOrZero(propertyinfo.property_value))};
            properties.add(item);
        }
        areaId= PBDataUtils.intOrZero(info.game_areaid);
        openId=StringUtils.byteStringToUtf8(info.game_openid);
        roleType= PBDataUtils.intOrZero(info.role_type);
        roleId= PBDataUtils.longOrZero(info.role_id);
        roleName=StringUtils.byteStringToUtf8(info.role_name);
        level=PBDataUtils.intOrZero(info.role_level);
    }
}
