/*
 * Builds a forced third-party account bind request for a WeChat or a QQ account and reports the
 * outcome through the handler. The constructor takes the account type and uin from the first two
 * params. packageJceStruct later reads them to load the stored tickets for that uin and copy them
 * into the request. Success posts message 8711 with the sequence number and no payload, since no
 * response class is declared. Failure posts 8712 with the error code, command and message.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBind3rdAccountForceReq;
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

public class ForceBindRequest extends QQGameProtocolRequest {

	/**
	 * Defaults to 2, but the constructor always replaces it with params[0]. Any value other than 1
	 * or 2 sends the request with only the empty placeholder login blocks.
	 */
	public int accountType = 2;
	
	public String uin = "";
	
	/**
	 * params must hold at least two entries, a non-null Integer and then a String. A missing, null
	 * or differently typed first entry throws before the request exists.
	 */
	public ForceBindRequest(Handler handler, Object... params) {
		super(20004, handler, params);
		setNeedDeviceInfo(false);
		accountType = (Integer)params[0];
		uin = (String)params[1];
		setNeedLoginStatus(true);
	}

	@Override
	protected JceStruct packageJceStruct(Object... params) {
		TBind3rdAccountForceReq forceBindReq = new TBind3rdAccountForceReq();
		forceBindReq.accountType = accountType;
		// The sign, encData and accessToken arrays start out empty, so they stay set when no
		// stored tickets are found for the uin.
		forceBindReq.qqLoginInfo = new TQQLoginInfo();
		forceBindReq.qqLoginInfo.sign = new byte[0];
		forceBindReq.qqLoginInfo.encData = new byte[0];
		forceBindReq.wechatLoginInfo = new TWeChatLoginInfo();
		forceBindReq.wechatLoginInfo.accessToken = new byte[0];
		
		// 2: WeChat account, 1: QQ account
		if(accountType==2){
			WXTickets wxTickets = WXTicketsManager.getInstance().loadTickets(uin);
			if(wxTickets!=null){
				forceBindReq.wechatLoginInfo.openId = wxTickets.openid;
				// Without a stored access token, the empty placeholder array is kept.
				if(wxTickets.access_token!=null){
			        forceBindReq.wechatLoginInfo.accessToken = wxTickets.access_token.getBytes();
				}
		    }
		}else if(accountType==1){
			QQTickets qqTickets = QQTicketsManager.getInstance().loadTicketsByUin(uin);
			if(qqTickets!=null){
				forceBindReq.qqLoginInfo.qqUin = qqTickets.qqUin;
				forceBindReq.qqLoginInfo.sign = qqTickets.sign;
				forceBindReq.qqLoginInfo.encData = qqTickets.encData;
		    }
		}
		
		return forceBindReq;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		// A null response posts nothing at all.
		if(response!=null){
			sendMessage(8711,getSeqNo(),null);
		}
	}

	@Override
	public void onRequestFailed(int errorCode, String errorMsg) {
		sendMessage(8712,errorCode,getCmd(),errorMsg);
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return null;
	}

}
