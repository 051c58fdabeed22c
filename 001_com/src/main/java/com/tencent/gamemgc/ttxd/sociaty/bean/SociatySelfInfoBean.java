/*
 * Holds one member's standing in a guild: ruid, name, activity and contribution against their
 * maximums, duty and avatar URL. The PersonInfo constructor converts a server reply with the same
 * helpers as the guild bean, and a null reply leaves every field at its default.
 */
package com.tencent.gamemgc.ttxd.sociaty.bean;

import com.tencent.gamemgc.common.util.PBDataUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.mgcproto.gmprofilesvr.PersonInfo;

public class SociatySelfInfoBean {

    public String ruid;

    public String gameName;

    public int personActivity;

    public int maxActivity;

    public int contribute;

    public int maxContribute;

    public String duty; // 职务

    public String personalUrl; // 用户头像图片

    public SociatySelfInfoBean() {

    }

    public SociatySelfInfoBean(PersonInfo info) {
        if (info != null) {
            ruid = StringUtils.byteStringToUtf8(info.ruid);
            gameName = StringUtils.byteStringToUtf8(info.gamename);
            personActivity = PBDataUtils.intOrZero(info.personactivity);
            maxActivity = PBDataUtils.intOrZero(info.maxactivity);
            contribute = PBDataUtils.intOrZero(info.contribute);
            maxContribute = PBDataUtils.intOrZero(info.maxcontribute);
            duty = StringUtils.byteStringToUtf8(info.duty);
            personalUrl = StringUtils.byteStringToUtf8(info.personalurl);
        }
    }

}
