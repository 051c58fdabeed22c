/*
 * Runnable that runs a script in a WebView when posted to that view's message queue; any exception
 * from loadUrl is printed and swallowed.
 */
package com.tencent.gamejoy.webview.plugin;

import android.webkit.WebView;

final class JavascriptRunnable implements Runnable
{
	final WebView webView;

	final String script;

	JavascriptRunnable(WebView webView, String script) {
		this.webView = webView;
		this.script = script;
	}

	@Override
	public void run()
	{
		try
		{
			// The script is loaded as a javascript: URL, so it runs in the current page rather
			// than navigating away.
			webView.loadUrl("javascript:" + script);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
