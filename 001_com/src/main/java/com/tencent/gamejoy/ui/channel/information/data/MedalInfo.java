package com.tencent.gamejoy.ui.channel.information.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One medal (or grail) as the medal wall shows it and hands to the medal info page: id, name,
 * picture, description, type, whether the user owns it (ownFlag 1) and its animation url.
 */
public class MedalInfo implements Parcelable {
    public int id;
    public String name;
    public String picUrl;
    public String description;
    public int type;
    public int ownFlag;
    public String medalUrl;

    public MedalInfo(int id, String name, String picUrl, String description, int type, int ownFlag,
            String medalUrl) {
        this.id = id;
        this.name = name;
        this.picUrl = picUrl;
        this.description = description;
        this.type = type;
        this.ownFlag = ownFlag;
        this.medalUrl = medalUrl;
    }

    MedalInfo(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt(),
                in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(picUrl);
        dest.writeString(description);
        dest.writeInt(type);
        dest.writeInt(ownFlag);
        dest.writeString(medalUrl);
    }

    public static final Parcelable.Creator<MedalInfo> CREATOR = new MedalInfoCreator();

    private static final class MedalInfoCreator implements Parcelable.Creator<MedalInfo> {
        @Override
        public MedalInfo createFromParcel(Parcel source) {
            return new MedalInfo(source);
        }

        @Override
        public MedalInfo[] newArray(int size) {
            return new MedalInfo[size];
        }
    }
}
