/*
 * Requests a group member game chart for a group, chart, sub-chart, game package and batch value,
 * and forwards the reply to a Handler. Only groupId is passed to the superclass;
 * buildRequestStruct ignores its objects and fills the request from the public fields set in the
 * constructor. Callbacks send a two-slot array holding the request struct and either the server
 * body (success) or the result message (failure), with the result code as the second argument.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetGroupMemberGameChartReq;
import BelbeRa.TBodyGetGroupMemberGameChartRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

/**
 * Description：获取群成员的游戏榜
 */
public class GetGroupMemberGameChartRequest extends
		QmiPluginHttpProtocolRequest {

	/**
	 * These fields are public and are read when the struct is built, so a change made before
	 * buildRequestStruct runs is what gets sent.
	 */
	public long groupId;
	public int chartId;
	public int subChartId;
	public String gamePkgName;
	public String batch;

	public GetGroupMemberGameChartRequest(Handler handler, int what,
			long groupId, int chartId, int subChartId,
			String gamePkgName, String batch) {
		super(213, handler, what, groupId);

		this.groupId = groupId;
		this.chartId = chartId;
		this.subChartId = subChartId;
		this.gamePkgName = gamePkgName;
		this.batch = batch;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		Object[] retData = new Object[2];
		retData[0] = getReqJceStruct();
		retData[1] = response.getBusiResponse();
		sendMessage(getMessageWhat(), response.getResultCode(), 0, retData);

	}

	@Override
	public void onRequestFailed(ProtocolResponse response) {
		Object[] retData = new Object[2];
		retData[0] = getReqJceStruct();
		retData[1] = response.getResultMsg();
		sendMessage(getMessageWhat(), response.getResultCode(), 0, retData);
	}

	@Override
	protected JceStruct buildRequestStruct(Object... objects) {
		TBodyGetGroupMemberGameChartReq req = new TBodyGetGroupMemberGameChartReq();
		req.chartId = chartId;
		req.groupId = groupId;
		req.subChartId = subChartId;
		req.gamePkgName = gamePkgName;
		req.batch = batch;
		return req;
	}

	@Override
	public Class getResponseClass() {
		return TBodyGetGroupMemberGameChartRsp.class;
	}

}
