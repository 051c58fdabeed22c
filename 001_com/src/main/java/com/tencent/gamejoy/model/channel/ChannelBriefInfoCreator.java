package com.tencent.gamejoy.model.channel;

import PindaoProto.TPindaoBriefInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.utils.WupTools;

/**
 * Mirror of ChannelBriefInfo.writeToParcel: pindaoId, then the encoded brief info behind its
 * length; a length of zero leaves the info null.
 */
final class ChannelBriefInfoCreator implements Parcelable.Creator<ChannelBriefInfo> {

    @Override
    public ChannelBriefInfo createFromParcel(Parcel source) {
        ChannelBriefInfo info = new ChannelBriefInfo();
        info.pindaoId = source.readLong();
        int size = source.readInt();
        if (size > 0) {
            byte[] buffer = new byte[size];
            source.readByteArray(buffer);
            info.tPindaoBriefInfo = WupTools.decodeWup(TPindaoBriefInfo.class, buffer);
        }
        return info;
    }

    @Override
    public ChannelBriefInfo[] newArray(int size) {
        return new ChannelBriefInfo[size];
    }
}
