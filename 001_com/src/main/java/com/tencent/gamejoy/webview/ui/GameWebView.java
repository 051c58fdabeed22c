/*
 * A FrameLayout that holds an InnerWebView in a vertical LinearLayout, between a top and a bottom
 * FrameLayout, and adds load-timeout and error handling. showLoading, called from loadUrl and
 * reload, queues message 4567 after 30 seconds; page progress above 30 cancels it through
 * GameWebChromeClient. If the message fires, TimeoutHandler calls showError, which swaps in the
 * host's error view and notifies the listeners; tapping that view reloads. loadUrl rewrites the
 * URL through the WebViewContext and the host, syncs cookies, and sends the previous URL as
 * Referer on later loads. InnerWebView implements IWebView and binds WebViewClient wrappers, the
 * plugin engine and the full-screen video container to this view.
 */
package com.tencent.gamejoy.webview.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.component.utils.DebugUtil;
import com.tencent.component.utils.PlatformUtil;
import com.tencent.gamejoy.webview.IWebViewContainer;
import com.tencent.gamejoy.webview.WebViewContext;
import com.tencent.gamejoy.webview.plugin.WebViewPlugin;
import com.tencent.gamejoy.webview.plugin.WebViewPluginEngine;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class GameWebView extends FrameLayout implements DownloadListener {
	/**
	 * Created in initWebView and placed in rootLayout between topContainer and bottomContainer.
	 */
	public InnerWebView webView;
	/**
	 * Empty until the first loadUrl; loadUrl uses it to decide whether to send a Referer.
	 */
	private String currentUrl = "";
	private WebViewClient webViewClient;
	IWebViewContainer host;
	private View errorView;
	private Context context = null;
	/**
	 * Field initializers run before the constructor body, so this client and handler exist when
	 * initWebView calls getChromeClient.
	 */
	private WebChromeClient chromeClient= new GameWebChromeClient(this);
	private OnTimeoutListener timeoutListener;
	private TimeOutListener refreshTimeListener;
	/** 新版容器的上下文: 登录参数与url宏替换由它提供 */
	private WebViewContext webViewContext;
	/**
	 * Cookie domain used by every cookie sync in this file.
	 */
	static String domain = "qq.com";

	public GameWebView(Context context) {
		super(context);
		initWebView(context);
	}

	public GameWebView(Context context, int topSpacerHeight) {
		super(context);
		initWebView(context);
		this.addTopSpacer(topSpacerHeight);
	}

	public GameWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWebView(context);
	}

	public GameWebView(Context context, AttributeSet attrs, int arg) {
		super(context, attrs, arg);

		initWebView(context);
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// The download URL is handed to whatever activity handles ACTION_VIEW, in a new task; if
		// none can, the exception is printed.
		try {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.getContext().startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setWebViewHost(IWebViewContainer host) {
		// initWebView runs from the constructor, before this setter, so the WebViewClient built
		// there got a null host.
		this.host = host;
	}

	/** 承载网页的界面 */
	Activity activity;

	public void setAcitvity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * A Handler created with no Looper argument binds to the thread that constructs the view.
	 */
	public Handler handler = new TimeoutHandler(this);
	public void showLoading() {
		// Each call queues another timeout message without removing earlier ones; resetTimeout
		// removes pending ones first.
		handler.sendEmptyMessageDelayed(4567, 30000);
		synchronized (this) {
			if (errorView != null)
				errorView.setVisibility(View.GONE);
		}
		webView.setVisibility(View.VISIBLE);
	}

	/**
	 * Set to true when the timeout fires and back to false when the error view is tapped.
	 */
	boolean timeoutFlag = false;


	public void cancelTimeout() {
		handler.removeMessages(4567);
	}

	/** 重新计时 30 秒 */
	public void resetTimeout() {
		cancelTimeout();
		handler.sendEmptyMessageDelayed(4567, 30000);
	}

	/**
	 * Used for timeouts and for load errors. The error view is created lazily, only once and only
	 * when a host is set; without a host, only the web view is hidden. Then both OnTimeoutListener
	 * overloads are called, followed by the refresh listener.
	 */
	public void showError() {
		cancelTimeout();
		synchronized (this) {
			if (errorView == null && host != null) {
				errorView = host.createErrorView(getContext(),
						"网络出错,点击重试");
				errorView.setOnClickListener(new RetryClickListener(this));
				// Index 1 places the error view between topContainer (index 0) and the web view.
				rootLayout.addView(errorView,1);
			}
			if (errorView != null)
				errorView.setVisibility(View.VISIBLE);
		}
		webView.setVisibility(View.GONE);

		if (timeoutListener != null) {
			timeoutListener.onTimeout(this);
			timeoutListener.onTimeout(currentUrl, TIMEOUT_SCRIPT);
		}
		if (refreshTimeListener != null) {
			refreshTimeListener.onRefreshTime();
		}

	}

	private LinearLayout rootLayout;
	private FrameLayout topContainer;
	private FrameLayout bottomContainer;

	public void addTopSpacer(int height) {
		// Only the first call adds a spacer; later heights are ignored while one exists.
		if(topContainer.getChildCount() == 0){
			View spacer = new View(this.getContext());
			FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
			topContainer.addView(spacer,p);
			spacer.requestFocus();
			requestLayout();
		}
	}
	@Override
	public void scrollTo(int x, int y){
		Log.d("GameWebView", "scrollto" + y);
		super.scrollTo(x, y);

	}

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	private void initWebView(Context context) {

		this.context = context;
		webView = new InnerWebView(this.getContext(), this);
		rootLayout = new LinearLayout(this.getContext());
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		topContainer = new FrameLayout(context);
		rootLayout.addView(topContainer);
		android.widget.LinearLayout.LayoutParams realwebviewlp = new android.widget.LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
		rootLayout.addView(webView, realwebviewlp);
		bottomContainer = new FrameLayout(context);
		rootLayout.addView(bottomContainer);
		this.addView(rootLayout);
		
		// Layout is built before the settings are applied, and the two clients are installed last.
		webView.getSettings().setSupportMultipleWindows(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSavePassword(false);
		webView.setDownloadListener(this);
		// 移除系统注入的searchBoxJavaBridge_接口
		if(PlatformUtil.version() >= 11){
			// removeJavascriptInterface is only called on platform versions 11 and above.
			webView.removeJavascriptInterface("searchBoxJavaBridge_");
		}
		if (PlatformUtil.version() >= 7) {
			try {
				// Called by reflection; any failure is printed, and DOM storage keeps its default.
				Method method = webView.getSettings().getClass()
						.getMethod("setDomStorageEnabled", boolean.class);
				if (method != null) {
					method.invoke(webView.getSettings(), true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Only in debug builds, and again by reflection.
		if (DebugUtil.isDebug() && PlatformUtil.version() >= 19) {
			try {
				Method method = webView.getClass()
						.getMethod("setWebContentsDebuggingEnabled", boolean.class);
				if (method != null) {
					method.invoke(webView, true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		webView.setWebChromeClient(getChromeClient());
		webView.setWebViewClient(getWebViewClient());

	}

	public void destroyWebView() {
		// The timeout is cancelled first so that a late message 4567 does not act on a destroyed
		// view.
		cancelTimeout();
		webView.stopLoading();
		webView.destroy();
	}

	public void pauseWebView() {
		try {
			if (webView != null) {
				// onPause and onResume are looked up by reflection; a missing method is printed
				// and ignored.
				Method onPause = webView.getClass().getMethod("onPause");
				onPause.invoke(webView);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void resumeWebView() {
		try {
			if (webView != null) {
				Method onResume = webView.getClass().getMethod("onResume");
				onResume.invoke(webView);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	
	
	public void loadUrl(String url) {

		// Order: start the timeout, rewrite the url with the WebViewContext and sync its cookies,
		// rewrite again with the host and sync the login cookies, then load. Any exception is
		// swallowed after showLoading has already queued the timeout, so a failed load still ends
		// in showError after 30 s.
		if (url != null) {
			try {
				showLoading();
				if (webViewContext != null) {
					url = webViewContext.getPluginScript(url);
					WebViewUtils.syncCookies(context, domain, webViewContext.parseParams(url));
				}
				if(host != null){
					url = WebViewUtils.buildUrl(url, host, host.registerLifecycleCallbacks());
					WebViewUtils.syncLoginCookies(context, domain, host.registerLifecycleCallbacks());
				}
				 
				Log.i("GameWebView", "loadurlwithSid:" + url);

				// The first load has no Referer. After that, loading A and then B sends B with
				// "Referer: A".
				if (TextUtils.isEmpty(currentUrl)) {
					currentUrl = url;
					webView.loadUrl(url);
				} else {
					Map<String, String> m = new HashMap<String, String>();

					m.put("Referer", currentUrl);
					currentUrl = url;
					loadUrlWithHeaders(url, m);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void openUrl(String url) {
		loadUrl(url);
	}

	private void loadUrlWithHeaders(String url,Map addHeaders) {
			// On platform versions up to 8, the extra headers are dropped.
			if(PlatformUtil.version() > 8){
				webView.loadUrl(url, addHeaders);
			}else{
				webView.loadUrl(url);
			}
	}

	public IWebView getWebView() {
		return webView;
	}

	public void setWebView(WebView webView) {
		// Throws ClassCastException for any WebView that is not an InnerWebView.
		this.webView = (InnerWebView) webView;
	}

	public WebChromeClient getChromeClient() {
		return chromeClient;
	}

	public void setChromeClient(WebChromeClient chromeClient) {
		// A null client is ignored and the current one is kept.
		if (chromeClient != null) {
			this.chromeClient = chromeClient;
			webView.setWebChromeClient(chromeClient);
		}
	}

	/**
	 * @return the webViewClient
	 */
	public WebViewClient getWebViewClient() {
		// Built lazily, with the host as it is at the first call.
		if(webViewClient == null){
			webViewClient = new GameWebviewClient(this, host,null);
		}
		return webViewClient;
	}

	/**
	 * @param webViewClient
	 *            the webViewClient to set
	 */
	public void setWebViewClient(WebViewClient webViewClient) {
		if (webViewClient != null) {
			this.webViewClient = webViewClient;
			webView.setWebViewClient(webViewClient);
		}
	}

	public void setWebViewPluginEngine(WebViewPluginEngine newEngine) {
		
		// This only takes effect when the current client is a GameWebviewClient; otherwise the
		// engine is dropped.
		if (webViewClient != null
				&& webViewClient instanceof GameWebviewClient) {
			((GameWebviewClient) webViewClient).pluginEngine = newEngine;
		}
	}
	/** 页面加载超时: 容器按所用的版本实现其一 */
	public interface OnTimeoutListener {
		/**
		 * Both methods have empty defaults; showError calls both, so a listener implements
		 * whichever one it needs.
		 */
		public default void onTimeout(GameWebView webView) {
		}

		/** @param onTimeOutScript 超时时交给页面执行的脚本 */
		public default void onTimeout(String url, String onTimeOutScript) {
		}
	}

	/** 超时时停止页面加载 */
	static final String TIMEOUT_SCRIPT = "javascript:window.stop();";

	public interface TimeOutListener {
		/**
		 * Called by showError after the timeout listener.
		 */
		public void onRefreshTime();
	}

	public void setTimeOutListener(TimeOutListener listener) {
		this.refreshTimeListener = listener;
	}

	public void setWebViewContext(WebViewContext webViewContext) {
		this.webViewContext = webViewContext;
	}

	public WebViewContext getWebViewContext() {
		return webViewContext;
	}

	/** 这里只有系统WebView内核, 无需切换 */
	public void useSystemWebView() {
	}

	/** 容器设置页面: 非空时加载该url */
	public void setPageTitle(String url) {
		// A non-empty string is loaded as a URL; null or "" does nothing.
		if (!TextUtils.isEmpty(url)) {
			loadUrl(url);
		}
	}

	public void onResume() {
		resumeWebView();
	}

	public void onPause() {
		pauseWebView();
	}

	public void release() {
		destroyWebView();
	}

	/** 页面已有内容, 不再计超时 */
	public void hideLoading() {
		// Only cancels the pending timeout; the view is left as it is.
		cancelTimeout();
	}

	public void onLoadError() {
		showError();
	}

	public OnTimeoutListener getTimeOutListener() {
		return timeoutListener;
	}

	public void setTimeOutListener(OnTimeoutListener listener) {
		this.timeoutListener = listener;
	}

	public void reload(){
		if(webView != null){
		// reload runs first, then showLoading restarts the 30-second timeout and hides the error
		// view.
		webView.reload();
		showLoading();
		}
	}
	
	/** 4567: 页面加载超时, 显示错误页 */
	static class TimeoutHandler extends Handler {
		/**
		 * Holds a strong reference to its owner, which keeps the owner alive while a message is
		 * queued.
		 */
		final GameWebView owner;

		TimeoutHandler(GameWebView owner) {
			this.owner = owner;
		}

		@Override
		public void handleMessage(android.os.Message msg) {
			// Other message codes are ignored.
			if (msg.what == 4567) {
				owner.timeoutFlag = true;
				owner.showError();
			}
		}
	}

	/** 点击错误页重新加载 */
	static class RetryClickListener implements View.OnClickListener {
		final GameWebView owner;

		RetryClickListener(GameWebView owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			// Clears the timeout mark before the retry.
			owner.timeoutFlag = false;
			owner.reload();
		}
	}

	/**
	 * Shows full-screen custom views, such as video, inside contentContainer while the owner and
	 * outerContainer are hidden. Without a contentContainer, both show and hide do nothing.
	 */
	public static class GameWebChromeClient extends WebChromeClient {
		ViewGroup contentContainer;
		ViewGroup outerContainer;
		CustomViewCallback customViewCallback;
		GameWebView owner;

		public GameWebChromeClient(GameWebView owner) {
			this.owner = owner;
		}

		public void setContentContainer(ViewGroup contentContainer) {
			this.contentContainer = contentContainer;
		}
		
		public void setOuterContainer(ViewGroup outerContainer) {
			this.outerContainer = outerContainer;
		}

		View customView;
		boolean inCustomView = false;

		public boolean isInCustomView(){
			return inCustomView;
		}
		
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);

			// Any progress above 30 stops the timeout; for example, 31 cancels it and 30 does not.
			if (newProgress > 30) {
				owner.cancelTimeout();
			}
			Log.e("webvewperformance", "onProgressChanged:" + newProgress);

		}

		@Override

		public void onHideCustomView() {
			// Reverses onShowCustomView: outerContainer is shown again, the custom view is
			// removed, contentContainer is hidden, the callback is told, and the owner becomes
			// visible.
			String SubWebViewActivityTag = "SubWebViewActivity";
			Log.d(SubWebViewActivityTag, "onHideCustomView view :");
			if(customView == null || contentContainer == null){
				return;
			}
			try {
			
				if(outerContainer != null){
					outerContainer.setVisibility(View.VISIBLE);
				}
				customView.setVisibility(View.GONE);
				contentContainer.removeView(customView);
				customView = null;
				contentContainer.setVisibility(View.GONE);
				if (customViewCallback != null)
					customViewCallback.onCustomViewHidden();
				owner.setVisibility(View.VISIBLE);
				inCustomView = false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			String SubWebViewActivityTag = "SubWebViewActivity";
			Log.d(SubWebViewActivityTag, "onShowCustomView view :" + view
					+ " callback:" + callback);

			// Requires both the owner and contentContainer; otherwise the request is ignored
			// without calling the callback.
			if (owner == null || contentContainer == null) {
				return;
			}
			try {
				owner.setVisibility(View.GONE);
				contentContainer.setVisibility(View.VISIBLE);
				if(outerContainer != null){
					outerContainer.setVisibility(View.GONE);
				}
				// While a custom view is already shown, the new one is refused through its
				// callback, although the containers have already been switched above.
				if (customView != null) {
					callback.onCustomViewHidden();
					return;
				}

				contentContainer.addView(view);

				customView = view;
				customViewCallback = callback;
				contentContainer.setVisibility(View.VISIBLE);
				inCustomView = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * GameWebView内的系统WebView, 同时是IWebView
	 */
	public static class InnerWebView extends WebView implements IWebView {
		/**
		 * The GameWebView that created this view; the IWebView methods act on it.
		 */
		final GameWebView owner;
		private WebChromeClientProxy chromeClientProxy;
		private onScrollChangedListener scrollListener;

		public InnerWebView(Context context, GameWebView owner) {
			super(context);
			this.owner = owner;
		}

		@Override
		public void initialize(final IWebViewClient client, WebViewContext context, WebViewPluginEngine pluginEngine) {
			owner.setWebViewContext(context);
			if (client == null) {
				return;
			}
			owner.setWebViewClient(new GameWebviewClient(owner, owner.host, pluginEngine) {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					return client.shouldOverrideUrlLoading(InnerWebView.this, url) || super.shouldOverrideUrlLoading(view, url);
				}

				@Override
				public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
					client.onPageStarted(InnerWebView.this, url, favicon);
					super.onPageStarted(view, url, favicon);
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					client.onPageFinished(InnerWebView.this, url);
					super.onPageFinished(view, url);
				}

				@Override
				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
					client.onReceivedError(InnerWebView.this, errorCode, description, failingUrl);
					super.onReceivedError(view, errorCode, description, failingUrl);
				}
			});
		}

		@Override
		public void attachPlugins(WebViewContext context, WebViewPluginEngine pluginEngine) {
			// The engine is taken only if the current WebViewClient is a GameWebviewClient.
			owner.setWebViewContext(context);
			owner.setWebViewPluginEngine(pluginEngine);
		}

		@Override
		public void loadUrlWithParams(String url, HashMap<String, String> params) {
			// Cookies from params are written for domain before the load begins.
			WebViewUtils.syncCookies(getContext(), domain, params);
			loadUrl(url);
		}

		@Override
		public void loadUrlWithHeaders(String url, Map headers) {
			loadUrl(url, headers);
		}

		@Override
		public boolean isFlagSet(int flag) {
			// flag is treated as a step count for canGoBackOrForward, for example -1 to mean "can
			// go back one page".
			return canGoBackOrForward(flag);
		}

		@Override
		public View getView() {
			return this;
		}

		@Override
		public WebChromeClientProxy getChromeClient() {
			return chromeClientProxy;
		}

		/** 全屏视频的容器经代理交给GameWebView的WebChromeClient */
		@Override
		public void setChromeClient(WebChromeClientProxy proxy) {
			// The listener is installed only on a non-null proxy; passing null just clears the
			// stored proxy.
			chromeClientProxy = proxy;
			if (proxy == null) {
				return;
			}
			proxy.setListener(new WebChromeClientProxy.WebChromeClientProxyListener() {
				@Override
				public void onShowView(ViewGroup videoViewContainer) {
					if (owner.getChromeClient() instanceof GameWebChromeClient) {
						((GameWebChromeClient) owner.getChromeClient()).setContentContainer(videoViewContainer);
					}
				}

				@Override
				public void onHideView(ViewGroup videoViewContainer) {
					// Hide also hands over the container, so show and hide leave the same
					// container in GameWebChromeClient.
					onShowView(videoViewContainer);
				}

				@Override
				public void releaseResources() {
					// Releasing resources leaves any custom view through onHideCustomView.
					owner.getChromeClient().onHideCustomView();
				}

				@Override
				public boolean interceptBack() {
					// Back is intercepted only while a GameWebChromeClient is showing a custom
					// view.
					return owner.getChromeClient() instanceof GameWebChromeClient
							&& ((GameWebChromeClient) owner.getChromeClient()).isInCustomView();
				}
			});
		}

		@Override
		public void evaluateScript(String script) {
			// Runs on the main thread directly, or is posted to the view from other threads.
			WebViewPlugin.loadJavascript(this, script);
		}

		@Override
		public String getCurrentUrl() {
			return getUrl();
		}

		@Override
		public void clearCache() {
			clearCache(true);
		}

		@Override
		public void setDownloadListener(WebViewDownloadListener listener) {
			// The listener must also be a DownloadListener, or the cast throws ClassCastException.
			setDownloadListener((DownloadListener) listener);
		}

		@Override
		public void setScrollListener(onScrollChangedListener listener) {
			scrollListener = listener;
		}

		@Override
		protected void onScrollChanged(int l, int t, int oldl, int oldt) {
			super.onScrollChanged(l, t, oldl, oldt);
			// The listener is told after the WebView has handled the scroll itself.
			if (scrollListener != null) {
				scrollListener.onScrollChanged(l, t, oldl, oldt);
			}
		}

		@Override
		public Object buildResourceResponse(String mime, FileInputStream stream) {
			// A null stream gives null; otherwise the stream is always labelled utf-8.
			return stream != null ? new WebResourceResponse(mime, "utf-8", stream) : null;
		}

		@Override
		public void setLongClickHandler(View.OnLongClickListener listener) {
			setOnLongClickListener(listener);
		}

		@Override
		public void setLayerPaint(int layerType, Paint paint) {
			setLayerType(layerType, paint);
		}

		@Override
		public void setOverScroll(int val) {
			setOverScrollMode(val);
		}

		@Override
		public void setScrollMode(int mode) {
			// mode is passed to setScrollBarStyle, so it takes scrollbar style constants.
			setScrollBarStyle(mode);
		}
	}

	/**
	 * Hears the page scroll; the IWebView implementations pass it on from their web view.
	 */
	public interface onScrollChangedListener {
		void onScrollChanged(int left, int top, int oldLeft, int oldTop);
	}
}
