/*
 * Represents one recent visitor to a profile card. The protocol constructor copies the visitor's
 * data, turns the numeric horoscope code into a label, and reads two vip flags from a keyed field
 * map. The object can then be parcelled, with RecentVistorInfoCreator restoring it. Its getters
 * format the visit time and test the vip flags.
 */
package com.tencent.gamejoy.model.profile;

import TelreZo.TRecentVistorInfo;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamejoy.global.utils.Tools;

/**
 * 个人名片最近访客对象信息
 * 
 */
public class RecentVistorInfo implements Parcelable {

    long uin;
    String faceUrl;
    // 多久以前
    int visitTime;
    String nickName;
    int gender;
    String mood;
    int age;
    String horoscope;
    String location;

    int blueVip;
    int redVip;

    public static final Parcelable.Creator<RecentVistorInfo> CREATOR = new RecentVistorInfoCreator();

    public RecentVistorInfo() {
        uin = 0;
        gender = 0;
        age = 0;
        visitTime = 0;
        // Strings start as "" so a default object parcels no nulls.
        nickName = faceUrl = mood = horoscope = location = "";
        blueVip = redVip = 0;
    }

    public RecentVistorInfo(TRecentVistorInfo recentVistorInfo) {
        this.uin = recentVistorInfo.friendUin;
        this.faceUrl = recentVistorInfo.friendFace;
        this.visitTime = recentVistorInfo.recentVisiteTime;
        this.nickName = recentVistorInfo.nickName;
        this.gender = recentVistorInfo.gender;
        this.mood = recentVistorInfo.mood;
        this.age = recentVistorInfo.age;
        this.horoscope = toHoroscope(recentVistorInfo.horoscope);
        this.location = recentVistorInfo.location;
        // Entries under keys 302 and 303 of fieldValues are parsed by Tools.tryParseInt with 0 as
        // its second argument. They are kept as ints that isBlueVip and isRedVip compare with 1.
        this.blueVip = Tools.tryParseInt(recentVistorInfo.fieldValues.get(302), 0);
        this.redVip = Tools.tryParseInt(recentVistorInfo.fieldValues.get(303), 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eleven values are written in this order; RecentVistorInfoCreator has to read the same
        // types back in the same order.
        dest.writeLong(uin);
        dest.writeString(faceUrl);
        dest.writeInt(visitTime);
        dest.writeString(nickName);
        dest.writeInt(gender);
        dest.writeString(mood);
        dest.writeInt(age);
        dest.writeString(horoscope);
        dest.writeString(location);
        dest.writeInt(blueVip);
        dest.writeInt(redVip);
    }

    /**
     * Converts a code string to a horoscope name: null gives "" and "3" gives "金牛座". Text such as
     * "abc" parses to -1, which no case matches, so it also gives "".
     */
    private String toHoroscope(String horoscopeStr) {
        String horoscope = "";
        if (horoscopeStr == null)
            return horoscope;

        int intHoroscope = parseSafeInt(horoscopeStr);
        switch (intHoroscope) {
        case 0:
            horoscope = "水瓶座";
            break;
        case 1:
            horoscope = "双鱼座";
            break;
        case 2:
            horoscope = "牡羊座";
            break;
        case 3:
            horoscope = "金牛座";
            break;
        case 4:
            horoscope = "双子座";
            break;
        case 5:
            horoscope = "巨蟹座";
            break;
        case 6:
            horoscope = "狮子座";
            break;
        case 7:
            horoscope = "处女座";
            break;
        case 8:
            horoscope = "天秤座";
            break;
        case 9:
            horoscope = "天蝎座";
            break;
        case 10:
            horoscope = "射手座";
            break;
        case 11:
            horoscope = "魔羯座";
            break;
        }
        return horoscope;
    }

    /**
     * Any exception from Integer.parseInt, including for null or out-of-range input, yields -1.
     */
    public static int parseSafeInt(String intStr) {
        int value = -1;
        try {
            value = Integer.parseInt(intStr);
        } catch (Exception ex) {
        }

        return value;
    }

    public long getUin() {
        return uin;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getFormattedVisitTime() {
        // visitTime is scaled by 1000 in long arithmetic before formatting, e.g. 60 becomes 60000.
        return formatTime(visitTime * 1000L);
    }

    public String getNickName() {
        return nickName;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getHoroscope() {
        return horoscope;
    }

    public String getLocation() {
        return location;
    }

    @SuppressLint("SimpleDateFormat")
    public String formatTime(long time) {
        return Tools.TimeTool.formatDisplayTime(time, true, true);
    }

    public boolean isRedVip() {
        // Only the exact value 1 counts; 0, 2 or -1 all give false.
        return redVip == 1;
    }

    public boolean isBlueVip() {
        return blueVip == 1;
    }
}
