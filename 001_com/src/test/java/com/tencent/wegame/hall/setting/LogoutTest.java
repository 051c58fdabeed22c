package com.tencent.wegame.hall.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tencent.gamejoy.voiceball.VoiceBallService;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.hall.R;
import com.tencent.wegame.login.LoginActivityTest;
import com.tencent.wegame.mangod.MainActivity;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wglogin.authsuite.WGLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Signed in, the user logs out on the setting page (as the drawer opens it): the app signs out of WGLogin and the main page opens login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class LogoutTest {

    @Test
    public void settingPagesLogoutSignsOutAndOpensLogin() {
        Application app = RuntimeEnvironment.getApplication();
        createVoiceBall(app);
        assertNotNull("not signed in", LoginActivityTest.signIn());
        MainActivity page = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(app).clearNextStartedActivities();

        WGSettingActivity.launch(page);
        WGSettingActivity settings = Robolectric.buildActivity(WGSettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(settings.findViewById(R.id.set_logout).performClick());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.action_positive).performClick());
        shadowOf(Looper.getMainLooper()).idle();

        assertNull("still signed in to WGLogin", WGLogin.getWGLicense());
        assertFalse(WGServiceManager.getService(SessionServiceProtocol.class).isLoggedIn());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertNotNull("login did not open", login);
        assertEquals(app.getString(R.string.host_login), login.getData().getHost());
    }

    /** The app started the voice ball service (which signs out on the logout broadcast); Robolectric only records a start, so this creates it as Android would. */
    public static void createVoiceBall(Application app) {
        Intent start;
        do {
            start = shadowOf(app).getNextStartedService();
        } while (start != null && start.getIntExtra(VoiceBallService.ACTION_KEY, 0) != VoiceBallService.ACTION_RESUME_STATUSBAR_CONTROL);
        assertNotNull("the voice ball service was not started", start);
        assertEquals(VoiceBallService.class.getName(), app.getPackageManager().resolveService(start, 0).serviceInfo.name);
        Robolectric.buildService(VoiceBallService.class, start).create().startCommand(0, 1);
    }
}
