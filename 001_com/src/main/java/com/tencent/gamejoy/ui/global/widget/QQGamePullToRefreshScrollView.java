/*
 * Pull-to-refresh container around a NotifyingScrollView whose resting scroll offset is minus the
 * head-space height. onInterceptTouchEvent records the ACTION_DOWN point and decides when a
 * vertical drag starts and whether it is a pull-down or a pull-up. onTouchEvent then feeds each
 * move to pullEvent and, on release, either starts a refresh or scrolls back. A pull-down drags
 * the header into view and moves state from 0 to 1 once it is pulled far enough, and
 * setRefreshingInternal sets 2. A pull-up only shifts the container within the head space and
 * passes the overflow to the inner scroll view; only the header gives visual feedback, and no
 * footer is attached.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.tencent.component.ui.widget.NotifyingScrollView;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.component.utils.PlatformUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.RLog;

import java.util.Calendar;

public class QQGamePullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

	public QQGamePullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupPullToRefresh();
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		ScrollView scrollView = new NotifyingScrollView(context, attrs);
		scrollView.setId(R.id.scrollview);
		return scrollView;
	}

	@Override
	protected boolean isReadyForPullDown() {
		// Pull-down may begin only when the inner scroll view is at its top and the container sits
		// exactly at its rest offset, minus the head-space height.
		return contentView.getScrollY() == 0 && getScrollY() == -getHeadSpaceHeight();
	}

	@Override
	protected boolean isReadyForPullUp() {
		View scrollViewChild = contentView.getChildAt(0);
		// Pull-up is considered only when the scroll view's child is at least as tall as this view
		// minus the head space; a missing or shorter child never allows it. The inner view must
		// also be at its top, with the container between its rest offset and 0.
		if (scrollViewChild != null && scrollViewChild.getHeight() >= getHeight() - getHeadSpaceHeight()) {
			return contentView.getScrollY() == 0 && getScrollY() >= -getHeadSpaceHeight() && getScrollY() <= 0;
		}
		return false;
	}

	@Override
	protected void onPullToRefresh() {
		// Only pull-down updates the header; pull-up mode has no feedback view.
		switch (this.getCurrentMode()) {
			case PULL_DOWN_TO_REFRESH: {
				headerLayout.pullToRefresh();
				break;
			}
		}
	}

	@Override
	protected int getResetScrollY() {
		// Used on release: while pull-up is still possible the container stays where the drag left
		// it, otherwise it returns to minus the head-space height.
		return isReadyForPullUp() ? this.getScrollY() : -getHeadSpaceHeight();
	}

	@SuppressLint("NewApi")
	private void setupPullToRefresh() {
		// setOverScrollMode exists from API level 9, hence the version check and the NewApi
		// suppression; it turns off the inner view's over-scroll effect.
		if(PlatformUtil.version() >= 9){
			this.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
		}

		setMode(Mode.BOTH);

		setPullAnimationEnabled(false);
		setShowViewWhileRefreshing(true);
		setShowViewWhilePull(true);

		Drawable pullDownDrawable = getResources().getDrawable(R.drawable.icon_refresh_down);
		Drawable pullUpDrawable = getResources().getDrawable(R.drawable.icon_refresh_up);
		Drawable refreshingDrawable = getResources().getDrawable(R.drawable.icon_loading);
		// Pull-down shows the down icon while pulling and the up icon once release will refresh;
		// pull-up uses the same two icons the other way round.
		setPullDrawable(pullDownDrawable, Mode.PULL_DOWN_TO_REFRESH);
		setReleaseDrawable(pullUpDrawable, Mode.PULL_DOWN_TO_REFRESH);
		setPullDrawable(pullUpDrawable, Mode.PULL_UP_TO_REFRESH);
		setReleaseDrawable(pullDownDrawable, Mode.PULL_UP_TO_REFRESH);

		setLoadingDrawable(refreshingDrawable, Mode.BOTH);

		// The size resources are integers, widened to float for setTextSize.
		float mainTextSize = getResources().getInteger(R.integer.appfw_main_text_size);
		ColorStateList mainTextColor = getResources().getColorStateList(R.color.appfw_pull_to_refresh_text_sub_white);
		setTextSize(mainTextSize, TextType.MAIN);
		setTextColor(mainTextColor, TextType.MAIN);
		float subTextSize = getResources().getInteger(R.integer.appfw_sub_text_size);
		ColorStateList subTextColor = getResources().getColorStateList(R.color.appfw_pull_to_refresh_color_hint_text_white);
		setTextSize(subTextSize, TextType.SUB);
		setTextColor(subTextColor, TextType.SUB);

		// Cached so loadLabels and setLastUpdateText skip their work when the view is not shown
		// during a pull; it has to be set before loadLabels runs.
		showViewWhilePull = getShowViewWhilePull();
		loadLabels();
	}

	/**
	 * formatTime casts get() to Calendar, so this holder must hand out a Calendar; as a
	 * ThreadLocal, each thread reuses its own instance.
	 */
	private ThreadLocal calendarHolder = new QQGamePullToRefreshScrollViewCalendarHolder(this);
	private boolean showViewWhilePull;
	private String lastRefreshLabel;
	private String yearLabel;
	private String monthLabel;
	private String dayLabel;
	private String todayLabel;
	/**
	 * Last time passed to setLastUpdateText, after 0 has been turned into the current time.
	 */
	private long lastUpdateTime;

	private void loadLabels() {
		if (showViewWhilePull) {
			lastRefreshLabel = getResources().getString(R.string.appfw_pull_to_refresh_last_refresh_time);
			yearLabel = getResources().getString(R.string.appfw_pull_to_refresh_year);
			monthLabel = getResources().getString(R.string.appfw_pull_to_refresh_month);
			dayLabel = getResources().getString(R.string.appfw_pull_to_refresh_day);
			todayLabel = getResources().getString(R.string.appfw_pull_to_refresh_today);
		}
	}

	/**
	 * A time of 0 stands for now. The label is the last-refresh prefix followed by formatTime's
	 * output. Nothing happens when showViewWhilePull is false, since the labels were not loaded in
	 * that case.
	 */
	private void setLastUpdateText(long lastUpdateTime) {
		if (showViewWhilePull) {
			if (lastUpdateTime == 0) {
				lastUpdateTime = System.currentTimeMillis();
			}
			this.lastUpdateTime = lastUpdateTime;

			setLastUpdatedLabel(lastRefreshLabel + formatTime(lastUpdateTime));
		}
	}

	/**
	 * Builds the time text by comparing the given instant with today on one Calendar. For example,
	 * 9:05 today gives todayLabel + " 9:05"; 7 March of this year gives "3" + monthLabel + "7" +
	 * dayLabel + " 9:05"; any other year adds the year and yearLabel in front. Minutes are
	 * zero-padded to two digits.
	 */
	private String formatTime(long time) {
		Calendar c = (Calendar) calendarHolder.get();
		// Today's fields are read first because the same Calendar is then moved to the given time.
		c.setTimeInMillis(System.currentTimeMillis());
		int todayYear = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so 1 is added to get 1 to 12.
		int todayMonth = c.get(Calendar.MONTH) + 1 + 0;
		int todayDay = c.get(Calendar.DAY_OF_MONTH);
		c.setTimeInMillis(time);
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1 + 0;
		int day = c.get(Calendar.DAY_OF_MONTH);
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);

		if (todayYear == year) {
			if (todayMonth == month && todayDay == day) {
				return String.format("%s %d:%02d", todayLabel, hour, minute);
			} else {
				return String.format("%d%s%d%s %d:%02d", month, monthLabel, day, dayLabel, hour, minute);
			}
		} else {
			return String.format("%d%s%d%s%d%s %d:%02d", year, yearLabel, month, monthLabel, day, dayLabel, hour, minute);
		}
	}
	
	@Override
	public void scrollTo(int x, int y) {
		// Logs each target offset before the normal scroll.
		RLog.debug("sampleuser","scrollTo" + y);
		super.scrollTo(x, y);
	}
	
	@Override
	public void scrollBy(int x, int y) {
		RLog.debug("sampleuser","scrollBy" + y);
		super.scrollBy(x, y);
	}
	
	/**
	 * The container's scroll offset at ACTION_DOWN, saved in onInterceptTouchEvent; pull-up
	 * offsets are measured from it.
	 */
	private int downScrollY = 0;
	/**
	 * Moves the container for the current drag and returns true when its offset or its state
	 * changed. Finger travel since ACTION_DOWN is halved, so the view moves half as far as the
	 * finger.
	 */
	@Override
	protected boolean pullEvent() {
		int newHeight = 0;
		int pullHeight = 0;
		int headSpace = 0;
		int oldHeight = this.getScrollY();
		int tempNewHeight = 0;
		switch (this.getCurrentMode()) {
			case PULL_UP_TO_REFRESH: {
				// Upward finger travel is positive here. Example: head space 100, downScrollY -100
				// and the finger up 60 px give pullHeight 30 and a target of -70. Up 240 px gives
				// 120 and a raw target of 20, which is clamped to 0.
				pullHeight = Math.round((initialMotionY - lastMotionY) / 2.0f);
				headSpace = getHeadSpaceHeight();
				tempNewHeight = downScrollY + pullHeight;
				if(tempNewHeight > 0){
					newHeight = 0;
				}else{
					if(tempNewHeight < -headSpace){
						newHeight = -headSpace;
					}else
						newHeight = tempNewHeight;
				}
				break;
			}
			default: {
				// Upward travel is cut to 0, so only a downward drag moves the view. Example: the
				// finger down 200 px with head space 20 gives pullHeight -100 and a target of
				// -120.
				pullHeight = Math.round(Math.min(initialMotionY - lastMotionY, 0) / 2.0f);
				int pos = -1;
				if(pullLimit.height > 0)
					pos = this.clampPull(pullLimit.height, headerHeight + 1);
				if (pos > 0) {
					pos = -pos;
					newHeight = this.clampPull(pos, pullHeight - getHeadSpaceHeight());
				}else{
					newHeight = pullHeight - getHeadSpaceHeight();
				}
				break;
			}
		}
		RLog.debug("sampleuser","oldHeight:" + oldHeight + "pullHeight" + pullHeight + "target:" + newHeight);
		setHeaderScroll(newHeight);

		if (this.getCurrentMode() == Mode.PULL_UP_TO_REFRESH ) {
			ScrollView refreshableView = getRefreshableView();
			if(refreshableView != null){
				// Once the container is pinned at 0 or at minus the head space, the unclamped
				// target goes to the inner scroll view. A raw target of 20 therefore scrolls the
				// content by 20 while the container stays at 0. ScrollView.scrollTo clamps to its
				// child's range, so a negative target leaves the content at its top.
				if(newHeight == 0 || newHeight == -headSpace)
					refreshableView.scrollTo(0, tempNewHeight);
			}
		}
		
		if (newHeight != 0) {
			// The scale includes the head space: header height 80, head space 20 and a target of
			// -120 give 1.5.
			float scale = Math.abs(newHeight) / (float) headerHeight;
			switch (this.getCurrentMode()) {
				case PULL_DOWN_TO_REFRESH: {
					headerLayout.onPull(scale);
					break;
				}
			}

			// Switches to release-to-refresh once the header is pulled past its own height beyond
			// the head space, e.g. header 80, head space 20 and a target of -101; dropping back to
			// -100 or less returns to state 0. In pull-up the target stays within the head space,
			// so with a non-negative headerHeight this test cannot pass there. A state change
			// returns early and skips onPullProgress.
			if (state == 0 && headerHeight < -newHeight - getHeadSpaceHeight()) {
				state = 1;
				onReleaseToRefresh();
				return true;
			} else if (state == 1 && headerHeight >= -newHeight - getHeadSpaceHeight()) {
				state = 0;
				onPullToRefresh();
				return true;
			} else {
				onPullProgress(scale);
			}
		}
		// Otherwise reports whether the container offset moved.
		return oldHeight != newHeight;
	}
	
	/**
	 * Ends any drag, clears the state to 0 and resets the header, then brings the container back
	 * to minus the head-space height. The return is smooth when no refresh was running on entry,
	 * and goes through resetScrollTo when one was.
	 */
	@Override
	protected void resetHeader() {
		// Finally we need to scroll to the correct position for the header/footer
		boolean doScroll = isRefreshing();
		state = 0;

		if (isBeingDragged) {
			isBeingDragged = false;
			onPullReleased();
		}

		if (mode.canPullDown()) {
			headerLayout.reset();
			
		}

		if (mode.canPullUp()) {

		}
		if (!doScroll) {
			smoothScrollTo(-getHeadSpaceHeight());
		} else {
			resetScrollTo(-getHeadSpaceHeight());
		}
	}

	/**
	 * Marks state 2 and puts the header into its refreshing look. If asked to scroll, it holds a
	 * pull-down open at header height plus head space, so 80 + 20 gives -100; a pull-up, or a view
	 * hidden while refreshing, goes back to the rest offset.
	 */
	@Override
	protected void setRefreshingInternal(boolean doScroll) {
		state = 2;
		if (mode.canPullDown()) {
			// Call refreshing
			headerLayout.refreshing();
		}
		if (mode.canPullUp()) {
		}

		// Scroll to the refreshing position
		if (doScroll) {
			if (showViewWhileRefreshing) {
				smoothScrollTo(getCurrentMode() == Mode.PULL_DOWN_TO_REFRESH ? -headerHeight-getHeadSpaceHeight() : -getHeadSpaceHeight());
			} else {
				smoothScrollTo(-getHeadSpaceHeight());
			}
		}

		onRefreshingSet();
	}
	
	/**
	 * Rebuilds the header attachment for the current mode: the header is re-added at index 0 only
	 * when pull-down is allowed, while the footer is removed and never added back. Padding is
	 * recomputed before the current mode is chosen, and BOTH starts as pull-down.
	 */
	@Override
	protected void updateUIForMode() {
		if (this == headerLayout.getParent()) {
			removeView(headerLayout);
		}
		if (mode.canPullDown()) {
			addViewInternal(headerLayout, 0, new LinearLayout.LayoutParams(-1, -2));
		}
		if (this == footerLayout.getParent()) {
			removeView(footerLayout);
		}
		if (mode.canPullUp()) {

		}
		updateHeaderPadding();

		// Finally update the mode
		setCurrentMode(mode != Mode.BOTH ? mode : Mode.PULL_DOWN_TO_REFRESH);
	}
	
	/**
	 * Like onPullToRefresh, only the pull-down header reacts.
	 */
	@Override
	protected void onReleaseToRefresh() {
		switch (this.getCurrentMode()) {
			case PULL_DOWN_TO_REFRESH: {
				headerLayout.releaseToRefresh();
				break;
			}
		}
	}
	
	/**
	 * Receives the events that onInterceptTouchEvent claimed, or that children left unhandled. A
	 * move only counts once isBeingDragged has been set.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isPullToRefreshEnabled()) {
			return false;
		}

		// If we're refreshing, and the flag is set. Eat all MotionEvents
		if (disableScrollingWhileRefreshing && isRefreshing()) {
			return true;
		}

		// A down event with any edge flag set is not handled.
		if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
			return false;
		}

		switch (event.getAction()) {

			case MotionEvent.ACTION_MOVE: {
				if (isBeingDragged) {
					lastMotionY = event.getY();

					// Update the header scroll; the event is consumed either way
					pullEvent();
					return true;
				}
				break;
			}

			case MotionEvent.ACTION_DOWN: {
				if (isReadyForPull()) {
					lastMotionY = initialMotionY = event.getY();

					// We need to return true so that subsequent events get
					// passed to this View
					return true;
				}
				return false;
			}

			case MotionEvent.ACTION_CANCEL:

			case MotionEvent.ACTION_UP: {
				if (isBeingDragged) {
					isBeingDragged = false;
					onPullReleased();

					// State 1 means the pull went past the header height. onRefreshListener takes
					// precedence over onRefreshListener2, which is told the direction; with
					// neither set, the header is reset and no refresh starts.
					if (state == 1) {
						if (onRefreshListener != null) {
							setRefreshingInternal(true);
							onRefreshListener.onRefresh(this);
							return true;
						} else if (onRefreshListener2 != null) {
							setRefreshingInternal(true);
							if (getCurrentMode() == Mode.PULL_DOWN_TO_REFRESH) {
								onRefreshListener2.onPullDownToRefresh(this);
							} else if (getCurrentMode() == Mode.PULL_UP_TO_REFRESH) {
								onRefreshListener2.onPullUpToRefresh(this);
							}
							return true;
						}
						resetHeader();
						return true;
					}
					// A release short of the threshold goes to getResetScrollY, so a pull-up
					// leaves the container where it stopped.
					smoothScrollTo(getResetScrollY());
					return true;
				}
				break;
			}
		}

		return false;
	}
	
	/**
	 * Measures the header and hides it behind a negative top padding, e.g. header 80 and original
	 * top padding 10 give -70. Pull-up-only mode keeps the original padding and leaves
	 * headerHeight at its previous value; a mode that allows neither direction sets it to 0.
	 */
	@Override
	protected void updateHeaderPadding() {
		if (mode.canPullDown()) {
			measureView(headerLayout);
			headerHeight = headerLayout.getMeasuredHeight();
		} else if (mode.canPullUp()) {

		} else {
			headerHeight = 0;
		}

		int pLeft = this.originalPaddingLeft;
		int pTop = originalPaddingTop;
		int pRight = originalPaddingRight;
		int pBottom = originalPaddingBottom;
		switch (mode) {
		case PULL_DOWN_TO_REFRESH:
			this.setPadding(pLeft, pTop - headerHeight, pRight, pBottom);
			break;
		case PULL_UP_TO_REFRESH:
			this.setPadding(pLeft, pTop, pRight, pBottom);
			break;
		case DISABLED:
			this.setPadding(pLeft, pTop, pRight, pBottom);
			break;
		case BOTH:
			this.setPadding(pLeft, pTop - headerHeight, pRight, pBottom);
			break;
		default:
			this.setPadding(pLeft, pTop - headerHeight, pRight, pBottom);
			break;
		}
	}

	/**
	 * Decides when to take the gesture away from the inner scroll view. Once isBeingDragged is
	 * true, every event except a new down is claimed, and an up or cancel ends the drag.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// First if we aren't enabled, do nothing
		if (!isPullToRefreshEnabled()) {
			return false;
		}

		final int action = event.getAction();

		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			isBeingDragged = false;
			return false;
		}

		if (action != MotionEvent.ACTION_DOWN) {
			if (isBeingDragged) {
				return true;
			}
		}

		switch (action) {
			case MotionEvent.ACTION_MOVE: {
				// If we're refreshing, and the flag is set. Eat the event
				if (disableScrollingWhileRefreshing && isRefreshing()) {
					return true;
				}

				if (isReadyForPull()) {
					final float y = event.getY();
					// lastMotionY still holds the down position until a drag starts, so dy is the
					// whole travel since ACTION_DOWN.
					final float dy = y - lastMotionY;
					final float absDiff = Math.abs(dy);
					final float absDiffX = Math.abs(event.getX() - lastMotionX);

					// The travel must exceed the touch slop and, when filterTouchEvents is on, be
					// more vertical than horizontal.
					if (absDiff > touchSlop && (!filterTouchEvents || absDiff > absDiffX)) {
						// Pull-down is tried first, and only it calls onPullDownStarted.
						if(mode.canPullDown() && dy >= 1f && isReadyForPullDown()) {
							lastMotionY = y;
							isBeingDragged = true;
							if (mode == Mode.BOTH) {
								setCurrentMode(Mode.PULL_DOWN_TO_REFRESH);
							}
							onPullDownStarted();
						}else if(mode.canPullUp() && isReadyForPullUp()) {
							// Pull-up starts on an upward drag while the container can still rise,
							// with its offset in [-head space, 0). It also starts on a downward
							// drag while the container can still fall back, with its offset in
							// (-head space, 0].
							if((dy <= -1f && getScrollY() >= -getHeadSpaceHeight() && getScrollY()<0) || (dy > 1f && getScrollY() > -getHeadSpaceHeight() && getScrollY()<=0)){
								lastMotionY = y;
								isBeingDragged = true;
								if (mode == Mode.BOTH) {
									setCurrentMode(Mode.PULL_UP_TO_REFRESH);
								}
							}
						}
					}
				}
				break;
			}
			case MotionEvent.ACTION_DOWN: {
				if (isReadyForPull()) {
					lastMotionY = initialMotionY = event.getY();
					lastMotionX = event.getX();
					// Base for the pull-up offsets in pullEvent.
					downScrollY = getScrollY();
					isBeingDragged = false;
				}
				break;
			}
		}

		return isBeingDragged;
	}
}
