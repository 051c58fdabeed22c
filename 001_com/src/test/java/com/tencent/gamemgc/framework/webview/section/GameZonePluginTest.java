package com.tencent.gamemgc.framework.webview.section;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tencent.gamemgc.framework.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

/**
 * A game-zone web page (WebViewActivity.openUrl) asks the GameInfo bridge to open another page
 * (gjbridge://GameInfo/jumpToWeb); the page opens in a new WebViewActivity, which loads its url.
 */
@RunWith(RobolectricTestRunner.class)
public class GameZonePluginTest {

    @Test
    public void aZonePageOpensTheWebPageItAsksFor() throws Exception {
        Activity zone = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.openUrl(zone, "http://example.test/zone", 1105);
        Intent first = shadowOf(zone).getNextStartedActivity();
        assertNotNull(first);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, first).create().get();
        WebView view = findWebView(page.getWindow().getDecorView());
        String call = "gjbridge://GameInfo/jumpToWeb?p="
                + URLEncoder.encode("{\"title\":\"攻略\",\"gameId\":\"1105\",\"url\":\"http://example.test/guide\"}", "UTF-8");
        assertTrue("the bridge link was not taken", shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, call));

        Intent second = shadowOf(page).getNextStartedActivity();
        assertNotNull("the bridge opened nothing", second);
        assertEquals(WebViewActivity.class.getName(), second.getComponent().getClassName());
        WebViewActivity guide = Robolectric.buildActivity(WebViewActivity.class, second).create().get();
        String loaded = shadowOf(findWebView(guide.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://example.test/guide"));
    }

    @Test
    public void aZonePageOpensTheZoneAtTheUriItGives() throws Exception {
        Activity zone = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.openUrl(zone, "http://example.test/zone", 1105);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(zone).getNextStartedActivity()).create().get();
        WebView view = findWebView(page.getWindow().getDecorView());
        String uri = "sybapp://game/zone?version=0&andGameLabel=1105&tab_tag_id=3";
        String call = "gjbridge://mgc_launch/launchGameDetail?p="
                + URLEncoder.encode("{\"gameId\":1105,\"isZone\":true,\"uri\":\"" + uri + "\"}", "UTF-8");
        assertTrue("the bridge link was not taken", shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, call));

        Intent opened = shadowOf(page).getNextStartedActivity();
        assertNotNull("the bridge opened nothing", opened);
        assertEquals(uri, opened.getStringExtra("LAUNCH_SCHEME"));
    }

    static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
