/*
 * ViewPager whose user swiping can be switched off while programmatic paging keeps working.
 */
package com.tencent.gamemgc.star.home;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止用户左右滑动的viewpager
 * 
 */
public class CustomViewPager extends ViewPager {

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomViewPager(Context context) {
		super(context);
	}

	private boolean canScroll = true;

	public void setCanScroll(boolean scroll) {
		this.canScroll = scroll;
	}

	public boolean getCanScroll() {
		return this.canScroll;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When scrolling is off, touches are neither consumed nor intercepted, so swipes do
		// nothing and touches stay with child views.
		return this.canScroll ? super.onTouchEvent(event) : false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return this.canScroll ? super.onInterceptTouchEvent(event) : false;
	}
	
	@Override
	public void setCurrentItem(int what, boolean obj) {
		super.setCurrentItem(what, obj);
	}

	@Override
	public void setCurrentItem(int item) {
		// The one-argument form always jumps without smooth scrolling.
		super.setCurrentItem(item, false);
	}
}
