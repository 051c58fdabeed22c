/*
 * Requests one page of the fans of a user given by uin, as a TBodyGetFansListReq with a page size
 * and a context string for paging. Unlike most requests here, both callbacks post this request
 * object rather than the request struct, along with the business response. The receiver can
 * therefore read the public uin and context fields.
 */
package com.tencent.qqgame.chatgame.core.http;

import TelreZo.TBodyGetFansListReq;
import TelreZo.TBodyGetFansListResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

/**
 * 通用接口： 我的粉丝列表
 * 
 */
public class GetMyFansListRequest extends QmiPluginHttpProtocolRequest{

	public long uin = 0;
	public String context = "";

	public GetMyFansListRequest(Handler uiHandler, int callBackReqId, long getMyFansListTotalCount, int getMyFansListBatchNumber, String getMyFansListStartContext) {
		super(363, uiHandler, callBackReqId, getMyFansListTotalCount, getMyFansListBatchNumber, getMyFansListStartContext);
		this.context = getMyFansListStartContext;
		// The value passed as getMyFansListTotalCount is stored as uin and sent as targetUin.
		this.uin = getMyFansListTotalCount;
		this.setNeedLoginStatus(true);
		this.setNeedDeviceInfo(false);

	}
	
	@Override
	protected JceStruct buildRequestStruct(Object... args) {

		TBodyGetFansListReq req = new TBodyGetFansListReq();
		req.targetUin = (Long) args[0];
		req.pageSize = (Integer) args[1];
		req.contextData = (String) args[2];
		
		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TBodyGetFansListResp.class;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		Object[] param = {this, response.getBusiResponse()};
		sendMessage(getMessageWhat(), response.getResultCode(),
				0, param);	
	}
	
	@Override
	public void onRequestFailed(ProtocolResponse response) {
		Object[] param = {this, response.getBusiResponse()};
		sendMessage(getMessageWhat(), response.getResultCode(),
				0, param);
	}

}
