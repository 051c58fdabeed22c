package com.tencent.gamejoy.ui.global.webview.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeActivity;
import com.tencent.gamejoy.ui.channel.information.ChannelMedalWebViewActivity;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.gamejoy.webview.ui.GameWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

/**
 * A page in the GameJoy web module (the medal page, opened as ChannelMedalDisplayActivity opens it) calls the UI
 * plugin the module registers (UIOldPlugin): gjbridge://UIShow/openSchema opens the screen its sybapp link names.
 */
@RunWith(RobolectricTestRunner.class)
public class GameJoyWebViewUIModuleTest {

    @Test
    public void pageOpenSchemaCallOpensTheLinkedScreen() throws Exception {
        SearchFriendActivityTest.signIn(10001L);
        Application app = RuntimeEnvironment.getApplication();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelMedalWebViewActivity.start(caller, "http://example.test/medal", 0);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertNotNull("start opened nothing", started);
        ChannelMedalWebViewActivity page = Robolectric.buildActivity(ChannelMedalWebViewActivity.class, started)
                .setup().get();

        GameWebView game = (GameWebView) ((ViewGroup) page.findViewById(R.id.container)).getChildAt(0);
        WebView view = game.webView;
        String call = "gjbridge://UIShow/openSchema?p="
                + URLEncoder.encode("{\"url\":\"sybapp://channel/list?id=42\"}", "UTF-8");
        assertTrue("the bridge link was not taken",
                shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, call));
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the page's link opened nothing", opened);
        assertEquals(ChannelHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(42L, opened.getLongExtra("__channel_id", -1));
    }
}
