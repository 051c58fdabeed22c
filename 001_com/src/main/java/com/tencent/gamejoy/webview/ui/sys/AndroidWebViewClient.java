/*
 * Forwards page-load callbacks from the system WebView to the owning GameWebView. Resource
 * requests go to a WebViewClientLogic built in the constructor from the owner, context and plugin
 * engine. That logic may answer a request with its own response. Page finish hides the owner's
 * loading state, and load errors are reported to the owner.
 */
package com.tencent.gamejoy.webview.ui.sys;

import android.annotation.TargetApi;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.gamejoy.webview.WebViewContext;
import com.tencent.gamejoy.webview.plugin.WebViewPluginEngine;
import com.tencent.gamejoy.webview.ui.GameWebView;
import com.tencent.gamejoy.webview.ui.WebViewClientLogic;

/**
 * 其中比较重要的是WebViewClient扩展时会覆盖的几个接口中
 * onLoadResource和shouldInterceptRequest,这两个接口能够获得Url
 */

public class AndroidWebViewClient extends WebViewClient {

	private GameWebView gameWebView;
	private WebViewClientLogic clientLogic;
	public AndroidWebViewClient(GameWebView gameWebView, WebViewContext context, WebViewPluginEngine webViewPluginEngine){
		this.gameWebView = gameWebView;
		clientLogic = new WebViewClientLogic(gameWebView, context, webViewPluginEngine);
	}
    
	@Override
	@TargetApi(11)
	public WebResourceResponse shouldInterceptRequest(WebView view, String url){
		if(url == null)
			return super.shouldInterceptRequest(view, url);
		
		Object objResponse = clientLogic.interceptRequest(gameWebView.webView, url);
		if(objResponse == null || !(objResponse instanceof WebResourceResponse))
			return super.shouldInterceptRequest(view, url);
		
		WebResourceResponse response = (WebResourceResponse)objResponse;
		return response;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
    	gameWebView.hideLoading();
	}
	
	@Override
	public void onLoadResource(WebView view, String url){
		super.onLoadResource(view, url);
		clientLogic.onPageLoaded(gameWebView.webView, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		gameWebView.onLoadError();
	}

}
