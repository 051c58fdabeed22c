package com.tencent.gamejoy.model.channel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mirror of SimpleGameInfo.writeToParcel: gameId, gameName, gameIconUrl, gameType.
 */
final class SimpleGameInfoCreator implements Parcelable.Creator<SimpleGameInfo> {

    @Override
    public SimpleGameInfo createFromParcel(Parcel source) {
        SimpleGameInfo info = new SimpleGameInfo();
        info.gameId = source.readLong();
        info.gameName = source.readString();
        info.gameIconUrl = source.readString();
        info.gameType = source.readInt();
        return info;
    }

    @Override
    public SimpleGameInfo[] newArray(int size) {
        return new SimpleGameInfo[size];
    }
}
