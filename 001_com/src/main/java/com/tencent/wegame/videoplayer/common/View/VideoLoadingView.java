/*
 * Shows a buffering indicator made of a 30-frame looping spinner, a fixed buffering label and a
 * download speed taken from the device-wide received-byte counter. showLoading starts the spinner,
 * posts message 2 to rebase the counter, and schedules a timer whose ticks post message 1. The
 * handler runs both messages on the thread that created the view; message 1 formats the bytes
 * received since the last reading into speedText. hideLoading stops the spinner, cancels the timer
 * and clears any queued messages. lastRxBytes is the state these steps share: every reading
 * updates it, so each shown value is a difference.
 */
package com.tencent.wegame.videoplayer.common.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wegame.framework_videoplayer.R;
import com.tencent.wegame.videoplayer.common.VideoUtils;
import com.tencent.wegame.videoplayer.common.VideoUtils.DIRECTORY;
import com.tencent.wegame.videoplayer.common.ViewInterface.IVideoLoading;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * @except 视频加载界面
 * 
 */
public class VideoLoadingView extends FrameLayout implements IVideoLoading {

	/**
	 * Thirty frames of 50 ms each make one loop last 1.5 s. Frames whose image fails to load are
	 * left out.
	 */
	private AnimationDrawable loadingAnimation;
	private Context context;

	// 定时器
	private Timer timer;

	private TextView speedText;

	/**
	 * Each call builds a new one-second full turn about the view's centre that slows toward its
	 * end.
	 */
	public RotateAnimation getRotateAnimation() {
		RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateAnimation.setInterpolator(new DecelerateInterpolator());
		rotateAnimation.setDuration(1000);

		return rotateAnimation;
	}

	/**
	 * 消息事件
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		// Handler() binds to the looper of the constructing thread. Posts from the timer thread
		// are therefore handled there, and speedText is touched only on that thread.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg != null) {
				// Message 1 refreshes speedText from the counter difference. Message 2 only
				// rebases lastRxBytes and leaves the text alone. Any other code is ignored.
				switch (msg.what) {
				case 1:
					speedText.setText(formatSpeedText());
					break;
				case 2:
					resetTrafficBytes();
					break;
				default:
					break;
				}
			}
		}
	};

	public VideoLoadingView(Context context) {
		super(context);
		// Rebasing before initViews makes the first formatSpeedText call inside it measure from
		// now, not from boot. The first text is then a small count in Bytes/s rather than the
		// whole total since boot.
		resetTrafficBytes();
		this.context = context;
		this.initViews();
	}

	private void addFrame(AnimationDrawable loadingAnimation, Drawable drawable,
			int duration) {
		// A null drawable is skipped rather than added, so the animation simply has fewer frames.
		if (loadingAnimation != null && drawable != null) {
			loadingAnimation.addFrame(drawable, duration);
		}
	}

	private void initViews() {
		loadingAnimation = new AnimationDrawable();
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading00.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading01.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading02.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading03.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading04.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading05.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading06.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading07.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading08.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading09.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading10.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading11.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading12.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading13.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading14.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading15.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading16.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading17.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading18.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading19.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading20.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading21.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading22.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading23.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading24.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading25.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading26.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading27.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading28.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);
		addFrame(loadingAnimation,
				VideoUtils.getDrawable("loading29.png", DIRECTORY.CONTROLLERBASE, context,
						3f * VideoUtils.density / 4), 50);

		LinearLayout bgLayout = new LinearLayout(context);
		LinearLayout bgLayoutInner = new LinearLayout(context);
		bgLayoutInner.setOrientation(LinearLayout.HORIZONTAL);
		bgLayoutInner.setGravity(Gravity.CENTER);

		// 显示loading小图标
		ImageView loadingImg = new ImageView(context);
		loadingImg.setImageDrawable(loadingAnimation);
		LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The margins scale with density: at density 2 that is 8 px to the right of the spinner
		// and 4 px to its left.
		imgParams.rightMargin = (int) (4 * VideoUtils.density);
		imgParams.leftMargin = (int) (2 * VideoUtils.density);
		bgLayoutInner.addView(loadingImg, imgParams);

		// 缓冲提示文字
		TextView loadingImgNum = new TextView(context);
		LinearLayout.LayoutParams numParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		numParams.gravity = Gravity.CENTER;
		loadingImgNum.setEllipsize(TruncateAt.END);
		loadingImgNum.setShadowLayer(1.0f, 2.0f, 2.0f, Color.BLACK);
		loadingImgNum.setTextSize(14);
		loadingImgNum.setText(context.getString(R.string.video_buffering));
		loadingImgNum.setTextColor(Color.WHITE);

		// 显示速度
		speedText = new TextView(context);
		LinearLayout.LayoutParams speedParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		speedParams.gravity = Gravity.CENTER;
		speedText.setEllipsize(TruncateAt.END);
		speedText.setShadowLayer(1.0f, 2.0f, 2.0f, Color.BLACK);
		speedText.setTextSize(14);
		speedText.setText(formatSpeedText());
		speedText.setTextColor(Color.WHITE);

		LinearLayout.LayoutParams loadingParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		bgLayoutInner.addView(loadingImgNum, loadingParams);
		bgLayoutInner.addView(speedText, loadingParams);

		bgLayout.addView(bgLayoutInner);
		bgLayout.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER;
		addView(bgLayout, params);

	}

	@Override
	public void showLoading() {
		// start() is skipped while the animation is already running. setOneShot(false) makes it
		// loop instead of stopping on its last frame.
		if (loadingAnimation != null && !loadingAnimation.isRunning()) {
			loadingAnimation.start();
			loadingAnimation.setOneShot(false);
		}

		// Message 2 is queued ahead of any tick, so the baseline resets first. The timer then
		// fires after 200 ms and every 1000 ms after that, each tick posting message 1.
		handler.sendEmptyMessage(2);
		timer = new Timer();
		timer.schedule(new MyTimer(handler), 200, 1000);

	}

	@Override
	public void hideLoading() {
		if (loadingAnimation != null) {
			if (loadingAnimation.isRunning()) {
				loadingAnimation.stop();
			}
		}
		// Cancelling the timer stops further ticks. Removing all messages also drops any tick
		// already queued, so speedText is not changed after hiding.
		if (timer != null) {
			timer.cancel();
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	private static class MyTimer extends TimerTask {
		/**
		 * The handler is held weakly, in a static class, so the timer thread does not keep the
		 * handler, and through it this view, in memory. Once the handler is collected, ticks do
		 * nothing.
		 */
		private WeakReference<Handler> handlerRef;

		public MyTimer(Handler handler) {
			handlerRef = new WeakReference<Handler>(handler);
		}

		@Override
		public void run() {
			Handler handler = handlerRef.get();
			if (handler != null) {
				handler.sendEmptyMessage(1);
			}

		}
	}

	/**
	 * rx是从开机开始的统计，所以在第一次调用的时候，应该将rx重置一下，因此在handleMessage中添加一个消息做这件事情
	 * 避免显示异常速度
	 */
	private long lastRxBytes = 0;

	private String formatSpeedText() {
		String speedStr = "";
		long total = TrafficStats.getTotalRxBytes();
		long rx = total - lastRxBytes;
		// A negative difference, or one of 100 MB or more, is shown raw in Bytes/s. Above 1 MB it
		// shows whole MB plus one truncated decimal digit: 2,621,440 bytes gives 2, and 2560 x 10
		// / 1024 % 10 = 5, so "2.5MB". A zero digit gives "3MB". Exactly 1,048,576 falls through
		// to the KB branch as "1024KB/s", and 5,000 gives "4KB/s".
		if (rx < 0 || rx >= 100 * 1024 * 1024) { // B
			speedStr = rx + "Bytes/s";
		} else if (rx > 1024 * 1024 ) { // M
			speedStr = String.valueOf(rx / 1024 / 1024);
			if (rx / 1024 * 10 / 1024 % 10 > 0) {
				speedStr += "." + rx / 1024 * 10 / 1024 % 10 + "MB";
			} else {
				speedStr += "MB";
			}
		} else if (rx > 1024) { // KB
			speedStr = rx / 1024 + "KB/s";
		} else {
			speedStr = rx + "Bytes/s";
		}
		// Storing the current total makes the next call count only the bytes received since this
		// one. At the timer's rate that is about one second later.
		lastRxBytes = total;
		return speedStr;
	}

	private void resetTrafficBytes() {
		lastRxBytes = TrafficStats.getTotalRxBytes();
	}

}
