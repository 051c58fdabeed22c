/*
 * Asks the web view navigation listener to refresh when the primary button is tapped, if a
 * listener is set.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.view.View;

class WebViewNavigationPrimaryClickListener implements View.OnClickListener {
	WebViewNavigationPrimaryClickListener(WebViewNavigationView webviewNavigationView) {
		this.navView = webviewNavigationView;
	}
	@Override
	public void onClick(View v) {
		if (navView.navigationListener != null) {
			navView.navigationListener.onRefresh();
		}
	}
	final WebViewNavigationView navView;
}
