/*
 * Lays out at most two children side by side and lets the user drag horizontally to reveal the
 * second, then settles fully closed or fully open. onInterceptTouchEvent decides from the first
 * move past the touch slop whether the gesture is a horizontal scroll or, when steep, belongs to
 * the parent; onTouchEvent then moves the content within range and on release picks an end from
 * fling velocity or direction. A Scroller animates the settle through computeScroll, and the
 * overridden scrollTo records the offset in currentScrollX, which the snap methods start from.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class ScrollExtraItem extends ViewGroup {

	// 触摸部分
	private int mTouchSlop;
	private boolean mEnabled = true;
	/**
	 * A ratio yDiff/xDiff at or above this (about tan 30°) hands the gesture to the parent; x
	 * moved 20 and y moved 12 gives 0.6, so FREE.
	 */
	private float mSlopRatio = 0.577f;
	private float mLastMotionX;
	private float mLastMotionY;
	/**
	 * One of the TOUCH_STATE constants; set in onInterceptTouchEvent and reset to REST on up or
	 * cancel.
	 */
	private int mTouchState;

	// 展示部分
	private int mScrollStart;
	private int mScrollEnd;
	/**
	 * Upper bound for dragging; equal to mScrollEnd after each layout.
	 */
	private int mScrollLimit;
	private Scroller mScroller;

	private VelocityTracker mVelocityTracker;

	public ScrollExtraItem(Context context) {
		super(context);
		init();
	}

	public ScrollExtraItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ScrollExtraItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		mScroller = new Scroller(getContext());
		requestLayout();
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int p = getChildCount();
		int left = 0;
		// Children past the second are neither measured nor laid out.
		for (int i = 0; i < p && i < 2; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				int childWidth = child.getMeasuredWidth();
				getChildAt(i).layout(left, 0, left + childWidth,
						child.getMeasuredHeight());
				left += childWidth;
				getChildAt(i).postInvalidate();
			}
		}
		// The furthest offset is total child width minus view width; children of 480 and 160 in a
		// 480-wide view give mScrollEnd 160.
		mScrollEnd = left - getWidth();
		mScrollStart = 0;
		mScrollLimit = mScrollEnd;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				getDefaultSize(0, heightMeasureSpec));
		int count = getChildCount();
		View view = getChildAt(0);
		// The first child gets the parent's specs and fills the row; the second is measured with
		// an UNSPECIFIED width and takes its natural width.
		view.measure(widthMeasureSpec, heightMeasureSpec);
		view = getChildAt(1);
		view.measure(MeasureSpec.UNSPECIFIED, heightMeasureSpec);
		// Reapplies the stored offset after measuring so an open item stays open.
		scrollTo(currentScrollX, 0);
	}

	@Override
	public void computeScroll() {
		if (!mScroller.isFinished()) {
			// Each frame scrolls to the Scroller's current position and asks for another frame
			// until the animation ends.
			if (mScroller.computeScrollOffset()) {
				int oldX = getScrollX();
				int oldY = getScrollY();
				int x = mScroller.getCurrX();
				int y = mScroller.getCurrY();

				if (oldX != x || oldY != y) {
					scrollTo(x, y);
				}
				postInvalidate();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!mEnabled) {
			return false;
		}

		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(ev);

		final int action = ev.getAction();
		// Raw screen coordinates do not change with this view's own scroll offset, unlike getX.
		final float x = ev.getRawX();
		final float y = ev.getRawY();

		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}
			mLastMotionX = x;
		}
			break;
		case MotionEvent.ACTION_MOVE:
			// Moves only if interception has not marked the gesture as FREE; the parent is then
			// told not to intercept the rest of the gesture.
			if (mTouchState != TOUCH_STATE_FREE) {
				if (getParent() != null) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				int deltaX = (int) (mLastMotionX - x);

				mLastMotionX = x;
				int newScrollX = getScrollX() + deltaX;
				// Moves only when the new offset lies strictly between 0 and mScrollLimit; a step
				// that would reach or cross either end is dropped rather than clamped.
				if (newScrollX > mScrollStart && newScrollX < mScrollLimit) {
					scrollBy(deltaX, 0);
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			mTouchState = TOUCH_STATE_REST;
			break;
		case MotionEvent.ACTION_UP: {
			final VelocityTracker veloTracker = mVelocityTracker;
			veloTracker.computeCurrentVelocity(1000);

			int xVelocity = (int) veloTracker.getXVelocity();
			// Velocity is in pixels per second; a rightward fling faster than 600 closes, a
			// leftward one faster than 600 opens.
			if (xVelocity > 600) {
				scrollToStart();
			} else if (xVelocity < -600) {
				scrollToEnd();
			} else {
				// mLastMotionX was updated on every move, so this is only the last step; a
				// leftward last step opens, otherwise the nearer end wins.
				int deltaX = (int) (mLastMotionX - x);
				if (deltaX > 0) {
					scrollToEnd();
				} else {
					snapToNearest();
				}
			}

			if (mVelocityTracker != null) {
				mVelocityTracker.recycle();
				mVelocityTracker = null;
			}
			mTouchState = TOUCH_STATE_REST;
		}
			break;
		}
		return true;
	}

	private static final int TOUCH_STATE_REST = 0;
	private static final int TOUCH_STATE_SCROLL = 1;
	private static final int TOUCH_STATE_FREE = 2;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (!mEnabled) {
			return false;
		}

		final int action = event.getAction();
		// Once scrolling, moves are taken straight away and go to onTouchEvent.
		if ((action == MotionEvent.ACTION_MOVE)
				&& (mTouchState == TOUCH_STATE_SCROLL)) {
			return true;
		}

		final float x = event.getRawX();
		final float y = event.getRawY();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			mLastMotionX = x;
			mLastMotionY = y;
			// A touch during a running settle animation is taken over as a scroll at once.
			mTouchState = mScroller.isFinished() ? TOUCH_STATE_REST
					: TOUCH_STATE_SCROLL;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mTouchState != TOUCH_STATE_FREE) {
				final float xDiff = Math.abs(mLastMotionX - x);
				final float yDiff = Math.abs(mLastMotionY - y);
				final int touchSlop = mTouchSlop;
				// The direction is decided only after the slop is exceeded; until then the state
				// stays as set on down.
				if (xDiff > touchSlop) {
					if (yDiff / xDiff >= mSlopRatio) {
						mTouchState = TOUCH_STATE_FREE;
					} else {
						mTouchState = TOUCH_STATE_SCROLL;
					}
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mTouchState = TOUCH_STATE_REST;
			break;
		}

		return mTouchState == TOUCH_STATE_SCROLL;
	}

	private void snapToNearest() {
		// Halfway rule: with mScrollEnd 160, an offset below 80 closes and 80 or more opens.
		if (mScrollEnd / 2 > currentScrollX) {
			scrollToStart();
		} else {
			scrollToEnd();
		}
	}

	int currentScrollX = 0;
	int currentScrollY = 0;
	@Override
	public void scrollTo(int x, int y) {
		// scrollBy and the Scroller frames also end here, so currentScrollX follows each offset
		// set on the view.
		currentScrollX = x;
		currentScrollY = y;
		super.scrollTo(x, y);
	}
	
	private void scrollToStart() {
		if (currentScrollX != 0) {
			int delta = 0 - currentScrollX;
			// Duration is atan(|π·delta/1000|)·1000, growing with distance but staying below about
			// 1571 ms; delta -160 gives atan(0.503)·1000 ≈ 465 ms.
			int duration = (int) (Math.atan(Math.abs(Math.PI * delta / 1000.0)) * 1000.0);
			mScroller.startScroll(currentScrollX, 0, delta, 0, duration);
			invalidate();
		}
	}

	private void scrollToEnd() {
		if (currentScrollX != mScrollEnd) {
			// delta is mScrollEnd minus the current offset; from 40 with an end of 160 it scrolls
			// 120 in about 360 ms.
			int delta = 0 - (currentScrollX - mScrollEnd);
			int duration = (int) (Math.atan(Math.abs(Math.PI * delta / 1000.0)) * 1000.0);
			mScroller.startScroll(currentScrollX, 0, delta, 0, duration);
			invalidate();
		}
	}
}
