package com.tencent.gamejoy.ui.someone;

import TelreZo.TLikeInfo;

import com.tencent.gamejoy.global.utils.DateUtil;

import java.io.Serializable;

/**
 * One user who liked a picture, as the like list shows it. Gender 0 is male; the like time comes
 * in seconds.
 */
public class MoMoDaUser implements Serializable {

    public long userId;
    public String nickname;
    public String avatarUrl;
    public int flag;
    public boolean male;
    public int age;
    public String timeText;

    public MoMoDaUser(TLikeInfo likeInfo) {
        if (likeInfo.user != null) {
            userId = likeInfo.user.uid;
            nickname = likeInfo.user.nickName;
            avatarUrl = likeInfo.user.face;
            flag = likeInfo.user.flag;
            male = likeInfo.user.gender == 0;
            age = likeInfo.user.age;
        }
        timeText = DateUtil.formatRelativeTime(likeInfo.time * 1000L);
    }
}
