/*
 * Binds a GameWebView, its plugin engine and a host container into one page controller. The
 * constructor wires up the engine and host. setup must then run, directly or through
 * onCreate/init, to install both clients, extend the user agent and dispatch event 3. Page
 * callbacks from both clients funnel into the IWebView overloads, whose defaults only show or hide
 * loading, and lifecycle calls reach plugins as numbered events. Activity results are routed back
 * to plugins through the plugin index encoded in the request code.
 */
package com.tencent.gamejoy.webview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tencent.gamejoy.login.ILoginTokenManager;
import com.tencent.gamejoy.webview.IWebViewContainer;
import com.tencent.gamejoy.webview.WebViewConfig;
import com.tencent.gamejoy.webview.WebViewContext;
import com.tencent.gamejoy.webview.plugin.WebViewPlugin;
import com.tencent.gamejoy.webview.plugin.WebViewPluginContainer;
import com.tencent.gamejoy.webview.plugin.WebViewPluginEngine;

public class WebViewUILogic implements WebViewPluginContainer {
	public WebViewPluginEngine pluginEngine;

	GameWebView webView;
	IWebViewContainer container;
	/** 页面加载超时由 GameWebView 计时 */
	public GameWebView timeoutController;

	/**
	 * Both arguments are required. The engine is built on the GameWebView's inner view, with this
	 * object as plugin container, so it exists before setup and before any page callback.
	 */
	public WebViewUILogic(IWebViewContainer container, GameWebView webView) {
		if (container == null || webView == null) {
			throw new RuntimeException("IWebViewHost and  GameWebView can't be null.");
		}
		
		this.container = container;
		this.webView = webView;
		this.timeoutController = webView;
		this.pluginEngine = new WebViewPluginEngine(this.webView.webView, this, this.container);
		webView.setWebViewHost(this.container);
	}

	/** 新版容器: 页面上下文(登录参数, 打开页面)与页面容器 */
	public WebViewContext webViewContext;
	public WebViewContainer webViewContainer;

	/**
	 * The context and container are wrapped in a ContextHost. The context is passed to the view
	 * and the engine only after this(...) has created the engine.
	 */
	public WebViewUILogic(WebViewContext context, WebViewContainer container, GameWebView webView) {
		this(new ContextHost(context, container, webView), webView);
		this.webViewContext = context;
		this.webViewContainer = container;
		webView.setWebViewContext(context);
		pluginEngine.setWebViewContext(context);
	}

	/**
	 * 以新版的上下文与容器充当插件引擎和GameWebView的宿主
	 */
	static class ContextHost implements IWebViewContainer {
		final WebViewContext context;
		final WebViewContainer container;
		final GameWebView webView;

		ContextHost(WebViewContext context, WebViewContainer container, GameWebView webView) {
			this.context = context;
			this.container = container;
			this.webView = webView;
		}

		@Override
		public GameWebView getGameWebView() {
			return webView;
		}

		/** webview=2 的链接在新页面打开 */
		@Override
		public void showMessage(Context ctx, String info) {
			if (context != null) {
				context.openUrl(ctx, info);
			}
		}

		@Override
		public View createErrorView(Context ctx, String info) {
			return context != null ? context.createView(ctx, info) : null;
		}

		/** 登录票据由WebViewContext.parseParams给出 */
		@Override
		public ILoginTokenManager registerLifecycleCallbacks() {
			// With no login manager, WebViewUtils.buildUrl returns URLs unchanged for this host.
			return null;
		}

		@Override
		public WebViewConfig getConfig() {
			// With no config, setup leaves the user agent alone and appendWebParams adds no web
			// parameters.
			return null;
		}

		@Override
		public void startActivityForResult(Intent i, int requestCode) {
			if (container != null) {
				container.startActivityForResult(i, requestCode);
			}
		}
	}

	/**
	 * Installs TitleChromeClient and UILogicWebViewClient on the GameWebView, then the proxy on
	 * its IWebView, and finally dispatches event 3 to plugins; run before loading pages.
	 */
	public void setup(Bundle savedInstanceState) {
		// title
		webView.setChromeClient(new TitleChromeClient(this, webView));
		webView.setWebViewClient(new UILogicWebViewClient(this, webView, container, pluginEngine));

		// 接管UA
		WebViewConfig config = container.getConfig();
		if (config != null) {
			WebSettings settings = webView.webView.getSettings();
			if (settings != null) {
				// The config's suffix is appended after a space, as "<default UA> <suffix>".
				settings.setUserAgentString(settings.getUserAgentString() + " " + config.getUserAgentSuffix());
			}
		}
		
		webView.getWebView().setChromeClient(new LogicChromeClientProxy(this));

		if (pluginEngine != null) {
			pluginEngine.dispatchEvent(null, 3, null);
		}
	}

	/** 标题与进度交给本逻辑的IWebView回调 */
	static class LogicChromeClientProxy extends WebChromeClientProxy {
		final WebViewUILogic logic;

		LogicChromeClientProxy(WebViewUILogic logic) {
			this.logic = logic;
		}

		@Override
		public String getPageTitle(IWebView view, String defTitle) {
			return logic.onReceivedTitle(view, defTitle);
		}

		@Override
		public void onProgressChanged(IWebView view, int newProgress) {
			logic.onProgressChanged(view, newProgress);
		}
	}
	
	/**
	 * 加载url
	 * 
	 * @param url
	 */
	public void loadUrl(String url) {
		// Bridge URLs handled by the engine are never loaded in the view.
		if (pluginEngine == null) {
			webView.loadUrl(url);
		} else {
			if (pluginEngine.handleBridgeUrl(url)) {
				return;
			}

			webView.loadUrl(url);
		}
	}

	/**
	 * Title chain: these overloads drop the given view and pass GameWebView's IWebView to
	 * getPageTitle, which by default returns the title unchanged. Overriding getPageTitle
	 * therefore changes the title for both chrome clients.
	 */
	public String processTitle(WebView view, String title) {
		return onReceivedTitle(view, title);
	}

	public String onReceivedTitle(WebView view, String title) {
		return onReceivedTitle(webView.getWebView(), title);
	}

	public String onReceivedTitle(IWebView view, String title) {
		return getPageTitle(view, title);
	}

	public String getPageTitle(IWebView view, String title) {
		return title;
	}

	public void onProgressChanged(IWebView view, int newProgress) {
	}

	/**
	 * Navigation funnels the same way: the WebView overloads call the IWebView version, which
	 * returns false by default, so UILogicWebViewClient falls back to the base domain check.
	 */
	public boolean shouldOverrideUrl(WebView view, String url) {
		return shouldOverrideUrlLoading(view, url);
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return shouldOverrideUrlLoading(webView.getWebView(), url);
	}

	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		onPageStarted(webView.getWebView(), url, favicon);
	}

	public void onPageFinished(WebView view, String url) {
		onPageFinished(webView.getWebView(), url);
	}

	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		onReceivedError(webView.getWebView(), errorCode, description, failingUrl);
	}

	// 新版容器以IWebView接收的回调

	public boolean shouldOverrideUrlLoading(IWebView view, String url) {
		return false;
	}

	/**
	 * The loading indicator is shown on start and hidden on finish and on error, only when a
	 * new-style container is set.
	 */
	public void onPageStarted(IWebView view, String url, Bitmap favicon) {
		if (webViewContainer != null) {
			webViewContainer.showLoading();
		}
	}

	public void onPageFinished(IWebView view, String url) {
		if (webViewContainer != null) {
			webViewContainer.hideLoading();
		}
	}

	public void onReceivedError(IWebView view, int errorCode, String description, String failingUrl) {
		if (webViewContainer != null) {
			webViewContainer.hideLoading();
		}
	}

	/**
	 * The request code packs the plugin index and the code: index 2 with code 7 gives 2*1000 + 7 +
	 * 10000 = 12007, which onActivityResult splits back into 2 and 7. With no engine it returns -1
	 * and starts nothing.
	 */
	@Override
	public int startActivityForResult(WebViewPlugin plgin, Intent intent, byte requestCode) {
		if (this.pluginEngine == null) {
			return -1;
		}
		int code = (pluginEngine.indexOfPlugin(plgin) * 1000) + requestCode + 10000;
		container.startActivityForResult(intent, code);
		return code;
	}

	public void onResume() {
		if (pluginEngine != null) {
			pluginEngine.dispatchEvent(null, 5, null);
		}
	}

	public void onPause() {
		if (pluginEngine != null) {
			pluginEngine.dispatchEvent(null, 6, null);
		}
	}

	public void onSaveState(Bundle outState) {

	}

	public void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			webView.webView.restoreState(savedInstanceState);
		}
	}

	// 各容器所用的生命周期名

	public void onCreate(Bundle savedInstanceState) {
		setup(savedInstanceState);
	}

	public void init(Bundle savedInstanceState) {
		setup(savedInstanceState);
	}

	public void resume() {
		onResume();
	}

	public void pause() {
		onPause();
	}

	public void destroy() {
		onDestroy();
	}

	public void onSaveInstanceState(Bundle outState) {
		onSaveState(outState);
	}

	public boolean onBackPressed() {
		return handleBack();
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return onActivityResult(requestCode, resultCode, data);
	}

	public void onDestroy() {
		webView.destroyWebView();
		pluginEngine.destroy();

		if (pluginEngine != null) {
			pluginEngine.dispatchEvent(null, 4, null);
		}
	}

	/**
	 * 返回上一页
	 * 
	 * @return {@code true} 已处理，{@code false}未处理
	 */
	public boolean handleBack() {
		// Acts only when there is back history: plugins may consume the press first, otherwise the
		// view goes back. false tells the caller there is nothing to go back to.
		if (webView.webView.canGoBack()) {
			if (pluginEngine != null && pluginEngine.dispatchBackPressed()) {
				return true;
			}
			webView.webView.goBack();
			return true;
		}
		return false;
	}

	private ValueCallback uploadCallback;

	/**
	 * @param requestCode 请求码
	 * @param resultCode 结果码
	 * @param data 数据
	 * @return {@code true} 已处理，{@code false}未处理
	 * 
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// 从插件引擎查找插件
		int plginIndex = (requestCode - 10000) / 1000;
		// Reverses startActivityForResult's packing. A code not built that way, such as 150,
		// yields index -9, so the upload branch runs only when getPlugin returns null for it.
		byte code = (byte) ((requestCode - 10000) % 1000);
		WebViewPlugin plugin = pluginEngine.getPlugin(plginIndex);
		if (plugin != null) {
			plugin.onActivityResult(data, code, resultCode);
			return true;
		} else if (requestCode == 150 && uploadCallback != null) {
			// The picked Uri is passed only on RESULT_OK with data, otherwise null, and the
			// callback is then cleared so it fires at most once.
			Uri result = (data != null && resultCode == Activity.RESULT_OK) ? data.getData() : null;

			uploadCallback.onReceiveValue(result);
			uploadCallback = null;
			return true;
		}
		return false;
	}
}
