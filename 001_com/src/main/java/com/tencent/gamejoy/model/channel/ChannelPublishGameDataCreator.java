package com.tencent.gamejoy.model.channel;

import android.os.Parcel;
import android.os.Parcelable;

final class ChannelPublishGameDataCreator implements Parcelable.Creator<ChannelPublishGameData> {

    @Override
    public ChannelPublishGameData createFromParcel(Parcel source) {
        return new ChannelPublishGameData(source);
    }

    @Override
    public ChannelPublishGameData[] newArray(int size) {
        return new ChannelPublishGameData[size];
    }
}
