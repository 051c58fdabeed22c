/*
 * One queued heart animation: type 1 (tap heart) or 2 (burst), the speaker slot, and the position
 * that AnimHeartManager fills in when it enqueues the item.
 */
package com.tencent.wegame.gamevoice.chat.view.floatview.praise;

import com.tencent.wegame.gamevoice.chat.view.floatview.Position;

public class HeartItem {

    int heartType;
    Position position;
    int speakerIndex;

    public HeartItem(int heartType, int speakerIndex) {
        this.heartType = heartType;
        this.speakerIndex = speakerIndex;
    }
}
