/*
 * Fetches the logged-in user's account balance and passes the outcome to observers of the
 * "PayCenterEvent" channel. requestBalance reads credentials from the WeChat tickets or the QQ
 * tickets, depending on the account type. It then sends a GetMyBalanceRequest with this manager as
 * its listener. The protocol layer calls back onRequestSucessed or onRequestFailed, which turn the
 * response into event 1 (business response) or event 2 (result code and message).
 */
package com.tencent.gamejoy.business.pay;

import android.text.TextUtils;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.login.QQTickets;
import com.tencent.gamejoy.business.login.SybUserInfo;
import com.tencent.gamejoy.business.login.WXTickets;
import com.tencent.gamejoy.business.login.WXTicketsManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.business.GetMyBalanceRequest;

/**
 * 获取用户余额管理器
 * */
public class MyBalanceManager extends Observable implements ProtocolRequestListener {
	
	/**
	 * Created when the class loads, so getInstance never returns null and every caller shares this
	 * one listener.
	 */
	private static MyBalanceManager instance = new MyBalanceManager();
	
	private MyBalanceManager(){
		super("PayCenterEvent");
	}
	
	public static MyBalanceManager getInstance() {
		return instance;
	}
	
	public void requestBalance(){
		// These stay null when the user has no tickets of the needed kind, and the empty check
		// below then stops the send.
		String openId = null;
		String openKey = null;
		String appId = null;
		SybUserInfo userInfo = MainLogicCtrl.sybLoginManager.getUserInfo();
		if (userInfo == null) {
			return;
		}
		if (userInfo.isWXAccount()) {
			WXTickets wxtickets = WXTicketsManager.getInstance().getCurrentTickets();
			if (wxtickets != null) {
				openId = wxtickets.openid;
				openKey = wxtickets.access_token;
				appId = "gamejoy_m_wx-2001-android-2015";
			}
		} else {
			QQTickets qqtickets = MainLogicCtrl.sybLoginManager.getQQTickets();
			if (qqtickets != null) {
				openId = String.valueOf(qqtickets.qqUin);
				openKey = qqtickets.skey;
				appId = "gamejoy_m_qq-2001-android-2015";
			}
		}
		// The key itself is never logged, only "***" when it is non-empty.
		DLog.debug("paydev", "GetMyBalanceRequest >> openId:" + openId + ",openKey:" + (TextUtils.isEmpty(openKey) ? "" : "***") + ",platform:" + appId);
		// Only openId decides whether the request goes out, and it is set only when tickets were
		// found above.
		if(!TextUtils.isEmpty(openId)){
			GetMyBalanceRequest getMyBalanceRequest = new GetMyBalanceRequest(null, openId, openKey, appId);
			getMyBalanceRequest.setListener(this);
			RLog.info("paydev", "ready to send GetMyBalanceRequest");
			GameJoyProtocolManager.getInstance().sendRequest(getMyBalanceRequest);
		} else {
			RLog.info("paydev", "GetMyBalanceRequest >> send request fail due to invalid parameters!");
		}
	}

	@Override
	public void onRequestSucessed(int refCmdID, ProtocolRequest request, ProtocolResponse response) {
		// Only command 25004 is handled, so responses to other commands routed here produce no
		// event.
		if (refCmdID == 25004) {
			 notifyNormal(1,(Object) response.getBusiResponse());
		}
	}

	@Override
	public void onRequestFailed(int refCmdID, ProtocolRequest request, ProtocolResponse response) {
		// A failure becomes event 2, carrying the server's result code and message, not the
		// response object.
		if (refCmdID == 25004) {
			notifyNormal(2,response.getResultCode(),response.getResultMsg());
		}
	}

}
