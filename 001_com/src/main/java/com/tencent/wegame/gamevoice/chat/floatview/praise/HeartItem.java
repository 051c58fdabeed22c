/*
 * Holds one queued heart animation: its type, its mic seat, and the screen rectangle filled in
 * before it is queued.
 */
package com.tencent.wegame.gamevoice.chat.floatview.praise;

import com.tencent.wegame.gamevoice.chat.floatview.Position;

public class HeartItem {
    int type;
    int micIndex;
    Position position;

    public HeartItem(int type, int micIndex) {
        this.type = type;
        this.micIndex = micIndex;
    }
}
