/*
 * Sends a channel keyword search (command 4212) without needing login and reports to the handler.
 * On success it sends message 10610 with the sequence number, timestamp and decoded response; on
 * failure it sends message 10611 with the error code and a text message.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyCommPindaoSearchReq;
import TelreZo.TBodyCommPindaoSearchRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class ChannelSearchRequest extends QQGameProtocolRequest {
	String keyword = "";
	String context = "";

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TBodyCommPindaoSearchRsp.class;
	}

	public ChannelSearchRequest(Handler handler, Object... objects) {
		super(4212, handler, objects);
		setNeedLoginStatus(false);
		setNeedDeviceInfo(true);

		// objects must hold at least one element; when the first one is non-null, the second is
		// read as well and both are cast to String, so callers must pass two strings. A null first
		// element leaves both fields as "".
		if (objects[0] != null) {
			keyword = (String) objects[0];
			context = (String) objects[1];
		}
	}

	@Override
	protected JceStruct packageJceStruct(Object... objects) {
		TBodyCommPindaoSearchReq request = new TBodyCommPindaoSearchReq();
		request.keyword = keyword;
		request.context = context;
		return request;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse protocolResponse) {
		int seq = getSeqNo();
		sendMessage(10610, seq,
				protocolResponse.getTimestamp(),
				protocolResponse.getBusiResponse());
	}

	@Override
	public void onRequestFailed(int errorCode, String reqErrorMsg) {
		// The text passed back is a fixed message with the numeric error code appended.
		String errMsg = "搜索频道错误!" + errorCode;
		DLog.info("mason", "mason----频道搜索---err=" + errMsg);
		sendMessage(10611, getSeqNo(), errorCode, errMsg);
	}

}
