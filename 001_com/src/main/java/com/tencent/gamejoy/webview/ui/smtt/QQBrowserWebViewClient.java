/*
 * Page client for the smtt WebView, installed by attachPlugins. Resource interception and resource
 * loads go through a WebViewClientLogic built from the GameWebView, context and plugin engine,
 * while page finish and error events are reported to the GameWebView. Requests the logic does not
 * answer fall through to the SDK's default handling.
 */
package com.tencent.gamejoy.webview.ui.smtt;

import android.annotation.TargetApi;

import com.tencent.gamejoy.webview.WebViewContext;
import com.tencent.gamejoy.webview.plugin.WebViewPluginEngine;
import com.tencent.gamejoy.webview.ui.GameWebView;
import com.tencent.gamejoy.webview.ui.WebViewClientLogic;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class QQBrowserWebViewClient extends WebViewClient {
	
	private WebViewClientLogic clientLogic;
	private GameWebView gameWebView;


	public QQBrowserWebViewClient(GameWebView gameWebView, WebViewContext webViewContext,WebViewPluginEngine jsHandlerEngine) {
		this.gameWebView = gameWebView;
		// The logic is built once per client and shares the same GameWebView.
		clientLogic = new WebViewClientLogic(gameWebView, webViewContext, jsHandlerEngine);
	}
	

	@TargetApi(11)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        
        WebResourceResponse response = null;
	    // A null url skips the logic and goes straight to the default handling.
	    if(url == null)
	    {
	        response = super.shouldInterceptRequest(webView,url); 
	    }
		else
		{
		    // The logic gets the GameWebView's webView field instead of the SDK view passed in.
		    // Only an SDK WebResourceResponse, like the one buildResourceResponse returns, is
		    // used; null or any other object falls back to super.
		    Object rsp = clientLogic.shouldInterceptRequest(gameWebView.webView, url);
		    if (rsp != null && (rsp instanceof WebResourceResponse) )
		    {                      
		       response = (WebResourceResponse)rsp;
		    }
		    else
		    {
		        response = super.shouldInterceptRequest(webView, url);  
		    }
		}
		return response;
		
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Called for every finished page, alongside any progress-based calls.
        gameWebView.onPageLoaded();
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        clientLogic.onLoadResource(gameWebView.webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // The SDK's default handling runs first, then the GameWebView is told the page failed.
        gameWebView.onPageError();
    }
}
