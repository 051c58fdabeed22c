/*
 * Describes a user in a voice room (mic position, user type and display data) and classifies
 * positions against CPOS and ChannelBean.MicMode.maxMicNum(). An instance can be built from a
 * session user through covertFromWGUser or as a bare placeholder holding only an id, and
 * getNameColor parses the stored colour string.
 */
package com.tencent.wegame.bean;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;

import java.io.Serializable;

public class MicUserInfosBean implements NonProguard, Serializable {

    public static final int USER_TYPE_GUEST = 0; //访客
    public static final int USER_TYPE_OWNER = 1; //房主
    public static final int USER_TYPE_MEMBER = 2;//房间成员

    /**
     * Position 1 is the C position, and positions 2 up to maxMicNum are ordinary mic slots.
     */
    public static final int CPOS = 1;

    public int is_online;
    public String ext_info;
    public String user_id;
    public String user_name;
    public int grade;
    public int gender;
    public ChannelRoleInfo channel_role_info;
    public String user_icon;
    public int mic_pos;
    public int electric_power;
    public String name_color;
    public Object mExtraData;
    public int user_type;

    public static MicUserInfosBean objectFromData(String str) {

        return new Gson().fromJson(str, MicUserInfosBean.class);
    }

    /**
     * 是否在C麦
     */
    public boolean isCPos() {
        return mic_pos == CPOS;
    }

    /**
     * true 在麦上没有C麦
     */
    public boolean isOnMic() {
        // Excludes the C position, unlike the static isOnMic(int), which also accepts 1.
        return mic_pos >= 2 && mic_pos <= ChannelBean.MicMode.maxMicNum();
    }

    /**
     * true 没在麦上
     */
    public boolean isEmpty() {
        // Zero, negatives and anything past maxMicNum count as off mic, while position 1 is not
        // empty.
        return mic_pos < CPOS || mic_pos > ChannelBean.MicMode.maxMicNum();
    }

    /**
     * 是否为房主
     */
    public boolean isOwner() {
        return user_type == USER_TYPE_OWNER;
    }

    /**
     * 是否为房间成员
     */
    public boolean isMember() {
        return user_type == USER_TYPE_MEMBER;
    }

    /**
     * Copies id, nickname, gender code, avatar, name colour and level from the user. mic_pos stays
     * 0, so the result reads as off mic until a position is set.
     */
    @Nullable
    public static MicUserInfosBean covertFromWGUser(UserServiceProtocol.User user) {
        if (user == null)
            return null;

        MicUserInfosBean bean = new MicUserInfosBean();
        bean.user_id = user.getUserId();
        bean.user_name = user.getNickname();
        bean.gender = user.getGender().toInteger();
        bean.user_icon = user.getAvatarUrl();
        bean.grade = 0;
        bean.name_color = user.getNameColor();
        bean.grade = user.getLevel();
        return bean;
    }

    /**
     * Only user_id is set and every other field keeps its default, so mic_pos 0 makes isEmpty()
     * true.
     */
    public static MicUserInfosBean getDefaultMic(String userid) {
        MicUserInfosBean bean = new MicUserInfosBean();
        bean.user_id = userid;
        return bean;
    }

    public static boolean isOnMic(int posId) {
        return posId >= CPOS && posId <= ChannelBean.MicMode.maxMicNum();
    }

    public static boolean isOnC(int posId) {
        return posId == CPOS;
    }

    /**
     * Returns 0 when Color.parseColor throws, for example on a malformed string such as "red1".
     */
    public int getNameColor() {
        int color = 0;
        try {
            color = Color.parseColor(name_color);
        } catch (Exception e) {
        }
        return color;
    }

}
