package com.tencent.gamejoy.ui.circle.widgt;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A ScrollView whose header (the child tagged "zoom", else the first view of its content) grows
 * while the page is pulled down at the top and springs back on release; with parallax on, the
 * header moves at half the scroll speed.
 */
public class PullZoomView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    public interface OnPullZoomListener {
        void onPullZoom(int originHeight, int currentHeight);

        void onZoomFinish();
    }

    private boolean isParallax = true;
    private boolean isZoomEnable = true;
    private float sensitive = 1.5f;
    private int zoomTime = 500;
    private OnScrollListener onScrollListener;
    private OnPullZoomListener onPullZoomListener;

    private View zoomView;
    private int originHeight = -1;
    private float downY = -1;
    private boolean zooming;

    public PullZoomView(Context context) {
        super(context);
    }

    public PullZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullZoomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIsParallax(boolean isParallax) {
        this.isParallax = isParallax;
    }

    public void setIsZoomEnable(boolean isZoomEnable) {
        this.isZoomEnable = isZoomEnable;
    }

    public void setSensitive(float sensitive) {
        this.sensitive = sensitive;
    }

    public void setZoomTime(int zoomTime) {
        this.zoomTime = zoomTime;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public void setOnPullZoomListener(OnPullZoomListener listener) {
        this.onPullZoomListener = listener;
    }

    private View getZoomView() {
        if (zoomView == null) {
            zoomView = findViewWithTag("zoom");
            if (zoomView == null && getChildCount() > 0 && getChildAt(0) instanceof ViewGroup
                    && ((ViewGroup) getChildAt(0)).getChildCount() > 0) {
                zoomView = ((ViewGroup) getChildAt(0)).getChildAt(0);
            }
        }
        return zoomView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View header = getZoomView();
        if (!isZoomEnable || header == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (getScrollY() == 0) {
                    if (downY < 0) {
                        downY = ev.getY();
                    }
                    float dy = (ev.getY() - downY) / sensitive;
                    if (dy > 0) {
                        if (originHeight < 0) {
                            originHeight = header.getHeight();
                        }
                        zooming = true;
                        setHeaderHeight(header, originHeight + (int) dy);
                        if (onPullZoomListener != null) {
                            onPullZoomListener.onPullZoom(originHeight, originHeight + (int) dy);
                        }
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                if (zooming) {
                    zooming = false;
                    springBack(header);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(View header, int height) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        if (lp != null) {
            lp.height = height;
            header.setLayoutParams(lp);
        }
    }

    private void springBack(final View header) {
        ValueAnimator animator = ValueAnimator.ofInt(header.getHeight(), originHeight);
        animator.setDuration(zoomTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight(header, (Integer) animation.getAnimatedValue());
                if (animation.getAnimatedFraction() >= 1f && onPullZoomListener != null) {
                    onPullZoomListener.onZoomFinish();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View header = getZoomView();
        if (isParallax && header != null && t >= 0) {
            header.setTranslationY(t / 2f);
        }
        if (onScrollListener != null) {
            onScrollListener.onScroll(l, t, oldl, oldt);
        }
    }
}
