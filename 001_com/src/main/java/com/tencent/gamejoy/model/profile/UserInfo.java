package com.tencent.gamejoy.model.profile;

import TelreZo.TUserInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Encrypt;
import com.tencent.component.db.annotation.Id;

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
     * 协议中的用户信息（TUserInfo）字段
     */
    public long uid;

    public String face;

    /**
     * 状态标志：bit 0 蓝钻，bit 1 红钻
     */
    public int flag;

    public long birthday;

    public String country;

    public String mood;

    public int level;

    /**
     * Fields keep the Java defaults, so strings are null and numbers are 0.
     */
    public UserInfo() {

    }

    /**
     * Copies a protocol user. A null user leaves the defaults.
     */
    public UserInfo(TUserInfo userInfo) {
        if (userInfo != null) {
            uid = userInfo.uid;
            uin = userInfo.uid;
            nickName = userInfo.nickName;
            face = userInfo.face;
            avatarUrl = userInfo.face;
            flag = userInfo.flag;
            gender = userInfo.gender;
            age = userInfo.age;
            birthday = userInfo.birthday;
            country = userInfo.country;
            province = userInfo.province;
            city = userInfo.city;
            mood = userInfo.mood;
            level = userInfo.level;
        }
    }

    /** 蓝钻标志 */
    public boolean isBlueVip() {
        return ((byte) flag & 1) == 1;
    }

    /** 红钻标志 */
    public boolean isRedVip() {
        return ((byte) flag >> 1 & 1) == 1;
    }

    public static final Parcelable.Creator<UserInfo> CREATOR = new UserInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The creator must read these fields in exactly this write order, so adding a field means
     * changing both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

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
