/*
 * Describes a browser view that the webview package drives. It covers setup with a WebViewContext
 * and plugin engine, navigation, history, script evaluation, caching and listeners. The default
 * methods are built on the abstract ones: invoke formats a call for evaluateScript,
 * setWebBackgroundColor acts on getView, and canMoveInHistory delegates to isFlagSet.
 */
package com.tencent.gamejoy.webview.ui;

import android.graphics.Paint;
import android.view.View;

import com.tencent.gamejoy.webview.WebViewContext;
import com.tencent.gamejoy.webview.plugin.WebViewPluginEngine;

import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

public interface IWebView {

	public void initialize(IWebViewClient iWebViewClient, WebViewContext iwebViewContext,
			WebViewPluginEngine pluginEngine);

	public void attachPlugins(WebViewContext iwebViewContext, WebViewPluginEngine pluginEngine);

	/**
	 * JSHelper also passes scripts through here with a "javascript:" prefix.
	 */
	public void loadUrl(String url);

	public void loadUrlWithParams(String url, HashMap<String, String> paramsMap);

	public void loadUrlWithHeaders(String url, Map headerMap);

	public boolean isFlagSet(int flag);

	public View getView();

	public void onResume();

	public void onPause();

	public void reload();

	public boolean canGoBack();

	public void goBack();

	public boolean canGoForward();

	public void goForward();

	public WebChromeClientProxy getChromeClient();

	public void evaluateScript(String script);

	public String getOriginalUrl();

	public String getCurrentUrl();

	public void clearCache();

	public void stopLoading();

	public void clearHistory();

	public void setChromeClient(WebChromeClientProxy chromeClient);

	public void setDownloadListener(WebViewDownloadListener listener);

	public void setScrollListener(GameWebView.onScrollChangedListener listener);

	/**
	 * WebViewClientLogic returns this object as the answer to an intercepted request, using the
	 * given stream as the body.
	 */
	public Object buildResourceResponse(String mime, FileInputStream stream);

	public void setLongClickHandler(View.OnLongClickListener listener);

	public void setLayerPaint(int layerType, Paint paint);

	public void setOverScroll(int val);

	public void setScrollMode(int mode);

	public int getProgress();

	/**
	 * 调用页面的js函数, 如 invoke("App.toggleBlankPage", null)
	 */
	public default void invoke(String function, String args) {
		// args are inserted raw: invoke("f", null) gives "f()" and invoke("f", "1,2") gives
		// "f(1,2)".
		evaluateScript(function + "(" + (args == null ? "" : args) + ")");
	}

	public default void setWebBackgroundColor(int color) {
		getView().setBackgroundColor(color);
	}

	/**
	 * 能否在历史中前后移动steps步(负数为后退)
	 */
	public default boolean canMoveInHistory(int steps) {
		// steps is passed unchanged to isFlagSet, so its meaning depends on the implementation's
		// isFlagSet.
		return isFlagSet(steps);
	}

	/**
	 * 内核是否提供历史查询(系统WebView总是提供)
	 */
	public default boolean isRequestApi() {
		// Returns true unless an implementation overrides it.
		return true;
	}
}
