/*
 * Empties the QQ login activity's account input field whenever the attached view is clicked.
 */
package com.tencent.gamejoy.ui.login;

import android.view.View;

class ClearInputListener implements View.OnClickListener{
	final QQLoginActivity qqLoginActivity;
	ClearInputListener(QQLoginActivity qqLoginActivity) {
		this.qqLoginActivity = qqLoginActivity;
	}
	@Override
	public void onClick(View v) {
		qqLoginActivity.accountInput.setText("");
	}
}
