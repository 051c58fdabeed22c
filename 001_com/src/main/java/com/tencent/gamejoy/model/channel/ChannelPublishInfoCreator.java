package com.tencent.gamejoy.model.channel;

import android.os.Parcel;
import android.os.Parcelable;

final class ChannelPublishInfoCreator implements Parcelable.Creator<ChannelPublishInfo> {

    @Override
    public ChannelPublishInfo createFromParcel(Parcel source) {
        return new ChannelPublishInfo(source);
    }

    @Override
    public ChannelPublishInfo[] newArray(int size) {
        return new ChannelPublishInfo[size];
    }
}
