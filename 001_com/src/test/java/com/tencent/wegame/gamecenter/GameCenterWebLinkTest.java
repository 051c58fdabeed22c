package com.tencent.wegame.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** A web page asks through the game center's link whether a game is installed; the answer goes back to its script. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = MangodApplication.class)
public class GameCenterWebLinkTest {

    @Test
    public void isInstalledLinkAnswersThePage() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.tmgp.sgame";
        shadowOf(app.getPackageManager()).installPackage(info);

        WebActivity.launch(app, "gift", "https://example.com/gift.html");
        Intent next = shadowOf(app).getNextStartedActivity();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // the page's X5 web view runs on the system WebView inside it
        WebView webView = systemWebView(page.findViewById(com.tencent.wegame.web.R.id.webview));
        assertNotNull(webView);

        // the page navigates to the link; the web view asks its client first
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "gamecenter://is_installed?url=https%3A%2F%2Fexample.com%2Fsgame.apk&package=com.tencent.tmgp.sgame&callback=onState");
        assertEquals("javascript:onState(1)", shadowOf(webView).getLastLoadedUrl());
    }

    private static WebView systemWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = systemWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
