/*
 * Receives the asynchronous results of the wlogin SDK's ticket and verification-picture requests
 * and forwards them to the owning WtloginManager. On any of the three ticket callbacks, a ret of 2
 * fetches the verification picture from the manager's helper and passes it to the hall listener.
 * If no picture comes back, the state is reset to 1 and an error is reported. Every other ret from
 * those three goes to handleLoginResult, which either parses the tickets or maps the code to an
 * error message.
 */
package com.tencent.gamejoy.business.login.wtlogin;

import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WtloginListener;
import oicq.wlogin_sdk.tools.ErrMsg;

class WtloginListenerImpl extends WtloginListener {
	
	/**
	 * The callbacks read the manager's helper and hallLoginListener at call time, so a helper
	 * rebuilt by cancelLogin is used from then on.
	 */
	final WtloginManager manager;

	WtloginListenerImpl(WtloginManager manager) {
		this.manager = manager;
	}

	@Override
	public void OnCheckPictureAndGetSt(String account,
                                       byte[] userInput, WUserSigInfo sigInfo, int ret, ErrMsg errMsg) {
		if (ret == 2) {
			byte[] pictureData = this.manager.helper.GetPictureData(account);
			if (pictureData == null) {
				this.manager.updateLoginState(1, null);
				this.manager.onLoginError(account, ret, "验证码错误");
			} else if (this.manager.hallLoginListener != null) {
				// The picture goes through onLoginSucceeded with a retry message; with no hall
				// listener set, the picture is dropped and nothing is reported.
				this.manager.hallLoginListener.onLoginSucceeded(account, pictureData, "验证码错误，请重新输入");
			}
		} else {
			this.manager.handleLoginResult(account, sigInfo, true,
					ret, errMsg);
		}
	}

	@Override
	public void OnGetStWithPasswd(String account, long appId,
			int mainSigMap, long subAppId, String password,
			WUserSigInfo sigInfo, int ret, ErrMsg errMsg) {
		if (ret == 2) {
			byte[] pictureData = this.manager.helper.GetPictureData(account);
			if (pictureData == null) {
				this.manager.updateLoginState(1, null);
				this.manager.onLoginError(account, ret, "获取验证码失败！");
			} else if (this.manager.hallLoginListener != null) {
				this.manager.hallLoginListener.onLoginSucceeded(account, pictureData, null);
			}
		} else {
			this.manager.handleLoginResult(account, sigInfo, true,
					ret, errMsg);
		}
	}

	@Override
	public void OnGetStWithoutPasswd(String account,
                                     long appId, long dstAppId, int mainSigMap, long subDstAppId,
                                     WUserSigInfo sigInfo, int ret, ErrMsg errMsg) {
		if (ret == 2) {
			byte[] pictureData = this.manager.helper.GetPictureData(account);
			if (pictureData == null) {
				this.manager.updateLoginState(1, null);
				this.manager.onLoginError(account, ret, "获取验证码失败！");
			} else if (this.manager.hallLoginListener != null) {
				this.manager.hallLoginListener.onLoginSucceeded(account, pictureData, null);
			}

		} else {
			this.manager.handleLoginResult(account, sigInfo, true,
					ret, errMsg);
		}

	}

	@Override
	public void OnRefreshPictureData(String account,
			WUserSigInfo sigInfo, byte[] pictureData,
			int ret, ErrMsg errMsg) {
		// Any non-zero ret, or a zero ret with no picture, resets the state and reports the fixed
		// code -1000 instead of the SDK's ret.
		if (ret == 0) {
			if (pictureData == null) {
				this.manager.updateLoginState(1, null);
				this.manager.onLoginError(account, -1000, "获取验证码失败！");
			} else if (this.manager.hallLoginListener != null) {
				this.manager.hallLoginListener.onLoginSucceeded(account, pictureData, null);
			}

		} else {
			this.manager.updateLoginState(1, null);
			this.manager.onLoginError(account, -1000, "获取验证码失败！");
		}
	}

}
