/*
 * Holds a nearby player's profile summary and writes it to a Parcel so it can pass between Android
 * components; NearbyPlayerInfoCreator builds it back.
 */
package com.tencent.gamejoy.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 附近侠友信息
 */
public class NearbyPlayerInfo implements Parcelable {

    long uin;
    String nickName;
    int gender;
    String avatarUrl;
    int age;
    String location;
    int gameLevel;
    String signature;
    String gameDescription;
    String city;

    public NearbyPlayerInfo() {
        uin = 0;
        gender = 0;
        age = 0;
        // Every string starts as "" rather than null, so a fresh object parcels empty strings.
        nickName = avatarUrl = location = signature = gameDescription = city = "";
        gameLevel = 0;

    }

    public static final Parcelable.Creator<NearbyPlayerInfo> CREATOR = new NearbyPlayerInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Fields are written in this exact order, and the creator has to read them back in the
        // same order and with the same types.
        dest.writeLong(uin);
        dest.writeString(nickName);
        dest.writeInt(gender);
        dest.writeString(avatarUrl);
        dest.writeInt(age);
        dest.writeString(location);
        dest.writeInt(gameLevel);
        dest.writeString(signature);
        dest.writeString(gameDescription);
        dest.writeString(city);
    }

}
