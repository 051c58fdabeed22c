/*
 * Web view callbacks for the sub web view activity, layered on the base UI logic, that keep the
 * title bar, the loading indicator and the navigation bar in step with page loads. A load start
 * turns on the refresh state, and a finished or failed load stops loading and marks the navigation
 * bar finished. Page titles are shortened before being shown when the activity uses page titles.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;

import com.tencent.gamejoy.webview.IWebViewContainer;
import com.tencent.gamejoy.webview.ui.GameWebView;
import com.tencent.gamejoy.webview.ui.WebViewUILogic;

class SubWebViewUiLogic extends WebViewUILogic {

    final SubWebViewActivity activity;

    SubWebViewUiLogic(SubWebViewActivity activity, IWebViewContainer iWebViewContainer, GameWebView gameWebView) {
        super(iWebViewContainer, gameWebView);
        this.activity = activity;
    }

    @Override
    public String onReceivedTitle(WebView view, String title) {
        if (!TextUtils.isEmpty(title)) {
            // Removes a fixed suffix from the title, then keeps 9 characters plus an ellipsis for
            // titles of 10 or more, so a 12-character title becomes 9 characters and "...".
            title = title.replace("_\u624b\u6e38\u5b9d\u95e8\u6237", "");
            if (title.length() >= 10) {
                title = title.substring(0, 9) + "...";
            }
        }
        if (activity.userPageTitle) {
            activity.setTitleText(title);
        }
        // The shortened title is returned even when the activity keeps its own title.
        return title;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (activity.navigationView != null) {
            activity.navigationView.startRefresh();
        }
        // The loading view appears before the base class decides whether to handle the URL.
        activity.showDefaultLoading();
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        if (activity.navigationView != null) {
            activity.navigationView.startRefresh();
        }
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        if (activity.userPageTitle && webView != null) {
            String title = webView.getTitle();
            if (!TextUtils.isEmpty(title)) {
                title = title.replace("_\u624b\u6e38\u5b9d\u95e8\u6237", "");
                if (title.length() >= 10) {
                    title = title.substring(0, 9) + "...";
                }
            }
            // An empty page title leaves the current title bar text unchanged.
            if (!TextUtils.isEmpty(title)) {
                activity.setTitleText(title);
            }
        }
        activity.stopLoading();
        super.onPageFinished(webView, str);
        if (activity.navigationView != null) {
            activity.navigationView.setPageFinished(webView);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
        activity.stopLoading();
        if (activity.navigationView != null) {
            activity.navigationView.setPageFinished(webView);
        }
    }

}
