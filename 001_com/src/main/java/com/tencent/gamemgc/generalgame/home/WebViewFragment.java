/*
 * Fragment that shows one tab's web page inside a sticky layout. onCreate reads the tab and game
 * identity from its arguments. onCreateView builds a WebViewHolder whose web view becomes the
 * fragment's view, and onViewCreated loads the tab's url. Lifecycle calls, activity results and
 * saved state are forwarded to the holder's UI logic. The holder acts as the web view's container,
 * starting activities through the fragment and reloading on a login event. For the sticky layout,
 * the fragment reports whether load progress is zero and turns a given value into a fling of the
 * web view.
 */
package com.tencent.gamemgc.generalgame.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.ui.gift.GiftWebviewPlugin;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.video.VideoWebviewPlugin;
import com.tencent.gamejoy.webview.plugin.WebViewPluginEngine;
import com.tencent.gamejoy.webview.ui.GameWebView;
import com.tencent.gamejoy.webview.ui.IWebView;
import com.tencent.gamejoy.webview.ui.WebViewContainer;
import com.tencent.gamejoy.webview.ui.WebViewUILogic;
import com.tencent.gamejoy.webviewplugin.basic.AppApiPlugin;
import com.tencent.gamejoy.webviewplugin.basic.DeviceApiPlugin;
import com.tencent.gamejoy.webviewplugin.basic.OldQQGameApiPlugin;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.MgcWebviewContext;
import com.tencent.gamemgc.common.ui.base.MGCFragment;
import com.tencent.gamemgc.common.ui.component.StickyLayout;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.webview.section.UIOldPlugin;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateTab;

public class WebViewFragment extends MGCFragment implements StickyLayout.IStickyContent {

    static final ALog.ALogger logger = new ALog.ALogger(WebViewFragment.class.getSimpleName());

    private WebViewHolder webViewHolder;

    private ZoneTemplateTab tab;

    private GameIdentity gameIdentity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Both values must be present in the arguments bundle, and getArguments must not return
        // null here.
        tab = (ZoneTemplateTab) args.getSerializable("tab");
        gameIdentity = (GameIdentity) args.getSerializable("gameIdentity");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each view creation destroys the previous holder and builds a new holder and web view.
        // Later lifecycle calls reach only the newest one.
        if (webViewHolder != null) {
            webViewHolder.destroy();
        }
        webViewHolder = new WebViewHolder(this);
        // On API 11 and above, for one device model only, the web view is drawn with a software
        // layer.
        if (Build.VERSION.SDK_INT >= 11 && Build.MODEL.equals("MI 3")) {
            webViewHolder.getGameWebView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        initLayout();
        return webViewHolder.getGameWebView();
    }

    private void initLayout() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (tab != null) {
            // setPageTitle loads the given string as a url when it is non-empty, so a tab without
            // a url extra keeps the page loaded at construction.
            webViewHolder.setPageTitle(tab.getExtraString("url"));
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The holder's UI logic handles the result first; the superclass sees it only if the UI
        // logic did not handle it.
        if (!webViewHolder.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // The holder's UI logic is destroyed before the fragment itself is torn down.
        webViewHolder.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        webViewHolder.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webViewHolder.resume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webViewHolder.saveState(outState);
    }

    @Override
    public void onOpen() {

    }

    @Override
    public void onAttach2(StickyLayout parent) {

    }

    @Override
    public boolean clearChildFragmentManager() {
        // Returns true only while the inner web view reports a load progress of 0. The progress is
        // also logged at error level.
        GameWebView webview = webViewHolder.getGameWebView();
        IWebView innerWebView = webview.getWebView();
        logger.e("isReadyForScroll:" + innerWebView.getProgress());
        return webview.getWebView().getProgress() == 0;
    }

    @Override
    public void onProgress(float progress) {
        // The float is truncated and used as the vertical fling velocity. This works for the
        // platform WebView or the other WebView class the inner view may be; other view types are
        // ignored.
        final View view = webViewHolder.getGameWebView().getWebView().getView();
        if (view != null) {
            if (view instanceof WebView) {
                ((WebView) view).flingScroll(0, (int) progress);
            } else if (view instanceof com.tencent.smtt.sdk.WebView) {
                ((com.tencent.smtt.sdk.WebView) view).flingScroll(0, (int) progress);
            }
        }
    }

    /**
     * Owns one web view and its UI logic and acts as their container and as an observer of login
     * events. Activity starts are passed to the fragment it was created for.
     */
    static class WebViewHolder implements Observer, WebViewContainer {

        static {
            WebViewPluginEngine.registerPlugin(UIOldPlugin.class);
            WebViewPluginEngine.registerPlugin(AppApiPlugin.class);
            WebViewPluginEngine.registerPlugin(OldQQGameApiPlugin.class);
            WebViewPluginEngine.registerPlugin(GiftWebviewPlugin.class);
            WebViewPluginEngine.registerPlugin(DeviceApiPlugin.class);
            WebViewPluginEngine.registerPlugin(VideoWebviewPlugin.class);
        }

        private GameWebView webView;
        private WebViewUILogic uiLogic;
        private MgcWebviewContext webviewContext;
        private Fragment fragment;

        @Override
        public void receive(Event event) {
            onNotify(event);
        }

        /**
         * initWebView runs before fragment is assigned, so fragment is null during initialisation.
         */
        public WebViewHolder(Fragment fragment) {
            this.initWebView();
            this.fragment = fragment;
        }

        private void initWebView() {
            // Inflated with the application context rather than the fragment's.
            webView = (GameWebView) LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.module_webview, null);
            webviewContext = new MgcWebviewContext(this);
            uiLogic = new HolderWebViewUILogic(this, webviewContext, this, webView);
            // The UI logic is created with no saved state, and the page is loaded at once from the
            // web view's original url.
            uiLogic.onCreate((Bundle) null);
            reloadPage();

            // Observes both event codes 1 and 2 from the login source, but onNotify acts only on
            // code 1.
            EventCenter.getInstance().addUIObserver(this, "syblogin", 1);
            EventCenter.getInstance().addUIObserver(this, "syblogin", 2);
        }

        @Override
        public void setPageTitle(String url) {
            // The string is loaded as a url; null or empty strings are ignored.
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        }

        public GameWebView getGameWebView() {
            return webView;
        }

        public boolean handleActivityResult(final int requestCode, final int resultCode, final Intent data) {
            return uiLogic.onActivityResult(requestCode, resultCode, data);
        }

        public void destroy() {
            uiLogic.onDestroy();
        }

        public void pause() {
            uiLogic.onPause();
        }

        public void resume() {
            uiLogic.onResume();
        }

        public void saveState(Bundle outState) {
            uiLogic.onSaveInstanceState(outState);
        }

        @Override
        public void onNotify(Event event) {
            // Reloads the page on code 1 from the login source and ignores all other codes and
            // sources.
            if ("syblogin".equals(event.source.name)) {
                switch (event.what) {
                    case 1:
                        DLog.debug("MGCGameJoyWebViewWrapper", "onNotify: reload page.");
                        reloadPage();
                        break;
                }
            }
        }

        private void reloadPage() {
            // Reloads by loading the inner web view's original url again.
            webView.loadUrl(webView.getWebView().getOriginalUrl());
        }

        @Override
        public void startActivity(Intent intent) {
            fragment.startActivity(intent);
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            fragment.startActivityForResult(intent, requestCode);
        }

        @Override
        public void finishPage() {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void startPage(Context context, String uri) {
            SubWebViewActivity.start(context, uri);
        }
    }

}
