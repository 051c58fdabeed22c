package com.tencent.gamejoy.ui.channel.praise;

/**
 * 2秒内没有新的点赞：发出本次累计的点赞
 */
class PraiseSendTask implements Runnable {

	final PraiseHelper.PraiseRequest request;

	PraiseSendTask(PraiseHelper.PraiseRequest request) {
		this.request = request;
	}

	@Override
	public void run() {
		request.sendRequest();
	}
}
