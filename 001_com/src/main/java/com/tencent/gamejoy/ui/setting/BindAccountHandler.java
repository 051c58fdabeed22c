/*
 * Receives the results of binding or unbinding a WeChat or QQ account and turns each one into
 * activity state and toasts. The activity's bindType selects the account kind: 1 for WeChat and 2
 * for QQ, going by the messages chosen. A success flips the matching wxUnbound or qqUnbound flag
 * and reruns onInviteDismissed. A bind failure clears the credentials stored for that attempt.
 */
package com.tencent.gamejoy.ui.setting;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.gamejoy.controller.MainLogicCtrl;

import belsaren.wxlogin.WXAcessToken;
import belsaren.wxlogin.WXErr;

class BindAccountHandler extends Handler
{

	final BindAccountActivity activity;

	BindAccountHandler(BindAccountActivity bindaccountactivity)
	{
		super();
		activity = bindaccountactivity;
	}

	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		// Messages that arrive after the activity is finishing or destroyed are dropped, so no
		// toast or view update reaches a dead screen.
		if(activity.isFinishing() || activity.destroyed)
			return;
		switch (message.what)
		{
		case 5319: // 绑定成功
			activity.hideLoading();
			activity.showToast("绑定成功！");
			// A success clears the unbound flag for the type just bound; any other bindType leaves
			// both flags unchanged.
			if(activity.bindType == 1)
				activity.wxUnbound = false;
			else
			if(activity.bindType == 2)
				activity.qqUnbound = false;
			activity.onInviteDismissed();
			break;

		case 5320: // 绑定失败
		case 8704:
			int errorCode = message.arg1;
			String errMsg = (String) message.obj;
			// For 408 the server text is replaced by a type-specific message saying the account is
			// already bound. For other codes an empty message falls back to a generic
			// try-again-later text.
			if (errorCode == 408) // 已经被绑定
			{
				if (activity.bindType == 1)
				{
					errMsg = "该微信账号已经被绑定，请直接使用该微信账号登录，或者换个微信账号绑定试试吧！";
				}
				else if (activity.bindType == 2)
				{
					errMsg = "该QQ账号已经被绑定，请直接使用该QQ账号登录，或者换个QQ账号绑定试试吧！";
				}

			}
			else if (TextUtils.isEmpty(errMsg))
			{
				errMsg = "绑定失败，请稍后再试！";
			}
			activity.showToast(errMsg);

			// Discards the credentials gathered for this attempt, QQ tickets for type 2 and the
			// WeChat token for type 1, so a retry starts without them.
			if (activity.bindType == 2)
			{
				MainLogicCtrl.sybLoginManager.setQQTickets(null);
			}
			else if (activity.bindType == 1)
			{
				MainLogicCtrl.sybLoginManager.clearWxToken();
			}
			
			activity.hideLoading();
			
			break;

		case 8701: // 微信授权结果
			// A WeChat access token starts the bind request with 2 as its last argument and shows
			// loading. A WXErr only shows its errmsg, and any other object does nothing.
			if (message.obj instanceof WXAcessToken)
			{
				MainLogicCtrl.protocolSend.bindOtherAccount(activity.handler, true, 2);
				activity.showLoading();
				break;
			}
			if (message.obj instanceof WXErr)
			{
				WXErr wxErr = (WXErr) message.obj;
				activity.showToast(wxErr.errmsg);
			}
			break;

		case 8702:
		{
			String bindErrMsg = (String) message.obj;
			activity.showToast(TextUtils.isEmpty(bindErrMsg) ? "绑定失败，请稍后再试！" : bindErrMsg);
			break;
		}

		case 8703:
			// Requests the logged-in user's info and passes the activity's handler as the reply
			// target.
			MainLogicCtrl.userInfoService.requestUserInfo(MainLogicCtrl.sybLoginManager.getLoginUin(), activity.handler);
			break;

		case 8705: // 解绑成功
			activity.hideLoading();
			activity.showToast("解绑成功！");
			if (activity.bindType == 1)
				activity.wxUnbound = true;
			else
			if (activity.bindType == 2)
				activity.qqUnbound = true;
			activity.onInviteDismissed();
			break;

		case 8706: // 解绑失败
			int retCode = message.arg1;
			String errMsg2 = null;
			// Codes 414 and 415 get a type-specific text saying the account is the only login
			// credential and cannot be unbound. Other codes use the server text, or a generic
			// fallback when that text is empty.
			if (retCode == 414 || retCode == 415)
			{
				if (activity.bindType == 1) 
				{
					errMsg2 = "该微信账号是您当前唯一的登录凭证，不能解绑!";
				}
				else if (activity.bindType == 2)
				{
					errMsg2 = "该QQ账号是您当前唯一的登录凭证，不能解绑!";
				}
			}
			else
			{
				errMsg2 = (String) message.obj;
				if (TextUtils.isEmpty(errMsg2))
				{
					errMsg2 = "解绑失败，请稍后再试！";
				}
			}
			activity.showToast(errMsg2);
			activity.hideLoading();
			break;
		}
	}
}
