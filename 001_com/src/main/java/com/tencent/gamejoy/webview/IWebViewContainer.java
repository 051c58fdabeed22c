/*
 * Contract for the host of a web page: it supplies the GameWebView, message and error views, the
 * WebViewConfig and a login-token manager, and it starts activities for results.
 */
package com.tencent.gamejoy.webview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tencent.gamejoy.login.ILoginTokenManager;
import com.tencent.gamejoy.webview.ui.GameWebView;

public interface IWebViewContainer
{
	public GameWebView getGameWebView();

	public abstract void showMessage(Context context, String info);

	public abstract View createErrorView(Context context, String info);

	/**
	 * 返回登录票据管理器
	 */
	public abstract ILoginTokenManager registerLifecycleCallbacks();

	public abstract WebViewConfig getConfig();

	public abstract void startActivityForResult(Intent i, int requestCode);

}
