/*
 * Catches one fixed custom-scheme URL: the WebView does not load it, and the owning view is asked
 * to hide its status bar later. Any other URL gets the default handling.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WhatsWebViewClient extends WebViewClient {
	
	final WhatsWebNewView whatsWebView;
	
	WhatsWebViewClient( WhatsWebNewView whatsWebView ) {
		super();
		
		this.whatsWebView = whatsWebView;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if ("gamejoy://launcher.start".equals(url)) {
        	whatsWebView.hideStatusBarLater();
            return true;
        }
        
        return super.shouldOverrideUrlLoading(view, url);
    }

}
