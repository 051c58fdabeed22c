/*
 * Plays a one-second gift animation over the screen and closes itself when it ends. onCreate reads
 * the gift URL and game id from the intent, wires a tap on the gift image to open that URL through
 * JumpHelper, and reports the view. onResume starts the animation, whose end listener calls
 * finish, and onDestroy cancels the animation set.
 */
package com.tencent.gamemgc.generalgame.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.generalgame.jump.JumpHelper;
import com.tencent.gamemgc.model.report.ReportZoneEvt;

public class GuideAnimationActivity extends Activity {
	ImageView giftView, bgView, textView;
	AnimatorSet animatorSet;
	/**
	 * Gift size in dp; playAnimation converts it to pixels and subtracts it from half the screen
	 * width to get the end X.
	 */
	static int giftSizeDp = 64;
	Context context;
	String giftUrl = "";
	int gameId;
	/**
	 * Vertical offset in dp; the end Y is half the screen height minus this value in pixels.
	 */
	static int offsetDp = 270;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		context = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wf_guide_activity);
		Intent intent = getIntent();
		giftUrl = intent.getStringExtra("gift_url");
		// Falls back to -1 when the extra is missing, and that value is still passed to the report
		// below.
		gameId = intent.getIntExtra("gameId", -1);
		giftView = (ImageView) findViewById(R.id.guide_gift);
		bgView = (ImageView) findViewById(R.id.guide_bg);
		textView = (ImageView) findViewById(R.id.guide_text);

		animatorSet = new AnimatorSet();
		giftView.setClickable(true);
		giftView.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				jumpToUrl(giftUrl);
			}
		});
		ReportZoneEvt.reportGuideRead(gameId);
	}

	final void jumpToUrl(String url) {
		ALog.debug("guide", "礼包动画要跳转的url=" + url);
		JumpHelper jumper = new JumpHelper(context);
		jumper.jumpTo(url, null);
	}
	/**
	 * Runs each time the activity comes to the front, so the animation starts again on every
	 * resume.
	 */
	protected void onResume() {
		super.onResume();
		playAnimation();
	}

	private void playAnimation() {
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
		int width = mDisplayMetrics.widthPixels;
		int height = mDisplayMetrics.heightPixels;
		int giftSizePx = DeviceUtils.dipToPx(context, giftSizeDp);
		int offsetPx = DeviceUtils.dipToPx(context, offsetDp);
		ALog.debug("guide", "开始播放礼包动画,结束时x=" + (width/2 - giftSizePx) + ",y=" + (height/2 - offsetPx) + ",width="+ width + ",height" +height);
		// Example: on a 1080x1920 screen where giftSizePx comes out as 192 and offsetPx as 810,
		// the gift ends at translationX 540-192=348 and translationY 960-810=150.
		ObjectAnimator animatorTranslationX = ObjectAnimator.ofFloat(giftView, "translationX",width/2 - giftSizePx);
		ObjectAnimator animatorTranslationY = ObjectAnimator.ofFloat(giftView, "translationY", height/2 - offsetPx);
		// With a single value, each animator starts from the view's current property value, so the
		// gift grows from its layout scale to ten times that on each axis.
		ObjectAnimator animatorTranslationxWidth = ObjectAnimator.ofFloat(giftView, "ScaleX", 10f);
		ObjectAnimator animatorTranslationyWidth = ObjectAnimator.ofFloat(giftView, "ScaleY", 10f);
		// Alpha is given both ends, so the gift always fades in from 0.3 to fully opaque.
		ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(giftView, "alpha", 0.3f, 1f);
		// The overshoot interpolator lets all five properties pass their end values briefly before
		// settling back.
		animatorSet.setInterpolator(new OvershootInterpolator());
		animatorSet.playTogether(animatorTranslationX, animatorTranslationY, animatorTranslationxWidth, animatorTranslationyWidth, animatorAlpha);
		animatorSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// The overlay lasts only as long as the animation, so a tap on the gift has to
				// come within that second.
				finish();
			}
		});
		animatorSet.setDuration(1000);
		animatorSet.start();
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops the animators from updating the gift view after the activity is
		// destroyed.
		animatorSet.cancel();
	}
}
