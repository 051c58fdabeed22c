package com.tencent.gamejoy.webview.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.component.utils.DebugUtil;
import com.tencent.component.utils.PlatformUtil;
import com.tencent.gamejoy.webview.IWebViewContainer;
import com.tencent.gamejoy.webview.plugin.WebViewPluginEngine;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class GameWebView extends FrameLayout implements DownloadListener {
	public WebView webView;
	private String currentUrl = "";
	private WebViewClient webViewClient;
	IWebViewContainer host;
	private View errorView;
	private Context context = null;
	private WebChromeClient chromeClient= new GameWebChromeClient(this);
	private OnTimeoutListener timeoutListener;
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
		this.host = host;
	}

	public Handler handler = new TimeoutHandler(this);
	public void showLoading() {
		handler.sendEmptyMessageDelayed(4567, 30000);
		synchronized (this) {
			if (errorView != null)
				errorView.setVisibility(View.GONE);
		}
		webView.setVisibility(View.VISIBLE);
	}

	boolean timeoutFlag = false;


	public void cancelTimeout() {
		handler.removeMessages(4567);
	}

	/** 重新计时 30 秒 */
	public void resetTimeout() {
		cancelTimeout();
		handler.sendEmptyMessageDelayed(4567, 30000);
	}

	public void showError() {
		cancelTimeout();
		synchronized (this) {
			if (errorView == null && host != null) {
				errorView = host.createErrorView(getContext(),
						"网络出错,点击重试");
				errorView.setOnClickListener(new RetryClickListener(this));
				rootLayout.addView(errorView,1);
			}
			errorView.setVisibility(View.VISIBLE);
		}
		webView.setVisibility(View.GONE);

		if (timeoutListener != null) {
			timeoutListener.onTimeout(this);
		}

	}

	private LinearLayout rootLayout;
	private FrameLayout topContainer;
	private FrameLayout bottomContainer;

	public void addTopSpacer(int height) {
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
		webView = new WebView(this.getContext());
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
		
		webView.getSettings().setSupportMultipleWindows(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSavePassword(false);
		webView.setDownloadListener(this);
		// 移除系统注入的searchBoxJavaBridge_接口
		if(PlatformUtil.version() >= 11){
			webView.removeJavascriptInterface("searchBoxJavaBridge_");
		}
		if (PlatformUtil.version() >= 7) {
			try {
				Method method = webView.getSettings().getClass()
						.getMethod("setDomStorageEnabled", boolean.class);
				if (method != null) {
					method.invoke(webView.getSettings(), true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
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
		webView.stopLoading();
		webView.destroy();
	}

	public void pauseWebView() {
		try {
			if (webView != null) {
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

		if (url != null) {
			try {
				showLoading();
				if(host != null){
					url = WebViewUtils.buildUrl(url, host, host.registerLifecycleCallbacks());
					WebViewUtils.syncLoginCookies(context, domain, host.registerLifecycleCallbacks());
				}
				 
				Log.i("GameWebView", "loadurlwithSid:" + url);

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
			if(PlatformUtil.version() > 8){
				webView.loadUrl(url, addHeaders);
			}else{
				webView.loadUrl(url);
			}
	}

	public WebView getWebView() {
		return webView;
	}

	public void setWebView(WebView webView) {
		this.webView = webView;
	}

	public WebChromeClient getChromeClient() {
		return chromeClient;
	}

	public void setChromeClient(WebChromeClient chromeClient) {
		if (chromeClient != null) {
			this.chromeClient = chromeClient;
			webView.setWebChromeClient(chromeClient);
		}
	}

	/**
	 * @return the webViewClient
	 */
	public WebViewClient getWebViewClient() {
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
		
		if (webViewClient != null
				&& webViewClient instanceof GameWebviewClient) {
			((GameWebviewClient) webViewClient).pluginEngine = newEngine;
		}
	}
	public interface OnTimeoutListener {
		public void onTimeout(GameWebView webView);

	}

	public OnTimeoutListener getTimeOutListener() {
		return timeoutListener;
	}

	public void setTimeOutListener(OnTimeoutListener listener) {
		this.timeoutListener = listener;
	}

	public void reload(){
		if(webView != null){
		webView.reload();
		showLoading();
		}
	}
	
	/** 4567: 页面加载超时, 显示错误页 */
	static class TimeoutHandler extends Handler {
		final GameWebView owner;

		TimeoutHandler(GameWebView owner) {
			this.owner = owner;
		}

		@Override
		public void handleMessage(android.os.Message msg) {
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
			owner.timeoutFlag = false;
			owner.reload();
		}
	}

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

			if (newProgress > 30) {
				owner.cancelTimeout();
			}
			Log.e("webvewperformance", "onProgressChanged:" + newProgress);

		}

		@Override

		public void onHideCustomView() {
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

			if (owner == null || contentContainer == null) {
				return;
			}
			try {
				owner.setVisibility(View.GONE);
				contentContainer.setVisibility(View.VISIBLE);
				if(outerContainer != null){
					outerContainer.setVisibility(View.GONE);
				}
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
	 * Hears the page scroll; the IWebView implementations pass it on from their web view.
	 */
	public interface onScrollChangedListener {
		void onScrollChanged(int left, int top, int oldLeft, int oldTop);
	}
}
