/*
 * Shows the gift web page inside a pull-to-refresh web view. It also acts as the container that
 * the shared web view logic asks for its view, config, token manager and error view. onCreate
 * wires up the refresh listener, a JavaScript object and the logic object, then loads the page.
 * Lifecycle callbacks are passed to that logic before the parent class runs. The page reloads on
 * pull-down and whenever a login event with code 1 or 2 arrives, and each reload rebuilds the
 * address with the current session id.
 */
package com.tencent.gamejoy.ui.somegift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.component.utils.SecurityUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.login.SybloginManager;
import com.tencent.gamejoy.business.login.wtlogin.DefaultLoginTokenManager;
import com.tencent.gamejoy.business.start.StartInfoCtrl;
import com.tencent.gamejoy.global.utils.JsObjectController;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.login.ILoginTokenManager;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.bbs.TopicWebviewPlugin;
import com.tencent.gamejoy.ui.gift.GiftWebviewPlugin;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshWebView;
import com.tencent.gamejoy.ui.video.VideoWebviewPlugin;
import com.tencent.gamejoy.webview.IWebViewContainer;
import com.tencent.gamejoy.webview.WebViewConfig;
import com.tencent.gamejoy.webview.plugin.WebViewPluginEngine;
import com.tencent.gamejoy.webview.ui.GameWebView;
import com.tencent.gamejoy.webview.ui.WebViewUILogic;
import com.tencent.gamejoy.webviewplugin.basic.AppApiPlugin;
import com.tencent.gamejoy.webviewplugin.basic.DeviceApiPlugin;
import com.tencent.gamejoy.webviewplugin.basic.OldQQGameApiPlugin;
import com.tencent.gamejoy.webviewplugin.basic.UIPlugin;

public class SomeGiftWebViewUIModule extends UIModule  implements Observer, IWebViewContainer { 

	static {
		// Registration runs once, when the class is loaded, so every instance shares the same
		// plugin set.
		WebViewPluginEngine.registerPlugin(new WebViewPluginEngine.PluginInfo(UIPlugin.class, "UI界面", "1.0.0"));
		WebViewPluginEngine.registerPlugin(new WebViewPluginEngine.PluginInfo(AppApiPlugin.class, "App基本信息", "1.0.0"));
		WebViewPluginEngine.registerPlugin(new WebViewPluginEngine.PluginInfo(OldQQGameApiPlugin.class, "之前使用的接口",
				"1.0.0"));
		WebViewPluginEngine.registerPlugin(new WebViewPluginEngine.PluginInfo(GiftWebviewPlugin.class, "礼包功能", "1.0.0"));
		WebViewPluginEngine.registerPlugin(new WebViewPluginEngine.PluginInfo(DeviceApiPlugin.class, "设备相关的接口",
				"1.0.0"));
		WebViewPluginEngine.registerPlugin(new WebViewPluginEngine.PluginInfo(TopicWebviewPlugin.class, "发贴功能",
				"1.0.0"));
		WebViewPluginEngine.registerPlugin(new WebViewPluginEngine.PluginInfo(VideoWebviewPlugin.class, "视频相关的功能",
				"1.0.0"));
	}
	
	public SomeGiftWebViewUIModule(BaseFragment hostFragment, View rootView) {
		super(hostFragment);
		this.rootView = rootView;
	}

	
	
	static final String TAG = SomeGiftWebViewUIModule.class.getSimpleName();
	
	private View rootView;
	
	/**
	 * This handler is passed to the JavaScript object created in onCreate.
	 */
	private Handler handler = new SomeGiftHandler(this);
	
	QQGamePullToRefreshWebView refreshWebView;
	
	/**
	 * Static, so all instances share one token manager and one config.
	 */
	private static ILoginTokenManager loginTokenManager = new DefaultLoginTokenManager();

	private static WebViewConfig webViewConfig = new SomeGiftWebViewConfig();
	private GameWebView gameWebView;
	
	private WebViewUILogic webViewLogic;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
    	// Order matters here. The refresh wrapper must be found before its inner web view is read,
    	// and the JavaScript interface and logic are set up before reloadPage loads the first
    	// page.
    	refreshWebView = (QQGamePullToRefreshWebView) rootView.findViewById(R.id.game_webview_wrapper);
		refreshWebView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		refreshWebView.setOnRefreshListener(new SomeGiftRefreshListener(this));
		
		gameWebView = refreshWebView.getRefreshableView();
		
    	Object jsobject = JsObjectController.createJSObject(handler, getActivity());
		// Page scripts reach the JavaScript object under the name qqgame.
		SecurityUtil.addJavascriptInterface(gameWebView.webView, jsobject, "qqgame");
		
		webViewLogic = new SomeGiftWebViewLogic(this, this, gameWebView);
		webViewLogic.init(savedInstanceState);
		
		reloadPage();
		
		EventCenter.getInstance().addUIObserver(this, "syblogin", 1);
		EventCenter.getInstance()
				.addUIObserver(this, "syblogin", 2);
		
		super.onCreate(savedInstanceState);
	}

	@Override
	public GameWebView getContent() {
		return gameWebView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The parent sees the result only when the web view logic does not handle it.
		if(!webViewLogic.handleActivityResult(requestCode, resultCode, data)){
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	@Override
	public void onDestroy() {
		webViewLogic.destroy();
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		webViewLogic.resume();
		super.onResume();
	}
	@Override
	public void onPause() {
		webViewLogic.pause();
		super.onPause();
	}
	@Override
	public void onRestoreState(Bundle savedInstanceState) {
		webViewLogic.restoreState(savedInstanceState);
		super.onRestoreState(savedInstanceState);
	}
	
	/**
	 * Takes the gift page address from the start info only when the start info, its extension and
	 * the address are all present and non-empty. Otherwise it uses a fixed default. For example, a
	 * null startExtInfo gives the default, which then has the current session id added.
	 */
	private String getGiftPageUrl() {
        String pageUrl = null;
        if (StartInfoCtrl.getStartInfo() != null && StartInfoCtrl.getStartInfo().startExtInfo != null) {
            if(StartInfoCtrl.getStartInfo().startExtInfo.giftMainPageUrl != null && StartInfoCtrl.getStartInfo().startExtInfo.giftMainPageUrl.length() > 0){
                pageUrl = StartInfoCtrl.getStartInfo().startExtInfo.giftMainPageUrl;
            }
        }
        
        pageUrl = TextUtils.isEmpty(pageUrl)?"https://gift.example/gift/gift.shtml?cssflag=2&ADTAG=APP.gift":pageUrl;
        return Tools.handleUrlWithSid(pageUrl, SybloginManager.getCurrentSid());
    }

	@Override
	public void onNotify(Event event) {
		// Events from other sources, and login codes other than 1 and 2, are ignored.
		if ("syblogin".equals(event.source.name)) {
			switch (event.what) {
				case 1:
				case 2:
					DLog.debug(TAG, "onNotify: reload page.");
					reloadPage();
					break;
			}
		}
	}
	
	/**
	 * gameWebView is assigned in onCreate, so callers such as the refresh listener and onNotify
	 * rely on onCreate having run.
	 */
	final void reloadPage() {
    	String url = getGiftPageUrl();
    	DLog.debug(TAG, "load url:"+url);
    	gameWebView.loadUrl(url);
    }

	public boolean isScrolledToTop() {
		// Only the inner web view's vertical offset counts; any offset above zero means the page
		// is not at the top.
		return gameWebView.webView.getScrollY() == 0;
	}

	@Override
	public View createErrorView(Context context, String error) {
		QQGameEmptyView emptyView = new QQGameEmptyView(context);
		emptyView.setMessage(error);
		return emptyView;
	}

	/**
	 * Hands the shared static token manager to the web view logic.
	 */
	@Override
	public ILoginTokenManager registerLifecycleCallbacks() {
		return loginTokenManager;
	}

	@Override
	public WebViewConfig getConfig() {
		return webViewConfig;
	}

	@Override
	public GameWebView getGameWebView() {
		return gameWebView;
	}

	@Override
	public void showMessage(Context mContext, String message) {
		// The message is passed straight to SubWebViewActivity.start with the given context.
		SubWebViewActivity.start(mContext, message);
	}
}
