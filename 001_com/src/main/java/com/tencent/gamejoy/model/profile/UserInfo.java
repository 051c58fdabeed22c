/*
 * Carries a user's profile as parsed from the protocol's TUserInfo, stored through the db
 * annotations, and passed via Parcel with UserInfoCreator restoring it. isBlueVip and isRedVip
 * decode the vip flag bits, and the mark and badge getters build on them.
 */
package com.tencent.gamejoy.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Encrypt;
import com.tencent.component.db.annotation.Id;

import TelreZo.TUserInfo;

public class UserInfo implements Parcelable {

    /**
     * 用户ID
     */
    @Encrypt
    @Id(strategy = 1)
    public long uin;

    /**
     * 用户昵称
     */
    @Encrypt
    @Column
    public String nickName;

    /**
     * 用户游戏内昵称
     */
    @Column
    public String sybAccount;

    /**
     * 用户性别
     */
    @Column
    public int gender;

    /**
     * 用户年龄
     */
    @Column
    public int age;

    /**
     * 最近更新时间
     */
    @Column
    public long lastUpdateTime;

    /**
     * 用户的头像
     */
    @Column
    public String avatarUrl;

    /**
     * 用户的所在省
     */
    @Column
    public String province;

    /**
     * 用户的所在城市
     */
    @Column
    public String city;

    /**
     * 用户的个性签名
     */
    @Column
    public String signature;

    /**
     * 用户的游戏等级
     */
    @Column
    public int gameLevel;

    /**
     * 用户的游戏vip类型
     */
    @Column
    public int gameVipType;

    /**
     * 用户的vip标志：第0位蓝v，第1位红v（不存库，不打包）
     */
    public int flag;

    /**
     * 用户的生日（不存库，不打包）
     */
    public long birthday;

    /**
     * 用户的所在国家（不存库，不打包）
     */
    public String country;


    public UserInfo() {

    }

    /**
     * 由协议中的用户信息构造
     */
    public UserInfo(TUserInfo user) {
        // The protocol names differ: uid fills uin, face fills avatarUrl, mood fills signature and
        // level fills gameLevel. sybAccount, lastUpdateTime and gameVipType stay at their defaults
        // here.
        uin = user.uid;
        nickName = user.nickName;
        avatarUrl = user.face;
        flag = user.flag;
        gender = user.gender;
        age = user.age;
        birthday = user.birthday;
        country = user.country;
        province = user.province;
        city = user.city;
        signature = user.mood;
        gameLevel = user.level;
    }

    /** 蓝v标志 */
    public boolean isBlueVip() {
        return (flag & 1) == 1;
    }

    /** 红v标志 */
    public boolean isRedVip() {
        // Shift binds tighter than &, so this is (flag >> 1) & 1. For example, flag 2 gives red
        // only and flag 3 gives both.
        return (flag >> 1 & 1) == 1;
    }

    /** 头像标记类型：1 蓝v，2 红v（两者都有时取蓝v），0 无 */
    public int getMarkType() {
        // Blue is checked first, so flag 3 gives 1 and flag 2 gives 2.
        if (isBlueVip()) {
            return 1;
        }
        return isRedVip() ? 2 : 0;
    }

    /** 头像标记等级：游戏等级 */
    public int getMarkLevel() {
        return gameLevel;
    }

    /** 徽章标志：协议中的vip标志位 */
    public int getBadgeFlag() {
        return flag;
    }

    /** 徽章类型，与头像标记类型相同 */
    public int getBadgeType() {
        return getMarkType();
    }

    public static final Parcelable.Creator<UserInfo> CREATOR = new UserInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The twelve stored fields are written in this order, and UserInfoCreator must read them
        // back the same way.
        dest.writeLong(uin);
        dest.writeString(nickName);
        dest.writeString(sybAccount);
        dest.writeInt(gender);
        dest.writeInt(age);
        dest.writeLong(lastUpdateTime);
        dest.writeString(avatarUrl);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(signature);
        dest.writeInt(gameLevel);
        dest.writeInt(gameVipType);
    }

}
