/*
 * Plays the like animations for one view: onPraise can pop the view, restarts a 3-second reset
 * timer, and then either lifts one heart from a rotating icon list or, on every 20th call, sprays
 * a burst from one of three icon sets in turn. The particles come from the Leonids ParticleSystem
 * and appear only when the view's context is an Activity. praiseCount, particleIndex and sideIndex
 * hold the rotation state and persist across calls.
 */
package com.tencent.gamejoy.ui.channel.praise;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.leonids.ParticleSystem;
import com.tencent.gamejoy.leonids.modifiers.AlphaModifier;
import com.tencent.gamejoy.leonids.modifiers.ScaleModifier;

/**
 * 点赞粒子动画效果
 *
 *	使用 Leonids 库实现粒子动画
 *
 */
public class PraiseAnimHelper {

	/**
	 * Used in order by emitPrimaryHeart, one icon per single heart; after the twelfth it wraps
	 * back to the first.
	 */
	private static final int[] particleIcons = {
		R.drawable.ic_liked2_02,
		R.drawable.ic_liked2_03,
		R.drawable.ic_liked2_04,
		R.drawable.ic_liked2_05,
		R.drawable.ic_liked2_06,
		R.drawable.ic_ele2_03,
		R.drawable.ic_liked2_07,
		R.drawable.ic_liked2_08,
		R.drawable.ic_liked2_09,
		R.drawable.ic_liked2_10,
		R.drawable.ic_liked2_11,
		R.drawable.ic_ele2_08,
	};

	private static final int[] leftIcons = {
		R.drawable.ic_liked2_01,
		R.drawable.ic_liked2_05,
		R.drawable.ic_liked2_07,
		R.drawable.ic_liked2_08,
	};

	private static final int[] rightIcons = {
		R.drawable.ic_liked2_09,
		R.drawable.ic_liked2_10,
		R.drawable.ic_liked2_06,
		R.drawable.ic_liked2_02,
	};

	// 6个icon
	private static final int[] centerIcons = {
		R.drawable.ic_liked2_09,
		R.drawable.ic_liked2_07,
		R.drawable.ic_liked2_11,
		R.drawable.ic_liked2_06,
		R.drawable.ic_liked2_02,
		R.drawable.ic_liked2_08,
	};

	private Animation popAnimation;
	private View targetView;

	int particleIndex = 0;
	int praiseCount = 0;
	// 控制三组批量动画效果的发送顺序
	private int sideIndex = 0;

	public PraiseAnimHelper(View view) {
		this.targetView = view;

		initAnimation();
	}

	private void initAnimation() {
		popAnimation = AnimationUtils.loadAnimation(targetView.getContext(), R.anim.anim_heart_pop);
	}

	/**
	 * Bound to the main looper, so resetRunnable always runs on the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	private Runnable resetRunnable = new PraiseResetTask(this);

	/**
	 * 点赞动画效果，
	 *  每20次产生一次批量动画效果
	 *
	 * @param isfromViewButton
	 *            是否播放点击 view 的弹出动画
	 */
	public void onPraise(boolean isfromViewButton) {

		if (isfromViewButton) {
			targetView.startAnimation(popAnimation);
		}

		// 每次点赞后重新计时，3秒后执行重置任务
		handler.removeCallbacks(resetRunnable);
		handler.postDelayed(resetRunnable, 3000);

		// Trace from zero: calls 1 to 19 each emit a heart and raise praiseCount to 19; call 20
		// sees 19, resets it to 0 and bursts instead of showing a heart.
		if (praiseCount >= 19) {
			praiseCount = 0;
			emitSideBurst(targetView);
		} else {
			emitPrimaryHeart(targetView);
			praiseCount++;
		}
	}

	private void emitPrimaryHeart(View clickedView) {
		if (particleIndex >= particleIcons.length) {
			particleIndex = 0;
		}
		launchSingleHeart(clickedView, particleIcons[particleIndex]);
		particleIndex++;
	}

	/**
	 * 轮流发送一组批量点赞动画
	 */
	private void emitSideBurst(View clickedView) {
		// sideIndex runs 0, 1, 2 and then wraps, so the bursts go right, left, centre, right and
		// so on.
		if (sideIndex > 2) {
			sideIndex = 0;
		}
		switch (sideIndex) {
			case 0:
				launchBurst(clickedView, rightIcons);
				break;
			case 1:
				launchBurst(clickedView, leftIcons);
				break;
			case 2:
				launchBurst(clickedView, centerIcons);
				break;
		}
		sideIndex++;
	}


	private static void launchSingleHeart(View view, int resId) {
		Context context = view.getContext();
		// The ParticleSystem constructor takes an Activity; with any other context no heart is
		// shown.
		if (!(context instanceof Activity)) {
			return;
		}
		Activity activity = (Activity) context;
		int duration = 2500;
		int maxParticles = 100;
		ParticleSystem ps = new ParticleSystem(activity, maxParticles, resId, duration);
		ps.setScaleRange(0.5f, 1f);
		// Speed is 0.07 to 0.12 within a 20-degree spread around 270 degrees, which Leonids treats
		// as straight up.
		ps.setSpeedModuleAndAngleRange(0.07f, 0.12f, 260, 280);
		ps.setWaveRotation(0, 90, 500, 2000);
		// Each heart grows from scale 0 to 0.6 in its first 200 ms and reaches full size by 2000
		// ms, then fades from alpha 200 to 0 between 1500 ms and the end of its 2500 ms life.
		ps.addModifier(new ScaleModifier(0f, 0.6f, 0, 200));
		ps.addModifier(new ScaleModifier(0.6f, 1f, 200, 2000));
		ps.addModifier(new AlphaModifier(200, 0, 1500, 2500));
		ps.oneShot(view, 1, 49);
	}

	private static void launchBurst(View view, int[] iconRes) {
		Context context = view.getContext();
		if (!(context instanceof Activity)) {
			return;
		}
		Activity activity = (Activity) context;
		int duration = 800;
		int maxParticles = 200;
		ParticleSystem ps = null;
		ps = new ParticleSystem(activity, maxParticles, iconRes, duration);
		ps.setScaleRange(0.35f, 0.35f);
		ps.setSpeedRange(0.3f, 0.35f);
		// Particles stay invisible for 50 ms, fade in by 100 ms, and fade out over the last 100 ms
		// of their 800 ms life.
		ps.addModifier(new AlphaModifier(0, 0, 0, 50));
		ps.addModifier(new AlphaModifier(0, 255, 50, 100));
		ps.addModifier(new AlphaModifier(255, 0, 700, 800));
		// At 50 particles per second for 800 ms, this releases about 40 particles, well under the
		// cap of 200.
		ps.emit(view, 50, duration);
	}
}
