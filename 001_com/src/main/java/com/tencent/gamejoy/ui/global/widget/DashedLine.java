/*
 * Draws either a tiled bitmap background or two dashed horizontal lines one pixel apart across the
 * view's width. The attribute constructors read the DashedLine styleable. When a drawable resource
 * is given, it becomes a repeating background. Otherwise colored is set, two colors are read and
 * the dashed stroke paint is built. onDraw strokes the line at y 0 with the first color and the
 * line at y 1 with the second, but only when colored is true. The one-argument constructor leaves
 * colored false, so that view draws nothing of its own.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.gamejoy.R;

/**
 * 分割线或者分割图片
 */
public class DashedLine extends View {
    /**
     * True only when the view draws its own dashed lines instead of a bitmap background; onDraw
     * checks it before using paint and path.
     */
    boolean colored = false;
    int color1;
    Paint paint = null;
    Path path = null;
    int color2;

    public DashedLine(Context context) {
        super(context);
        initPaint();
    }

    public DashedLine(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 获得我们所定义的自定义样式属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DashedLine);
        // 从array中获取属性值
        int resImg = array.getResourceId(2, -1);
        // getResourceId returns the -1 default when index 2 is absent, which selects the two-color
        // dashed mode.
        if (resImg != -1) {
            Bitmap map = BitmapFactory.decodeResource(getResources(), resImg);
            BitmapDrawable bd = new BitmapDrawable(map);
           // REPEAT on both axes tiles the bitmap across the view instead of stretching a single
           // copy.
           bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bd.setDither(true);
            this.setBackgroundDrawable(bd);
        } else {
            colored = true;
            // Both colors default to opaque black when their attribute is missing.
            color1 = array.getColor(0, 0xFF000000);
            color2 = array.getColor(1, 0xFF000000);
            initPaint();
        }
        // Recycled after both branches have finished reading; the TypedArray must not be read
        // after this.
        array.recycle();
    }

    public DashedLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // 获得我们所定义的自定义样式属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DashedLine);
        int resImg = array.getResourceId(2, -1);
        if (resImg != -1) {
            Bitmap map = BitmapFactory.decodeResource(getResources(), resImg);
            BitmapDrawable bd = new BitmapDrawable(map);
         bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bd.setDither(true);
            this.setBackgroundDrawable(bd);
        } else {
            colored = true;
            color1 = array.getColor(0, 0xFF000000);
            color2 = array.getColor(1, 0xFF000000);
            initPaint();
        }

        // 注意，别忘了调用者一句哦
        array.recycle();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        // Dashes of 5 on and 5 off, repeated, with a phase of 1 that shifts where the pattern
        // starts along each line.
        DashPathEffect effects = new DashPathEffect(new float[] {
                5, 5, 5, 5
        }, 1);
        paint.setPathEffect(effects);
        path = new Path();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (colored) {
            // The shared path is reset before each line so the second draw does not also stroke
            // the first segment.
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(getWidth(), 0);
            paint.setColor(color1);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(0, 1);
            path.lineTo(getWidth(), 1);
            paint.setColor(color2);
            canvas.drawPath(path, paint);
        }
    }
}
