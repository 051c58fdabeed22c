/*
 * Draws the result dots of a radar scan. A dot appears once its distance is below the first entry
 * of the distances list, or once it has been shown before, so a caller that raises that entry
 * between draws reveals dots outward. Until markFinished, each visible dot pulses between
 * minRadius and its radius plus minRadius by 0.1 px per draw; after it, dots are drawn at their
 * set radius. onDraw never invalidates itself, so the pulse advances only when something else
 * triggers a redraw.
 */
package com.tencent.gamejoy.ui.piclocus.radar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.gamejoy.global.utils.Tools;

import java.util.ArrayList;

public class RadarPointView extends View {

    private int centerX = 0;
    private int centerY = 0;
    private ArrayList<PointParameter> points;
    private ArrayList<Integer> distances;
    private PointDrawListener drawListener;
    private boolean finished = false;
    private float minRadius = 1;
    private boolean allVisible = false;

    public RadarPointView(Context context) {
        super(context);
        initDensity();
    }

    public RadarPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDensity();
    }

    public RadarPointView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDensity();
    }

    private void initDensity() {
        // 1 dp in pixels.
        minRadius = Tools.getPixFromDip(minRadius, getContext());
    }

    public void setCenter(int x, int y) {
        centerX = x;
        centerY = y;
    }

    public void setPoints(ArrayList<PointParameter> list) {
        points = list;
    }

    public void setPointDraw(PointDrawListener listener) {
        drawListener = listener;
    }

    public void setDistances(ArrayList<Integer> list) {
        // A new distances list resumes pulsing.
        finished = false;
        distances = list;
        postInvalidate();

        if (drawListener != null) {
            drawListener.onDistancesSet();
        }
    }

    public void clearPoints() {
        // Needs setPoints first; points is null until then.
        points.clear();
        postInvalidate();
    }

    public void markFinished() {
        finished = true;
        postInvalidate();
    }

    protected void onDraw(Canvas canvas) {
        if (points == null || points.size() <= 0) {
            return;
        }
        // Starts true and drops to false for any null dot or dot not yet reached, so onAllVisible
        // fires on every draw once all are shown.
        allVisible = true;
        for (int index = 0; index < this.points.size(); index++) {
            PointParameter cp = this.points.get(index);
            // 已显示过的点，或距离已被扫描圈覆盖的点
            if (cp != null
                    && (cp.shown
                            || (distances != null && distances.size() > 0 && cp.distance < distances
                                    .get(0)))) {
                Paint p = new Paint();
                p.setColor(cp.color);
                p.setStyle(Paint.Style.FILL);
                p.setAntiAlias(true);
                float radius = cp.currentRadius;
                if (finished) {
                    canvas.drawCircle(cp.x, cp.y, cp.radius, p);
                } else {
                    canvas.drawCircle(cp.x, cp.y, radius, p);
                    cp.shown = true;
                    // E.g. radius 6 and minRadius 2: the dot shrinks to 2, turns, then swings
                    // between 2 and 8, 60 draws each way.
                    if (!cp.growing && radius >= minRadius) {
                        radius = (float) (radius - 0.1);
                    } else if (cp.growing && radius <= cp.radius + minRadius) {
                        radius = (float) (radius + 0.1);
                    }
                    cp.currentRadius = radius;
                    // 颠倒过来 变大
                    if (cp.currentRadius <= minRadius) {
                        cp.growing = true;
                        radius = minRadius;
                        cp.currentRadius = radius;
                    } else if (cp.currentRadius >= cp.radius
                            + minRadius) {
                        cp.growing = false;
                        cp.currentRadius = cp.radius + minRadius;
                    }
                }
            } else {
                allVisible = false;
            }
        }
        if (allVisible && drawListener != null) {
            drawListener.onAllVisible();
        }

        // Fires on every draw while finished is set.
        if (finished && drawListener != null) {
            drawListener.onFinished();
        }

    }

}
