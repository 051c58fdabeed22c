/*
 * Holds a view's top, left, width and height in pixels, with a constructor that copies another
 * Position field by field.
 */
package com.tencent.wegame.gamevoice.chat.floatview;

public class Position {
    public int width;
    public int height;

    public int top;
    public int left;

    public Position(Position position) {
        this.top = position.top;
        this.left = position.left;
        this.width = position.width;
        this.height = position.height;
    }

    public Position() {
    }

    @Override
    public String toString() {
        return "top = " + top + ", left = " + left + ", width = " + width + ", height = " + height;
    }
}
