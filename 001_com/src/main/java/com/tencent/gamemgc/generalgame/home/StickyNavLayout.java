/*
 * Vertical layout with a collapsible top view above a tab indicator and a view pager, where one
 * vertical drag first scrolls the whole layout and then passes the rest of the gesture to the
 * pager's content. The scroll range runs from 0 to the top view's height. scrollTo clamps into
 * that range and sets atTop once the top view is fully scrolled off. When a drag reaches either
 * end of the range, onTouchEvent stops dragging and dispatches a synthetic DOWN so the children
 * start a fresh gesture. dispatchTouchEvent and onInterceptTouchEvent decide when a drag is taken
 * back from the children. Flings run through an OverScroller, and the velocity left when a fling
 * passes the collapsed end is reported to a listener.
 */
package com.tencent.gamemgc.generalgame.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.framework.log.ALog;

@Deprecated
public class StickyNavLayout extends LinearLayout {

	static final ALog.ALogger logger = new ALog.ALogger("StickyNavLayout");

	private View topView;
	private SimpleViewPagerIndicator tabIndicator;
	ViewPager viewPager;

	/**
	 * Synthetic DOWN from the last handover. While it is set, the next UP seen by
	 * onInterceptTouchEvent is intercepted. This layout owns it, and clearPendingDownEvent
	 * recycles it.
	 */
	MotionEvent pendingDownEvent;

	private int maxFlingVelocity;
	private int minFlingVelocity;
	/**
	 * Height of the top view, refreshed on each layout. It is the largest scrollY allowed.
	 */
	private int maxScrollHeight;
	private int activePointerId;
	private int touchSlop;
	private int overflingDistance;

	/**
	 * True once this layout owns the vertical drag. While it is set, dispatchTouchEvent passes
	 * events straight to the superclass.
	 */
	private boolean isDragging = false;
	/**
	 * Limits dispatchTouchEvent to one synthetic DOWN per gesture and is reset on each DOWN it
	 * sees.
	 */
	private boolean analogDownDispatched = false;
	/**
	 * Limits onTouchEvent to one handover per drag and is reset whenever a new drag starts.
	 */
	private boolean analogDownPosted = false;
	/**
	 * Direction lock: whichever of horizontal and vertical is set first within a gesture keeps the
	 * other from being set.
	 */
	private boolean horizontalDrag;
	private boolean verticalDrag;
	private float touchDownX;
	private float touchDownY;
	private float lastTouchY;
	/**
	 * True when scrollY equals maxScrollHeight, meaning the top view is fully scrolled out. It is
	 * updated in scrollTo.
	 */
	private boolean atTop = false;

	/**
	 * Ensures the fling transfer listener fires at most once per fling. It is cleared on each UP
	 * in onTouchEvent.
	 */
	private boolean flingTransferred;

	private OverScroller scroller;
	private VelocityTracker velocityTracker;

	private OnFlingTransferListener flingTransferListener;

	private boolean scrollEnabled = true;

	private OnSickyNavLayoutScrollListener scrollListener;

	private Handler handler = new Handler(Looper.getMainLooper());

	@SuppressLint("Recycle")
	public StickyNavLayout(Context context, AttributeSet attrs) {// 必须
		// 实现
		// 否则无法在xml中使用
		super(context, attrs);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);
		scroller = new OverScroller(getContext());
		velocityTracker = VelocityTracker.obtain();
		ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
		touchSlop = viewConfiguration.getScaledTouchSlop();
		maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
		minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
		overflingDistance = viewConfiguration.getScaledOverflingDistance();
	}

	@Override
	protected void onFinishInflate() { // xml 转换为view后调用
		super.onFinishInflate();
		// All three children are looked up by id. A wrong indicator type throws ClassCastException
		// and a non-ViewPager pager view throws RuntimeException, so inflation fails without them.
		topView = findViewById(R.id.ll_top_view);
		tabIndicator = (SimpleViewPagerIndicator) findViewById(R.id.vpi_tab);
		View viewPager = findViewById(R.id.vp_tab_content);
		if (viewPager instanceof ViewPager) {
			this.viewPager = (ViewPager) viewPager;
		} else {
			throw new RuntimeException("id_stickynavlayout_viewpager show used by ViewPager !");
		}
		tabIndicator.setOnTabClickListener(new StickyNavTabClickListener(this));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The pager height is the layout height minus the indicator, so the indicator and pager
		// fill the layout once the top view is scrolled out. Because it is set after measuring,
		// the new value is read on the next measure pass.
		viewPager.getLayoutParams().height = getMeasuredHeight() - tabIndicator.getMeasuredHeight();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Recomputed after every layout, so the scroll clamp follows changes in the top view's
		// height.
		maxScrollHeight = topView.getHeight();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (velocityTracker != null) {
			// If events arrive after detaching, ensureVelocityTracker obtains a fresh tracker.
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/** Recycles the synthetic DOWN kept for a handed-over drag, if any, and forgets it. */
	void clearPendingDownEvent() {
		if (pendingDownEvent != null) {
			pendingDownEvent.recycle();
			pendingDownEvent = null;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {// 分发
		// While this layout is dragging, or scrolling is turned off, events go straight through.
		if (!scrollEnabled || isDragging) {// 当前正在拖拽
			return super.dispatchTouchEvent(ev);
		}
		final float y = ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownY = y;
			analogDownDispatched = false;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			break;
		case MotionEvent.ACTION_MOVE: {
			// Measured from the DOWN position, not from the last move.
			final float dy = y - touchDownY;
			if (Math.abs(dy) > touchSlop) {
				if (atTop && isCurrentTabReady()) {
					if (dy > 0) {// 下滑
						logger.debug("intercept");
						if (!analogDownDispatched) {
							// At the collapsed position, a downward pull past the slop restarts
							// the gesture. The copied event, turned into a DOWN, passes back
							// through this method, which resets touchDownY to the current point
							// and lets onInterceptTouchEvent begin a fresh gesture it can then
							// claim. The copy is recycled right after dispatch.
							final MotionEvent ev2 = MotionEvent.obtain(ev);
							ev2.setAction(MotionEvent.ACTION_DOWN);
							ev2.setSource(10000);
							dispatchTouchEvent(ev2);
							logger.debug("dispatch analog down event:" + ev2);
							ev2.recycle();
							analogDownDispatched = true;
						}
					}
				}
			}
			break;
		}
		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		final float y = ev.getY();
		final float x = ev.getX();
		ensureVelocityTracker();
		velocityTracker.addMovement(ev);
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			logger.debug("onIntercetTouchDown:" + ev.getSource());
			// Any DOWN, real or synthetic, clears the direction lock and resets the reference
			// points.
			horizontalDrag = false;
			verticalDrag = false;
			lastTouchY = y;
			touchDownX = x;
			activePointerId = ev.getPointerId(0);
			ensureVelocityTracker();
			velocityTracker.addMovement(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			// lastTouchY changes here only on DOWN, so dy is the total vertical movement since the
			// latest DOWN.
			final float dy = y - lastTouchY;
			// Horizontal movement needs twice the slop, e.g. more than 16px with a slop of 8,
			// before it locks out a vertical drag.
			if (Math.abs(x - touchDownX) > touchSlop * 2) {
				if (!verticalDrag) {
					horizontalDrag = true;
				}
			}
			if (Math.abs(dy) > touchSlop) {
				if (!horizontalDrag) {
					verticalDrag = true;
				}
				// This layout claims the drag in three cases: the top view is partly shown, the
				// finger moves up while the layout is not collapsed, or the layout is collapsed
				// and the finger pulls down. For example, at scrollY 0 with a 20px downward move,
				// none of these holds and the child keeps the events.
				if ((!atTop && !isScrolledToTop()) || (!atTop && dy < 0) || (atTop && isCurrentTabReady() && dy > 0)) {// 在中间或者滚动到底部或者下拉到顶
					if (verticalDrag) {
						isDragging = true;
						analogDownPosted = false;
						// Returning true sends the following events to onTouchEvent, and the child
						// receives a cancel.
						return true;
					}
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			logger.debug("onIntercept:" + ev.getAction() + ", " + pendingDownEvent);
			final VelocityTracker velocityTracker = this.velocityTracker;
			velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
			final int initialVelocity = (int) velocityTracker.getYVelocity();
			logger.debug("intercept actionUp:" + initialVelocity);
			// Within 200ms of a handover, the UP is intercepted, so the child that got the
			// synthetic DOWN receives a cancel instead of an up.
			if (pendingDownEvent != null) {
				clearPendingDownEvent();
				return true;
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		ensureVelocityTracker();
		// A copy is fed to the velocity tracker after the switch and then recycled.
		final MotionEvent vtev = MotionEvent.obtain(event);
		final float y = vtev.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A touch stops a running fling at its current position.
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastTouchY = y;
			activePointerId = event.getPointerId(0);
			break;
		case MotionEvent.ACTION_MOVE:
			final float dy = y - lastTouchY;
			if (!isDragging && Math.abs(dy) > touchSlop) {
				isDragging = true;
				analogDownPosted = false;
			}
			if (isDragging) {
				// A downward finger move (dy > 0) lowers scrollY and shows more of the top view;
				// scrollTo clamps the result.
				scrollBy(0, (int) -dy);
				lastTouchY = y;
				// Handover happens when the drag has fully revealed the top view and keeps going
				// down, or has collapsed it and keeps going up. The scrollBy above has already
				// updated atTop.
				if ((!atTop && isScrolledToTop() && dy > 0) || (atTop && dy < 0)) {// 滚动到顶以及下拉到顶部
					if (scrollEnabled && !analogDownPosted) {
						// isDragging is cleared before dispatch so that dispatchTouchEvent runs
						// its own DOWN handling. The synthetic event is kept as pendingDownEvent
						// rather than recycled, and any previous one is released first.
						isDragging = false;
						final MotionEvent ev = MotionEvent.obtain(event);
						ev.setAction(MotionEvent.ACTION_DOWN);
						ev.setSource(10000);
						clearPendingDownEvent();
						pendingDownEvent = ev;
						dispatchTouchEvent(ev);
						logger.debug("onTouch analog down event:" + ev);
						analogDownPosted = true;
						// After 200ms the pending DOWN is dropped, so later UPs pass to the child
						// normally.
						handler.postDelayed(new AnalogDownTimeoutRunnable(this), 200);
					}
				}
			}
			break;
		case MotionEvent.ACTION_UP: {
			// Each release allows one new fling transfer report.
			flingTransferred = false;
			final VelocityTracker velocityTracker = this.velocityTracker;
			velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
			// Velocity is in pixels per second, capped at maxFlingVelocity. It is negated because
			// a downward finger velocity must reduce scrollY, e.g. 3000 becomes a fling of -3000.
			final int initialVelocity = (int) velocityTracker.getYVelocity(activePointerId);
			logger.debug("actionUp:" + initialVelocity + ", " + getScrollY());
			if (Math.abs(initialVelocity) > minFlingVelocity) {
				fling(-initialVelocity);
			}
			activePointerId = -1;
			isDragging = false;
			break;
		}
		case MotionEvent.ACTION_CANCEL:
			isDragging = false;
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			break;
		}
		if (velocityTracker != null) {
			velocityTracker.addMovement(vtev);
		}
		vtev.recycle();
		return true;
	}

	private boolean isCurrentTabReady() {
		final int index = viewPager.getCurrentItem();
		final PagerAdapter pagerAdapter = viewPager.getAdapter();
		Fragment fragment = null;
		if (pagerAdapter instanceof FragmentPagerAdapter) {
			fragment = ((FragmentPagerAdapter) pagerAdapter).getItem(index);
		} else if (pagerAdapter instanceof FragmentStatePagerAdapter) {
			fragment = ((FragmentStatePagerAdapter) pagerAdapter).getItem(index);
		}
		if (fragment != null) {
			if (fragment instanceof HomeTabChild) {
				HomeTabChild child = (HomeTabChild) fragment;
			}
		}
		return true;
	}

	private void ensureVelocityTracker() {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
	}

	/**
	 * 添加fling效果
	 * 
	 * @param velocityY
	 *            y方向的初始速度
	 */
	public void fling(int velocityY) {
		// The scroller may run up to twice maxScrollHeight. scrollTo clamps each step, and the
		// part beyond maxScrollHeight is what computeScroll reports as overscroll.
		scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, maxScrollHeight * 2);
		invalidate();
	}

	/**
	 * 将滚动位置限制在0到maxScrollHeight之间
	 */
	@Override
	public void scrollTo(int x, int y) {
		if (y < 0) {
			y = 0;
		}
		if (y > maxScrollHeight) {
			y = maxScrollHeight;
		}
		if (y != getScrollY()) {
			super.scrollTo(x, y);
		}
		// The listener receives the clamped target even when the scroll position did not change.
		if (scrollListener != null) {
			scrollListener.onScrolled(y);
		}
		// Taken from the actual scroll position, so before the first layout, when maxScrollHeight
		// is 0, a scrollY of 0 makes atTop true.
		atTop = getScrollY() == maxScrollHeight;
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// Applies the clamped position first, so oldY holds the clamped value. Since the
			// fling's lower bound of 0 matches the clamp, oldY and y differ only when the scroller
			// runs past maxScrollHeight, e.g. max 300 with the scroller at 350 gives scrollY 300
			// and deltaY 50.
			scrollTo(0, scroller.getCurrY());
			final int oldX = getScrollX();
			final int oldY = getScrollY();
			final int x = scroller.getCurrX();
			final int y = scroller.getCurrY();
			if (oldX != x || oldY != y) {
				final int range = maxScrollHeight;
				final boolean canOverscroll = getOverScrollMode() != View.OVER_SCROLL_NEVER;
				this.overScrollBy(x - oldX, y - oldY, oldX, oldY, 0, range, 0, overflingDistance, false);
				onScrollChanged(getScrollX(), getScrollY(), oldX, oldY);
			}
			if (!awakenScrollBars()) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					postInvalidateOnAnimation();
				} else {
					postInvalidate();
				}
			}
		}
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		logger.debug("overScrollBy:" + deltaX + ", " + deltaY + ",  " + scrollX + ", " + scrollY + ", " + scrollRangeX + ", " + scrollRangeY + ", " + maxOverScrollX + ", "
				+ maxOverScrollY + ", " + isTouchEvent);
		// Only a positive deltaY, which comes from a fling running past the collapsed end,
		// triggers the report. The scroller's current velocity is passed on once per fling.
		if (!flingTransferred && deltaY > 0) {
			final float flingVelocity = scroller.getCurrVelocity();
			logger.debug("overScrooBy fling:" + flingVelocity);
			if (flingTransferListener != null) {
				flingTransferListener.onFlingTransfer(flingVelocity);
			}
			flingTransferred = true;
		}
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
	}

	public int getTopMaxScrollHeight() {
		return maxScrollHeight;
	}

	/**
	 * A scrollY of zero means the top view is fully shown.
	 */
	private boolean isScrolledToTop() {
		return getScrollY() == 0;
	}

	public interface OnFlingTransferListener {
		void onFlingTransfer(float velocityY);
	}

	public void setOnFlingTransferListener(OnFlingTransferListener l) {
		flingTransferListener = l;
	}

	public interface OnSickyNavLayoutScrollListener {
		void onScrolled(int scrollY);
	}

	public void setOnSickyNavLayoutScrollListener(OnSickyNavLayoutScrollListener l) {
		scrollListener = l;
	}

	/**
	 * 点击tab切换到对应的页
	 */
	private static class StickyNavTabClickListener implements SimpleViewPagerIndicator.OnTabClickListener {
		private final StickyNavLayout layout;

		StickyNavTabClickListener(StickyNavLayout layout) {
			this.layout = layout;
		}

		@Override
		public void onTabClick(int index) {
			layout.viewPager.setCurrentItem(index);
		}
	}

	/**
	 * 模拟的down事件交出手势200ms后，不再拦截随后的up事件
	 */
	private static class AnalogDownTimeoutRunnable implements Runnable {
		private final StickyNavLayout layout;

		AnalogDownTimeoutRunnable(StickyNavLayout layout) {
			this.layout = layout;
		}

		@Override
		public void run() {
			layout.clearPendingDownEvent();
		}
	}
}
