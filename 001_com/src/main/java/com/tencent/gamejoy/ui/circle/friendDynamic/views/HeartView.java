/*
 * Two stacked heart images, gray and red, of which exactly one is visible at a time. showGrayHeart
 * and showRedHeart switch between them, optionally with in and out animations. setPraised passes
 * the praise state to a PraiseAnimHelper built on first use and kept for later calls.
 */
package com.tencent.gamejoy.ui.circle.friendDynamic.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.channel.praise.PraiseAnimHelper;

public class HeartView extends FrameLayout {

	private ImageView grayHeart;
	private ImageView redHeart;
	
	private PraiseAnimHelper praiseHelper;
	
	public HeartView(Context context) {
		super(context);
		initViews();
	}
	
	public HeartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	public HeartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	
	private void initViews() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.heart_support_view, null);
		grayHeart = (ImageView) view.findViewById(R.id.heart_gray);
		redHeart = (ImageView) view.findViewById(R.id.heart_red);
		this.addView(view);
	}
	
	public void showGrayHeart(boolean animation) {
		
		// The animations only play the transition; the visibility set below is what holds
		// afterwards, with or without animation.
		if (animation) {
			
			Animation animRed = AnimationUtils.loadAnimation(getContext(), R.anim.anim_heart_red_out);
			Animation animGray = AnimationUtils.loadAnimation(getContext(), R.anim.anim_heart_gray_in);
			
			redHeart.startAnimation(animRed);
			grayHeart.startAnimation(animGray);
		}
		
		grayHeart.setVisibility(View.VISIBLE);
		redHeart.setVisibility(View.INVISIBLE);
	}
	
	public void showRedHeart(boolean animation) {
		
		if (animation) {
			
			Animation animRed = AnimationUtils.loadAnimation(getContext(), R.anim.anim_heart_red_in);
			Animation animGray = AnimationUtils.loadAnimation(getContext(), R.anim.anim_heart_gray_out);
			
			redHeart.startAnimation(animRed);
			grayHeart.startAnimation(animGray);
		}
		
		grayHeart.setVisibility(View.INVISIBLE);
		redHeart.setVisibility(View.VISIBLE);
	}
	
	public void setPraised(boolean isPraised) {
		
		// Created lazily once, bound to this view, and reused on every later call.
		if (praiseHelper == null) {
			praiseHelper = new PraiseAnimHelper(this);
		}
		
		praiseHelper.onPraise(isPraised);
	}
}
