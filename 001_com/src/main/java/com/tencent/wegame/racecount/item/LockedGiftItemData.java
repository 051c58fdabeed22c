package com.tencent.wegame.racecount.item;

/**
 * The summary row after the gift list: how many of a game's gifts are still locked.
 */
public class LockedGiftItemData {
    private final long gameId;
    private final int lockedCount;

    public LockedGiftItemData(long gameId, int lockedCount) {
        this.gameId = gameId;
        this.lockedCount = lockedCount;
    }

    public int getLockedCount() {
        return lockedCount;
    }
}
