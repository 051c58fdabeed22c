// Stand-in for SlidingMenu: a menu behind the activity's content; the content slides aside (by drag, or by call)
// to show it. a(Activity, 1) puts the activity's content above the menu; a() / c(animate) slide the content back.
package com.slidingmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SlidingMenu extends ViewGroup {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;

    public interface OnOpenedListener {
        void onOpened();
    }

    public interface OnClosedListener {
        void onClosed();
    }

    /** Draws on the menu's canvas before the menu, as the content slides by (percentOpen 0..1). */
    public interface CanvasTransformer {
        void transformCanvas(Canvas canvas, float percentOpen);
    }

    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int shadowWidth;
    private Drawable shadowDrawable;
    private int behindOffset;
    private float fadeDegree;
    private View menu;
    private View content;
    private int offset;
    private boolean open;
    private OnOpenedListener openedListener;
    private OnClosedListener closedListener;
    private CanvasTransformer canvasTransformer;
    private final int touchSlop;
    private final int marginWidth;
    private float downX;
    private float downY;
    private int downOffset;
    private boolean dragging;
    private ValueAnimator animator;

    public SlidingMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        marginWidth = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    public void setMode(int mode) {
        this.mode = mode;
        requestLayout();
    }

    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    public void setShadowDrawable(int resId) {
        shadowDrawable = getResources().getDrawable(resId);
        invalidate();
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        requestLayout();
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
    }

    public void setMenu(int resId) {
        setMenu(LayoutInflater.from(getContext()).inflate(resId, this, false));
    }

    public void setMenu(View view) {
        if (menu != null) {
            removeView(menu);
        }
        menu = view;
        addView(menu, 0);
    }

    public View getMenu() {
        return menu;
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        openedListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        closedListener = listener;
    }

    public void setBehindCanvasTransformer(CanvasTransformer transformer) {
        canvasTransformer = transformer;
    }

    /** Puts the activity's content view above the menu (SLIDING_CONTENT) or the whole window's (SLIDING_WINDOW). */
    public void a(Activity activity, int slideStyle) {
        ViewGroup parent = slideStyle == SLIDING_WINDOW
                ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        View above = parent.getChildAt(0);
        parent.removeView(above);
        content = above;
        addView(content);
        parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether the menu is open. */
    public boolean b() {
        return open;
    }

    /** Slides the content back over the menu. */
    public void a() {
        c(true);
    }

    /** Slides the content back over the menu, with or without animation. */
    public void c(boolean animate) {
        slideTo(0, animate);
    }

    /** Opens the menu when it is closed, slides it back when it is open. */
    public void toggle() {
        slideTo(open ? 0 : menuWidth(), true);
    }

    private int menuWidth() {
        return Math.max(0, getWidth() - behindOffset);
    }

    private void slideTo(final int target, boolean animate) {
        if (animator != null) {
            animator.cancel();
        }
        if (!animate || offset == target) {
            setOffset(target);
            settled();
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                settled();
            }
        });
        animator.start();
    }

    private void settled() {
        boolean nowOpen = offset > 0 && offset >= menuWidth();
        if (offset == 0 && open) {
            open = false;
            if (closedListener != null) {
                closedListener.onClosed();
            }
        } else if (nowOpen && !open) {
            open = true;
            if (openedListener != null) {
                openedListener.onOpened();
            }
        }
    }

    private void setOffset(int newOffset) {
        offset = Math.max(0, Math.min(menuWidth(), newOffset));
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        if (menu != null) {
            menu.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - behindOffset), MeasureSpec.EXACTLY), exactHeight);
        }
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), exactHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (menu != null) {
            int left = mode == LEFT ? 0 : width - menu.getMeasuredWidth();
            menu.layout(left, 0, left + menu.getMeasuredWidth(), height);
        }
        if (content != null) {
            int left = mode == LEFT ? offset : -offset;
            content.layout(left, 0, left + width, height);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child != menu) {
            boolean more = super.drawChild(canvas, child, drawingTime);
            if (child == content && shadowDrawable != null && shadowWidth > 0 && offset > 0) {
                int edge = mode == LEFT ? content.getLeft() : content.getRight();
                int left = mode == LEFT ? edge - shadowWidth : edge;
                shadowDrawable.setBounds(left, 0, left + shadowWidth, getHeight());
                shadowDrawable.draw(canvas);
            }
            return more;
        }
        if (offset == 0) {
            return false;
        }
        float percentOpen = menuWidth() == 0 ? 0 : (float) offset / menuWidth();
        int save = canvas.save();
        if (canvasTransformer != null) {
            canvasTransformer.transformCanvas(canvas, percentOpen);
        }
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(save);
        int fade = (int) (fadeDegree * (1 - percentOpen) * 255);
        if (fade > 0) {
            canvas.save();
            canvas.clipRect(menu.getLeft(), menu.getTop(), menu.getRight(), menu.getBottom());
            canvas.drawColor(Color.argb(fade, 0, 0, 0));
            canvas.restore();
        }
        return more;
    }

    private boolean touchStartsDrag(float x) {
        if (open) {
            return mode == LEFT ? x >= offset : x <= getWidth() - offset;
        }
        switch (touchModeAbove) {
            case TOUCHMODE_FULLSCREEN:
                return true;
            case TOUCHMODE_MARGIN:
                return mode == LEFT ? x <= marginWidth : x >= getWidth() - marginWidth;
            default:
                return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downOffset = offset;
                dragging = false;
                // With the menu open, a touch on the visible part of the content belongs to the menu.
                return open && touchStartsDrag(downX);
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && touchStartsDrag(downX) && Math.abs(dx) > touchSlop
                        && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                }
                return dragging;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downOffset = offset;
                return touchStartsDrag(downX);
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    setOffset(downOffset + (int) (mode == LEFT ? dx : -dx));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging && open) {
                    c(true);
                } else {
                    slideTo(offset > menuWidth() / 2 ? menuWidth() : 0, true);
                }
                dragging = false;
                return true;
        }
        return false;
    }
}
