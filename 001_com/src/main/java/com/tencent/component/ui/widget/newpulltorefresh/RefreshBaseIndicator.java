package com.tencent.component.ui.widget.newpulltorefresh;

/**
 * Where the refreshable content of a PullToRefreshBase stands while it is pulled: its current and
 * last offset from the top, and the offset past which a release starts a refresh.
 */
public class RefreshBaseIndicator {

    private int offsetToRefresh;

    private int currentPosY;

    private int lastPosY;

    void setOffsetToRefresh(int offset) {
        offsetToRefresh = offset;
    }

    void setCurrentPos(int posY) {
        lastPosY = currentPosY;
        currentPosY = posY;
    }

    public int getOffsetToRefresh() {
        return offsetToRefresh;
    }

    public int getCurrentPosY() {
        return currentPosY;
    }

    public int getLastPosY() {
        return lastPosY;
    }

    public boolean isOverOffsetToRefresh() {
        return currentPosY >= offsetToRefresh;
    }

    boolean isInStartPosition() {
        return currentPosY == 0;
    }
}
