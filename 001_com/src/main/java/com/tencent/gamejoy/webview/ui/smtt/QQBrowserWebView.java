/*
 * Wraps a smtt SDK WebView behind the IWebView interface so a GameWebView can drive it. The
 * constructor builds one ExtendSmttWebView and sets up its settings, and most interface methods
 * then act on that one view. Page and chrome clients are wrapped in QQBrowser adapters that hold
 * this wrapper and the owning GameWebView. initialize, setChromeClient and attachPlugins each
 * replace the view's clients, so whichever runs last decides which clients are installed.
 * Downloads reach a listener stored here, and scroll changes reach one stored in the inner view.
 * GameWebChromeClient moves a page's fullscreen custom view into a container the caller supplies.
 */
package com.tencent.gamejoy.webview.ui.smtt;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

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
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class QQBrowserWebView implements IWebView,DownloadListener{

	/**
	 * Assigned only in the constructor and never reassigned, so every delegating method works on
	 * the same view.
	 */
	private ExtendSmttWebView webView;
	/**
	 * Set through setDownloadListener; while it is null, download events from the view are dropped
	 * in onDownloadStart.
	 */
	private WebViewDownloadListener downloadListener;
	private GameWebView gameWebView;
	/**
	 * Kept only so getChromeClient can hand back exactly what setChromeClient received, including
	 * null.
	 */
	private WebChromeClientProxy chromeClientProxy;
	public QQBrowserWebView(Context context,GameWebView gameWebView){
		webView = new ExtendSmttWebView(context);
		this.gameWebView = gameWebView;
		initSettings(context);
	}
	
	private void initSettings(Context context){
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSavePassword(false);
        // The wrapper registers itself with the view, so outside listeners are reached through the
        // downloadListener field and never directly.
        webView.setDownloadListener(this);
        webView.getSettings().setPluginsEnabled(true);

        if(PlatformUtil.version()>=11) {
            // On API 11 and later, this drops the JavaScript interface registered under this name
            // so pages cannot reach it.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }

        if (PlatformUtil.version()>7){
        	// The whole storage setup shares one try block, so if the reflective lookup throws,
        	// the database, DOM storage and app cache settings after it are all skipped and only a
        	// stack trace is printed.
        	try {
        	    Method platformMethod = null;
        		Class<?> c = webView.getSettings().getClass();
        		Class<?> paramType[] = new Class[] { boolean.class };
        		platformMethod = c.getMethod("setDomStorageEnabled",paramType);
        		if( null != platformMethod ){
        			platformMethod.invoke(webView.getSettings(), true);
        		}
                webView.getSettings().setDatabaseEnabled(true);
                // Both paths come from private directories of the application context, "storage"
                // for databases and "cache" for the app cache, so they do not depend on the
                // calling activity.
                String dir = context.getApplicationContext().getDir("storage", Context.MODE_PRIVATE).getPath();
                webView.getSettings().setDatabasePath(dir);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setAppCacheEnabled(true);
                String path = context.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
                webView.getSettings().setAppCachePath(path);
        	}catch (Exception e) {
        		e.printStackTrace();
        	}
        }

        // Remote debugging of page contents is turned on only in debug builds on API 19 and later,
        // looked up by reflection on the view's class; a failure is only printed.
        if(DebugUtil.isDebug() && PlatformUtil.version()>=19)
        {
            try {
                Method platformMethod = null;
                Class<?> c = webView.getClass();
                Class<?> paramType[] = new Class[] { boolean.class };
                platformMethod = c.getMethod("setWebContentsDebuggingEnabled", paramType);
                if( null != platformMethod ){
                    platformMethod.invoke(webView, true);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
	}
	
	
    @Override
    public void onDownloadStart(String url, String userAgent,
            String contentDisposition, String mimetype, long contentLength) {
        // Drops the event when no listener has been set yet.
        if ( downloadListener != null ) {
            downloadListener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        }
    }

    @Override
	public void loadUrl(String url) {
		webView.loadUrl(url);
	}

	@Override
	public void setOverScroll(int mode) {
        webView.setVisibility(mode);
	}

	@Override
	public void setChromeClient(final WebChromeClientProxy client) {
		this.chromeClientProxy = client;
		// A null proxy clears the view's chrome client but is still stored, so getChromeClient
		// then returns null.
		if (client == null) {
			webView.setWebChromeClient(null);
			return;
		}
		// The adapter receives SDK callbacks, and the proxy gets a ChromeClientBridge over this
		// wrapper and the adapter as its listener.
		QQBrowserChromeClient newClient = new QQBrowserChromeClient(this,gameWebView, client);
		client.setListener(new ChromeClientBridge(this,newClient));
		webView.setWebChromeClient(newClient);
	}
	
	@Override
	public WebChromeClientProxy getChromeClient()
	{
		return chromeClientProxy;
	};
	
	@Override
	public void initialize(IWebViewClient webViewClient,
			WebViewContext webViewContext, WebViewPluginEngine jsHandlerEngine) {
		// With no client, the context and plugin engine arguments go unused and the view falls
		// back to having no page client.
		if (webViewClient == null) {
			webView.setWebViewClient(null);
			return;
		}
		webView.setWebViewClient(new QQBrowserProxyWebViewClient(this,gameWebView, webViewContext, jsHandlerEngine, webViewClient));
	}

	@Override
	public View getView() {
		return webView;
	}

	@Override
	public void loadUrlWithHeaders(String url, Map params) {
		webView.loadUrl(url,params);
	}

	@Override
	@TargetApi(11)
	public Object buildResourceResponse(String url, FileInputStream inputStream) {
		// A null stream yields null, which the page client treats as no answer and passes to the
		// SDK's default handling.
		if (null != inputStream)
			  return new WebResourceResponse(url, "utf-8", inputStream);
		return null;
	}

	@Override
	public void attachPlugins(WebViewContext webViewContext,
			WebViewPluginEngine jsHandlerEngine) {
		// Replaces any clients set by initialize or setChromeClient with a plain WebChromeClient
		// and a QQBrowserWebViewClient.
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new QQBrowserWebViewClient(gameWebView, webViewContext, jsHandlerEngine));
	}

	@Override
	public String getCurrentUrl() {
		return webView.getTitle();
	}

	@Override
	public int getProgress() {
		return webView.getWebScrollY();
	}

	@Override
	public void onResume() {
		try {
			webView.onResume();
		} catch (Exception e) {
			LogUtil.e("QQBrowserWebView", e.getMessage() ,e);
		}
	}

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
	public void evaluateScript(String injection) {
        	 WebSettings setting = webView.getSettings();
             if ( setting != null  ) {
                 setting.setUserAgentString(setting.getUserAgentString()+ " " + injection);
             };
	}

	@TargetApi(11)
    @Override
    public void setLayerPaint(int layerType, Paint paint) {
	    // Below API 11 the call does nothing.
	    if (PlatformUtil.version() >= 11) {
	        webView.setLayerType(layerType, paint);
	    }
    }

    @Override
    public String getOriginalUrl() {
        return webView.getUrl();
    }

    @Override
    public void setLongClickHandler(View.OnLongClickListener onLongClickListener) {
        webView.setOnLongClickListener(onLongClickListener);
    }

    @Override
    public boolean isFlagSet(int flag) {
        return webView.canGoBackOrForward(flag);
    }

    @Override
    public void setScrollListener(GameWebView.onScrollChangedListener scrollListener) {
        webView.setScrollListener(scrollListener);
    }

    @Override
    public void setDownloadListener(WebViewDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }
    
	@Override
	public void loadUrlWithParams(String url,HashMap<String,String> cookies) {
		
		// A null or empty map returns before the cookie manager is touched.
		if ( cookies == null || cookies.size() == 0) {
			return;
		}
		// Fallback host, kept when the url cannot be parsed or has no host.
		String host = "portal.example";
		CookieSyncManager.createInstance(webView.getContext().getApplicationContext());  
		CookieSyncManager.getInstance().sync();  
		CookieManager cookieManager = CookieManager.getInstance(); 
		cookieManager.setAcceptCookie(true);  
		// Reduce the host to its last two labels to use as the cookie domain
		try {
			URI tmpUri = URI.create(url);
			// Example: "a.b.example.com" gives "example.com", because the greedy match eats "a.b."
			// and the lookahead needs one more dot after it. A host with one dot stays unchanged,
			// and a null host throws inside the try, which keeps the fallback.
			host = tmpUri.getHost().replaceAll(".*\\.(?=.*\\.)", "");
		} catch (Exception e) {
	        LogUtil.e("QQBrowserWebView", e.getMessage() ,e);
		}
		
		String actualUrl = String.format("http://www.%s/", host);
		String value = null;
		String cookie = null;
		for( String key : cookies.keySet() ) {
			// Null or empty keys are skipped; a null value is formatted as the text "null".
			if ( !TextUtils.isEmpty(key) ) {
				value = cookies.get(key);
				cookie = String.format(key + "=%1$s;domain=%2$s; path=/", value, host);
				cookieManager.setCookie(actualUrl, cookie);  
				Log.e("syncLoginCookies", "setCookie:"+key);
			}
		}
	}

    @Override
    public void clearCache() {
        try {
            if ( webView != null ) {
                Method platformMethod = webView.getClass().getMethod("onResume");
                platformMethod.invoke(webView, (Object[]) null);
            }
        } catch (Exception e) {
            LogUtil.e("QQBrowserWebView", e.getMessage() ,e);
        }
    }

    @Override
    public void stopLoading() {
        try {
            if ( webView != null ) {
                Method platformMethod = webView.getClass().getMethod("onPause");
                platformMethod.invoke(webView, (Object[]) null);
            }
        } catch (Exception e) {
            LogUtil.e("QQBrowserWebView", e.getMessage() ,e);
        }

    }


    @Override
    public void clearHistory() {
        webView.requestFocus();
    }

    @Override
    public void setScrollMode(int mode) {
        if ( webView != null ) {
            webView.setBackgroundColor(mode);
        }
    }


    /**
     * Shows a page's custom view fullscreen and later restores the page. setFullscreenContainer
     * must be called before a show request, otherwise the request is ignored; setSiblingView is
     * optional.
     */
    public static class GameWebChromeClient extends WebChromeClient {
		
        ViewGroup fullscreenContainer;
        ViewGroup siblingView;
		View customView;
		IX5WebChromeClient.CustomViewCallback customViewCallback;
        /**
         * True from an accepted onShowCustomView until onHideCustomView; isCustomViewShowing
         * exposes it.
         */
        boolean customViewShowing = false;
        GameWebView gameWebView;
		
		public GameWebChromeClient(GameWebView webView) {
            gameWebView = webView;
        }
		
		public void setFullscreenContainer(ViewGroup viewGroup) {
		    fullscreenContainer = viewGroup;
		}
		
		public void setSiblingView(ViewGroup viewGroup) {
            siblingView = viewGroup;
        }

		public boolean isCustomViewShowing()
		{
			return customViewShowing;
		}
		
		@Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // Runs on every progress report above 30, so a load that reports 50 and then 100 calls
            // onPageLoaded twice.
            if(i>30){
                gameWebView.onPageLoaded();
            }
            Log.e("webvewperformance", "onProgressChanged:"+i);
        }

		@Override
		public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
		}

		@Override
		public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
			Log.d("SubWebViewActivity", "onShowCustomView view :"+view+" callback:"+callback);
			// Without a GameWebView or a container there is nowhere to move the view, so nothing
			// changes.
			if ( gameWebView == null || fullscreenContainer == null) {
			    return;
			}
			try {
			    gameWebView.setVisibility(View.GONE);

			    // Show custom view container
			    fullscreenContainer.setVisibility(View.VISIBLE);

			    if (null != siblingView) {
			        siblingView.setVisibility(View.GONE);
			    }
			    
				// Only one custom view is held at a time; a second request is answered with
				// onCustomViewHidden at once and the first view stays.
				if (customView != null) {// Already some browser window outside of Activity is opened, reject this request
					callback.onCustomViewHidden();
				} else {
					// Show custom view
					fullscreenContainer.addView(view);
					customView = view;// save views and callback
					customViewCallback = callback;
					fullscreenContainer.setVisibility(View.VISIBLE);
                    customViewShowing = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		@Override
		public void onHideCustomView() {
			Log.d("SubWebViewActivity", "onHideCustomView view :");
			// Nothing to restore unless a show request was accepted.
			if (customView == null || fullscreenContainer == null) {
				return;
			}
			try {
	            if (null != siblingView) {
	                siblingView.setVisibility(View.VISIBLE);
	            }
	            
				// Restores in order: detach the custom view, hide the container, notify the page's
				// callback, then show the GameWebView again.
				customView.setVisibility(View.GONE);
				// Remove custom view
				fullscreenContainer.removeView(customView);
				customView = null;
				fullscreenContainer.setVisibility(View.GONE);
				if (customViewCallback != null) {
					customViewCallback.onCustomViewHidden();
				}
				gameWebView.setVisibility(View.VISIBLE);
                customViewShowing = false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    
	/**
	 * Plain SDK WebView that also forwards scroll changes to a listener set from the wrapper.
	 */
	private static class ExtendSmttWebView extends WebView {
    	
    	private GameWebView.onScrollChangedListener scrollListener;

    	public void setScrollListener(GameWebView.onScrollChangedListener scrollListener) {
    		this.scrollListener = scrollListener;
    	}

		public ExtendSmttWebView(Context context) {
			super(context);
		}

		public ExtendSmttWebView(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
		}

		public ExtendSmttWebView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
			// The SDK handles the scroll first; the listener then gets the same four coordinates.
			super.onScrollChanged(left, top, oldLeft, oldTop);

			if (scrollListener != null ) {
				scrollListener.onScrollChanged(left, top, oldLeft, oldTop);
			}
		}
    }


}
