/*
 * Searches articles by keyword, continuation context, game id and board id; the request needs no
 * login status but includes device info. The constructor copies the params into fields, and
 * packageJceStruct builds the body from those fields. Results and errors go to the Handler, tagged
 * with this request's sequence number.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyCommArticleSearchReq;
import TelreZo.TBodyCommArticleSearchRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class InfoSearchRequest extends QQGameProtocolRequest {
	
	String  keyword = "";
	String  context = "";
	long    gameId = 0;
	int     boardId = 0;

	public InfoSearchRequest(Handler handler, Object... params) {
		super(4207, handler, params);
		this.setNeedLoginStatus(false);
		this.setNeedDeviceInfo(true);
		
		// A null first param leaves all four fields at their defaults (empty strings and 0).
		// Otherwise params must hold at least four entries of types String, String, Long and
		// Integer, or the casts throw.
		if (params[0] != null) {
			this.keyword = (String) params[0];
			this.context = (String) params[1];
			this.gameId = (Long) params[2];
			this.boardId = (Integer) params[3];
			
			DLog.info("tamsin", "tamsin,InfoSearchRequest--->"
					+ " keyword=" + this.keyword
					+ ",context=" + this.context
					+ ",gameId=" + this.gameId
					+ ",boardId=" + this.boardId);
		} 
	}
	
	@Override
	protected JceStruct packageJceStruct(Object... params) {
		TBodyCommArticleSearchReq req = new TBodyCommArticleSearchReq();
		req.keyword = this.keyword;
		req.context = this.context;
		req.gameId = this.gameId;
		req.boardId = this.boardId;
		return req;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		// Message 10310 carries the sequence number, the response timestamp and the raw body, so a
		// receiver can tell replies apart.
		sendMessage(10310, this.getSeqNo(), response.getTimestamp(), response.getBusiResponse());
	}

	@Override
	public void onRequestFailed(int errorCode, String errorMsg) {
		// The error text ends with the code; for example, code 5 gives "搜索帖子错误!5".
		String err = "搜索帖子错误!" + errorCode;
		DLog.info("tamsin", "tamsin,资讯搜索InfoSearchRequest---> err = " + err);
		sendMessage(10311, this.getSeqNo(), errorCode, err);
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return  TBodyCommArticleSearchRsp.class;
	}

}
