/*
 * Asks the web view navigation listener to go back when the tertiary button is tapped, if a
 * listener is set.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.view.View;

class WebViewNavigationTertiaryClickListener implements View.OnClickListener {
	WebViewNavigationTertiaryClickListener(WebViewNavigationView webViewNavigationView) {
		this.navView = webViewNavigationView;
	}
	@Override
	public void onClick(View v) {
		if (navView.navigationListener != null) {
			navView.navigationListener.onBack();
		}
	}
	final WebViewNavigationView navView;
}
