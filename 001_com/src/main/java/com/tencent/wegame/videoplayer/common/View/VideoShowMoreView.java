/*
 * Builds, entirely in code, a fixed-size popup panel with two horizontal sliders, one for the
 * music-stream volume and one for the screen brightness, plus an attention button and divider
 * lines. Both sliders run on a 0–1000 scale: volume is converted through the AudioManager's
 * maximum stream volume, and brightness through a 0–255 range read and written by
 * ScreenBrightnessUtil. The context is cast to Activity in several places, so the view must be
 * created with an Activity. Slider releases and panel clicks report onTimeSelected(5000) to an
 * optional listener. setVideoBuilder hides parts of the panel by builder flags, and becoming
 * visible resyncs both sliders from the current system values.
 */
package com.tencent.wegame.videoplayer.common.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.wegame.framework_videoplayer.R;
import com.tencent.wegame.videoplayer.common.ScreenBrightnessUtil;
import com.tencent.wegame.videoplayer.common.VideoBuilder;
import com.tencent.wegame.videoplayer.common.VideoUtils;
import com.tencent.wegame.videoplayer.common.VideoUtils.DIRECTORY;
import com.tencent.wegame.videoplayer.common.ViewInterface.IVideoShowMoreViewInterface;
import com.tencent.wegame.videoplayer.common.config.UIconfig.RESPANSESTATE;

public class VideoShowMoreView extends LinearLayout implements IVideoShowMoreViewInterface {
	private Context context;
	private VideoShowMoreViewListener listener;
	private TextView watchText;
	private TextView horizontalDivider;
	private TextView verticalDivider;
	private SeekBar volumeSeekBar;
	private AudioManager audioManager;
	/**
	 * Read once in the constructor; maxVolume becomes the divisor and multiplier for every
	 * volume-to-progress conversion, so initViews replaces a zero maximum before any division.
	 */
	private int maxVolume, currentVolume;
	private ImageView volumeUpIcon, volumeDownIcon;
	private ImageView lightUpIcon, lightDownIcon;
	private SeekBar brightnessSeekBar;
	private LinearLayout volumePanel;
	
	/**
	 * The volume values must be read before initViews, because initViews uses them to set the
	 * volume slider's starting progress.
	 */
	public VideoShowMoreView(Context context) {
		super(context);
		this.context = context;
		audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); //获取当前值 
		initViews();
		// Called only after initViews, with the context cast to Activity, so a non-Activity
		// context fails here.
		ScreenBrightnessUtil.restoreBrightness((Activity) this.context);
	}
	
	@Override
	public void setVideoShowMoreViewListener(VideoShowMoreViewListener listener) {
		this.listener = listener;
	}
	
	private void initViews() {
		volumePanel = new LinearLayout(this.context);
		volumePanel.setGravity(Gravity.RIGHT);
		volumePanel.setOrientation(LinearLayout.VERTICAL);
		volumePanel.setOnClickListener(volumeClickListener);
		
		LinearLayout volumeChange = new LinearLayout(context);
		volumeChange.setGravity(Gravity.CENTER);
		volumeChange.setOrientation(LinearLayout.HORIZONTAL);
		
		volumeDownIcon = new ImageView(context);
		VideoUtils.setViewBackground(volumeDownIcon, VideoUtils.loadDrawable("control_icon_voice_down.png", DIRECTORY.CONTROLLERBASE, context, VideoUtils.density/2));
		volumeUpIcon = new ImageView(context);
		VideoUtils.setViewBackground(volumeUpIcon, VideoUtils.loadDrawable("control_icon_voice_up.png", DIRECTORY.CONTROLLERBASE, context, VideoUtils.density/2));
		// A zero maximum would make the divisions below and in the refresh methods throw
		// ArithmeticException, so 255 is used as the divisor instead.
		if (maxVolume == 0) {
			maxVolume = 255;
		}
		try {
			// Maps the stream volume onto 0–1000, for example volume 7 of a maximum of 15 gives
			// 7*1000/15 = 466.
			volumeSeekBar = createSeekBar(volumeSeekBarListener, currentVolume*1000/maxVolume);
		} catch (OutOfMemoryError e) {
			return;
		}
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = (int)(5*VideoUtils.density);
		layoutParams.rightMargin = (int)(5*VideoUtils.density);
		volumeChange.addView(volumeDownIcon, layoutParams);
		
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
		volumeChange.addView(volumeSeekBar, layoutParams2);
		
		LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams3.leftMargin = (int)(5*VideoUtils.density);
		layoutParams3.rightMargin = (int)(5*VideoUtils.density);
		volumeChange.addView(volumeUpIcon, layoutParams3);
		
		// Each control row fills the panel width and is 54 dp tall, with 5 dp side margins.
		LinearLayout.LayoutParams volumeLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, (int)(54*VideoUtils.density));
		volumeLayoutParams.leftMargin = (int)(5*VideoUtils.density);
		volumeLayoutParams.rightMargin = (int)(5*VideoUtils.density);
		volumePanel.addView(volumeChange, volumeLayoutParams);
		
		TextView ver1 = new TextView(context);
		LinearLayout.LayoutParams ver1LayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, (int) (2*VideoUtils.density));
		VideoUtils.setViewBackground(ver1, VideoUtils.loadDrawable("control_line_heng.png", DIRECTORY.CONTROLLERBASE, context, VideoUtils.density));
		ver1LayoutParams.leftMargin = (int)(15*VideoUtils.density);
		ver1LayoutParams.rightMargin = (int)(15*VideoUtils.density);
		
		LinearLayout lightChange = new LinearLayout(context);
		lightChange.setGravity(Gravity.CENTER);
		lightChange.setOrientation(LinearLayout.HORIZONTAL);
		
		lightDownIcon = new ImageView(context);
		VideoUtils.setViewBackground(lightDownIcon, VideoUtils.loadDrawable("control_icon_light_down.png", DIRECTORY.CONTROLLERBASE, context, VideoUtils.density/2));
		lightUpIcon = new ImageView(context);
		VideoUtils.setViewBackground(lightUpIcon, VideoUtils.loadDrawable("control_icon_light_up.png", DIRECTORY.CONTROLLERBASE, context, VideoUtils.density/2));
		try {
			// Brightness 0–255 maps onto 0–1000, for example 128*1000/255 = 501.
			brightnessSeekBar = createSeekBar(brightnessSeekBarListener, getScreenBrightness()*1000/255);
		} catch (OutOfMemoryError e) {
		}
		
		LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams10.leftMargin = (int)(5*VideoUtils.density);
		layoutParams10.rightMargin = (int)(5*VideoUtils.density);
		lightChange.addView(lightDownIcon, layoutParams10);
		
		LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
		lightChange.addView(brightnessSeekBar, layoutParams11);
		
		LinearLayout.LayoutParams layoutParams12 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams12.leftMargin = (int)(5*VideoUtils.density);
		layoutParams12.rightMargin = (int)(5*VideoUtils.density);
		lightChange.addView(lightUpIcon, layoutParams12);
		
		LinearLayout.LayoutParams volumeLayoutParams2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, (int)(54*VideoUtils.density));
		volumeLayoutParams2.leftMargin = (int)(5*VideoUtils.density);
		volumeLayoutParams2.rightMargin = (int)(5*VideoUtils.density);
		volumePanel.addView(lightChange, volumeLayoutParams2);
		
		TextView ver2 = new TextView(context);
		LinearLayout.LayoutParams ver2LayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, (int) (2*VideoUtils.density));
		VideoUtils.setViewBackground(ver2, VideoUtils.loadDrawable("control_line_heng.png", DIRECTORY.CONTROLLERBASE, context, VideoUtils.density));
		ver2LayoutParams.leftMargin = (int)(15*VideoUtils.density);
		ver2LayoutParams.rightMargin = (int)(15*VideoUtils.density);
		
		LinearLayout watchLayout = new LinearLayout(context);
		watchLayout.setVisibility(View.INVISIBLE);
		watchLayout.setGravity(Gravity.CENTER);
		watchLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout.LayoutParams LayoutParams13 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.4f);
		LayoutParams13.gravity = Gravity.CENTER;
		
		watchText = new TextView(context);
		
		Drawable watchTopDrawable = VideoUtils.loadDrawable("control_icon_faverate.png", DIRECTORY.CONTROLLERBASE, this.context, VideoUtils.density/2);
		watchText.setCompoundDrawablesWithIntrinsicBounds(null, watchTopDrawable, null, null);
		watchText.setText(context.getString(R.string.video_watch));
		watchText.setTextColor(Color.WHITE);
		watchText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		watchText.setGravity(Gravity.CENTER);
		// Reports the attention click first and then onTimeSelected(5000); with no listener set
		// the click does nothing.
		watchText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onResponseState(RESPANSESTATE.ATTATION_CLICK);
					listener.onTimeSelected(5000);
				}
			}
		});
		watchLayout.addView(watchText, LayoutParams13);
		
		verticalDivider = new TextView(context);
		LinearLayout.LayoutParams ver3LayoutParams = new LinearLayout.LayoutParams(
				(int) (2*VideoUtils.density), LinearLayout.LayoutParams.FILL_PARENT);
		VideoUtils.setViewBackground(verticalDivider, VideoUtils.loadDrawable("control_line_shu.png", DIRECTORY.CONTROLLERBASE, context, VideoUtils.density));
		ver3LayoutParams.topMargin = (int)(5*VideoUtils.density);
		ver3LayoutParams.bottomMargin = (int)(5*VideoUtils.density);
		watchLayout.addView(verticalDivider, ver3LayoutParams);
		
		horizontalDivider = new TextView(context);
		LinearLayout.LayoutParams ver4LayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, (int) (2*VideoUtils.density));
		VideoUtils.setViewBackground(horizontalDivider, VideoUtils.loadDrawable("control_line_heng.png", DIRECTORY.CONTROLLERBASE, context, VideoUtils.density));
		ver4LayoutParams.leftMargin = (int)(15*VideoUtils.density);
		ver4LayoutParams.rightMargin = (int)(15*VideoUtils.density);
		volumePanel.addView(horizontalDivider, ver4LayoutParams);
		
		// The panel is a fixed 300 by 200 dp box, centred inside this view.
		LinearLayout.LayoutParams panelLayoutParams = new LinearLayout.LayoutParams(
				(int) (300*VideoUtils.density), (int) (200*VideoUtils.density));
		this.setGravity(Gravity.CENTER);
		volumePanel.setGravity(Gravity.CENTER);
		this.addView(volumePanel, panelLayoutParams);
	}
	
	@Override
	public void setVideoBuilder(VideoBuilder builder) {
		// A null builder changes nothing. The watch button is hidden and loses its click handler
		// when showAttention is false; the vertical divider goes GONE when either flag is false;
		// the horizontal divider becomes INVISIBLE, keeping its space, only when both flags are
		// false. For example showFullScreen true with showAttention false hides the button and
		// vertical divider but keeps the horizontal line.
		if (builder !=null && !builder.showAttention && this.watchText != null) {
			watchText.setVisibility(View.GONE);
			watchText.setOnClickListener(null);
		}
		if (builder !=null &&  (!builder.showFullScreen || !builder.showAttention) && this.verticalDivider != null) {
			verticalDivider.setVisibility(View.GONE);
		}
		
		if (builder !=null && !builder.showFullScreen && !builder.showAttention && this.horizontalDivider!=null) {
			horizontalDivider.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Volume is applied only when the drag ends, not while it moves. Progress 500 with a maximum
	 * of 15 sets 500*15/1000 = 7, and flag 0 asks for no system volume UI or sound.
	 */
	private SeekBar.OnSeekBarChangeListener volumeSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
		}
		@Override
		public void onStartTrackingTouch(SeekBar arg0) {
		}
		@Override
		public void onStopTrackingTouch(SeekBar arg0) {
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, arg0.getProgress()*maxVolume / 1000, 0);
			// Reapplies the volume-down icon background from the same asset and scale used in
			// initViews.
			VideoUtils.setViewBackground(volumeDownIcon, VideoUtils.loadDrawable("control_icon_voice_down.png", DIRECTORY.CONTROLLERBASE, context, VideoUtils.density/2));
			if (listener!=null) {
				listener.onTimeSelected(5000);
			}
		}
	};

	/**
	 * Unlike volume, brightness is applied on every progress change while dragging and again on
	 * release. Progress 0 is set as brightness 1 rather than 0; otherwise progress 600 becomes
	 * 600*255/1000 = 153.
	 */
	private SeekBar.OnSeekBarChangeListener brightnessSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onStopTrackingTouch(SeekBar arg0) {
			if (arg0.getProgress() < 1) {
				setScreenBrightness(1);
			} else {
				setScreenBrightness(arg0.getProgress()*255/1000);
			}
			if (listener != null) {
				listener.onTimeSelected(5000);
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar arg0) {
		}

		@Override
		public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
			if (arg0.getProgress() < 1) {
				setScreenBrightness(1);
			} else {
				setScreenBrightness(arg0.getProgress()*255/1000);
			}
		}
	};
	
	/**
	 * Delegates to ScreenBrightnessUtil on the hosting Activity; the value is treated as 0–255 by
	 * the slider conversions.
	 */
	private int getScreenBrightness() {
		return ScreenBrightnessUtil.getBrightness((Activity) context);
	}

	/**
	 * The float is truncated to int before being passed on.
	 */
	private void setScreenBrightness(float value) {
		ScreenBrightnessUtil.setBrightness((Activity) context, (int) value);
	}
	
	/**
	 * Set on the whole panel, so taps on it outside the sliders report onTimeSelected(5000).
	 */
	private OnClickListener volumeClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) 
		{
			if (listener != null) {
				listener.onTimeSelected(5000);
			}
		}
	};
	
	/**
	 * 创建seekBar
	 * @param listener 拖动监听
	 * @param currentValue 初始进度（0-1000）
	 */
	private SeekBar createSeekBar(SeekBar.OnSeekBarChangeListener listener, int currentValue) {
		// Starts from the default layered progress drawable, replaces each layer by its id with
		// asset images, and builds a new LayerDrawable from them. The range is fixed at 1000, so
		// callers must pass progress already scaled to 0–1000.
		SeekBar mSeekBar = new SeekBar(context);
		mSeekBar.setPadding((int)(10*VideoUtils.density), 0, (int)(10*VideoUtils.density),  0);
		mSeekBar.setMinimumHeight((int) (3*VideoUtils.density));
		mSeekBar.setIndeterminate(false);
		Drawable setting_seekbar_bg_normal = context.getResources().getDrawable(R.drawable.video_progress_horiz_default);
		mSeekBar.setProgressDrawable(setting_seekbar_bg_normal);
		// The cast assumes the resource inflates to a LayerDrawable.
		LayerDrawable layerDrawable = (LayerDrawable) (mSeekBar).getProgressDrawable();
		// The array has one slot per layer; a layer whose id matches none of the three cases keeps
		// a null slot.
		Drawable[] d = new Drawable[layerDrawable.getNumberOfLayers()];
		for (int i = 0; i < layerDrawable.getNumberOfLayers(); i++) {
			switch (layerDrawable.getId(i)) {
			case android.R.id.background:
					d[i] = VideoUtils.loadDrawable("setting_bright_seekbar_background_1.9.png", DIRECTORY.COMMON, context, 3*VideoUtils.density/2);
				break;
			case android.R.id.progress:
				Drawable oldProgress = layerDrawable.getDrawable(i);
				Drawable seekbar_light_progress = VideoUtils.loadDrawable("setting_bright_seekbar_progress.9.png", DIRECTORY.COMMON, context, 3*VideoUtils.density/2);
				// Wrapping the progress image in a left-anchored horizontal ClipDrawable makes its
				// visible width follow the drawable level, which the SeekBar updates with the
				// progress.
				final ClipDrawable progress = new ClipDrawable(seekbar_light_progress, Gravity.LEFT, ClipDrawable.HORIZONTAL);
				// Copies the old layer's level so the new progress layer starts at the same
				// visible fraction.
				progress.setLevel(oldProgress.getLevel());
				d[i] = (Drawable) progress;
				break;
			case android.R.id.secondaryProgress:
				d[i] = VideoUtils.loadDrawable("setting_bright_seekbar_background_1.9.png", DIRECTORY.COMMON, context,3*VideoUtils.density/2);
				break;
			}
		}
		mSeekBar.setProgressDrawable(new LayerDrawable(d));
		mSeekBar.setFocusable(true);
		Drawable controller_seekbar_btn = VideoUtils.loadDrawable("control_seekbar_btn.png", DIRECTORY.CONTROLLERBASE, context, VideoUtils.density/2);
		mSeekBar.setThumb(controller_seekbar_btn);
		// The maximum is set before the progress, so the starting value is interpreted on the
		// 0–1000 range.
		mSeekBar.setMax(1000);
		mSeekBar.setProgress(currentValue);

		if (controller_seekbar_btn != null) {
			// Offsets the thumb by half its width so it stays centred at both ends of the track;
			// skipped when the thumb image failed to load.
			mSeekBar.setThumbOffset(controller_seekbar_btn.getIntrinsicWidth()/2);
		}
		// Passes the SeekBar, the field name mOnlyIndeterminate and false to
		// VideoUtils.setFieldValue.
		VideoUtils.setFieldValue(mSeekBar,"mOnlyIndeterminate",new Boolean(false));
		mSeekBar.setOnSeekBarChangeListener(listener);
		return mSeekBar;
	}

	@Override
	public void showMorePanel() {
		// Refreshes only the volume slider, and only while visible, so a volume change made
		// elsewhere is shown; brightness is not reread here.
		if (getVisibility() == View.VISIBLE) {
			int newCurrentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			volumeSeekBar.setProgress(newCurrentVolume*1000/maxVolume);
		}
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		// Each time the panel becomes visible both sliders are reset from the live system values,
		// discarding any earlier slider position.
		if (visibility == View.VISIBLE) {
			int newCurrentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			volumeSeekBar.setProgress(newCurrentVolume*1000/maxVolume);
			brightnessSeekBar.setProgress(getScreenBrightness()*1000/255);
		}
		super.onVisibilityChanged(changedView, visibility);
	}
}
