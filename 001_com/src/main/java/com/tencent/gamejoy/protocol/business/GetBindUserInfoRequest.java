/*
 * Fetches user info for a bound WeChat or QQ account and reports it through the handler. The
 * constructor takes the account type and uin from the first two params. packageJceStruct loads the
 * stored tickets for that uin and fills the matching login block, leaving the other block with
 * empty placeholders. Success posts message 8709 with the sequence number and the decoded business
 * response. Failure posts 8710 with the error code, command and message.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetBindAccountUserInfoReq;
import TelreZo.TBodyGetBindAccountUserInfoRsp;
import TelreZo.TQQLoginInfo;
import TelreZo.TWeChatLoginInfo;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.business.login.QQTickets;
import com.tencent.gamejoy.business.login.QQTicketsManager;
import com.tencent.gamejoy.business.login.WXTickets;
import com.tencent.gamejoy.business.login.WXTicketsManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetBindUserInfoRequest extends QQGameProtocolRequest{

	/**
	 * Overwritten from params[0]. Values other than 1 and 2 send only the placeholder login
	 * blocks.
	 */
	public int accountType = 2;
	
	public String uin = "";
	
	/**
	 * params[0] must be a non-null Integer and params[1] a String, or construction throws.
	 */
	public GetBindUserInfoRequest(Handler handler, Object... params) {
		super(20005, handler, params);
		setNeedDeviceInfo(false);
		accountType = (Integer)params[0];
		uin = (String)params[1];
		setNeedLoginStatus(true);
	}

	@Override
	protected JceStruct packageJceStruct(Object... params) {
		TBodyGetBindAccountUserInfoReq bindReq = new TBodyGetBindAccountUserInfoReq();
		bindReq.accountType = accountType;
		// The byte fields start as empty arrays, so they remain set when no tickets are stored for
		// the uin.
		bindReq.qqLoginInfo = new TQQLoginInfo();
		bindReq.qqLoginInfo.sign = new byte[0];
		bindReq.qqLoginInfo.encData = new byte[0];
		bindReq.wechatLoginInfo = new TWeChatLoginInfo();
		bindReq.wechatLoginInfo.accessToken = new byte[0];
		
		// 2: WeChat account, 1: QQ account
		if(accountType==2){
			WXTickets wxTickets = WXTicketsManager.getInstance().loadTickets(uin);
			if(wxTickets!=null){
				bindReq.wechatLoginInfo.openId = wxTickets.openid;
				if(wxTickets.access_token!=null){
					bindReq.wechatLoginInfo.accessToken = wxTickets.access_token.getBytes();
				}
		    }
		}else if(accountType==1){
			// Tickets are looked up by the uin string captured in the constructor. A null result
			// leaves the QQ block with its empty arrays.
			QQTickets qqTickets = QQTicketsManager.getInstance().loadTicketsByUin(uin);
			if(qqTickets!=null){
				if(bindReq.qqLoginInfo !=null){
				    bindReq.qqLoginInfo.qqUin = qqTickets.qqUin;
				    bindReq.qqLoginInfo.sign = qqTickets.sign;
				    bindReq.qqLoginInfo.encData = qqTickets.encData;
				}
			}
		}
		
		return bindReq;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		// A null response posts nothing, so the caller receives neither 8709 nor 8710.
		if(response!=null){
			sendMessage(8709, getSeqNo(),response.getBusiResponse());
		}
	}

	@Override
	public void onRequestFailed(int errorCode, String errorMsg) {
		sendMessage(8710,errorCode,getCmd(),errorMsg);
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TBodyGetBindAccountUserInfoRsp.class;
	}
	
}
