/*
 * Stores, per channel id, an int canpublish status, as a database row keyed by the channel id and
 * as a Parcelable.
 */
package com.tencent.gamejoy.model.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(version = 1)
public class ChannelRecomChStatusInfo implements Parcelable {

    @Id(strategy = 1)
    public long channnelid;

    @Column
    public int canpublish;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        arg0.writeLong(channnelid);
        arg0.writeInt(canpublish);
    }

    public static final Parcelable.Creator<ChannelRecomChStatusInfo> CREATOR = new Parcelable.Creator<ChannelRecomChStatusInfo>() {
        public ChannelRecomChStatusInfo createFromParcel(Parcel in) {
            return new ChannelRecomChStatusInfo(in);
        }

        public ChannelRecomChStatusInfo[] newArray(int size) {
            return new ChannelRecomChStatusInfo[size];
        }
    };

    /**
     * Reads id then status, the order writeToParcel writes them.
     */
    ChannelRecomChStatusInfo(Parcel parcel) {
        channnelid = parcel.readLong();
        canpublish = parcel.readInt();
    }

    /**
     * Sets the channel id key and its status.
     */
    public ChannelRecomChStatusInfo(long channelid, int status) {
        this.channnelid = channelid;
        this.canpublish = status;
    }

    public ChannelRecomChStatusInfo() {
    }
}
