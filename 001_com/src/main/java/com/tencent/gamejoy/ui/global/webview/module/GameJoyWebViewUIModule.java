/*
 * Hosts a GameWebView as a UI module and wires it to the shared web view code. The constructors
 * inflate the view; onCreate then builds a GameJoyWebViewContext around this module and a
 * WebViewUILogic around the view. onCreate must therefore run before the lifecycle, result and
 * back calls that use that logic. Lifecycle events reach the logic before the base module, a login
 * event reloads the current page, and page start and finish are passed on to an optional
 * IWebViewUILogic listener.
 */
package com.tencent.gamejoy.ui.global.webview.module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.component.app.BaseActivity;
import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.gift.GiftWebviewPlugin;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.global.webview.GameJoyWebViewContext;
import com.tencent.gamejoy.ui.video.VideoWebviewPlugin;
import com.tencent.gamejoy.webview.plugin.WebViewPluginEngine;
import com.tencent.gamejoy.webview.ui.GameWebView;
import com.tencent.gamejoy.webview.ui.WebViewContainer;
import com.tencent.gamejoy.webview.ui.WebViewUILogic;
import com.tencent.gamejoy.webviewplugin.basic.AppApiPlugin;
import com.tencent.gamejoy.webviewplugin.basic.DeviceApiPlugin;
import com.tencent.gamejoy.webviewplugin.basic.OldQQGameApiPlugin;
import com.tencent.gamemgc.framework.webview.section.UIOldPlugin;

public class GameJoyWebViewUIModule extends UIModule<View> implements Observer, WebViewContainer {

    static {
        // Runs once when the class loads, so these plugin classes are registered with the engine
        // before any instance creates its web view logic.
        WebViewPluginEngine.registerPlugin(UIOldPlugin.class);
        WebViewPluginEngine.registerPlugin(AppApiPlugin.class);
        WebViewPluginEngine.registerPlugin(OldQQGameApiPlugin.class);

        WebViewPluginEngine.registerPlugin(GiftWebviewPlugin.class);

        WebViewPluginEngine.registerPlugin(DeviceApiPlugin.class);

        WebViewPluginEngine.registerPlugin(VideoWebviewPlugin.class);
    }

    private WebViewUILogic mWebViewUILogic;
    private GameWebView mGameWebView;

    /**
     * Events are forwarded to onNotify; an argument that is not an Event fails the cast.
     */
    public void onEventReceived(Object ev) {
        onNotify((Event) ev);
    }

    public View getView() {
        return getContentView();
    }

    @Override
    public View getContent() {
        return getContentView();
    }

    public void loadUrl(String url) {
        mGameWebView.loadUrl(url);
    }

    public GameJoyWebViewUIModule(BaseFragment fragment) {
        super(fragment);
        initWebView();
    }

    public GameJoyWebViewUIModule(BaseActivity activity) {
        super(activity);
        initWebView();
    }

    /**
     * The constructors already build the web view; this only builds it when it is missing.
     */
    public void init() {
        if (mGameWebView == null) {
            initWebView();
        }
    }

    private void initWebView() {
        // Inflated with the application context and no parent, so the view is not attached to any
        // layout here.
        mGameWebView = (GameWebView) LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.module_webview, null);
    }

    /**
     * The field keeps its reference after release, so init() will not rebuild the view afterwards.
     */
    public void releaseWebView() {
        mGameWebView.release();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DLog.info("GameJoyWebViewUIModule", "onCreate");
        // The context's openUrl calls back into startPage here, so links the page opens go to a
        // new sub web view activity.
        GameJoyWebViewContext context = new GameJoyWebViewContext(this);
        mWebViewUILogic = new WebViewUILogic(context, this, mGameWebView);
        mWebViewUILogic.onCreate(savedInstanceState);
        // Both syblogin codes are observed, but onNotify acts only on code 1.
        EventCenter.getInstance().addUIObserver(this, "syblogin", 1);
        EventCenter.getInstance().addUIObserver(this, "syblogin", 2);
    }

    @Override
    public void setPageTitle(String title) {
        // The title argument is loaded as a URL; an empty value is ignored.
        DLog.info("GameJoyWebViewUIModule", "loadUrl url=" + title);
        if (!TextUtils.isEmpty(title)) {
            mGameWebView.loadUrl(title);
        }
    }

    public View getContentView() {
        return mGameWebView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The web logic sees the result first; the base module gets it only when the logic reports
        // it unhandled.
        if (!mWebViewUILogic.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // Cleared first so that showLoading and hideLoading do nothing during and after teardown.
        logic = null;
        mWebViewUILogic.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        mWebViewUILogic.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mWebViewUILogic.onResume();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mWebViewUILogic.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void startActivity(Intent intent) {
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
    }

    /**
     * The web view logic calls these when a page starts and when it finishes or fails; the
     * fragment's IWebViewUILogic hears them.
     */
    @Override
    public void showLoading() {
        if (logic != null) {
            logic.onPageStarted();
        }
    }

    @Override
    public void hideLoading() {
        if (logic != null) {
            logic.onPageFinished();
        }
    }

    @Override
    public void startPage(Context context, String url) {
		
        // Each URL opens in a new SubWebViewActivity rather than in this module's view.
        SubWebViewActivity.start(context, url);
    }

    @Override
    public void finishPage() {
    }

    @Override
    public void onNotify(Event ev) {
        String cmd = ev.source.name;

        // Only code 1 from the syblogin source is handled; other sources and codes are ignored.
        if ("syblogin".equals(cmd)) {
            switch (ev.what) {
                case 1:
                    DLog.info("GameJoyWebViewUIModule", "onNotify: reload page.");
                    reloadPage();
                    break;
                default:
                    break;
            }
        }
    }

    private void reloadPage() {
        // Reloads by loading the web view's current URL again through GameWebView.
        String url = mGameWebView.webView.getUrl();
        mGameWebView.loadUrl(url);
    }

    /**
     * Optional listener set by the owner; showLoading and hideLoading skip it when it is null.
     */
    IWebViewUILogic logic;

    public void setWebViewUILogic(IWebViewUILogic logic) {
        this.logic = logic;
    }

    /**
     * Returns true when the web view went back a page.
     */
    public boolean goBack() {
        // Returns false before onCreate has created the logic.
        return mWebViewUILogic != null && mWebViewUILogic.onBackPressed();
    }

}
