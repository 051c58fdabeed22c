/*
 * Holds one count entry of a profile outline (type id, label, count and link), built from the
 * protocol's TOutlineCount and passable through a Parcel.
 */
package com.tencent.gamejoy.model.profile;

import TelreZo.TOutlineCount;

import android.os.Parcel;
import android.os.Parcelable;

public class OutlineCount implements Parcelable {

    public int type = 0;
    public String typeName = "";
    public int count = 0;
    public String url = "";

    public OutlineCount() {
    }

    public OutlineCount(TOutlineCount info) {
        // A null source keeps the defaults: type 0, count 0 and empty strings.
        if (info != null) {
            this.type = info.type;
            this.typeName = toTypeName(info.type);
            this.count = info.count;
            this.url = info.url;
        }
    }

    public static final Parcelable.Creator<OutlineCount> CREATOR = new OutlineCountCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in this order, which OutlineCountCreator must follow when reading back.
        dest.writeInt(type);
        dest.writeString(typeName);
        dest.writeInt(count);
        dest.writeString(url);
    }

    /**
     * Maps a type id to its display label, e.g. 23 gives "游戏". An id with no case, such as 0,
     * gives null.
     */
    private String toTypeName(int typeId) {
        String typeName = null;
        switch (typeId) {
        case 8:
            typeName = "帖子";
            break;
        case 20:
            typeName = "圈子";
            break;
        case 23:
            typeName = "游戏";
            break;
        case 24:
            typeName = "访客";
            break;
        case 25:
            typeName = "图片";
            break;
        case 2:
            typeName = "视频";
            break;
        }

        return typeName;
    }
}
