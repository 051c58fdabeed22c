/*
 * Drives the player's seek bar: builds the seek-bar view by reflection, restyles its progress and
 * thumb drawables, and turns touch drags into seeks on the controller. The bar runs from 0 to
 * 1000, and each position becomes a time by taking whole percent (progress / 10) of the duration.
 * While the user drags, the picked time is split into minutes and seconds and passed to the
 * listener. On release the controller seeks, or, once playback has ended, it is asked to show
 * recommendations at that time. That ended case uses a duration cached from the PLAY_START event,
 * which arrives over EventBus between setVideoBuilder and onDestroy.
 */
package com.tencent.wegame.videoplayer.common.ViewModel;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import com.tencent.wegame.framework_videoplayer.R;
import com.tencent.wegame.videoplayer.common.IVideoController;
import com.tencent.wegame.videoplayer.common.VideoBaseViewModel;
import com.tencent.wegame.videoplayer.common.VideoBuilder;
import com.tencent.wegame.videoplayer.common.VideoUtils;
import com.tencent.wegame.videoplayer.common.ViewInterface.IVideoSeekBarInterface;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoSeekBarViewModel extends VideoBaseViewModel {

	/**
	 * Drag feedback: onTimeChanged fires on each user-driven progress change, and onSeekCompleted
	 * fires after a release is handled, except when the video duration equals 1, where the bar is
	 * only reset.
	 */
	public interface VideoSeekBarListener {
		public void onTimeChanged(int minutes, int seconds);

		public void onSeekCompleted();
	}

	private VideoSeekBarListener listener;

	IVideoSeekBarInterface seekBarView;

	/**
	 * True from the start to the end of a touch drag; startDragging and stopDragging also set it
	 * and show or hide the bar.
	 */
	boolean dragging = false;
	/**
	 * Last time picked by dragging, as seconds 0 to 59 plus whole minutes; written only through
	 * setTimeText.
	 */
	protected int seconds;
	protected int minutes;
	/**
	 * Controller duration cached when playback starts; used only to compute the recommendation
	 * time after playback has ended.
	 */
	private long duration = 0;

	public VideoSeekBarViewModel(Context context, VideoBuilder builder,
			IVideoController controller) {
		super(context, builder, controller);

		initSeekBar(context, builder);
	}

	@Override
	public void setVideoBuilder(VideoBuilder builder) {
		super.setVideoBuilder(builder);

		// The isRegistered guard lets setVideoBuilder run more than once without registering twice
		// with EventBus.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public View getView() {
		return (View) seekBarView;
	}

	public boolean isDragging() {
		return dragging;
	}

	public void setDragging(boolean dragging) {
		this.dragging = dragging;
	}

	public void startDragging() {
		this.dragging = true;
		seekBarView.showSeekBar();
	}

	public void stopDragging() {
		this.dragging = false;
		seekBarView.hideSeekBar();
	}

	SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

			dragging = false;

			if (mController == null)
				return;

			// A video duration of exactly 1 only snaps the bar back to the start: no seek happens
			// and the listener is not told.
			if (mController != null && mController.getVideoInfo() != null
					&& mController.getVideoInfo().getVideoDuration() == 1) {
				getSeekBar().setProgress(0);
			} else {
				if (mController.getVideoState() == IVideoController.VideoState.PLAY_END) {
					if (mController != null) {
						// Playback has ended, so the recommendation view gets the picked time
						// instead of a seek, computed from the cached duration: progress 500 with
						// duration 80000 gives 50 * 80000 / 100 = 40000.
						mController.showRecommend(
								(int) (seekBar.getProgress() / 10 * duration)
										/ 100, null, null, null);
					}

					if (listener != null) {
						listener.onSeekCompleted();
					}
				} else if (mController != null) {
					seekBar.getProgress();
					mController.getDuration();
					// Whole-percent mapping: progress 537 becomes 53, so with duration 60000 the
					// target is 31800.
					int seekToTime = (int) ((seekBar.getProgress())
							/ 10
							* mController.getDuration()) / 100;
					// Targets within 3000 of the end are pulled back to 3000 before it: progress
					// 990 with duration 60000 gives 59400, only 600 from the end, so the seek goes
					// to 57000.
					if ((mController.getDuration() - seekToTime) < 3000) {
						mController.seekTo((int) (mController.getDuration() - 3 * 1000));
					} else {
						mController.seekTo((int) ((seekBar.getProgress())
								/ 10 * mController.getDuration()) / 100);
					}

					if (listener != null) {
						listener.onSeekCompleted();
					}

					seekBarView.hideSeekBar();
				}
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			dragging = true;
			seekBarView.showSeekBar();
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Only user drags update the time; programmatic setProgress calls are ignored here.
			if (fromUser) {
				// Same percent mapping as the seek, then divided by 1000 and split: 31800 gives
				// 31, so 0 minutes and 31 seconds.
				long curtTime = (int) ((seekBar.getProgress())
						/ 10 * mController.getDuration()) / 100;

				curtTime /= 1000;

				minutes = (int) (curtTime / 60);
				seconds = (int) (curtTime % 60);

				setTimeText(minutes, seconds);

				if (listener != null) {
					listener.onTimeChanged(minutes, seconds);
				}
			}
		}
	};

	/**
	 * Runs on the main thread and refreshes the cached duration each time a video starts, so a
	 * later end-of-play release uses that video's length.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onVideoStateChangeEvent(IVideoController.VideoStateChangeEvent event) {
		if (event.to == IVideoController.VideoState.PLAY_START) {
			if (mController != null) {
				duration = mController.getDuration();
			}
		}
	}

	/**
	 * The reflected view must be both a SeekBar and an IVideoSeekBarInterface, because getView and
	 * getSeekBar cast the same object.
	 */
	public SeekBar getSeekBar() {
		return (SeekBar) seekBarView;
	}

	private void initSeekBar(Context context, VideoBuilder builder) {
		this.mContext = context;

		if (seekBarView == null) {
			try {
				// Builds the builder's view class through its one-argument Context constructor,
				// even if that constructor is not public; errors are only printed.
				Constructor constructor = builder.seekBarViewClass
						.getDeclaredConstructor(new Class[] { Context.class });

				constructor.setAccessible(true);

				this.seekBarView = (IVideoSeekBarInterface) constructor
						.newInstance(new Object[] { this.mContext });

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		getSeekBar().setMinimumHeight((int) (VideoUtils.density * 300));
		getSeekBar().setMinimumWidth((int) (VideoUtils.density * 300));
		getSeekBar().setIndeterminate(false);
		getSeekBar()
				.setProgressDrawable(
						this.mContext.getResources().getDrawable(
								R.drawable.video_progress_horiz_default));
		// Rebuilds the layer list by layer id. Background and secondary progress both get the same
		// loaded image, and the progress layer is wrapped in a ClipDrawable that reveals it from
		// the left as its level rises.
		LayerDrawable progrssDrawable = (LayerDrawable) getSeekBar()
				.getProgressDrawable();
		Drawable d[] = new Drawable[progrssDrawable.getNumberOfLayers()];

		for (int i = 0; i < progrssDrawable.getNumberOfLayers(); i++) {

			switch (progrssDrawable.getId(i)) {
			case android.R.id.background:
				Drawable dbg = VideoUtils.loadDrawable(
						"setting_bright_seekbar_background_1.9.png",
						VideoUtils.DIRECTORY.COMMON, this.mContext, (float) (3.0 * VideoUtils.density / 2));
				d[i] = dbg;

				break;
			case android.R.id.secondaryProgress:
				Drawable dsb = VideoUtils.loadDrawable(
						"setting_bright_seekbar_background_1.9.png",
						VideoUtils.DIRECTORY.COMMON, this.mContext, (float) (3.0 * VideoUtils.density / 2));

				d[i] = dsb;
				break;
			case android.R.id.progress:
				Drawable pdraw = progrssDrawable.getDrawable(i);

				Drawable dp = VideoUtils.loadDrawable("progress_bg04.9.png",
						VideoUtils.DIRECTORY.CONTROLLERBASE, this.mContext,
						(float) (3.0 * VideoUtils.density / 2));

				ClipDrawable pd = new ClipDrawable(dp, Gravity.LEFT,
						ClipDrawable.HORIZONTAL);

				// Carries over the old progress layer's level, so the fill shown before the swap
				// is kept.
				pd.setLevel(pdraw.getLevel());

				d[i] = pd;
				break;
			}
		}

		progrssDrawable = new LayerDrawable(d);

		getSeekBar().setProgressDrawable(progrssDrawable);

		getSeekBar().setFocusable(true);

		// Thumb scale depends on orientation: density * 9 / 20 when getOrientation returns 1,
		// otherwise density / 2.
		float thumHeight = VideoUtils.getOrientation(this.mContext) == 1 ? VideoUtils.density * 9.0F / 20.0F : VideoUtils.density / 2.0F;

		Drawable t = VideoUtils.loadDrawable("progress_button.png", VideoUtils.DIRECTORY.CONTROLLERBASE,
				this.mContext, thumHeight);
		getSeekBar().setThumb(t);
		// 1000 steps, which the percent mapping above reduces to 100 whole-percent positions.
		getSeekBar().setMax(1000);
		getSeekBar().setThumbOffset(t.getIntrinsicWidth() / 2);

		try {
			// Only a seek bar class with a public setEnableRoundCorner(boolean) gets it turned
			// off; other classes fall into the empty catch.
			Method m = getSeekBar().getClass().getMethod("setEnableRoundCorner", boolean.class);

			m.invoke(getSeekBar(), false);

		} catch (NoSuchMethodException | IllegalArgumentException
				| IllegalAccessException | InvocationTargetException e) {

		}

		getSeekBar().setSecondaryProgress(0);

		// Sets the field named mOnlyIndeterminate to false through VideoUtils.setFieldValue,
		// matching setIndeterminate(false) above.
		VideoUtils.setFieldValue(getSeekBar(), "mOnlyIndeterminate",
				false);

		getSeekBar().setOnSeekBarChangeListener(seekBarChangeListener);
	}

	/**
	 * Only stores the values; nothing here updates visible text.
	 */
	private void setTimeText(int minutes, int seconds) {
		this.seconds = seconds;
		this.minutes = minutes;
	}
}
