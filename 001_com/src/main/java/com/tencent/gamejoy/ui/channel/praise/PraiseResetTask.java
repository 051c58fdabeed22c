package com.tencent.gamejoy.ui.channel.praise;

/**
 * 3秒内没有新的点赞：连击计数清零，下次点赞从头开始计满20次
 */
class PraiseResetTask implements Runnable {

	final PraiseAnimHelper helper;

	PraiseResetTask(PraiseAnimHelper helper) {
		this.helper = helper;
	}

	@Override
	public void run() {
		helper.praiseCount = 0;
	}
}
