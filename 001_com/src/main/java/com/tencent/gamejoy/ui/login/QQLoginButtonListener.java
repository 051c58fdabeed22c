/*
 * Sends every click on the attached view to the QQ login activity's onInviteDismissed, whatever
 * the view.
 */
package com.tencent.gamejoy.ui.login;

import android.view.View;

class QQLoginButtonListener implements View.OnClickListener {

	final QQLoginActivity qqLoginActivity;

	@Override
	public void onClick(View v) {
		qqLoginActivity.onInviteDismissed();
	}

	QQLoginButtonListener(QQLoginActivity qqLoginActivity) {
		this.qqLoginActivity = qqLoginActivity;
	}
}
