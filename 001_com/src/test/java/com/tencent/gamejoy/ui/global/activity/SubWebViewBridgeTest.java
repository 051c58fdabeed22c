package com.tencent.gamejoy.ui.global.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.QQGameTitlebar;
import com.tencent.gamejoy.webview.ui.GameWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

/**
 * A web page opened as the program opens it (SubWebViewActivity.start) calls the UI bridge its plugins
 * register: the page's gjbridge://UIShow/setWebViewTitle link sets the screen's title.
 */
@RunWith(RobolectricTestRunner.class)
public class SubWebViewBridgeTest {

    @Test
    public void pageBridgeSetsTheTitle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SubWebViewActivity.start(app, "http://example.test/page");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("start opened nothing", started);
        SubWebViewActivity page = Robolectric.buildActivity(SubWebViewActivity.class, started).setup().get();

        GameWebView game = (GameWebView) page.findViewById(R.id.game_webview);
        WebView view = game.webView;
        String call = "gjbridge://UIShow/setWebViewTitle?p="
                + URLEncoder.encode("{\"titleText\":\"Bridge Title\"}", "UTF-8");
        assertTrue("the bridge link was not taken",
                shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, call));

        QQGameTitlebar bar = page.getTitlebar();
        String shown = bar.getWebViewLeftTitle().getText() + "|" + bar.getTitleTextView().getText();
        assertTrue(shown, shown.contains("Bridge Title"));
    }

    @Test
    public void pageOpenedWithNavigationShowsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SubWebViewActivity.startWithNavigation(app, "http://example.test/page", true);
        Intent started = shadowOf(app).getNextStartedActivity();
        SubWebViewActivity page = Robolectric.buildActivity(SubWebViewActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, page.getNavigationView().getVisibility());
    }
}
