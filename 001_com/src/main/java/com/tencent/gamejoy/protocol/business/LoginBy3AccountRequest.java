/*
 * Logs in with a third-party account; device info is sent but login status is not. The account
 * type and account string are kept in fields. packageJceStruct loads the matching saved tickets
 * and copies them into either the QQ or the WeChat login section of the body.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyLoginBy3rdAccountReq;
import TelreZo.TBodyLoginBy3rdAccountResp;
import TelreZo.TQQLoginInfo;
import TelreZo.TWeChatLoginInfo;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.login.QQTickets;
import com.tencent.gamejoy.business.login.QQTicketsManager;
import com.tencent.gamejoy.business.login.WXTickets;
import com.tencent.gamejoy.business.login.WXTicketsManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class LoginBy3AccountRequest extends QQGameProtocolRequest {

	public int		accountType	=0;	//1表示QQ帐号，2表示微信帐号
	public String	account		="";		//QQ号码或微信openid

	public LoginBy3AccountRequest(Handler handler, int type, String account) {
		super(20002, handler);
		this.setNeedDeviceInfo(true);
		this.setNeedLoginStatus(false);

		this.accountType = type;
		this.account = account;
	}

	@Override
	protected JceStruct packageJceStruct(Object... params) {
		TBodyLoginBy3rdAccountReq loginBody = new TBodyLoginBy3rdAccountReq();
		loginBody.accountType = this.accountType;

		// Only types 1 and 2 fill a login section; any other type sends just the type number.
		if (loginBody.accountType == 1) {
			loginBody.qqLoginInfo = new TQQLoginInfo();
			QQTickets t = QQTicketsManager.getInstance().loadTicketsByUin(this.account);
			// If no tickets are stored for this account, the QQ section is sent empty and the
			// method does not fail.
			if (t != null) {
				loginBody.qqLoginInfo.qqUin = t.qqUin;
				loginBody.qqLoginInfo.sign = t.sign;
				loginBody.qqLoginInfo.encData = t.encData;
			}
		} else if (loginBody.accountType == 2) {
			loginBody.wechatLoginInfo = new TWeChatLoginInfo();
			WXTickets t = WXTicketsManager.getInstance().loadTickets(this.account);
			if (t != null) {
				loginBody.wechatLoginInfo.openId = t.openid;
				// The token is encoded with String.getBytes() in the platform default charset. A
				// null token leaves the field unset.
				if (t.access_token != null) {
					loginBody.wechatLoginInfo.accessToken = t.access_token.getBytes();
				}
			}
		}
		return loginBody;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TBodyLoginBy3rdAccountResp.class;
	}
}
