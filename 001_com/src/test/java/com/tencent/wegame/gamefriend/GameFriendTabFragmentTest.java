package com.tencent.wegame.gamefriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.arch.lifecycle.ProcessLifecycleOwnerInitializer;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.login.LoginActivityTest;
import com.tencent.wegame.mangod.MainActivity;
import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** With MTA's online setting isShowGameFriend on (the MTA stand-in reads it from the system property mta.isShowGameFriend), the
 * main page has the game friend tab; for a user signed in with WeChat it says that game friends need a QQ account, and its
 * 切换QQ账号 button sends the logout broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class GameFriendTabFragmentTest {

    @Test
    public void onlineSettingShowsTheGameFriendTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull("not signed in", LoginActivityTest.signIn());
        MainActivity page = openGameFriendTab();

        TextView change = null;
        for (int i = 0; i < 50 && change == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            change = page.findViewById(R.id.gamefriend_wx_change_account_button);
        }
        assertTrue(change.isShown());
        assertEquals("切换QQ账号", change.getText().toString());
        assertTrue(change.performClick());
        assertEquals(WGActivity.Companion.getLogoutAction(), shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
    }

    /** The main page as its link opens it, with the game friend tab tapped. */
    static MainActivity openGameFriendTab() {
        System.setProperty("mta.isShowGameFriend", "1");
        Application app = RuntimeEnvironment.getApplication();
        // Android starts the declared providers with the app (lifecycle-extensions' dispatcher moves the tab's own lifecycle registry)
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-trojan");
        Intent main = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.app_page_scheme) + "://"
                + app.getString(com.tencent.wegame.module.login.R.string.host_main))).setClassName(app, MainActivity.class.getName());
        MainActivity page = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ViewGroup tabs = page.findViewById(com.tencent.wegame.hall.R.id.ll_tab_container);
        assertEquals(4, tabs.getChildCount());
        assertTrue(tabs.getChildAt(3).performClick());
        return page;
    }
}
