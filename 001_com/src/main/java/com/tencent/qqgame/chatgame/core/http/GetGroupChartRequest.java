/*
 * Fetches one page of a group chart list, identified by chart id, sub-chart id, game package name
 * and a context string, and delivers a GetGroupChartResponse to a Handler. The constructor fixes
 * all four values and buildRequestStruct copies them into the request struct. Both callbacks put
 * the same four values back into the response, so the receiver can match it to the page it asked
 * for. Success carries the server body with 0; failure carries null with -1.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetGroupChartByPageReq;
import BelbeRa.TBodyGetGroupChartByPageRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GetGroupChartResponse;

/**
 * Description：分页获取群榜单列表
 */
public class GetGroupChartRequest extends QmiPluginHttpProtocolRequest {

	private static final String TAG = GetGroupChartRequest.class.getSimpleName();

	private int chartId;
	private int subChartId = -1;
	private String gamePkgName;
	private String context;

	public GetGroupChartRequest(Handler handler, int what, int chartId,
			String gamePkgName, int subChartId, String context) {
		super(211, handler, what);
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);

		this.chartId = chartId;
		this.gamePkgName = gamePkgName;
		this.subChartId = subChartId;
		this.context = context;
	}


	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		GetGroupChartResponse resp = new GetGroupChartResponse(chartId,
				subChartId, gamePkgName, context,
				(TBodyGetGroupChartByPageRsp) response.getBusiResponse());
		LogUtil.d(TAG, "onRequestSuccess   " + resp.toString());
		sendMessage(getMessageWhat(), 0, 0, resp);
	}

	@Override
	public void onRequestFailed(ProtocolResponse response) {
		GetGroupChartResponse resp = new GetGroupChartResponse(chartId,
				subChartId, gamePkgName, context, null);
		LogUtil.d(TAG,
				"onRequestFailed  " + response.getResultCode() + " "
						+ resp.toString());
		sendMessage(getMessageWhat(), -1, 0, resp);
	}

	@Override
	protected JceStruct buildRequestStruct(Object... objects) {
		TBodyGetGroupChartByPageReq req = new TBodyGetGroupChartByPageReq();
		req.chartId = chartId;
		req.subChartId = subChartId;
		// A null package name or context is sent as an empty string, but the response objects keep
		// the raw values, so a receiver may still see null there.
		req.gamePkgName = (gamePkgName == null ? "" : gamePkgName);
		req.context = (context == null ? "" : context);
		return req;
	}

	@Override
	public Class getResponseClass() {
		return TBodyGetGroupChartByPageRsp.class;
	}
}
