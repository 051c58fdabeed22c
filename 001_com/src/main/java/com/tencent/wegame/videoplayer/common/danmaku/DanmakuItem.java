/*
 * One scrolling comment item drawn as text with a black outline. Two StaticLayouts of the same
 * text, outline first and fill on top, are drawn at (x, y), and x then moves left by speedFactor *
 * speed each frame. Changing the text size or color rebuilds both layouts. The last canvas size
 * seen by any item is kept in static fields. isBlockedBy uses that width and the item speeds to
 * decide whether an item may follow another in the same row without catching up with it.
 */
package com.tencent.wegame.videoplayer.common.danmaku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.tencent.wegame.videoplayer.common.VideoUtils;

/**
 * 单条弹幕的实现
 * 支持文本的带边框显示
 */
public class DanmakuItem implements IDanmakuItem {
    /**
     * Static, so shared by all items: the size of the last canvas any item drew on.
     */
    private static int screenWidth;
    private static int screenHeight;
    /**
     * Minimum pixel gap between items in a row; -1 until first needed, then 20 * density.
     */
    private static float minGap = -1.0f;

    /**
     * Pixels moved per frame for each unit of speed: speed 1.0 moves 3 px on each draw.
     */
    private static int speedFactor = 3;

    /**
     * One outline paint shared by all items; every buildLayouts call copies it with its own text size.
     */
    private static TextPaint strokePaint = new TextPaint();

    static {
        strokePaint.setARGB(255, 0, 0, 0);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(4.0f);
        strokePaint.setAntiAlias(true);
    }

    private Context context;
    private int x;
    private int y;
    private int layoutHeight;
    private float speed;
    private int textSize;
    private int textColor = Color.WHITE;
    private StaticLayout fillLayout; // 填充
    private StaticLayout strokeLayout; // 描边
    private int layoutWidth;
    private SpannableString text; // 内容

    public DanmakuItem(Context context, SpannableString text, int x, int y, int backGrounddrawable,
                       int textSize, float speed) {

        this.context = context;
        this.text = text;
        this.x = x;
        this.y = y;
        // Color is set before size, and either may build layouts with partial settings; the final
        // buildLayouts uses the settled values.
        setTextColorRes(backGrounddrawable);
        setTextSize(textSize);
        this.speed = speed;
        buildLayouts();
    }

    public DanmakuItem(Context context, CharSequence text, int x) {
        this(context, new SpannableString(text), x, 0, 0, 0, 1.0f);
    }

    public DanmakuItem(Context context, CharSequence text, int x, int y) {
        this(context, new SpannableString(text), x, y, 0, 0, 1.0f);
    }

    private static int dp2px(Context ctx, float dp) {
        float scale = ctx.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 12 dp at density 2.75 gives 33.5, truncated to 33.
        return (int) (dp * scale + 0.5f);
    }

    private static int measureTextHeight(TextPaint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Height from the font's top to its descent, plus 2 pixels of slack.
        return (int) Math.ceil(fm.descent - fm.top) + 2;
    }

    @SuppressWarnings("deprecation")
    private void buildLayouts() {
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        TextPaint itemStrokePaint = new TextPaint(strokePaint);
        itemStrokePaint.setTextSize(textSize);

        layoutHeight = measureTextHeight(paint);

        // Width is the measured single-line width plus one, so the text fits on one line.
        fillLayout = new StaticLayout(text, paint,
                (int) Layout.getDesiredWidth(text, 0, text.length(), paint) + 1, Layout.Alignment.ALIGN_NORMAL, 1f, 0f,
                false);
        layoutWidth = fillLayout.getWidth();

        // Measured with the fill paint, so the outline layout gets the same width as the fill
        // layout.
        strokeLayout = new StaticLayout(text, itemStrokePaint,
                (int) Layout.getDesiredWidth(text, 0, text.length(), paint) + 1, Layout.Alignment.ALIGN_NORMAL, 1f, 0f,
                false);
    }

    @Override
    public void draw(Canvas canvas) {
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        // Records the canvas size for isBlockedBy, which compares item tails against screenWidth.
        if (w != screenWidth || h != screenHeight) {
            screenWidth = w;
            screenHeight = h;
        }

        canvas.save();
        canvas.translate(x, y);
        // Outline first, so the fill is painted over it.
        strokeLayout.draw(canvas);
        fillLayout.draw(canvas);
        canvas.restore();
        // Moves after drawing, so the next frame shows the shifted position; the compound
        // assignment truncates: speed 1.5 moves x from 100 to 95.
        x -= speedFactor * speed;
    }

    public void setTextSize(int textSize) {
        // Non-positive sizes fall back to 12 dp without a rebuild; the constructor's own
        // buildLayouts covers that case.
        if (textSize > 0) {
            this.textSize = dp2px(context, textSize);
            buildLayouts();
        } else {
            this.textSize = dp2px(context, 12);
        }
    }

    public void setTextColorRes(int backGrounddrawable) {
        // A resource id of 0 or below leaves the default white.
        if (backGrounddrawable > 0) {
            setTextColor(context.getResources().getColor(backGrounddrawable));
        }
    }

    public void setTextColor(int color) {
        this.textColor = color;
        buildLayouts();
    }

    @Override
    public void setPosition(int x, int y) {
        // Only y is applied; x keeps its value from construction and changes only through draw.
        this.y = y;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public boolean isOutOfScreen() {
        // True once the right edge has passed the left edge: an item of width 200 is out at x =
        // -201, not at x = -200.
        return x < 0 && Math.abs(x) > layoutWidth;
    }

    @Override
    public int getWidth() {
        return layoutWidth;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public boolean isBlockedBy(IDanmakuItem previous) {
        boolean blocked = true;
        // An item whose predecessor has not fully entered the screen is always blocked.
        if (previous.getWidth() + previous.getX() <= screenWidth) {
            if (minGap < 0) {
                minGap = 20 * VideoUtils.density;
            }
            // Same-speed or slower follower: it is blocked until its x is at least minGap past the
            // predecessor's tail; with the tail at 300 and minGap 40, x must be 340 or more.
            if (previous.getSpeed() >= speed) {
                // 前面弹幕的速度大于后面弹幕时，只有在前面弹幕的尾部远离屏幕边缘足够远时才可以跟上
                blocked = getX() < previous.getX() + previous.getWidth() + minGap;
            } else {
                // 前面弹幕的速度小于后面弹幕时候，只有在前面弹幕滞留时间大于弹幕显示时间的临界时候，才能跟上
                float x = previous.getX() + previous.getWidth();
                // dt is how many frames the predecessor's tail needs to reach the left edge.
                float dt = x / (previous.getSpeed() * speedFactor); // 剩下显示时间的
                // Faster follower: it is blocked if it would cover more than getX() + minGap in
                // those frames. A tail at 300 moving at speed 1 gives dt 100; a speed-2 follower
                // covers 600, so at x 1000 with minGap 40 it is not blocked.
                blocked = dt * speed * speedFactor > x + (getX() - x) + minGap;
            }
        }
        return blocked;
    }

}
