/*
 * Button that shows and drives the download of one game. It owns a DownloadController, which works
 * out a numeric state that setState turns into a DownloadButtonState; a click runs that state's
 * action, and the controller then calls refreshState. Progress and press feedback are drawn by
 * setting levels on layers of a LayerDrawable background. The controller's observer is registered
 * only while the view is attached, and setBaseInfo supplies the game and refreshes at once.
 */
package com.tencent.gamejoy.ui.global.widget.downloadbtn;

import TelreZo.TUnitBaseInfo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.Tools;

public class DownloadButton extends Button implements View.OnClickListener {
	private static final String LOG_TAG = DownloadButton.class.getSimpleName();

	private DownloadButtonState state;

	private DownloadController controller;

	private Drawable secondaryDrawable;

	private Drawable progressDrawable;

	private Drawable foregroundDrawable;

	/**
	 * DownloadController reads these report fields when it sends events, and it sends the position
	 * plus one.
	 */
	public int reportPosition = 0;

	public String reportExtra = "";

	public String reportKey = "";

	public String reportSource = "";

	public DownloadButton(Context context) {
		super(context);
		init(context);
	}

	public DownloadButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DownloadButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Creating the controller here also creates its handler on the constructing thread. The
	 * background set next fills the layer fields.
	 */
	private void init(Context context) {
		controller = new DownloadController(this, context);
		this.setOnClickListener(this);
		this.setBackgroundResource(R.drawable.download_btn_bg);
	}

	@Override
	public void setBackgroundResource(int resid) {
		super.setBackgroundResource(resid);
		Drawable drawable = getBackground();
		// A background that is not a LayerDrawable leaves the layer fields unchanged. Whenever a
		// field is null, the level methods fall back to the whole background.
		if (drawable == null || !(drawable instanceof LayerDrawable)) {
			return;
		}
		secondaryDrawable = ((LayerDrawable) drawable)
				.findDrawableByLayerId(android.R.id.secondaryProgress);
		progressDrawable = ((LayerDrawable) drawable)
				.findDrawableByLayerId(android.R.id.progress);
		foregroundDrawable = ((LayerDrawable) drawable)
				.findDrawableByLayerId(R.id.foreground);
		showReleased();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			showPressed();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			showReleased();
			break;
		default:
			break;
		}
		// The feedback is only visual. The event still reaches Button, so click handling runs.
		return super.onTouchEvent(event);
	}

	/**
	 * Drawable levels run from 0 to 10000. This fills the secondary layer and empties the progress
	 * layer, which is the look used by the continue, install, launch and retry states.
	 */
	public void resetProgress() {
		Drawable drawable = secondaryDrawable != null ? secondaryDrawable : getBackground();
		drawable.setLevel(10000);

		drawable = progressDrawable != null ? progressDrawable : getBackground();
		drawable.setLevel(0);
	}

	public void showFullProgress() {
		setProgressLevel(100);
	}

	public void showPressed() {
		Drawable drawable = foregroundDrawable != null ? foregroundDrawable : getBackground();
		drawable.setLevel(10000);
	}

	public void showReleased() {
		Drawable drawable = foregroundDrawable != null ? foregroundDrawable : getBackground();
		drawable.setLevel(0);
	}

	/**
	 * @param progress 0-100
	 */
	private void setProgressLevel(int progress) {
		// Example: progress 25 gives 10000 * 0.25 = 2500. The secondary layer is emptied so that
		// only the progress layer shows.
		int level = (int) (10000 * (progress / 100f));

		Drawable drawable = secondaryDrawable != null ? secondaryDrawable : getBackground();
		drawable.setLevel(0);

		drawable = progressDrawable != null ? progressDrawable : getBackground();
		drawable.setLevel(level);
	}

	public void updateProgress(long max, long progress) {
		// Example: max 200 and progress 50 give 25, shown as "25%" with level 2500. The division
		// is done in float, so a max of zero does not throw.
		int value = (int) (100f * progress / max);
		setText(value + "%");
		setProgressLevel(value);
	}

	@Override
	protected void onAttachedToWindow() {
		LogUtil.d(LOG_TAG, "onAttachedToWindow");
		super.onAttachedToWindow();
		if (!isInEditMode()) {
			controller.registerListener();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		LogUtil.d(LOG_TAG, "onDetachedFromWindow");
		// Errors from the parent are caught and printed so that the observer is still removed.
		try {
			super.onDetachedFromWindow();
		} catch (Exception e) {
			e.printStackTrace();
		}
		controller.unregisterListener();
	}

	public void setBaseInfo(TUnitBaseInfo baseInfo) {
		// A null argument is ignored, which keeps the previous game and state.
		if (baseInfo != null) {
			this.controller.setBaseInfo(baseInfo);
			refreshState();
		}		
	}

	/**
	 * 上报所需信息
	 */
	public void setReportInfo(String reportKey, String reportSource,
			String extra, int postion) {
		reportPosition = postion;
		reportExtra = extra;
		this.reportKey = reportKey;
		this.reportSource = reportSource;
	}

	/**
	 * Starts the download of the bound game at once, as the idle button's click does.
	 */
	public void startDownload() {
		this.controller.startDownload();
	}

	public void refreshState() {
		int state = this.controller.getButtonState();
		setState(state);
	}

	/**
	 * Sets the label colour the button shows in its normal state.
	 */
	public void setDefaultTextColor(int color) {
		setTextColor(color);
	}

	public void setState(int state) {
		DownloadButtonState newState = DownloadButtonState.create(
				this.controller, state);
		// Unknown codes leave the current state and text as they were.
		if (newState != null) {
			this.state = newState;
			newState.updateView(this);
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks that Tools.isFastDoubleClick flags are dropped. If there is no state yet, the
		// click is only logged.
		if (!Tools.isFastDoubleClick()) {
			if (state != null) {
				state.performAction();
			} else {
				LogUtil.d(LOG_TAG, "state is null");
			}
		}
	}
}
