package com.tencent.gamejoy.ui.gift;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.gamejoy.business.profile.UserInfoManager;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.server.GameJoyServer;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.webview.ui.GameWebView;

import TelreZo.TAccountInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

/**
 * A gift page opened as the program opens web pages (SubWebViewActivity.start) asks the gift bridge
 * which QQ number the signed-in account is bound to (gjbridge://gamejoyGift/getQQBindInfo), as it does
 * before getting a gift; the answer goes back to the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftWebviewPluginTest {

    private static GameJoyServer server;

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
    public void giftPageGetsTheBoundQQNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SearchFriendActivityTest.signIn(10001L);
        BusinessUserInfo self = new BusinessUserInfo();
        self.setUin(10001L);
        self.setAccount("me");
        TAccountInfo account = new TAccountInfo();
        account.qqUin = 123456789L;
        self.setAccoutInfo(account);
        UserInfoManager.getInstance().saveUserInfo(self);

        SubWebViewActivity.start(app, "http://example.test/gift");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("start opened nothing", started);
        SubWebViewActivity page = Robolectric.buildActivity(SubWebViewActivity.class, started).setup().get();
        WebView view = ((GameWebView) page.findViewById(R.id.game_webview)).webView;
        String call = "gjbridge://gamejoyGift/getQQBindInfo?p="
                + URLEncoder.encode("{\"callback\":\"onBind\"}", "UTF-8");
        assertTrue("the gift bridge link was not taken",
                shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, call));

        String js = String.valueOf(shadowOf(view).getLastLoadedUrl());
        assertTrue(js, js.startsWith("javascript:") && js.contains("onBind") && js.contains("\"QQUin\":\"123456789\""));
    }
}
