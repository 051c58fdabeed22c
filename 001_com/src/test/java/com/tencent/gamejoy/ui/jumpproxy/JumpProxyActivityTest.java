package com.tencent.gamejoy.ui.jumpproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.gamejoy.server.GameJoyServer;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.webview.ui.GameWebView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A sybapp://web link reaching the declared deep-link proxy while an account is signed in:
 * JumpproxyManager decodes the base64 url and opens the in-app browser (SubWebViewActivity) on that page.
 */
@RunWith(RobolectricTestRunner.class)
public class JumpProxyActivityTest {

    static GameJoyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new GameJoyServer();
        System.setProperty("gamejoy.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void webLinkOpensThePageInTheAppBrowser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SearchFriendActivityTest.signIn(10001L);

        String page = server.url() + "/news/page.html";
        Uri link = Uri.parse("sybapp://web?url=" + Uri.encode(Base64.encodeToString(page.getBytes(), Base64.NO_WRAP)));
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(JumpProxyActivity.class.getName(),
                app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        JumpProxyActivity proxy = Robolectric.buildActivity(JumpProxyActivity.class,
                view.setClassName(app, JumpProxyActivity.class.getName())).setup().get();
        assertTrue("the proxy did not close", proxy.isFinishing());

        Intent browser = shadowOf(proxy).getNextStartedActivity();
        assertNotNull("the link opened nothing", browser);
        assertEquals(SubWebViewActivity.class.getName(), browser.getComponent().getClassName());
        SubWebViewActivity screen = Robolectric.buildActivity(SubWebViewActivity.class, browser).create().get();
        GameWebView web = (GameWebView) screen.findViewById(R.id.game_webview);
        String loaded = shadowOf(web.webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(page + "?")); // the browser adds its own parameters
    }
}
