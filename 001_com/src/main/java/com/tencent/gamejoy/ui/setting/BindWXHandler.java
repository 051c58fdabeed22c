package com.tencent.gamejoy.ui.setting;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.gamejoy.controller.MainLogicCtrl;

import belsaren.wxlogin.WXAcessToken;
import belsaren.wxlogin.WXErr;

/**
 * Results for the WeChat bind screen: the messages of BindAccountHandler for a WeChat account.
 */
class BindWXHandler extends Handler
{

	final BindWXActivity activity;

	BindWXHandler(BindWXActivity bindwxactivity)
	{
		super();
		activity = bindwxactivity;
	}

	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		if(activity.isFinishing() || activity.destroyed)
			return;
		switch (message.what)
		{
		case 5319: // 绑定成功
			activity.dismissLoadingDialog();
			activity.showToast("绑定成功！");
			activity.isNotBound = false;
			activity.refreshBindState();
			break;

		case 5320: // 绑定失败
		case 8704:
			String errMsg = (String) message.obj;
			if (message.arg1 == 408) // 已经被绑定
			{
				errMsg = "该微信账号已经被绑定，请直接使用该微信账号登录，或者换个微信账号绑定试试吧！";
			}
			else if (TextUtils.isEmpty(errMsg))
			{
				errMsg = "绑定失败，请稍后再试！";
			}
			activity.showToast(errMsg);
			MainLogicCtrl.sybLoginManager.clearWxToken();
			activity.dismissLoadingDialog();
			break;

		case 8701: // 微信授权结果
			if (message.obj instanceof WXAcessToken)
			{
				MainLogicCtrl.protocolSend.bindOtherAccount(activity.handler, true, 2);
				activity.showLoadingDialog();
				break;
			}
			if (message.obj instanceof WXErr)
			{
				activity.showToast(((WXErr) message.obj).errmsg);
			}
			break;

		case 8702:
		{
			String bindErrMsg = (String) message.obj;
			activity.showToast(TextUtils.isEmpty(bindErrMsg) ? "绑定失败，请稍后再试！" : bindErrMsg);
			break;
		}

		case 8703:
			MainLogicCtrl.userInfoService.requestUserInfo(MainLogicCtrl.sybLoginManager.getLoginUin(), activity.handler);
			break;

		case 8705: // 解绑成功
			activity.dismissLoadingDialog();
			activity.showToast("解绑成功！");
			activity.isNotBound = true;
			activity.refreshBindState();
			break;

		case 8706: // 解绑失败
			String errMsg2 = (String) message.obj;
			if (message.arg1 == 414 || message.arg1 == 415)
			{
				errMsg2 = "该微信账号是您当前唯一的登录凭证，不能解绑!";
			}
			else if (TextUtils.isEmpty(errMsg2))
			{
				errMsg2 = "解绑失败，请稍后再试！";
			}
			activity.showToast(errMsg2);
			activity.dismissLoadingDialog();
			break;
		}
	}
}
