package com.tencent.gamejoy.model.channel;

import android.os.Parcel;
import android.os.Parcelable;

final class AttachmentResourceInfoCreator implements Parcelable.Creator<ChannelPublishInfo.AttachmentResourceInfo> {

    @Override
    public ChannelPublishInfo.AttachmentResourceInfo createFromParcel(Parcel source) {
        return new ChannelPublishInfo.AttachmentResourceInfo(source);
    }

    @Override
    public ChannelPublishInfo.AttachmentResourceInfo[] newArray(int size) {
        return new ChannelPublishInfo.AttachmentResourceInfo[size];
    }
}
