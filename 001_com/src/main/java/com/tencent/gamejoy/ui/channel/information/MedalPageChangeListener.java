package com.tencent.gamejoy.ui.channel.information;

import android.support.v4.view.ViewPager;

/**
 * 滑动翻页时同步标题栏的两个Tab和指示条（只有积分等级、勋章墙两页时才有Tab）
 */
class MedalPageChangeListener implements ViewPager.OnPageChangeListener {

	final ChannelMedalActivity activity;

	MedalPageChangeListener(ChannelMedalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		if (activity.pageCount == 2) {
			activity.animateIndicator(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
