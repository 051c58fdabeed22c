/*
 * Wraps a single praise count, set at construction, in a public mutable field.
 */
package com.tencent.wegame.gamevoice.chat.floatview.praise;

public class PraiseEvent {
    public int number;
    public PraiseEvent(int number) {
        this.number = number;
    }
}
