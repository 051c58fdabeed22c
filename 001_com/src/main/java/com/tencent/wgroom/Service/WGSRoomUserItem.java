/*
 * Converts a room user's id, name and tag between the SDK's WGRoomUserItem and a Parcelable form,
 * so the user can cross a Parcel and then be turned back with toRoomUserItem. writeToParcel and
 * readFromParcel use the same string order: userId, userName, userTag.
 */
package com.tencent.wgroom.Service;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wgroom.sdk.WGRoomUserItem;

public class WGSRoomUserItem implements Parcelable {
    public String userId;
    public String userName;
    public String userTag;

    public WGSRoomUserItem(WGRoomUserItem o) {
        fillFrom(o);
    }

    /**
     * Builds a new WGRoomUserItem from the three fields and so reverses fillFrom.
     */
    public WGRoomUserItem toRoomUserItem() {
        WGRoomUserItem ret = new WGRoomUserItem();
        ret.userTag = userTag;
        ret.userName = userName;
        ret.userId = userId;
        return ret;
    }

    public void fillFrom(WGRoomUserItem o) {
        this.userTag = o.userTag;
        this.userName = o.userName;
        this.userId = o.userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public WGSRoomUserItem(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userTag);
    }

    public static final Creator<WGSRoomUserItem> CREATOR = new Creator<WGSRoomUserItem>() {
        @Override
        public WGSRoomUserItem createFromParcel(Parcel in) {
            return new WGSRoomUserItem(in);
        }

        @Override
        public WGSRoomUserItem[] newArray(int size) {
            return new WGSRoomUserItem[size];
        }
    };

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * This must stay in the order writeToParcel uses, because a swap would silently put names into
     * ids without any error.
     */
    public void readFromParcel(Parcel source) {
        userId = source.readString();
        userName = source.readString();
        userTag = source.readString();

    }

}
