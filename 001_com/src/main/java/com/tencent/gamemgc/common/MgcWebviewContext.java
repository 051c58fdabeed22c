/*
 * Supplies the web view's error view by reusing one Mt2EmptyView per context object and replacing
 * its message on each call.
 */
package com.tencent.gamemgc.common;

import android.content.Context;
import android.view.View;

import com.tencent.gamejoy.ui.global.webview.GameJoyWebViewContext;
import com.tencent.gamejoy.webview.ui.WebViewContainer;
import com.tencent.gamemgc.common.ui.base.Mt2EmptyView;

public class MgcWebviewContext extends GameJoyWebViewContext {

    private Mt2EmptyView emptyView;

    public MgcWebviewContext(WebViewContainer container) {
        super(container);
    }

    @Override
    public View createView(Context context, String errorMsg) {
        // The view is built with the first call's context only, and later calls return the same
        // view with the new message.
        if (emptyView == null) {
            emptyView = new Mt2EmptyView(context);
        }
        emptyView.setMessage(errorMsg);
        return emptyView;
    }
}
