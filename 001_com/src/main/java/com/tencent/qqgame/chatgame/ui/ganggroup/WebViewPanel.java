/*
 * Hosts a GameWebView inside a float panel and acts as its IWebViewContainer. The constructor
 * stores the url and extras, loads the url, then creates WebViewPanelUILogic with this panel and
 * the web view and passes it the extras. Back presses go to that logic first, and the panel only
 * exits when it declines. The container methods supply a shared config, this panel's token
 * manager, the web view and an error view.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.gamejoy.login.ILoginTokenManager;
import com.tencent.gamejoy.webview.IWebViewContainer;
import com.tencent.gamejoy.webview.WebViewConfig;
import com.tencent.gamejoy.webview.ui.GameWebView;
import com.tencent.gamejoy.webview.ui.WebViewUILogic;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.widget.QQGameEmptyView;

/**
 * 
 * webview面板
 * 
 */
 public class WebViewPanel extends BaseFloatPanel
        implements
            View.OnClickListener,
            IWebViewContainer {
    private String url = null;
    private GameWebView webView = null;
    private Bundle extras = null;
    Context context = null;
    /**
     * Static, so one GangWebViewConfig instance is shared by every WebViewPanel.
     */
    private static WebViewConfig defaultConfig = new GangWebViewConfig();
    /**
     * Token manager bound to this panel, returned by registerLifecycleCallbacks().
     */
    private ILoginTokenManager tokenManager = new GangLoginTokenManager(this);
    private WebViewUILogic uiLogic;

    public WebViewPanel(Context context, String url, Bundle extras) {
        super(context);
        this.context = context;
        this.url = url;
        this.extras = extras;
        initViews();
    }

    private void initViews() {
        setTitleRes(R.string.chatplug_gang_forum_title);
        setTitleMode(2);
        setCloseVisible(View.GONE);
        setContentView(R.layout.chatplug_webview_layout);
        initWebView();
    }

    /**
     * 初始化webview.
     */
    private void initWebView() {
        webView = (GameWebView) findViewById(R.id.game_webview);
        // The url is loaded before uiLogic exists, so setup runs on a view that has already
        // started loading.
        webView.loadUrl(url);

        // 初始化uiLogic
        uiLogic = new WebViewPanelUILogic(this, this, webView);
        uiLogic.setup(extras);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void exitPanel() {
        // When handleBack returns true the panel stays open; uiLogic must already be set, which
        // initWebView does during construction.
        if (uiLogic.handleBack()) {
            return;
        }
        super.exitPanel();
    }

    /**
     * 
     * 加载错误页面
     * 
     */
    @Override
    public View createErrorView(Context context, String message) {
        // Error pages are QQGameEmptyView instances built with the given context and showing the
        // given message.
        QQGameEmptyView qqGameEmptyView = new QQGameEmptyView(context);
        qqGameEmptyView.setMessage(message);
        return qqGameEmptyView;
    }

    /**
     * 
     * 返回tokenManager
     * 
     */
    @Override
    public ILoginTokenManager registerLifecycleCallbacks() {
        // Hands out the token manager created with this panel, the same one on every call.
        return tokenManager;
    }

    /**
     * 返回一个全局的webviewConfig
     */
    @Override
    public WebViewConfig getConfig() {
        return defaultConfig;
    }

    /**
     * 返回webview对象.
     */
    @Override
    public GameWebView getGameWebView() {
        return webView;
    }

    @Override
    public void showMessage(Context context, String text) {

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {

    }
}
