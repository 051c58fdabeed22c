/*
 * Web view logic for a panel that tidies page titles before showing them: a fixed site suffix is
 * removed and titles of 10 or more characters are cut to 9 plus "...". processTitle always hands
 * the result to the panel, even when empty, while onPageFinished updates it only with a non-empty
 * title read from the web view. The other overrides add nothing and pass straight to the base
 * class.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;

import com.tencent.gamejoy.webview.IWebViewContainer;
import com.tencent.gamejoy.webview.ui.GameWebView;
import com.tencent.gamejoy.webview.ui.WebViewUILogic;

class WebViewPanelUILogic extends WebViewUILogic {
    final WebViewPanel panel;

    /**
     * Builds the base logic with the given container and web view, then keeps the panel whose
     * title it updates.
     */
    WebViewPanelUILogic(WebViewPanel webViewPanel,
            IWebViewContainer loadingAdapter, GameWebView generalWebView) {
        super(loadingAdapter, generalWebView);
        panel = webViewPanel;
    }

    @Override
    public String processTitle(android.webkit.WebView arg0, String title) {
        // Empty or null titles skip trimming and are passed to setTitle and returned unchanged.
        if (!TextUtils.isEmpty(title)) {
            title = title.replace("_手游宝门户", "");
            // Example: a 12-character title becomes its first 9 characters plus "...", 12
            // characters; a 9-character title is kept whole.
            if (title.length() >= 10) {
                title = title.substring(0, 9) + "...";
            }
        }
        panel.setTitle(title);
        return title;
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {

        return super.shouldOverrideUrl(view, url);
    }

    @Override
    public void onPageStarted(WebView arg0, String arg1, Bitmap arg2) {
        super.onPageStarted(arg0, arg1, arg2);
    }

    @Override
    public void onPageFinished(WebView webView, String curUrl) {
        // A null web view skips the title update, but the base class is still called below.
        if (webView != null) {
            String title = webView.getTitle();
            
            if (!TextUtils.isEmpty(title)) {
                title = title.replace("_手游宝门户", "");
                if (title.length() >= 10) {
                    title = title.substring(0, 9) + "...";
                }
            }
            
            // Unlike processTitle, an empty title here leaves the panel's current title in place.
            if (!TextUtils.isEmpty(title))
                panel.setTitle(title);
        }

        // The base handling runs after the title is set.
        super.onPageFinished(webView, curUrl);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
