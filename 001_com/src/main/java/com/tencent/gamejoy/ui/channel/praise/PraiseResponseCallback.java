package com.tencent.gamejoy.ui.channel.praise;

import com.tencent.gamejoy.business.BaseModuleManager;

/**
 * 点赞请求的回包：交给请求方的回调；出错的请求缓存起来，下次sendAllPraise时重发
 */
class PraiseResponseCallback implements BaseModuleManager.ManagerCallback {

	final PraiseHelper.PraiseRequest request;

	PraiseResponseCallback(PraiseHelper.PraiseRequest request) {
		this.request = request;
	}

	@Override
	public void onStart3() {
		if (request.callback != null) {
			request.callback.onStart3();
		}
	}

	@Override
	public void onSuccess(int cmd, Object data, BaseModuleManager.Datas datas) {
		if (request.callback != null) {
			request.callback.onSuccess(cmd, data, datas);
		}
	}

	@Override
	public void onFailure(int cmd, int code, String msg, BaseModuleManager.Datas datas) {
		PraiseHelper.getInstance().failedRequests.add(request);
		if (request.callback != null) {
			request.callback.onFailure(cmd, code, msg, datas);
		}
	}
}
