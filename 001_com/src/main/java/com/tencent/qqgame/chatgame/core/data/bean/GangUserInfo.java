/*
 * Holds one member of one group as a database row keyed by the pair uin and gangId, so the same
 * user has a separate row in each group. It is filled from either of two network user records, or
 * from just ids and a nickname, and writes itself to a Parcel in a fixed field order. getNickName
 * prefers the remark name, and getConstellationString passes the constellation code to
 * UtilTool.getZodiacName.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import TelreZo.TUserInfo;

import BelbeRa.TGroupUserInfo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.qqgame.chatgame.constant.UtilTool;

import java.io.Serializable;

@Table(name = "GangUserInfo", version = 56)
public class GangUserInfo implements Parcelable, Serializable {

    public static final Parcelable.Creator CREATOR = new GangUserInfoCreator();
    public static final String COLUMNS_UIN = "uin";
    public static final String COLUMNS_GANGID = "gangId";
    @Id(name = COLUMNS_UIN, strategy = 1)
    public long uin;
    @Id(name = COLUMNS_GANGID, strategy = 1)
    public long gangId;
    @Column
    public String iconUrl;
    @Column
    public String nickName;
    @Column
    public String remarkName;
    @Column
    public int sex;
    @Column
    public int age;
    @Column
    public String place;
    @Column
    public String sign;
    @Column
    public int gameVipType;
    @Column
    public int gameLevel;
    @Column
    public int relation;
    @Column
    public int constellation;
    @Column
    public int newMemberFlag;

    @Column
    public long enterDate;
    @Column
    public long activeScore;
    @Column
    public long updateTime;

    public GangUserInfo() {

    }

    public static class RELATION {
    }

    public static class GENDER {
    }

    /**
     * Copies a group member record. relation, constellation and newMemberFlag are set here, while
     * gameLevel stays 0.
     */
    public GangUserInfo(TGroupUserInfo memberinfo, long gangId) {
        this.uin = memberinfo.uid;
        this.iconUrl = memberinfo.face;
        this.nickName = memberinfo.nickName;
        this.sex = memberinfo.gender;
        this.age = memberinfo.age;
        this.sign = memberinfo.mood;
        // TextUtils.isEmpty treats null and "" alike, so place falls back from city to province to
        // country. With city empty and province "X", place is "X". The country value is used as
        // is, even when empty.
        if (TextUtils.isEmpty(memberinfo.city)) {
            if (TextUtils.isEmpty(memberinfo.province)) {
                place = memberinfo.country;
            } else {
                place = memberinfo.province;
            }
        } else {
            place = memberinfo.city;
        }
        relation = memberinfo.friendFlag;
        constellation = memberinfo.constellation;
        newMemberFlag = memberinfo.newMemberFlag;
        remarkName = memberinfo.noteNickName;
        this.gangId = gangId;
    }

    /**
     * Copies a general user record. gameLevel comes from its level, while relation, constellation
     * and newMemberFlag stay 0.
     */
    public GangUserInfo(TUserInfo memberinfo, long gangId) {
        this.uin = memberinfo.uid;
        this.iconUrl = memberinfo.face;
        this.nickName = memberinfo.nickName;
        this.sex = memberinfo.gender;

        this.age = memberinfo.age;
        this.sign = memberinfo.mood;

        if (TextUtils.isEmpty(memberinfo.city)) {
            if (TextUtils.isEmpty(memberinfo.province)) {
                place = memberinfo.country;
            } else {
                place = memberinfo.province;
            }
        } else {
            place = memberinfo.city;
        }
        gameLevel = memberinfo.level;
        remarkName = memberinfo.noteNickName;
        this.gangId = gangId;

    }

    /**
     * For when only the ids and a nickname are known; every other field keeps its default of 0 or
     * null.
     */
    public GangUserInfo(long mUin, String memberNickName, long mGangId) {
        this.uin = mUin;
        this.nickName = memberNickName;
        this.gangId = mGangId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int arg1) {
        parcel.writeLong(uin);
        parcel.writeLong(gangId);
        parcel.writeString(iconUrl);
        parcel.writeString(nickName);
        parcel.writeString(remarkName);
        parcel.writeInt(sex);
        parcel.writeInt(age);
        parcel.writeString(place);
        parcel.writeString(sign);
        parcel.writeInt(gameLevel);
        parcel.writeInt(gameVipType);
        parcel.writeInt(constellation);
        parcel.writeInt(newMemberFlag);
        parcel.writeLong(enterDate);
    }

    public String getConstellationString() {
        return UtilTool.getZodiacName(constellation);
    }

    /**
     * Returns the remark name when it is neither null nor empty, otherwise the nickname, which may
     * itself be null.
     */
    public String getNickName() {
        return TextUtils.isEmpty(remarkName) ? nickName : remarkName;
    }

}
