/*
 * Replaces the intro pager with a full-screen WebView that loads a launcher page bundled in the
 * app's assets. JavaScript and wide-viewport overview scaling are on, and a WhatsWebViewClient is
 * attached. The base constructor calls this initViews, so the WebView is in place once
 * construction returns.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.tencent.component.utils.PlatformUtil;

public class WhatsWebNewView extends WhatsNewView {

	private WebView webView;

	public WhatsWebNewView(Context context) {
		super(context);
	}

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	@SuppressWarnings("deprecation")
	@Override
	protected void initViews() {
		
			webView = new WebView(getContext());
			this.addView(webView,new LayoutParams(  LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			// removeJavascriptInterface 需要 API 11
			if (PlatformUtil.version() >= 11) {
				// Done before loadUrl below, so the first page already loads without that
				// interface.
				webView.removeJavascriptInterface("searchBoxJavaBridge_"); 

			}
				
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new WhatsWebViewClient(this));
			webView.loadUrl("file:///android_asset/launcher/index.html");

	}


	/**
	 * When hosted in an Activity, adds FLAG_FORCE_NOT_FULLSCREEN to its window. It then posts a
	 * ShowLastFrameRunnable 150 ms later on a Handler bound to the calling thread's looper.
	 */
	final void hideStatusBarLater() {
		if (getContext() instanceof Activity) 
			((Activity) getContext()).getWindow()
					.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		Handler handler = new Handler();
		handler.postDelayed(new ShowLastFrameRunnable(this), 150);

	}

	

}
