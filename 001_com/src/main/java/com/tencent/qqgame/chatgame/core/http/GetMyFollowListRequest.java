/*
 * Requests one page of the users that a target uin follows, by page size and page number, as a
 * TBodyGetUserFollowListReq. Both callbacks send this request object with the business response,
 * so uin, pageSize and curPage can be read from it; total stays 0 here.
 */
package com.tencent.qqgame.chatgame.core.http;

import TelreZo.TBodyGetUserFollowListReq;
import TelreZo.TBodyGetUserFollowListResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

/**
 * 通用接口, 我关注的人的列表
 * 
 */
public class GetMyFollowListRequest extends QmiPluginHttpProtocolRequest{

	public long uin = 0;
	public int pageSize = 0;
	public int curPage = 0;
	public int total = 0;
	
	public GetMyFollowListRequest(Handler uiHandler, int callBackReqId, long mTotalUin, int mPageSize, int mCurPage) {
		super(361, uiHandler, callBackReqId, mTotalUin, mPageSize, mCurPage);
		this.setNeedLoginStatus(true);
		this.setNeedDeviceInfo(false);
		this.pageSize = mPageSize;
		// mTotalUin is stored as uin and sent as targetUin in args[0], while mPageSize and
		// mCurPage go out as args[1] and args[2].
		this.uin = mTotalUin;
		this.curPage = mCurPage;
	}
	@Override
	protected JceStruct buildRequestStruct(Object... args) {

		TBodyGetUserFollowListReq req = new TBodyGetUserFollowListReq();
		req.targetUin = (Long) args[0];
		req.pageSize = (Integer) args[1];
		req.curPage = (Integer) args[2];
		
		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TBodyGetUserFollowListResp.class;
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
