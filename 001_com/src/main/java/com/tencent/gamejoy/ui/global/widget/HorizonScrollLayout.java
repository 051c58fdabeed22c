package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 横向分页的布局: 每个子 View 占满一屏, 手指拖动或快速滑动时翻到相邻一屏.
 */
public class HorizonScrollLayout extends ViewGroup {

	public interface OnTouchScrollListener {
		void onScrollChanged(int l, int t);

		void onTouchMove(View view, float deltaX, float deltaY);

		void onPageSelected(int screen);
	}

	private static final int SNAP_VELOCITY = 600;

	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private OnTouchScrollListener listener;
	private int currentScreen;
	private float lastMotionX;
	private float lastMotionY;
	private boolean dragging;
	private int touchSlop;

	public HorizonScrollLayout(Context context) {
		this(context, null);
	}

	public HorizonScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnTouchScrollListener(OnTouchScrollListener listener) {
		this.listener = listener;
	}

	/**
	 * 不经动画直接显示第 screen 屏.
	 */
	public void setDefaultScreem(int screen) {
		currentScreen = Math.max(0, Math.min(screen, getChildCount() - 1));
		scrollTo(currentScreen * getWidth(), 0);
	}

	public int getCurrentScreen() {
		return currentScreen;
	}

	/**
	 * 停止滚动并放开监听者和速度跟踪.
	 */
	public void release() {
		scroller.forceFinished(true);
		listener = null;
		if(velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int count = getChildCount();
		for(int i = 0; i < count; i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int count = getChildCount();
		for(int i = 0; i < count; i++) {
			View child = getChildAt(i);
			child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
		}
		if(changed) {
			scrollTo(currentScreen * width, 0);
		}
	}

	@Override
	public void computeScroll() {
		if(scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if(listener != null) {
			listener.onScrollChanged(l, t);
		}
	}

	public void snapToScreen(int screen) {
		screen = Math.max(0, Math.min(screen, getChildCount() - 1));
		int delta = screen * getWidth() - getScrollX();
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta));
		invalidate();
		boolean changed = screen != currentScreen;
		currentScreen = screen;
		if(changed && listener != null) {
			listener.onPageSelected(screen);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch(ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastMotionX = ev.getX();
			lastMotionY = ev.getY();
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			if(Math.abs(ev.getX() - lastMotionX) > touchSlop && Math.abs(ev.getX() - lastMotionX) > Math.abs(ev.getY() - lastMotionY)) {
				dragging = true;
			}
			break;
		default:
			dragging = false;
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		float x = ev.getX();
		float y = ev.getY();
		switch(ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if(!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastMotionX = x;
			lastMotionY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaX = lastMotionX - x;
			float deltaY = lastMotionY - y;
			lastMotionX = x;
			lastMotionY = y;
			int maxX = Math.max(0, (getChildCount() - 1) * getWidth());
			int newX = (int)Math.max(0, Math.min(maxX, getScrollX() + deltaX));
			scrollTo(newX, 0);
			if(listener != null) {
				listener.onTouchMove(this, deltaX, deltaY);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			int velocityX = (int)velocityTracker.getXVelocity();
			if(velocityX > SNAP_VELOCITY && currentScreen > 0) {
				snapToScreen(currentScreen - 1);
			} else if(velocityX < -SNAP_VELOCITY && currentScreen < getChildCount() - 1) {
				snapToScreen(currentScreen + 1);
			} else {
				int width = getWidth();
				snapToScreen(width == 0 ? currentScreen : (getScrollX() + width / 2) / width);
			}
			velocityTracker.recycle();
			velocityTracker = null;
			dragging = false;
			break;
		default:
			break;
		}
		return true;
	}
}
