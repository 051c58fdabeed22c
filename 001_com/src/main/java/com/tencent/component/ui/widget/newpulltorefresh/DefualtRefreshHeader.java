/*
 * Header view for a pull-to-refresh container that receives the OnRefreshListener callbacks and
 * swaps between a pull-down hint, a title and a rotating indicator as the pull moves.
 * onStateChange picks the arrow image by pull direction and toggles the release prompt when the
 * offset crosses the refresh offset. onPullEvent starts the release animation, onRefreshPrepare
 * switches to the loading animation, and onPullProgress stops it. The last update time is kept in
 * private SharedPreferences under a caller-chosen key and formatted as seconds, minutes or hours
 * ago, or as a full date.
 */
package com.tencent.component.ui.widget.newpulltorefresh;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.component.utils.UITools;
import com.tencent.qqgame.framework.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DefualtRefreshHeader extends FrameLayout implements
		OnRefreshListener {

	private View rotateView;
	private TextView titleView;
	private TextView lastUpdateView;

	private View pulldownView;

	/**
	 * Stays null until a non-empty key is set; while it is null, no time is saved or read.
	 */
	private String lastUpdateTimeKey;
	/**
	 * Set by onPullEnd; updateLastUpdateText shows a time only once this is true.
	 */
	private boolean released;

	/**
	 * -1 means unknown, which makes getLastUpdateTime try the preferences.
	 */
	private long lastUpdateMillis = -1;
	private LastUpdateTicker lastUpdateTicker = new LastUpdateTicker();

	/**
	 * 51dp in pixels; onStateChange re-shows the pull-down hint only while the previous offset is
	 * below it.
	 */
	private int pullThreshold;

	private static SimpleDateFormat dateFormat;

	static {
		// A single shared formatter, used only when at least 25 whole hours have passed since the
		// last update.
		dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}

	public DefualtRefreshHeader(Context context) {
		super(context);
		initView(context, null);
	}

	public DefualtRefreshHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public DefualtRefreshHeader(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	protected void initView(Context context, AttributeSet attrs) {
		getContext().obtainStyledAttributes(attrs,
				R.styleable.PtrClassicHeader, 0, 0).recycle();
		loadDrawables();
		View header = LayoutInflater.from(getContext()).inflate(
				R.layout.cube_ptr_classic_default_header, this);
		rotateView = header.findViewById(R.id.ptr_classic_header_rotate_view);
		pulldownView = header.findViewById(R.id.pulldown_view);
		titleView = (TextView) header
				.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
		// The threshold is computed once with this context's density, so it is fixed for the life
		// of the view.
		pullThreshold = UITools.dip2px(51.0F, context);

	}

	public void setLastUpdateTimeKey(String lastUpdateTimeKey) {
		// Null or empty keys are ignored and any earlier key is kept.
		if (!TextUtils.isEmpty(lastUpdateTimeKey)) {
			this.lastUpdateTimeKey = lastUpdateTimeKey;
		}
	}

	public void setLastUpdateTimeRelateObject(Object object) {
		// The key is the object's class name, so all instances of one class share one stored time;
		// a null object throws.
		setLastUpdateTimeKey(object.getClass().getName());
	}

	private AnimationDrawable releaseAnimation;
	private AnimationDrawable loadingAnimation;

	private void loadDrawables() {

		// These casts throw unless release_ani and loading_ani are frame-animation drawables.
		releaseAnimation = (AnimationDrawable) getResources().getDrawable(
				R.drawable.release_ani);
		loadingAnimation = (AnimationDrawable) getResources().getDrawable(
				R.drawable.loading_ani);
	}

	@Override
	public void onPullStart(PullToRefreshBase container) {
		titleView.setVisibility(View.INVISIBLE);
		pulldownView.setVisibility(View.VISIBLE);

	}

	@Override
	public void onPullEnd(PullToRefreshBase container) {
		released = true;
		rotateView.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.INVISIBLE);

	}

	@Override
	public void onRefreshPrepare(PullToRefreshBase container) {
		pulldownView.setVisibility(View.INVISIBLE);
		titleView.setVisibility(View.INVISIBLE);
		// The loading animation replaces the rotate view's background and is started only if it is
		// not already running.
		rotateView.setBackgroundDrawable(loadingAnimation);
		if (!loadingAnimation.isRunning()) {
			(loadingAnimation).start();
		}
	}

	@Override
	public void onLoading(PullToRefreshBase container) {

	}

	@Override
	public void onRefreshFinished(PullToRefreshBase container, boolean success,
			boolean hasMore) {

	}

	@Override
	public void onLoadMoreReady(PullToRefreshBase container) {

	}

	@Override
	public void onPullProgress(PullToRefreshBase container,
			boolean hasMoreData) {
		// Stops the loading animation that onRefreshPrepare left running.
		if (loadingAnimation.isRunning()) {
			(loadingAnimation).stop();
		}
		titleView.setVisibility(View.INVISIBLE);

		// With more data and a key set, the current time is both cached and committed
		// synchronously to preferences.
		if (hasMoreData) {// 有更多数据需要更新时间
			final SharedPreferences prefs = getContext()
					.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
			if (!TextUtils.isEmpty(lastUpdateTimeKey)) {
				lastUpdateMillis = (new Date()).getTime();
				prefs.edit().putLong(lastUpdateTimeKey, lastUpdateMillis)
						.commit();
			}
		}
	}

	private void updateLastUpdateText() {
		// The text is visible only with a key, a release and a usable time; in every other case
		// the view is GONE.
		if (!TextUtils.isEmpty(lastUpdateTimeKey) && released) {
			String time = getLastUpdateTime();
			if (TextUtils.isEmpty(time)) {
				lastUpdateView.setVisibility(View.GONE);
			} else {
				lastUpdateView.setVisibility(View.VISIBLE);
				lastUpdateView.setText(time);
			}
		} else {
			lastUpdateView.setVisibility(View.GONE);
		}
	}

	private String getLastUpdateTime() {
		// Preferences are read only while nothing is cached, so after the first successful read
		// the in-memory value is reused.
		if ((lastUpdateMillis == -1) && !TextUtils.isEmpty(lastUpdateTimeKey)) {
			final SharedPreferences prefs = getContext()
					.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
			lastUpdateMillis = prefs.getLong(lastUpdateTimeKey, -1);
		}
		if (lastUpdateMillis == -1) {
			return null;
		}
		long diffTime = (new Date()).getTime() - lastUpdateMillis;
		int seconds = (int) (diffTime / 1000);
		// A time in the future or under one second ago yields null, so no text is shown.
		if (diffTime < 0 || seconds <= 0) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		sb.append(getContext().getString(R.string.cube_ptr_last_update));
		// Example: 45 s gives 45 seconds ago, and 3600 s gives 60 minutes because minutes must
		// exceed 60 to switch. 7200 s gives 2 hours, and 90000 s is 25 hours, so the full date is
		// printed.
		if (seconds < 60) {
			sb.append(seconds
					+ getContext().getString(R.string.cube_ptr_seconds_ago));
		} else {
			int minutes = seconds / 60;
			if (minutes > 60) {
				int hours = minutes / 60;
				if (hours > 24) {
					Date date = new Date(lastUpdateMillis);
					sb.append(dateFormat.format(date));
				} else {
					sb.append(hours
							+ getContext().getString(
									R.string.cube_ptr_hours_ago));
				}
			} else {
				sb.append(minutes
						+ getContext()
								.getString(R.string.cube_ptr_minutes_ago));
			}
		}
		return sb.toString();
	}

	@Override
	public void onStateChange(PullToRefreshBase container,
			boolean bReverseLayout, byte lastState,
			RefreshBaseIndicator indicator) {

		final int mOffsetToRefresh = indicator.getOffsetToRefresh();
		final int lastPosY = indicator.getLastPosY();
		final int currentPosY = indicator.getCurrentPosY();
		// Outside state 3 the arrow follows the direction of the pull: refresh2 when the offset
		// shrinks, refresh1 when it grows or holds. In state 3 the background is left as it is.
		if (lastState != 3) {
			if (currentPosY < lastPosY) {// 向上
				rotateView.setBackgroundResource(R.drawable.refresh2);

			} else {
				rotateView.setBackgroundResource(R.drawable.refresh1);
			}
		}

		// A growing offset that started below pullThreshold re-shows the pull-down hint.
		if (currentPosY > lastPosY && lastPosY < pullThreshold) {
			pulldownView.setVisibility(View.VISIBLE);
		}

		// A growing offset that crosses the refresh offset hides the title, and a shrinking one
		// shows the release prompt. Both happen only for reverse layouts in state 2, and an offset
		// equal to the refresh offset counts on either side.
		if (lastPosY <= mOffsetToRefresh && currentPosY > mOffsetToRefresh) {
			if (bReverseLayout && lastState == 2) {
				hideTitle(container);
			}
		} else if (lastPosY >= mOffsetToRefresh
				&& currentPosY < mOffsetToRefresh) {
			if (bReverseLayout && lastState == 2) {
				showReleaseToRefresh(container);
			}
		}
	}

	@Override
	public void onPullEvent(byte pullEventType, RefreshBaseIndicator indicator) {
		// Event type 2 past the refresh offset swaps in the release animation and starts it.
		if (pullEventType == 2 && indicator.isOverOffsetToRefresh()) {
			rotateView.setBackgroundDrawable(releaseAnimation);
			(releaseAnimation).start();
		}
	}

	/**
	 * One preferences file is shared by all headers, with entries keyed by lastUpdateTimeKey.
	 */
	private static final String SP_NAME = "cube_ptr_classic_last_update";

	/**
	 * Refreshes the last-update text and, while running is true, reposts itself on this view every
	 * second.
	 */
	private class LastUpdateTicker implements Runnable {

		private boolean running = false;

		@Override
		public void run() {
			updateLastUpdateText();
			if (running) {
				DefualtRefreshHeader.this.postDelayed(this, 1000);
			}
		}
	}

	private void showReleaseToRefresh(PullToRefreshBase container) {
		// The release prompt is skipped while the container is already refreshing.
		if (!container.isRefreshing()) {
			pulldownView.setVisibility(View.INVISIBLE);
			titleView.setText(R.string.cube_ptr_release_to_refresh);
			titleView.setVisibility(View.VISIBLE);
		}
	}

	private void hideTitle(PullToRefreshBase container) {
		titleView.setVisibility(View.INVISIBLE);
	}
}
