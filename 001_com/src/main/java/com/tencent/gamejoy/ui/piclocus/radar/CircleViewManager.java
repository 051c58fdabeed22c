/*
 * Runs the radar ring animation for a CirclesView, sharing its circles list: this class adds and
 * removes rings and sets per-frame rates, while the view grows each ring's radius and fades its
 * alpha when it draws. computeCenter must run first to fix the center, maximum radius and rates;
 * startMode or startModeAlt then picks the mode and arms the first ring. Each update call spawns a
 * ring once the newest has grown past a mode-specific distance, drops the oldest past its limit or
 * faded out, feeds the tracked scan radius to the PointListener, fires the stop callbacks when no
 * ring is left, and posts a redraw.
 */
package com.tencent.gamejoy.ui.piclocus.radar;

import android.graphics.Paint;
import android.graphics.Rect;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.Tools;

import java.util.ArrayList;

public class CircleViewManager {
    private CirclesView view;

    private int centerX = 0;
    private int centerY = 0;
    /**
     * In pixels; shrunk by computeLayout when fewer than three rings would fit.
     */
    private int initialRadius = 120;
    private int maxRadius = 400;
    private int maxCircles = 3;
    /**
     * Rings left to spawn while recording, pending end or stopping; spawning in the non-single
     * modes needs it at zero or above.
     */
    private int counter = 3;
    private float alphaRate = 0;
    private int radiusRate = 2;
    private int radiusLimit = 180;

    public static int initialAlpha = 50;
    private float alphaDelta = 0;
    private int radiusDelta = 2;
    private int threshold = 30;
    private static int minCircleCount  = 3;

    private boolean started = false;
    private boolean recording = false;
    private boolean resultStored = false;
    private boolean pendingEnd = false;
    private boolean stopping = false;
    
    private int mode;
    
    private  ArrayList<CircleParameter> circles;
    private ArrayList<Integer> results;
    private RadarViewManager.PointListener locationListener;
    private CircleDrawListener circleListener;
    
    public CircleViewManager(CirclesView view) {
        this.view = view;
        circles = new ArrayList<CircleParameter>();
        view.setCircles(circles);
    }

    public void setLocationListener(RadarViewManager.PointListener listener) {
        this.locationListener = listener;
    }

    public void setCircleListener(CircleDrawListener circleListener) {
        this.circleListener = circleListener;
    }

    public void reset() {
        resetState();
    }
    
    private void resetState() {
        pendingEnd = false;
        recording = false;
        // Makes the next update add a first ring regardless of counter.
        started = true;
        stopping = false;
        counter = 3;
    }
    
    public void startMode(int mode) {
        this.mode = mode;
        if (circles != null) {
            this.circles.clear();
        }
        if (this.mode == RadarViewManager.MODE_REPEAT || this.mode == RadarViewManager.MODE_BURST) {
            counter = 3;
        }

        view.setAlpRate(alphaRate);
        view.setRadiusRate(radiusRate);

        if (circleListener != null) {
            circleListener.onInviteDismissed();
        }

        // Unlike resetState, recording is left as is, so a scan armed by markRecording survives a
        // mode switch.
        this.pendingEnd = false;
        this.started = true;
        this.stopping = false;
        counter = 3;
    }

    public void startModeAlt(int mode) {
        this.mode = mode;

        if (circles != null) {
            this.circles.clear();
        }

        // This pairing fades a ring from 50 to zero over initialRadius pixels of growth, matching
        // radiusLimit, where MODE_NONE removes rings.
        view.setAlpRate(alphaDelta);

        view.setRadiusRate(radiusDelta);

        if (circleListener != null) {
            circleListener.onInviteDismissed();
        }
        
        resetState();
    }

    public void computeCenter() {
        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        left = rect.left;
        right = rect.right;
        top = rect.top;
        bottom = rect.bottom;
        // Center in view-local pixels, from the visible rect's width and height; maxRadius is 90%
        // of half the width, e.g. 324 for a 720 px view.
        centerX = (right - left) / 2;
        centerY = (bottom - top) / 2;

        maxRadius = (int) (centerX * 0.9);
        this.computeLayout();
    }

    private void computeLayout() {
        // E.g. maxRadius 324 fits 324/120+1 = 3 rings; at maxRadius 180 only 2 fit, so
        // initialRadius becomes 180/2-1 = 89 and the count is forced to 3.
        maxCircles = (maxRadius / initialRadius + 1);
        if (maxCircles < minCircleCount) {
            // 因为整型，并且取中值减少误差就这么暴力点了
            initialRadius = maxRadius / (minCircleCount - 1) - 1;
            maxCircles = minCircleCount;
        }
        counter = 3;

        radiusRate = Tools.getPixFromDip(2, DLApp.getAppContext());

        // The view adds alphaRate times radiusRate per frame while growing radius by radiusRate,
        // so alpha falls by 50 over maxRadius - minDistance pixels: a ring born at minDistance
        // fades out at maxRadius.
        alphaRate = -( (float) initialAlpha / (float) (maxRadius - RadarViewManager.minDistance));

        radiusLimit = initialRadius + RadarViewManager.minDistance;

        radiusDelta = radiusRate;

        alphaDelta = -(float) initialAlpha / (float) initialRadius;

        // E.g. 40 for an initialRadius of 120.
        threshold = initialRadius / 3;

        if (results == null) {
            results = new ArrayList<Integer>();
        }
    }

    public void update() {
        if (started) {
            this.addCircle();
            started = false;
        }
        if (this.circles.size() > 0) {
            // Rings are inserted at index 0, so index 0 is the newest ring and the last index the
            // oldest, despite these names.
            CircleParameter lastCircle = this.circles.get(0);
            CircleParameter firstCircle = this.circles
                    .get(this.circles.size() - 1);
            if (mode == RadarViewManager.MODE_REPEAT || mode == RadarViewManager.MODE_BURST) {
                if (lastCircle != null) {
                    // Spawning happens once per ring: finished blocks a second spawn, and counter
                    // at -1 stops it. After markRecording sets counter to 3, at most four more
                    // rings spawn (counter 3, 2, 1, 0), further limited by maxCircles.
                    if (!lastCircle.finished
                            && (lastCircle.radius > initialRadius
                                    + RadarViewManager.minDistance) && (counter >= 0)) {
                        addCircle();
                        lastCircle.finished = true;
                    }
                }
                if (firstCircle != null) {
                    if (firstCircle.radius > maxRadius
                            || firstCircle.alpha <= 0) {
                        this.circles.remove(firstCircle);
                    }
                }

            } else if (mode == RadarViewManager.MODE_NONE) {
                if (lastCircle != null) {
                    if (!lastCircle.finished
                            && (lastCircle.radius > threshold + RadarViewManager.minDistance)
                            && (counter >= 0)) {
                        addCircle();
                        lastCircle.finished = true;
                    }
                }
                if (firstCircle != null) {
                    if (firstCircle.radius > radiusLimit
                            || firstCircle.alpha <= 0) {
                        this.circles.remove(firstCircle);
                    }
                }
            } else if (mode == RadarViewManager.MODE_SINGLE) {
                // MODE_SINGLE leaves a new ring's radius at 0 and reverses the tests: it spawns
                // while the newest ring is below maxRadius - initialRadius and drops the oldest
                // below minDistance.
                if (lastCircle != null) {
                    if (!lastCircle.finished
                            && (lastCircle.radius < maxRadius
                                    - initialRadius)) {
                        addCircle();
                        lastCircle.finished = true;
                    }
                }
                if (firstCircle != null) {
                    if (firstCircle.radius < RadarViewManager.minDistance
                            || firstCircle.alpha <= 0) {
                        this.circles.remove(firstCircle);
                    }
                }
            }
        }
        
        // 对circles进行处理
        if (this.circles.size() > 0) {
            // The listener gets the live results list, not a copy.
            if (recording && locationListener != null) {
                locationListener.onPointsUpdated(results);
            }
            // Only MODE_REPEAT tracks a scan radius: the newest ring's radius is stored once per
            // recording, then raised by radiusRate on every update.
            if (mode == RadarViewManager.MODE_REPEAT) {
                this.recordFirstRadius();
                this.advanceResults();
            }
        } else {
            // These fire on every update while the list stays empty; onCircleEnd only after
            // markPendingEnd.
            if (mode == RadarViewManager.MODE_REPEAT || mode == RadarViewManager.MODE_BURST) {
                if (recording && locationListener != null) {
                    locationListener.onScanStart();
                }

                if (circleListener != null) {
                    circleListener.onCircleStop();
                }
                if (pendingEnd && circleListener != null) {
                    circleListener.onCircleEnd(mode);
                }
            }
        }
        view.postInvalidate();
    }

    private void addCircle() {
        if (circles == null) {
            circles = new ArrayList<CircleParameter>();
            view.setCircles(circles);
        }

        // Beyond maxCircles the call adds nothing and leaves counter unchanged.
        if (circles.size() < maxCircles) {
            CircleParameter c = new CircleParameter();
            Paint p = new Paint();
            p.setColor(0xffffffff);
            p.setAlpha(initialAlpha);
            p.setStyle(Paint.Style.FILL);
            p.setAntiAlias(true);
            c.paint = p;
            c.alpha = initialAlpha;
            c.centerX = centerX;
            c.centerY = centerY;
            if (mode == RadarViewManager.MODE_REPEAT || mode == RadarViewManager.MODE_NONE
                    || mode == RadarViewManager.MODE_BURST) {
                c.radius = RadarViewManager.minDistance;
            }

            // Newest first; update and recordFirstRadius rely on this order.
            circles.add(0, c);

            if (recording || pendingEnd || stopping) {
                counter--;
            }
        }
    }

    private void clearResults() {
        if (recording && results != null && results.size() > 0) {
            results.clear();
        }
    }

    private void recordFirstRadius() {
        if (recording && !resultStored) {
            this.clearResults();
            if (circleCount() > 0) {
                CircleParameter c = this.getCircle(0);
                if (c != null) {
                    double r = c.radius;
                    results.add((int) r);
                    resultStored = true;
                }
            }
        }
    }

    private void advanceResults() {
        if (recording && resultStored && results != null && results.size() > 0) {
            int r = results.get(0);
            results.set(0, r + radiusRate);
        }
    }

    public void markRecording() {
        recording = true;
        resultStored = false;
        pendingEnd = false;
        counter = 3;
    }

    public void markStopping() {
        // -1 blocks any further spawn; existing rings finish, the list empties and onCircleStop
        // fires.
        counter = -1;
        stopping = true;
    }

    public void clearCircles() {
        this.circles.clear();
    }

    public void markPendingEnd() {
        pendingEnd = true;
        // Resets counter so up to four more rings spawn before the list drains and onCircleEnd
        // fires.
        counter = 3;
    }

    private int circleCount() {
        return this.circles == null ? 0 : this.circles.size();
    }

    private CircleParameter getCircle(int index) {
        if (this.circles == null) {
            this.circles = new ArrayList<CircleParameter>();
        }
        return index < circles.size() ? this.circles.get(index) : null;
    }

    public int getCenterX() {
        return centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    // 0.9 of the view's half width
    public int getMaxRadius() {
        return maxRadius;
    }
}
