/*
 * Carries a single praise count value from sender to listeners.
 */
package com.tencent.wegame.gamevoice.chat.view.floatview.praise;

public class PraiseEvent {

    public int count;

    public PraiseEvent(int count) {
        this.count = count;
    }
}
