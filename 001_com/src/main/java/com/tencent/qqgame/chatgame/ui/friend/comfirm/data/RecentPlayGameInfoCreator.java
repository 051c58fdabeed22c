/*
 * Rebuilds a RecentPlayGameInfo from a Parcel by reading game id, name, play time and icon URL.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm.data;

import android.os.Parcel;
import android.os.Parcelable;

//最近玩过游戏信息的Parcel构造器
final class RecentPlayGameInfoCreator implements Parcelable.Creator<RecentPlayGameInfo> {
    @Override
    public RecentPlayGameInfo createFromParcel(Parcel source) {
        // Longs and strings alternate here, so the writer must use the same long, string, long,
        // string sequence.
        RecentPlayGameInfo recentPlayGameInfo = new RecentPlayGameInfo();
        recentPlayGameInfo.gameId = source.readLong();
        recentPlayGameInfo.gameName = source.readString();
        recentPlayGameInfo.playTime = source.readLong();
        recentPlayGameInfo.iconUrl = source.readString();
        return recentPlayGameInfo;
    }

    /**
     * Allocates a null-filled array of the requested size.
     */
    @Override
    public RecentPlayGameInfo[] newArray(int size) {
        return new RecentPlayGameInfo[size];
    }
}
