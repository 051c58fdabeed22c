/*
 * A mutable pixel rectangle that the praise helpers use to pass view locations; the copy
 * constructor copies all four fields.
 */
package com.tencent.wegame.gamevoice.chat.view.floatview;

public class Position {

    public int left;
    public int top;
    public int width;
    public int height;

    public Position() {

    }

    public Position(Position pos) {
        top = pos.top;
        left = pos.left;
        width = pos.width;
        height = pos.height;
    }

    @Override
    public String toString() {
        return "top = " + top + ", left = " + left + ", width = " + width + ", height = " + height;
    }
}
