/*
 * Asks the web view navigation listener to go forward when the secondary button is tapped, if a
 * listener is set.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.view.View;

class WebViewNavigationSecondaryClickListener implements View.OnClickListener {

	WebViewNavigationSecondaryClickListener(WebViewNavigationView webViewNavigationView) {
		this.navView = webViewNavigationView;
	}

	@Override
	public void onClick(View v) {
		if (navView.navigationListener != null) {
			navView.navigationListener.onForward();
		}
	}
	final WebViewNavigationView navView;
}
