/*
 * Passes a click to the navigation view's listener as a refresh request. While no listener is set,
 * the click is ignored.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.view.View;

class WebViewNavigationThirdClickListener implements View.OnClickListener {
	
	final WebViewNavigationView navigationView;

	WebViewNavigationThirdClickListener( WebViewNavigationView navigationView ) {
		this.navigationView = navigationView;
	}

	@Override
	public void onClick(View v) {
		if ( navigationView.navigationListener != null ) {
			navigationView.navigationListener.onRefresh();
		}
	}
}
