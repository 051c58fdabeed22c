/*
 * Draws falling meteor streaks from a list that MeteorViewManager fills on another thread. Each
 * onDraw paints every meteor as a gradient line, then moves, fades and shortens it, drops it once
 * it leaves the area or vanishes, and invalidates itself so frames keep coming while meteors
 * remain. initDirection must run first, since the direction starts at zero.
 */
package com.tencent.gamejoy.ui.piclocus.meteor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MeteorView extends View {

    private float width = 0;
    private float height = 0;

    private List meteorList;

    private int METEOR_STEP = 10;

    private float UNITX = 0;
    private float UNITY = 0;

    public MeteorView(Context context) {
        super(context);
    }

    public MeteorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeteorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 初始化方向数据
     */
    public void initDirection() {
        METEOR_STEP = 10;
        // 305 degrees gives UNITX about -0.819 and UNITY about 0.574, a unit vector pointing left
        // and down.
        UNITX = (float) Math.sin(Math.toRadians(305));
        UNITY = (float) Math.cos(Math.toRadians(305));
        Log.d("MeteorView", "MeteorView sinx=" + UNITX + ",cosy=" + UNITY);
    }

    public void setBounds(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setMeteors(List meteor) {
        this.meteorList = meteor;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (meteorList == null || meteorList.size() <= 0) {
            return;
        }

        // The manager adds meteors under a lock on this same interned string, so adding never
        // interleaves with this pass.
        synchronized ("MeteorManager") {
            ArrayList removeList = new ArrayList();
            for (Iterator itr = meteorList.iterator(); itr.hasNext();) {
                MeteorParameter p = (MeteorParameter) itr.next();
                Paint paint = new Paint();
                paint.setStrokeWidth(1);
                paint.setAntiAlias(true);
                paint.setAlpha(p.alpha);

                // 算出来线段的最终点
                p.endX = p.startX + (p.length * UNITX);
                p.endY = p.startY + (p.length * UNITY);
                /**
                 * 使用Shader来映射一个线性数字实现颜色渐变。
                 * 参数为：渐变的起点X,Y坐标，结束点X,Y坐标，起点颜色值，结束点颜色值，TileMode（重复模式）
                 */
                Shader mShader = new LinearGradient(p.startX, p.startY, p.endX, p.endY, Color.BLACK,
                        Color.WHITE, Shader.TileMode.CLAMP);
                paint.setShader(mShader);
                canvas.drawLine(p.startX, p.startY, p.endX, p.endY, paint);

                // 节点移动
                p.startX += (METEOR_STEP * UNITX);
                p.startY += (METEOR_STEP * UNITY);
                // 透明度和箭长更新
                if (p.alpha - p.alphaStep < 0) {
                    p.alpha = 0;
                } else {
                    p.alpha = (int) (p.alpha - p.alphaStep);
                }
                if (p.length - p.lengthStep < 0) {
                    p.length = 0;
                } else {
                    p.length = p.length - p.lengthStep;
                }

                // height comes from setBounds; passing it or the left edge, or fading or shrinking
                // to nothing, removes the meteor.
                if (p.startX < 0 || p.startY > height || p.alpha == 0 || p.length <= 0) {
                    removeList.add(p);
                }
            }
            // Removing after the loop keeps the iterator valid.
            meteorList.removeAll(removeList);
        }
        // Schedules the next frame; once a pass starts with an empty list it returns early and the
        // loop stops until the view is invalidated again.
        this.invalidate();
    }
}
