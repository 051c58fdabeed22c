package com.tencent.gamejoy.ui.somegame.data;

/**
 * Post counts shown on the bbs entrance of the game page: today's new posts and all posts.
 */
public class BBSEntranceInfo {
    public int todayCount;
    public int totalCount;

    public BBSEntranceInfo() {
    }

    public BBSEntranceInfo(int todayCount, int totalCount) {
        this.todayCount = todayCount;
        this.totalCount = totalCount;
    }

    @Override
    public String toString() {
        return "BBSEntranceInfo{todayCount=" + todayCount + ", totalCount=" + totalCount + "}";
    }
}
