/*
 * Switches the wrapped runnable's activity, cast to LoginActivity, to login step 1, passing null
 * and true.
 */
package com.tencent.gamejoy.ui.login;

class QuickLoginStartRunnable implements Runnable {

	final LoginActivity.QuickLoginRunnable runnable;

	QuickLoginStartRunnable(LoginActivity.QuickLoginRunnable runnable) {
		this.runnable = runnable;
	}

	public void run() {
		LoginActivity.switchLoginStep((LoginActivity) runnable.activity, 1, null, true);
	}
}
