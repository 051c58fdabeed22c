/*
 * Fills its bounds with a solid color and rounds a chosen set of corners by a fixed radius. draw
 * skips a fully transparent color when no color filter is set. It paints a plain rectangle when
 * the radius is 0; otherwise it moves the canvas to the corner of the bounds and lets drawCorners
 * pick a helper by CornerType. Each helper overlays rounded rectangles, which give the curves,
 * with plain rectangles that square off the corners meant to stay sharp and fill the rest. radius,
 * diameter and the Paint are shared by every draw call.
 */
package com.makeramen.roundedimageview.ext;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorInt;

public class RoundColorDrawable extends ColorDrawable {
    /**
     * Reused for every draw; draw resets its color from getColor each time, and it carries the
     * filter given to setColorFilter.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Corner radius in pixels; 0, as left by the one-argument constructor, makes draw paint a
     * plain rectangle.
     */
    private int radius;
    /**
     * Inset subtracted from the shapes' edges; right and bottom in drawCorners are the width and
     * height minus it.
     */
    private int offset;
    /**
     * Twice the radius, which is the side of the square that holds one rounded corner; for
     * example, 20 for a radius of 10.
     */
    private int diameter;

    /**
     * Chooses the helper in drawCorners; it may be null only while radius is 0, since a switch on
     * a null enum throws NullPointerException.
     */
    private CornerType cornerType;

    /**
     * Leaves radius at 0 and cornerType null, so this drawable always paints square corners.
     */
    public RoundColorDrawable(@ColorInt int color) {
        super(color);
    }

    public RoundColorDrawable(@ColorInt int color, int radius, CornerType cornerType) {
        super(color);
        this.radius = radius;
        this.cornerType = cornerType;
        this.diameter = radius * 2;
    }


    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        super.setColorFilter(colorFilter);
        // Also set on the local Paint, because draw reads the filter from it and paints through it
        // rather than through the superclass's paint.
        paint.setColorFilter(colorFilter);
    }

    @Override
    public void draw(Canvas canvas) {
        ColorFilter colorFilter = paint.getColorFilter();

        // Draws only if the alpha byte is non-zero or a filter is set: 0x80FF0000 >>> 24 is 128
        // and draws, while 0x00FF0000 gives 0 and is skipped when no filter is set.
        if ((getColor() >>> 24) != 0 || colorFilter != null) {

            paint.setColor(getColor());
            if (radius == 0) {
                canvas.drawRect(getBounds(), paint);
            } else {
                Rect bounds = getBounds();
                // Shapes are laid out from the size of the bounds, with the canvas moved to
                // bounds.left and bounds.top.
                float w = bounds.right - bounds.left;
                float h = bounds.bottom - bounds.top;
                // save and restore undo the translation, so later drawing on the same canvas is
                // not shifted.
                canvas.save();
                canvas.translate(bounds.left, bounds.top);
                drawCorners(canvas, paint, w, h);
                canvas.restore();
            }

            paint.setColorFilter(colorFilter);
        }
    }

    /**
     * Works in the translated space, where 0, 0 is the top-left of the bounds. For example, with
     * bounds 100 by 50 and offset 0, right is 100 and bottom is 50.
     */
    private void drawCorners(Canvas canvas, Paint paint, float w, float h) {
        float right = w - offset;
        float bottom = h - offset;

        // Each case calls the one helper that matches its CornerType; default draws the same fully
        // rounded rectangle as ALL.
        switch (cornerType) {
            case ALL:{
                canvas.drawRoundRect(new RectF(offset, offset, right, bottom), radius, radius, paint);
            }
            break;
            case TOP_LEFT:{
                drawTopLeftCorner(canvas, paint, right, bottom);
            }
            break;
            case TOP_RIGHT:{
                drawTopRightCorner(canvas, paint, right, bottom);
            }
            break;
            case BOTTOM_LEFT:{
                drawBottomLeftCorner(canvas, paint, right, bottom);
            }
            break;
            case BOTTOM_RIGHT:{
                drawBottomRightCorner(canvas, paint, right, bottom);
            }
            break;
            case TOP:{
                drawTopCorners(canvas, paint, right, bottom);
                break;
            }
            case BOTTOM:{
                drawBottomCorners(canvas, paint, right, bottom);

            }
            break;
            case LEFT:{
                drawLeftCorners(canvas, paint, right, bottom);
            }
            break;
            case RIGHT:{
                drawRightCorners(canvas, paint, right, bottom);
            }
            break;
            case OTHER_TOP_LEFT:{
                drawOtherTopLeftCorner(canvas, paint, right, bottom);
            }
            break;
            case OTHER_TOP_RIGHT:{
                drawOtherTopRightCorner(canvas, paint, right, bottom);
            }
            break;
            case OTHER_BOTTOM_LEFT:{
                drawOtherBottomLeftCorner(canvas, paint, right, bottom);
            }
            break;
            case OTHER_BOTTOM_RIGHT:{
                drawOtherBottomRightCorner(canvas, paint, right, bottom);
            }
            break;
            case DIAGONAL_FROM_TOP_LEFT:{
                drawDiagonalFromTopLeftCorners(canvas, paint, right, bottom);
            }
            break;
            case DIAGONAL_FROM_TOP_RIGHT:{
                drawDiagonalFromTopRightCorners(canvas, paint, right, bottom);
            }
            break;
            default:{
                canvas.drawRoundRect(new RectF(offset, offset, right, bottom), radius, radius, paint);
            }
            break;
        }
    }


    /**
     * Rounds only the top-left corner.
     */
    private void drawTopLeftCorner(Canvas canvas, Paint paint, float right, float bottom) {
        // With radius 10 and bounds 100 by 50: the rounded square 0,0,20,20 draws the curve,
        // 0,10,10,50 fills the left strip below it, and 10,0,100,50 fills the rest, so the other
        // three corners stay square.
        canvas.drawRoundRect(new RectF(offset, offset, offset + diameter, offset + diameter), radius, radius, paint);
        canvas.drawRect(new RectF(offset, offset + radius, offset + radius, bottom), paint);
        canvas.drawRect(new RectF(offset + radius, offset, right, bottom), paint);
    }

    /**
     * Rounds only the top-right corner.
     */
    private void drawTopRightCorner(Canvas canvas, Paint paint, float right, float bottom) {
        // Mirror of the top-left case: the rounded square sits at right - diameter, and the
        // rectangles cover everything left of right - radius plus the right strip below the curve.
        canvas.drawRoundRect(new RectF(right - diameter, offset, right, offset + diameter), radius, radius, paint);
        canvas.drawRect(new RectF(offset, offset, right - radius, bottom), paint);
        canvas.drawRect(new RectF(right - radius, offset + radius, right, bottom), paint);
    }

    /**
     * Rounds only the bottom-left corner.
     */
    private void drawBottomLeftCorner(Canvas canvas, Paint paint, float right, float bottom) {
        canvas.drawRoundRect(new RectF(offset, bottom - diameter, offset + diameter, bottom), radius, radius, paint);
        canvas.drawRect(new RectF(offset, offset, offset + diameter, bottom - radius), paint);
        canvas.drawRect(new RectF(offset + radius, offset, right, bottom), paint);
    }

    /**
     * Rounds only the bottom-right corner.
     */
    private void drawBottomRightCorner(Canvas canvas, Paint paint, float right, float bottom) {
        // The rounded square sits at the bottom-right; the rectangles fill everything left of
        // right - radius and the strip above the curve.
        canvas.drawRoundRect(new RectF(right - diameter, bottom - diameter, right, bottom), radius, radius, paint);
        canvas.drawRect(new RectF(offset, offset, right - radius, bottom), paint);
        canvas.drawRect(new RectF(right - radius, offset, right, bottom - radius), paint);
    }

    /**
     * Rounds both top corners.
     */
    private void drawTopCorners(Canvas canvas, Paint paint, float right, float bottom) {
        // A full-width rounded strip, diameter tall, rounds both top corners; the rectangle from
        // offset + radius down squares off the strip's lower corners and fills the rest. For
        // radius 10 that is 0,0,w,20 and then 0,10,w,h.
        canvas.drawRoundRect(new RectF(offset, offset, right, offset + diameter), radius, radius, paint);
        canvas.drawRect(new RectF(offset, offset + radius, right, bottom), paint);
    }

    /**
     * Rounds both bottom corners.
     */
    private void drawBottomCorners(Canvas canvas, Paint paint, float right, float bottom) {
        // The top case flipped: the rounded strip hugs the bottom edge, and the rectangle covers
        // from the top down to bottom - radius.
        canvas.drawRoundRect(new RectF(offset, bottom - diameter, right, bottom), radius, radius, paint);
        canvas.drawRect(new RectF(offset, offset, right, bottom - radius), paint);
    }

    /**
     * Rounds both left corners.
     */
    private void drawLeftCorners(Canvas canvas, Paint paint, float right, float bottom) {
        // A full-height rounded strip, diameter wide, rounds both left corners; the rectangle from
        // offset + radius squares off the strip's right corners.
        canvas.drawRoundRect(new RectF(offset, offset, offset + diameter, bottom), radius, radius, paint);
        canvas.drawRect(new RectF(offset + radius, offset, right, bottom), paint);
    }

    /**
     * Rounds both right corners.
     */
    private void drawRightCorners(Canvas canvas, Paint paint, float right, float bottom) {
        // The left case flipped: the rounded strip hugs the right edge, and the rectangle stops at
        // right - radius.
        canvas.drawRoundRect(new RectF(right - diameter, offset, right, bottom), radius, radius, paint);
        canvas.drawRect(new RectF(offset, offset, right - radius, bottom), paint);
    }

    /**
     * Rounds every corner except the top-left one.
     */
    private void drawOtherTopLeftCorner(Canvas canvas, Paint paint, float right, float bottom) {
        // Rounded strips along the bottom and right edges round the other three corners; the
        // rectangle up to right - radius, bottom - radius covers the top-left square so that
        // corner stays sharp, and it also fills the middle.
        canvas.drawRoundRect(new RectF(offset, bottom - diameter, right, bottom), radius, radius, paint);
        canvas.drawRoundRect(new RectF(right - diameter, offset, right, bottom), radius, radius, paint);
        canvas.drawRect(new RectF(offset, offset, right - radius, bottom - radius), paint);
    }

    /**
     * Rounds every corner except the top-right one.
     */
    private void drawOtherTopRightCorner(Canvas canvas, Paint paint, float right, float bottom) {
        // Strips along the left and bottom edges round three corners; the rectangle from offset +
        // radius to bottom - radius keeps the top-right corner square.
        canvas.drawRoundRect(new RectF(offset, offset, offset + diameter, bottom), radius, radius, paint);
        canvas.drawRoundRect(new RectF(offset, bottom - diameter, right, bottom), radius, radius, paint);
        canvas.drawRect(new RectF(offset + radius, offset, right, bottom - radius), paint);
    }

    /**
     * Rounds every corner except the bottom-left one.
     */
    private void drawOtherBottomLeftCorner(Canvas canvas, Paint paint, float right, float bottom) {
        // Strips along the top and right edges; the rectangle from offset + radius to right -
        // radius keeps the bottom-left corner square.
        canvas.drawRoundRect(new RectF(offset, offset, right, offset + diameter), radius, radius, paint);
        canvas.drawRoundRect(new RectF(right - diameter, offset, right, bottom), radius, radius, paint);
        canvas.drawRect(new RectF(offset, offset + radius, right - radius, bottom), paint);
    }

    /**
     * Rounds every corner except the bottom-right one.
     */
    private void drawOtherBottomRightCorner(Canvas canvas, Paint paint, float right, float bottom) {
        // Strips along the top and left edges; the rectangle from offset + radius, offset + radius
        // to the far corner keeps the bottom-right corner square.
        canvas.drawRoundRect(new RectF(offset, offset, right, offset + diameter), radius, radius, paint);
        canvas.drawRoundRect(new RectF(offset, offset, offset + diameter, bottom), radius, radius, paint);
        canvas.drawRect(new RectF(offset + radius, offset + radius, right, bottom), paint);
    }


    /**
     * Rounds the top-left and bottom-right corners.
     */
    private void drawDiagonalFromTopLeftCorners(Canvas canvas, Paint paint, float right, float bottom) {
        // Two corner squares give the curves; the two overlapping rectangles each stop one radius
        // short of a rounded corner, so together they cover everything else, including the two
        // square corners.
        canvas.drawRoundRect(new RectF(offset, offset, offset + diameter, offset + diameter), radius, radius, paint);
        canvas.drawRoundRect(new RectF(right - diameter, bottom - diameter, right, bottom), radius, radius, paint);
        canvas.drawRect(new RectF(offset, offset + radius, right - radius, bottom), paint);
        canvas.drawRect(new RectF(offset + radius, offset, right, bottom - radius), paint);
    }

    /**
     * Rounds the top-right and bottom-left corners.
     */
    private void drawDiagonalFromTopRightCorners(Canvas canvas, Paint paint, float right, float bottom) {
        // Same plan as the top-left diagonal, with the corner squares and the cut-outs moved to
        // the other diagonal.
        canvas.drawRoundRect(new RectF(right - diameter, offset, right, offset + diameter), radius, radius, paint);
        canvas.drawRoundRect(new RectF(offset, bottom - diameter, offset + diameter, bottom), radius, radius, paint);
        canvas.drawRect(new RectF(offset, offset, right - radius, bottom - radius), paint);
        canvas.drawRect(new RectF(offset + radius, offset + radius, right, bottom), paint);
    }


    /**
     * Chooses which corners drawCorners rounds; each OTHER_ value rounds every corner except the
     * one it names.
     */
    public enum CornerType {
        ALL,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        OTHER_TOP_LEFT,
        OTHER_TOP_RIGHT,
        OTHER_BOTTOM_LEFT,
        OTHER_BOTTOM_RIGHT,
        DIAGONAL_FROM_TOP_LEFT,
        DIAGONAL_FROM_TOP_RIGHT
    }

}
