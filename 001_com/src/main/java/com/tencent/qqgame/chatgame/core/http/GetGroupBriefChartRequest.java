/*
 * Requests the group chart brief info for one chart location and hands the result to a Handler as
 * a GetGroupBriefChartResponse keyed by that location. The constructor stores the location flag
 * and the sub-name switch, and buildRequestStruct copies both into the request struct. The
 * callbacks wrap the server body, or null on failure, together with the location id.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetGroupChartBriefInfoReq;
import BelbeRa.TBodyGetGroupChartBriefInfoRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GetGroupBriefChartResponse;

/**
 * Description：获取群榜摘要
 */
public class GetGroupBriefChartRequest extends QmiPluginHttpProtocolRequest {

	private static final String TAG = GetGroupBriefChartRequest.class
			.getSimpleName();

	private int chartLocationId;
	private boolean subNameAvailable;

	public GetGroupBriefChartRequest(Handler handler, int what,
			int location_flag, boolean sub_name_available) {
		super(210, handler, what);
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);

		// The location_flag argument becomes chartLocationId, which is both sent to the server and
		// echoed in each response object built here.
		this.chartLocationId = location_flag;
		this.subNameAvailable = sub_name_available;
	}

	@Override
	public void onRequestFailed(ProtocolResponse response) {
		GetGroupBriefChartResponse resp = new GetGroupBriefChartResponse(
				chartLocationId, null);
		LogUtil.d(TAG,
				"onRequestFailed " + response.getResultCode() + "  "
						+ response.getResultCode());
		// The second argument is -1 here, while the success path sends 0.
		sendMessage(getMessageWhat(), -1, 0, resp);
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		GetGroupBriefChartResponse resp = new GetGroupBriefChartResponse(
				chartLocationId,
				(TBodyGetGroupChartBriefInfoRsp) response.getBusiResponse());
		LogUtil.d(TAG, "onRequestSuccess " + resp.toString());
		sendMessage(getMessageWhat(), 0, 0, resp);
	}

	@Override
	protected JceStruct buildRequestStruct(Object... objects) {
		TBodyGetGroupChartBriefInfoReq req = new TBodyGetGroupChartBriefInfoReq();
		req.chartLocationId = chartLocationId;
		req.subNameAvaliable = subNameAvailable;
		return req;
	}

	@Override
	public Class getResponseClass() {
		return TBodyGetGroupChartBriefInfoRsp.class;
	}
}
