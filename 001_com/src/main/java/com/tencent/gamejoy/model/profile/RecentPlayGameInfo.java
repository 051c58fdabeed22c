/*
 * Describes a game the user played recently, converted from the protocol's TRecentPlayGameInfo and
 * written to a Parcel for RecentPlayGameInfoCreator to restore.
 */
package com.tencent.gamejoy.model.profile;

import TelreZo.TRecentPlayGameInfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 最近玩过的游戏信息
 * 
 */
public class RecentPlayGameInfo implements Parcelable {

    long gameId;
    String gameName;
    String gameIcon;
    long recentPlayTime;

    public RecentPlayGameInfo(TRecentPlayGameInfo gameInfo) {
        // A null source fails at once with a NullPointerException, before any field is set.
        if (gameInfo == null) {
            throw new NullPointerException("gameInfo cann't be null!");
        }

        this.gameId = gameInfo.gameId;
        this.gameName = gameInfo.gameName;
        this.gameIcon = gameInfo.gameIcon;
        // The stored time is the source value times 1000, e.g. 1500 becomes 1500000. The long
        // literal keeps the product in long arithmetic.
        this.recentPlayTime = gameInfo.recentPlayTime * 1000L;
    }
    
    public RecentPlayGameInfo() {
    }
    
    public long getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
    
    public String getGameIcon() {
        return gameIcon;
    }
    
    public static final Parcelable.Creator<RecentPlayGameInfo> CREATOR = new RecentPlayGameInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // recentPlayTime is written before gameIcon, and reading has to keep that order.
        dest.writeLong(gameId);
        dest.writeString(gameName);
        dest.writeLong(recentPlayTime);
        dest.writeString(gameIcon);
    }
}
