/*
 * ImageView that paints the ring list it shares with CircleViewManager. Each onDraw draws every
 * ring, then grows its radius by radiusRate and changes its alpha by alphaRate times radiusRate,
 * so ring motion comes from redraws while the manager only adds, removes and sets rates. Rings are
 * drawn before super.onDraw, so the image sits on top of them.
 */
package com.tencent.gamejoy.ui.piclocus.radar;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.Tools;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CirclesView extends ImageView {
    private boolean drawing = false;
    private ArrayList<CircleParameter> circles;
    private ArrayList<CircleParameter> drawList;
    private int maxRadius = 400;
    private int pointX;
    private int pointY;
    private float alphaRate = 0;
    private float radiusRate = 2;
    /**
     * Static, so a change made by init is shared by every instance.
     */
    private static int baseRadius = 150;
    public static int baseAlpha = 50;
    
    private static int ringCountA = 3;
    private static int ringCountB = 3;
    private static int ringCountC = 3;
    
    private RadarViewManager.PointListener locationListener;
    private CircleDrawListener circleListener;
    
    private boolean active = false;
    boolean ready = false;
    private int circleNum = 0;
    private int counter = 0;
    private boolean notified = false;
    private boolean ended = false;
    
    //更新辅助Handler
    private Handler handler = new CirclesHandler(this);

    /**
     * Holds the view weakly so a queued message does not keep a detached view alive; any message
     * just invalidates it.
     */
    private static class CirclesHandler extends Handler {
        private WeakReference<CirclesView> view = null;

        CirclesHandler(CirclesView view) {
            this.view = new WeakReference<CirclesView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            CirclesView target = view.get();
            if (target != null) {
                target.invalidate();
            }
        }
    }
    
    public CirclesView(Context context) {
        super(context);
        this.init();
    }

    public CirclesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public CirclesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    private void init() {
        // With maxRadius 400 and baseRadius 150 this gives 3, so baseRadius stays 150 unless an
        // earlier instance changed it.
        ringCountA = maxRadius / baseRadius + 1;
        if (ringCountA < ringCountB) {
            // 因为整型，并且取中值减少误差就这么暴力点了
            baseRadius = maxRadius / (ringCountB - 1) - 1;
        }
        ringCountC = 3;

        radiusRate = Tools.getPixFromDip(2, DLApp.getAppContext());

        // A positive default, 50/400 = 0.125; the manager replaces it through setAlpRate when a
        // mode starts.
        alphaRate = (float) baseAlpha / (float) (maxRadius);

        active = false;
        counter = 0;

        if (drawList == null) {
            drawList = new ArrayList<CircleParameter>();
        }

    }

    public void setLocationListen(RadarViewManager.PointListener listen) {
        this.locationListener = listen;
    }

    public void setCircleListen(CircleDrawListener listen) {
        this.circleListener = listen;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch, so touches on the rings never reach views behind it.
        return true;
    }

    public void setAlpRate(float rate) {
        alphaRate = rate;
    }

    public void setRadiusRate(float min) {
        radiusRate = min;
    }

    public int getXPoint() {
        return pointX;
    }

    public int getYPoint() {
        return pointY;
    }

    public int getCircleRadius() {
        return maxRadius;
    }

    protected void onDraw(Canvas canvas) {
        this.circleNum = this.getCircleNum();
        for (int i = 0; i <= this.circleNum - 1; i++) {
            CircleParameter cp = this.getCircle(i);
            if (cp != null) {
                // Clamped before setAlpha so a ring faded past zero draws transparent rather than
                // with a negative alpha.
                if (cp.alpha <= 0) {
                    cp.alpha = 0;
                }
                cp.paint.setAlpha((int) cp.alpha);
                // E.g. with alphaRate -0.4167 and radiusRate 3, alpha drops 1.25 and radius grows
                // 3 px per frame, after this frame's values are drawn.
                cp.alpha += alphaRate * radiusRate;

                canvas.drawCircle(cp.centerX, cp.centerY, cp.radius, cp.paint);
                cp.radius += radiusRate;
            }
        }
        super.onDraw(canvas);
    }

    public void setCircles(ArrayList<CircleParameter> circles) {
        this.circles = circles;
    }

    private int getCircleNum() {
        return this.circles == null ? 0 : this.circles.size();
    }

    /**
     * Creates an empty list if none was set, and returns null past the end.
     */
    private CircleParameter getCircle(int index) {
        if (this.circles == null) {
            this.circles = new ArrayList<CircleParameter>();
        }
        return index < circles.size() ? this.circles.get(index) : null;
    }
}
