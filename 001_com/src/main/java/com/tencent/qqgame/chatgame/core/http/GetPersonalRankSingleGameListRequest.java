/*
 * Requests, under command 221, one page of a personal ranking list for a single game. It passes no
 * args to the base class. Instead it keeps rank type, package name, game mode and page context in
 * fields, which buildRequestStruct copies into the request. Each reply is wrapped in a
 * GetPersonalRankSingleGameListRsp that carries the same keys, so the receiver can match the page
 * to its query. Success posts 0 and failure posts -1 with a null body.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetPersonalRankSingleGameListReq;
import BelbeRa.TBodyGetPersonalRankSingleGameListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.ui.personal.bean.GetPersonalRankSingleGameListRsp;

public class GetPersonalRankSingleGameListRequest extends  QmiPluginHttpProtocolRequest {

	private int rankType;
	private String gamePkgName;
	private int gameMode;
	private String pageContext;
	
	
	public GetPersonalRankSingleGameListRequest(Handler handler, int what,int rankType,String gamePkgName,int gameMode,String pageContext) {
		// Login status and device info are both switched off after super, overriding the base
		// default of requiring login.
		super(221, handler ,what);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(false);
        this.rankType = rankType;
        this.gamePkgName = gamePkgName;
        this.gameMode = gameMode;
        this.pageContext = pageContext;
    }
	
	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		TBodyGetPersonalRankSingleGameListRsp rsp = (TBodyGetPersonalRankSingleGameListRsp) response
				.getBusiResponse();
		LogUtil.d("rankdev", "GetPersonalRankSingleGameListRequest  onRequestSuccess pageContext= "
				+ rsp.pageContext + ", list =" +rsp.personalRankSingleGameList); 
		// Success forwards the page context returned in the response, while failure forwards the
		// context the request was sent with.
		GetPersonalRankSingleGameListRsp rankSingleGameList = new GetPersonalRankSingleGameListRsp(rankType, gameMode, gamePkgName, rsp.pageContext, rsp);
		sendMessage(getMessageWhat(), 0, 0, rankSingleGameList);
	}

	@Override
	public void onRequestFailed(ProtocolResponse response) {
		LogUtil.d("rankdev", "GetPersonalRankSingleGameListRequest  onRequestFailed resultCode="
				+ response.getResultCode() + ", resultMs=" +response.getResultMsg());
		
		// Rank type, mode and package still go back on failure, so the receiver can tell which
		// query failed and ask for the same page again.
		sendMessage(getMessageWhat(), -1, 0, new GetPersonalRankSingleGameListRsp(rankType, gameMode, gamePkgName, pageContext, null));
	}

	@Override
	protected JceStruct buildRequestStruct(Object... args) {
		TBodyGetPersonalRankSingleGameListReq req = new TBodyGetPersonalRankSingleGameListReq();
		LogUtil.d("rankdev", "TBodyGetPersonalRankSingleGameListReq  onRequestSuccess gamePkgName= "
				+ gamePkgName + ", gameMode =" +gameMode+", pageContext" + pageContext); 
		req.gamePkgName = gamePkgName;
		req.gameMode = gameMode;
		req.pageContext = pageContext;
		return req;
	}

	@Override
	public Class getResponseClass() {
		return TBodyGetPersonalRankSingleGameListRsp.class;
	}
	
	
}
