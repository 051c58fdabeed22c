/*
 * Adapts a GameWebView to the WebViewContainer interface for a float panel. It keeps the context,
 * web view and panel passed to the constructor and exposes the context and panel through getters.
 * GangWebViewPlugin casts its container to this type to read the context. Opening a new page goes
 * through DataModel's platform factory.
 */
package com.tencent.qqgame.chatgame.ui.webview;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamejoy.webview.ui.GameWebView;
import com.tencent.gamejoy.webview.ui.WebViewContainer;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;

/**
 * gamejoy webview容器的默认实现
 * 
 */
public class ChatPlugWebViewContainer  implements WebViewContainer{
	private Context context = null;
	private GameWebView webView = null;	
	private BaseFloatPanel floatPanel = null;
	
	public BaseFloatPanel getFloatPanel() {
		return floatPanel;
	}

	public Context getContext() {
		return context;
	}

	/**
	 * Stores the three references as given; getContext and getFloatPanel return whatever was
	 * passed here, including null.
	 */
	public ChatPlugWebViewContainer(BaseFloatPanel root, Context context, GameWebView webView) {
		this.context = context;
		this.webView = webView;
		this.floatPanel = root;		
	}

	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {
	}

	@Override
	public void startActivity(Intent intent) {
		
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		
	}

	@Override
	public void setPageTitle(String title) {
		
	}

	@Override
	public void startPage(Context cxt, String url) {
	    // The URL is handed to the platform factory with an empty Bundle, so no extras travel with
	    // the new page; cxt is the caller's context, not the stored one.
	    DataModel.getPlatformFactory().openWithExtras(cxt, url , new Bundle()); 
	}

	@Override
	public void finishPage() {
			
	}
}
