package com.tencent.qqgame.chatgame.ui.friend.comfirm.data;

import android.os.Parcel;
import android.os.Parcelable;

//最近玩过的游戏
public class RecentPlayGameInfo implements Parcelable {

    public long gameId;
    public String gameName;
    public long playTime;
    public String iconUrl;

    public static final Parcelable.Creator<RecentPlayGameInfo> CREATOR = new RecentPlayGameInfoCreator();

    /**
     * One entry of a user's recent games list, which holds the games' names.
     */
    public void parse(String str) {
        gameName = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order RecentPlayGameInfoCreator reads back.
        dest.writeLong(gameId);
        dest.writeString(gameName);
        dest.writeLong(playTime);
        dest.writeString(iconUrl);
    }
}
