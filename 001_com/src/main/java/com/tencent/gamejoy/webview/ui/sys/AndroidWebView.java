/*
 * Wraps an Android system WebView behind the IWebView interface that GameWebView drives. The
 * constructor creates the WebView and configures its settings once, and most interface methods
 * forward to a single WebView call. Chrome and page-client callbacks come in through
 * setChromeClient and initialize. Each wraps the given proxy or client in an adapter that also
 * receives this wrapper and the owning GameWebView. loadUrlWithParams writes the given parameters
 * as cookies for the URL's domain. The nested GameWebChromeClient swaps the GameWebView for a
 * separate custom-view container and back.
 */
package com.tencent.gamejoy.webview.ui.sys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tencent.component.utils.DebugUtil;
import com.tencent.component.utils.PlatformUtil;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.webview.WebViewContext;
import com.tencent.gamejoy.webview.plugin.WebViewPluginEngine;
import com.tencent.gamejoy.webview.ui.GameWebView;
import com.tencent.gamejoy.webview.ui.IWebView;
import com.tencent.gamejoy.webview.ui.IWebViewClient;
import com.tencent.gamejoy.webview.ui.WebChromeClientProxy;
import com.tencent.gamejoy.webview.ui.WebViewDownloadListener;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * 系统WebView代码
 */
@SuppressLint("NewApi")
public class AndroidWebView implements DownloadListener, IWebView
{
	/**
	 * The one system WebView that every forwarding method acts on; created in the constructor and
	 * returned by getView.
	 */
	private WebView webView;
    private WebChromeClientProxy chromeClientProxy;
    
    /**
     * Owning GameWebView, handed to the chrome and page-client adapters built in setChromeClient
     * and initialize.
     */
    private GameWebView gameWebView;
	
	/**
	 * The second argument is the owning GameWebView, not a WebView. Settings are applied here, so
	 * the WebView is configured before any caller can obtain it through getView.
	 */
	public AndroidWebView(Context context, GameWebView webView){
		this.webView = new WebView(context);
		this.gameWebView = webView;
		initSettings(context);
	}
	
    /**
     * Runs once from the constructor. Disables multiple windows and saved passwords, enables
     * JavaScript, and registers this object as the download listener; a later setDownloadListener
     * call replaces that registration.
     */
    @SuppressWarnings("unchecked")
	private void initSettings(Context context){
    	WebSettings webViewSettings = webView.getSettings();
        webViewSettings.setSupportMultipleWindows(false);
		webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setSavePassword(false);
		webView.setDownloadListener(this);

		//解决searchBoxJavaBridge_ api bug
		if(PlatformUtil.version() >= 11){
		    // Removes the named JavaScript interface only when PlatformUtil.version() reports 11
		    // or more.
		    webView.removeJavascriptInterface("searchBoxJavaBridge_");
		}
		//HTML5支持 任何需要使用到 html5 storage（例如 localstorage，indexeddb等功能的）都必须加这两句
		if(PlatformUtil.version() > 7){
			// setDomStorageEnabled is looked up by reflection first. getMethod throws rather than
			// returning null when the method is absent, and one catch covers the whole block, so
			// any failure here also skips the database and app-cache setup below.
			try {
				Method m = webViewSettings.getClass().getMethod("setDomStorageEnabled", boolean.class);
				if (m != null) {
                    m.invoke(webViewSettings, true);
                }

				webViewSettings.setDatabaseEnabled(true);
		        // Database and app-cache files go in private app directories named storage and
		        // cache. These come from the application context, so the paths do not depend on
		        // which activity created the view.
		        String databasePath = context.getApplicationContext().getDir("storage", Context.MODE_PRIVATE).getPath();
		        webViewSettings.setDatabasePath(databasePath);
		        //或者
		        webViewSettings.setDomStorageEnabled(true);

				webViewSettings.setAppCacheEnabled(true);
		        String appCacheDir = context.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
		        webViewSettings.setAppCachePath(appCacheDir);
			} 
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		//支持远程debug
		if(DebugUtil.isDebuggable() && PlatformUtil.version() >= 19){
			// Content debugging is switched on only for debuggable builds at version 19 or later.
			// setWebContentsDebuggingEnabled is static on WebView, so invoking it through this
			// instance affects every WebView in the process.
			try {
				Method m = webView.getClass().getMethod("setWebContentsDebuggingEnabled", boolean.class);
				if (m != null) {
                    m.invoke(webView, true);
                }
			} 
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    /*DownloadListener*/
	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
	}

	@Override
	public void loadUrl(String url) {
		webView.loadUrl(url);
		
	}

	@Override
	public void setOverScroll(int visibility) {
		webView.setVisibility(visibility);
	}

    /**
     * Keeps the proxy for getChromeClient. When the proxy is non-null, builds an
     * AndroidWebChromeClient around it and gives the proxy a listener holding both this wrapper
     * and that client. Passing null clears the WebView's chrome client and leaves the stored proxy
     * null.
     */
    @Override
    public void setChromeClient(WebChromeClientProxy webChromeClient) {
    	chromeClientProxy = webChromeClient;
    	if (webChromeClient == null) {
            webView.setWebChromeClient(null);
            return;
        }
    	
        AndroidWebChromeClient chromeClient = 
        		new AndroidWebChromeClient(this, gameWebView, chromeClientProxy);
        chromeClientProxy.setListener(new AndroidChromeClientListener(this, chromeClient));

        webView.setWebChromeClient(chromeClient);
    }

    @Override
	public WebChromeClientProxy getChromeClient() {
    	return chromeClientProxy;
	}

    @Override
	public View getView() {
		return webView;
	}
    
    @Override
	public void loadUrlWithHeaders(String url, Map headers) {
		// The raw headers map is handed to WebView.loadUrl, which expects String keys and values.
		webView.loadUrl(url, headers);
	}

	/**
	 * Wraps an open stream as a UTF-8 WebResourceResponse. It is returned as Object so the
	 * interface stays free of the system WebView type. A null stream yields null, which callers
	 * can read as no interception.
	 */
	@Override
	public Object buildResourceResponse(String mimeType, FileInputStream input) {
		if(input != null) {
			return new WebResourceResponse(mimeType, "utf-8", input);
		}

		return null;
	}

    /**
     * A null client removes the WebView's page client. Otherwise the page client is an
     * AndroidWebViewClientAdapter built from this wrapper, the owner, the context and the plugin
     * engine.
     */
    @Override
	public void initialize(IWebViewClient iWebViewClient, WebViewContext context, WebViewPluginEngine webViewPluginEngine) {
    	if (iWebViewClient == null) {
            webView.setWebViewClient(null);
            return;
        }

        webView.setWebViewClient(new AndroidWebViewClientAdapter(this, gameWebView, context, webViewPluginEngine, iWebViewClient));		
	}
    
    @Override
    public void attachPlugins(WebViewContext context,
			WebViewPluginEngine pluginEngine) {
	}

	@Override
	public String getCurrentUrl() {
		return webView.getTitle();
	}

    @Override
    public int getProgress() {
        return webView.getScrollY();
    }

    @Override
	public void onResume() {
    	// Exceptions from WebView.onResume are caught and logged under TAG; onPause has no such
    	// guard.
    	try {
    		webView.onResume();
    	}
    	catch(Exception e) {
    		LogUtil.e(TAG, e.getMessage(), e);
    	}
	}

    private static final String TAG = "AndroidWebView";
    
	@Override
	public void onPause() {
        webView.onPause();
	}

	@Override
	public void reload() {
		webView.reload();
		
	}

	@Override
	public boolean canGoBack() {
		return webView.canGoBack();
	}

	@Override
	public void goBack() {
		webView.goBack();
		
	}

	@Override
	public boolean canGoForward() {
		return webView.canGoForward();
	}

	@Override
	public void goForward() {
		webView.goForward();
	}

    @Override
	public void evaluateScript(String script) {
    	WebSettings ws = webView.getSettings();
        if (ws != null) {
            ws.setUserAgentString(ws.getUserAgentString() + " " + script);
        }
	}

	/*WebView*/
	@Override
	public void setLayerPaint(int layerType, Paint paint) {
		this.webView.setLayerType(layerType, paint);
	}

    @Override
	public String getOriginalUrl() {
		return webView.getUrl();
	}

	@Override
	public void setLongClickHandler(View.OnLongClickListener onLongClickListener) {
		this.webView.setOnLongClickListener(onLongClickListener);
	}

	@Override
	public boolean isFlagSet(int navigationFlag) {
		// The flag is passed as the step count to canGoBackOrForward. The result is true when
		// history can move that many entries, with negative values meaning back.
		return webView.canGoBackOrForward(navigationFlag);
	}

	@Override
	public void setScrollListener(GameWebView.onScrollChangedListener scrollListener) {
	}

    @Override
	public void setDownloadListener(WebViewDownloadListener downloadListener) {
		this.webView.setDownloadListener(downloadListener);
	}

    @Override
	public void loadUrlWithParams(String url, HashMap<String, String> params) {
    	// An empty or null map returns before the cookie manager is touched. Otherwise each
    	// non-empty key becomes a cookie on the last two labels of the URL's host.
    	if (params == null || params.size() == 0) {
            return;
        }
        // Cookie管理器
        CookieSyncManager.createInstance(webView.getContext().getApplicationContext());
        CookieSyncManager.getInstance().sync();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // 只保留host的最后两级作为cookie的domain
        String defaultDomain = "qq.com";
        // Falls back to the preset domain when the URL has no host, or when URI.create throws on a
        // malformed URL such as one containing spaces.
        try {
			URI uri = URI.create(url);
			String host = uri.getHost();
			if (host != null) {
                // The lookahead strips everything up to the last dot that still has another dot
                // after it, leaving the last two labels. For example, a.b.example.com becomes
                // example.com, and a two-label host is left unchanged.
                defaultDomain = host.replaceAll(".*\\.(?=.*\\.)", "");
            }
		}
		catch (Exception e) {
			LogUtil.e(TAG, e.getMessage(), e);
		}
        
        // Cookies are set against the www host of the domain, while each cookie string carries
        // domain=<domain>. This makes them apply across the whole domain.
        String urlForSettingCookie = String.format("http://www.%s/", defaultDomain);
        for (String key : params.keySet()) {
            if (!TextUtils.isEmpty(key)) {
                // Each cookie is key=value with path /. A null value is written as the text null
                // by String.format.
                String cookie = String.format(key + "=%1$s;domain=%2$s; path=/", params.get(key), defaultDomain);
                cookieManager.setCookie(urlForSettingCookie, cookie);
                Log.e("syncLoginCookies", "setCookie:" + key);
            }
        }
	}

	@Override
	public void clearCache() {
		this.webView.onResume();
		
	}

	@Override
	public void stopLoading() {
		this.webView.onPause();
		
	}

	@Override
	public void clearHistory() {
		this.webView.requestFocus();
		
	}

	@Override
	public void setScrollMode(int scrollMode) {
		this.webView.setBackgroundColor(scrollMode);
	}

	/**
	 * Chrome client that hides the page and shows a custom view, such as full-screen video, in a
	 * separate container. The custom-view container must be set through its setter before
	 * onShowCustomView does anything.
	 */
	public static class GameWebChromeClient extends WebChromeClient {

		ViewGroup customViewContainer;
		ViewGroup overlayContainer;
		View customView;
		/**
		 * True from a successful show until the next hide; read through isCustomViewShown.
		 */
		boolean customViewShown = false;
		WebChromeClient.CustomViewCallback customViewCallback;
		GameWebView gameWebView;
		public GameWebChromeClient(GameWebView gameWebView) {
			super();
			this.gameWebView = gameWebView;
		}

		public void setCustomViewContainer(ViewGroup customViewContainer) {
			this.customViewContainer = customViewContainer;
		}
		
		public void setOverlayContainer(ViewGroup viewGroup) {
			this.overlayContainer = viewGroup;
		}

		public boolean isCustomViewShown() {
			return customViewShown;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			// Hides the loading indicator once progress passes 30 of 100, rather than waiting for
			// the page to finish.
			if (newProgress > 30) {
                gameWebView.hideLoading();
            }

        	Log.e("webvewperformance", "onProgressChanged:"+newProgress);
		}

		/**
		 * Callback when a custom view is desired
		 */
		@Override
		public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
			Log.d("SubWebViewActivity", "onShowCustomView view :" + view + " callback:" + callback);
			// Without an owner or a container, the callback is neither used nor completed.
			if (gameWebView == null) {
				return;
			}
			if(customViewContainer == null)
				return;
			
			try {
				gameWebView.setVisibility(View.GONE);
				customViewContainer.setVisibility(View.VISIBLE);
                if(overlayContainer != null) {
                    overlayContainer.setVisibility(View.GONE);
                }
				// A second custom view is refused by calling onCustomViewHidden at once. The page
				// has already been hidden and the container shown by the steps above.
				if(customView != null) {
					callback.onCustomViewHidden();
					return;
				}
				customViewContainer.addView(view);
				customView = view;
				customViewCallback = callback;
				customViewContainer.setVisibility(View.VISIBLE);
				customViewShown = true;
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Callback called when the custom view should be removed
		 */
		@Override
		public void onHideCustomView() {
			Log.d("SubWebViewActivity", "onHideCustomView view :");
			// Does nothing unless a custom view is present. Otherwise it restores the overlay,
			// removes the view, completes the stored callback and shows the page again.
			if(customView == null)
				return;
			
			if (customViewContainer == null)
				return;
			
			try {
                if (overlayContainer != null) {
                    overlayContainer.setVisibility(View.VISIBLE);
                }
				customView.setVisibility(View.GONE);
				customViewContainer.removeView(customView);
				customView = null;
				customViewContainer.setVisibility(View.GONE);
				if(customViewCallback != null)
					customViewCallback.onCustomViewHidden();
				gameWebView.setVisibility(View.VISIBLE);
				customViewShown = false;
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
