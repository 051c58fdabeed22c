/*
 * Asks, under command 220, for a brief list of personal ranks, sending a timestamp and a rank
 * type, with neither login nor device info required. Both values are held in fields and copied
 * into the request in buildRequestStruct. The reply body is wrapped with its rank type, so the
 * Handler can tell lists of different types apart. Success posts result 0 and failure posts -1
 * with a null body.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetPersonalRankTotalBriefListReq;
import BelbeRa.TBodyGetPersonalRankTotalBriefListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.ui.personal.bean.GetPersonalRankTotalBriefListRsp;

public class GetPersonalRankTotalBriefListRequest extends
		QmiPluginHttpProtocolRequest {

	private long timestamp;
	private int rankType;
	
	public GetPersonalRankTotalBriefListRequest(Handler handler, int msgWhat ,long timestamp, int rankType) {
		super(220, handler, msgWhat);
		setNeedDeviceInfo(false);
		setNeedLoginStatus(false);
		this.timestamp = timestamp;
		this.rankType = rankType;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		TBodyGetPersonalRankTotalBriefListRsp werewolfSpecialNumRsp = (TBodyGetPersonalRankTotalBriefListRsp) response
				.getBusiResponse();
		
		GetPersonalRankTotalBriefListRsp rsp = new GetPersonalRankTotalBriefListRsp(rankType, werewolfSpecialNumRsp);
		sendMessage(getMessageWhat(), 0, 0, rsp);
	}

	@Override
	public void onRequestFailed(ProtocolResponse response) {
		
		// Failure still carries rankType, so the receiver knows which list's load failed.
		sendMessage(getMessageWhat(), -1, 0, new GetPersonalRankTotalBriefListRsp(rankType, null));
	}

	@Override
	protected JceStruct buildRequestStruct(Object... args) {
		TBodyGetPersonalRankTotalBriefListReq req = new TBodyGetPersonalRankTotalBriefListReq();
		LogUtil.d("rankdev", "TBodyGetPersonalRankTotalBriefListReq   timestamp= "
				+ timestamp + ", rankType =" +rankType); 
		req.timestamp = timestamp;
		req.rankType = rankType;
		return req;
	}

	@Override
	public Class getResponseClass() {
		return TBodyGetPersonalRankTotalBriefListRsp.class;
	}

}
