/*
 * Handles a login step that needs a verification code, hiding the loading state before deciding
 * what to show.
 */
package com.tencent.gamejoy.ui.login;

import com.tencent.gamejoy.app.RLog;

/**
 * 显示验证码步骤
 */
class QQLoginVerifyCodeRunnable implements Runnable {

	final String expectedCode;
	final byte[] codeData;
	final QQLoginActivity qqLoginActivity; 

	QQLoginVerifyCodeRunnable(QQLoginActivity qqLoginActivity, String expectedCode, byte[] codeData) {
		this.qqLoginActivity = qqLoginActivity;
		this.expectedCode = expectedCode;
		this.codeData = codeData;
	}

	public void run() {
		RLog.debug("QQLoginActivity", "需要验证码");
		qqLoginActivity.hideLoading3();
		// A counter above 6 is reset to 1 and a failure toast is shown; otherwise codeData is
		// presented only if the account equals expectedCode.
		if (qqLoginActivity.verifyAttempts > 6) {
			qqLoginActivity.verifyAttempts = 1;
			qqLoginActivity.showToast("验证码输入有误，登录失败！");
		} else {
			if (qqLoginActivity.account.equals(expectedCode)) {
				QQLoginActivity.presentVerifyCode(qqLoginActivity, codeData);
			}
		}
	}
}
