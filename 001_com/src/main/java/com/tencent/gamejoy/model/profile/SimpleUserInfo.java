/*
 * Summarises a recommended user, converted from the protocol's TSimpleUserInfo, stored through the
 * db annotations and parcelled for SimpleUserInfoCreator to restore. The converting constructor
 * copies most fields straight across. It turns the constellation code into its name through
 * toConstellation and parseSafeInt, and turns the two vip booleans into 0 or 1 through boolToInt.
 * Every field starts at 0 or "", so the no-argument constructor gives no null strings.
 */
package com.tencent.gamejoy.model.profile;

import TelreZo.TSimpleUserInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Encrypt;
import com.tencent.component.db.annotation.Id;

/**
 * 推荐用户简单信息
 */
public class SimpleUserInfo implements Parcelable {
    public static final Creator<SimpleUserInfo> CREATOR = new SimpleUserInfoCreator();

    /**
     * 用户UIN
     */
    @Encrypt
    @Id(strategy = 1)
    long uin = 0L;

    /**
     * QQ昵称
     */
    @Encrypt
    @Column(name = "nn")
    String nickName = "";

    /**
     * 性别
     */
    @Column
    int gender = 0;

    /**
     * 头像Url
     */
    @Column
    String faceUrl = "";

    /**
     * 关系类型
     */
    @Column
    int relationType = 0;

    /**
     * 年龄
     */
    @Column
    int age = 0;

    /**
     * 星座
     * 
     * 0: 水瓶座 1: 双鱼座 2: 牡羊座 3: 金牛座 4: 双子座 5: 巨蟹座 6: 狮子座 7: 处女座 8: 天秤座 9: 天蝎座 10: 射手座 11: 魔羯座
     */
    @Column
    String constellation = "";

    /**
     * QQ所在地信息
     */
    @Column
    String locationName = "";

    /**
     * 细致的地址描述
     */
    @Column
    String locationDescription = "";

    /**
     * 游戏时间描述（游戏玩了2年）
     */
    @Column
    String gamePlayDescription = "";

    /**
     * 是否蓝钻
     * 
     * <pre>
     * 1: 是蓝钻
     * 0: 不是
     * </pre>
     */
    @Column
    int blueVip = 0;

    /**
     * 是否红钻
     * 
     * <pre>
     * 1: 是红钻
     * 0: 不是
     * </pre>
     */
    @Column
    int redVip = 0;

    public SimpleUserInfo() {
    }

    /**
     * The source field names differ: qqNickName fills nickName, face fills faceUrl, and blueVUser
     * and redVUser fill the two vip ints.
     */
    public SimpleUserInfo(TSimpleUserInfo tSimpleUserInfo) {
        super();
        this.uin = tSimpleUserInfo.uin;
        this.nickName = tSimpleUserInfo.qqNickName;
        this.gender = tSimpleUserInfo.gender;
        this.faceUrl = tSimpleUserInfo.face;
        this.relationType = tSimpleUserInfo.relationType;
        this.age = tSimpleUserInfo.age;
        this.constellation = toConstellation(tSimpleUserInfo.constellation);

        this.locationName = tSimpleUserInfo.locationName;
        this.locationDescription = tSimpleUserInfo.locationDescription;
        this.gamePlayDescription = tSimpleUserInfo.gamePlayDescription;

        this.blueVip = boolToInt(tSimpleUserInfo.blueVUser);
        this.redVip = boolToInt(tSimpleUserInfo.redVUser);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Twelve values are written in this order; the creator must read the same types back in
        // the same sequence.
        dest.writeLong(uin);
        dest.writeString(nickName);
        dest.writeInt(gender);
        dest.writeString(faceUrl);
        dest.writeInt(relationType);

        dest.writeInt(age);
        dest.writeString(constellation);
        dest.writeString(locationName);
        dest.writeString(locationDescription);
        dest.writeString(gamePlayDescription);
        dest.writeInt(blueVip);
        dest.writeInt(redVip);
    }

    /**
     * 转换星座号码
     */
    private String toConstellation(String constellationStr) {
        // Null input returns "" at once. A non-numeric string parses to -1, and a number outside 0
        // to 11, such as 12, matches no case, so both also return "". For example, "11" gives
        // "魔羯座".
        String constellation = "";
        if (constellationStr == null)
            return constellation;

        int intConstellation = parseSafeInt(constellationStr);
        switch (intConstellation) {
        case 0:
            constellation = "水瓶座";
            break;
        case 1:
            constellation = "双鱼座";
            break;
        case 2:
            constellation = "牡羊座";
            break;
        case 3:
            constellation = "金牛座";
            break;
        case 4:
            constellation = "双子座";
            break;
        case 5:
            constellation = "巨蟹座";
            break;
        case 6:
            constellation = "狮子座";
            break;
        case 7:
            constellation = "处女座";
            break;
        case 8:
            constellation = "天秤座";
            break;
        case 9:
            constellation = "天蝎座";
            break;
        case 10:
            constellation = "射手座";
            break;
        case 11:
            constellation = "魔羯座";
            break;
        }
        return constellation;
    }

    /**
     * Returns -1 whenever Integer.parseInt throws, and toConstellation's switch has no case for
     * -1. For example, "7" gives 7, while "" and "x" give -1.
     */
    public static int parseSafeInt(String intStr) {
        int value = -1;
        try {
            value = Integer.parseInt(intStr);
        } catch (Exception ex) {
        }

        return value;
    }

    /**
     * True maps to 1 and false to 0, matching the 1/0 convention documented on blueVip and redVip.
     */
    public static int boolToInt(boolean boolValue) {
        return boolValue ? 1 : 0;
    }

    public long getUin() {
        return uin;
    }

    public String getNickName() {
        return nickName;
    }

    public int getGender() {
        return gender;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getAge() {
        return age;
    }

    /**
     * After the protocol constructor this is only ever 1 or 0, and callers test the int rather
     * than a boolean.
     */
    public int getBlueVip() {
        return blueVip;
    }

    public int getRedVip() {
        return redVip;
    }

}
