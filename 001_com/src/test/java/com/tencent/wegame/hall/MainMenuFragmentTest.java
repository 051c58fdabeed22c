package com.tencent.wegame.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.arch.lifecycle.ProcessLifecycleOwnerInitializer;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.hall.setting.LogoutTest;
import com.tencent.wegame.login.LoginActivityTest;
import com.tencent.wegame.mangod.MainActivity;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.resource.GlobalConfig;
import com.tencent.wglogin.authsuite.WGLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The main page's drawer (MainMenuFragment, which keeps its own lifecycle registry that lifecycle-extensions'
 * LifecycleDispatcher advances): signed in, it shows the user's panel with the name of the user's profile (0x6002/0x22);
 * the avatar of the main page's navigation bar opens it, and its 退出登录 row signs out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class MainMenuFragmentTest {

    @Test
    public void drawerShowsTheSignedInUsersPanel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoopbackWeGameServer server = new LoopbackWeGameServer();
        LoginActivityTest.answerProfiles(server);
        GlobalConfig.serverUrl = server.url();
        // Android starts the declared providers with the app; Robolectric only when asked
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-trojan");
        try {
            LogoutTest.createVoiceBall(app);
            assertNotNull(LoginActivityTest.signIn());
            MainActivity page = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            TextView name = null;
            for (int i = 0; i < 100 && name == null; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
                name = withText(page.findViewById(R.id.navigation_drawer), "Ann");
            }
            assertNotNull("the drawer does not show the user's name", name);
            View drawer = page.findViewById(R.id.navigation_drawer);
            View panel = name;
            while (panel != drawer && panel.getVisibility() == View.VISIBLE) {
                panel = (View) panel.getParent();
            }
            assertEquals("a part of the user's panel is hidden", drawer, panel);

            // the avatar of the main page's navigation bar opens the drawer
            assertTrue(page.findViewById(R.id.iv_user_head_image).performClick());
            DrawerLayout drawers = page.findViewById(R.id.drawer_layout);
            for (int i = 0; i < 20 && !drawers.isDrawerOpen(drawer); i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                drawers.computeScroll(); // the drawer slides as frames are drawn, which Robolectric does not draw
            }
            assertTrue("the avatar did not open the drawer", drawers.isDrawerOpen(drawer));

            // the drawer's 退出登录 row signs out and the main page opens login
            shadowOf(app).clearNextStartedActivities();
            View row = withText(drawer, app.getString(R.string.hall_drawer_logout));
            assertNotNull("the drawer has no 退出登录 row", row);
            while (!row.isClickable()) {
                row = (View) row.getParent(); // a tap on the label goes to the first clickable view holding it
            }
            assertTrue(row.performClick());
            ShadowLooper.idleMainLooper();
            assertNull("still signed in to WGLogin", WGLogin.getWGLicense());
            Intent login = shadowOf(app).getNextStartedActivity();
            assertNotNull("login did not open", login);
            assertEquals(app.getString(R.string.host_login), login.getData().getHost());
        } finally {
            server.stop();
        }
    }

    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
