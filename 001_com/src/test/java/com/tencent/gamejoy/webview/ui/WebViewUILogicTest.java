package com.tencent.gamejoy.webview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tencent.gamejoy.webview.WebViewContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;

import static org.junit.Assert.*;

/**
 * The MGC page logic (WebViewUILogic with a WebViewContext and WebViewContainer) loads a url through the
 * context's url macros, hands the page title to its IWebView callback and calls page functions.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewUILogicTest {
    @Test
    public void pageLoadsThroughContextAndReportsTitle() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        GameWebView gw = new GameWebView(a);
        final StringBuilder log = new StringBuilder();
        WebViewContainer c = new WebViewContainer() {
            public void startPage(Context context, String url) { log.append("start:" + url); }
            public void setPageTitle(String title) {}
            public void finishPage() {}
            public void startActivity(Intent intent) {}
            public void startActivityForResult(Intent intent, int requestCode) {}
            public void hideLoading() { log.append("hide;"); }
            public void showLoading() { log.append("show;"); }
        };
        WebViewContext ctx = new WebViewContext() {
            public void openUrl(Context context, String url) { log.append("open:" + url); }
            public void openActivity(Intent intent) {}
            public void openActivityForResult(Intent intent, int requestCode) {}
            public boolean isPluginUrl(String url) { return false; }
            public View createView(Context context, String url) { return new View(context); }
            public String getPageTag() { return ""; }
            public HashMap<String, String> parseParams(String url) { HashMap<String,String> m = new HashMap<String,String>(); m.put("k","v"); return m; }
            public String getPluginScript(String url) { return url + "?sid=1"; }
        };
        WebViewUILogic logic = new WebViewUILogic(ctx, c, gw) {
            @Override
            public String getPageTitle(IWebView view, String title) { log.append("title:" + title); return title; }
        };
        logic.onCreate(null);
        logic.loadUrl("http://example.test/a");
        assertTrue(gw.getWebView() instanceof GameWebView.InnerWebView);
        assertNotNull(gw.getWebView().getChromeClient());
        assertEquals("http://example.test/a?sid=1", Shadows.shadowOf(gw.webView).getLastLoadedUrl());
        gw.getChromeClient().onReceivedTitle(gw.webView, "T");
        assertTrue(log.toString(), log.toString().contains("title:T"));
        gw.getWebView().invoke("App.toggleBlankPage", null);
        assertEquals("javascript:App.toggleBlankPage()", Shadows.shadowOf(gw.webView).getLastLoadedUrl());
        logic.onDestroy();
    }

    @Test
    public void linkWithRawPercentInQueryStillLoads() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        GameWebView gw = new GameWebView(a);
        WebViewContainer c = new WebViewContainer() {
            public void startPage(Context context, String url) {}
            public void setPageTitle(String title) {}
            public void finishPage() {}
            public void startActivity(Intent intent) {}
            public void startActivityForResult(Intent intent, int requestCode) {}
            public void hideLoading() {}
            public void showLoading() {}
        };
        WebViewUILogic logic = new WebViewUILogic(null, c, gw);
        logic.onCreate(null);
        // a link of the page, whose query holds a plain "100%"
        String url = "http://qq.com/sale?off=100%";
        assertTrue(Shadows.shadowOf(gw.webView).getWebViewClient().shouldOverrideUrlLoading(gw.webView, url));
        assertEquals(url, Shadows.shadowOf(gw.webView).getLastLoadedUrl());
        logic.onDestroy();
    }
}
