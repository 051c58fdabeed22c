/*
 * Wraps a game's basic data with the number of friends who played it and a flag for the filter
 * menu. Instances come only from create, which returns null when the game data is null. The id,
 * name and picture getters read straight from the wrapped GameItemData.
 */
package com.tencent.wegame.gamefriend.item;

import android.support.annotation.NonNull;

/**
 * 一个游戏数据项，代表一个游戏
 */
public class FriendGameItemData {
    @NonNull
    private final GameItemData gameItemData;

    private final int playedFriendCount;

    /**
     * Derived from an int code where only 1 means true. For example 0, 2 and -1 all give false.
     */
    private final boolean canShowInFilterMenu;

    private FriendGameItemData(@NonNull GameItemData gameItemData, int playedFriendCount, int canShowInFilterMenu) {
        this.gameItemData = gameItemData;
        this.playedFriendCount = playedFriendCount;
        this.canShowInFilterMenu = canShowInFilterMenu == 1;
    }

    /**
     * 如果data为null，返回null
     */
    public static FriendGameItemData create(GameItemData data, int playedFriendCount, int canShowInFilterMenu) {
        // Callers must handle the null result. A non-null result always has non-null game data.
        return (data == null) ? null : new FriendGameItemData(data, playedFriendCount, canShowInFilterMenu);
    }

    public int getGameId() {
        return gameItemData.gameId;
    }

    @NonNull
    public String getGameName() {
        return gameItemData.name;
    }

    @NonNull
    public String getGamePicUrl() {
        return gameItemData.picUrl;
    }

    public int getPlayedFriendCount() {
        return playedFriendCount;
    }

    public boolean isCanShowInFilterMenu() {
        return canShowInFilterMenu;
    }

    @Override
    public String toString() {
        return "FriendGameItemData{" +
                "gameItemData=" + gameItemData +
                ", playedFriendCount=" + playedFriendCount +
                ", canShowInFilterMenu=" + canShowInFilterMenu +
                '}';
    }
}
