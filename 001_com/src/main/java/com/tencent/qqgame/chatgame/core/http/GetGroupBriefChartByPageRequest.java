/*
 * Builds a paged request for one chart's group brief list from a chart id and a context string,
 * and reports the outcome to a Handler as a GetGroupBriefChartByPageResponse. The constructor
 * stores both values and buildRequestStruct copies them into the request struct. Each callback
 * wraps the server body (null on failure) together with the same two values, so the receiver can
 * tell which page a result belongs to.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetGroupBriefChartByPageReq;
import BelbeRa.TBodyGetGroupBriefChartByPageRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GetGroupBriefChartByPageResponse;

/**
 * Description：获取群榜摘要列表
 */
public class GetGroupBriefChartByPageRequest extends QmiPluginHttpProtocolRequest {

	private static final String TAG = GetGroupBriefChartByPageRequest.class
			.getSimpleName();

	private int chartId;
	private String context;

	public GetGroupBriefChartByPageRequest(Handler handler, int what,
			int chartId, String context) {
		super(215, handler, what);
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);

		this.chartId = chartId;
		// The context is sent exactly as given; unlike GetGroupChartRequest, a null here is not
		// replaced by an empty string.
		this.context = context;
	}

	@Override
	public void onRequestFailed(ProtocolResponse response) {
		GetGroupBriefChartByPageResponse resp = new GetGroupBriefChartByPageResponse(
				chartId, context, null);
		LogUtil.d(TAG,
				"onRequestFailed  " + response.getResultCode() + "  "
						+ resp.toString());
		// The -1 in the second argument marks failure; onRequestSuccess sends 0 with the same
		// response type.
		sendMessage(getMessageWhat(), -1, 0, resp);
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		GetGroupBriefChartByPageResponse resp = new GetGroupBriefChartByPageResponse(
				chartId, context,
				(TBodyGetGroupBriefChartByPageRsp) response.getBusiResponse());
		LogUtil.d(TAG, "onRequestSuccess   " + resp.toString());
		sendMessage(getMessageWhat(), 0, 0, resp);
	}

	@Override
	protected JceStruct buildRequestStruct(Object... objects) {
		TBodyGetGroupBriefChartByPageReq req = new TBodyGetGroupBriefChartByPageReq();
		req.chartId = chartId;
		req.context = context;
		return req;
	}

	@Override
	public Class getResponseClass() {
		return TBodyGetGroupBriefChartByPageRsp.class;
	}
}
