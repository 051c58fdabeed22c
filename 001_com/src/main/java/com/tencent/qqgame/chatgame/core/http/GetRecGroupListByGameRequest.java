/*
 * Asks for recommended groups for a game package name and an index, as a
 * TBodyGetRecGroupListByGameReq. On success it wraps the groups, the total, the returned index and
 * matchInfo in a SearchGroupBean and posts it to the Handler. On failure it posts the result code
 * with no object.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetRecGroupListByGameReq;
import BelbeRa.TBodyGetRecGroupListByGameRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.SearchGroupBean;

/**
 * 根据游戏获取推荐的公会
 * 
 */
public class GetRecGroupListByGameRequest extends QmiPluginHttpProtocolRequest{
	private int searchType = 0;
	public GetRecGroupListByGameRequest(Handler uiHandler, int callBackReqId, String  packageName, int index)
	{
		super(246, uiHandler, callBackReqId,packageName,index);
		this.setNeedDeviceInfo(false);
		this.setNeedLoginStatus(true);
		// The index is kept as searchType so the success callback can hand it to SearchGroupBean
		// alongside the server's own rsp.index.
		searchType = index;
	}
	@Override
	protected JceStruct buildRequestStruct(Object... args) {

		TBodyGetRecGroupListByGameReq req = new TBodyGetRecGroupListByGameReq();
		req.gamePkgName = (String) args[0];
		req.index = (Integer) args[1];
		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TBodyGetRecGroupListByGameRsp.class;
	}
	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		// A message is sent only when the response, its business body and recommendGroups are all
		// non-null; otherwise the Handler gets nothing.
		if(response!=null){
			TBodyGetRecGroupListByGameRsp rsp = (TBodyGetRecGroupListByGameRsp) response.getBusiResponse();
			if(rsp!=null && rsp.recommendGroups!=null){	
				SearchGroupBean data = new SearchGroupBean(rsp.recommendGroups, searchType, rsp.total, rsp.index);
				data.matchInfo = rsp.matchInfo;
				LogUtil.d("GetRecGroupListByGameRequest", "onRequestSuccess "+rsp.recommendGroups.size());
				sendMessage(getMessageWhat(), response.getResultCode(),
						0, data);	
			}
		}
	}
	
	@Override
	public void onRequestFailed(ProtocolResponse response) {
		LogUtil.d("GetRecGroupListByGameRequest", "onRequestFailed");
		sendMessage(getMessageWhat(), response.getResultCode(),
				0, null);
	}
}
