/*
 * Operations DanmakuView needs from a scrolling item: drawing, an off-screen test, position and
 * width, speed, and blocking by its row predecessor.
 */
package com.tencent.wegame.videoplayer.common.danmaku;

import android.graphics.Canvas;

public interface IDanmakuItem {
    public void draw(Canvas canvas);

    public boolean isOutOfScreen();

    public int getWidth();

    public int getX();

    public void setPosition(int x, int y);

    public boolean isBlockedBy(IDanmakuItem previous);

    public float getSpeed();
}
