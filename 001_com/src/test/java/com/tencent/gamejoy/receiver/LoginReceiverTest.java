package com.tencent.gamejoy.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.game.ApkDownloadManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.gamejoy.ui.login.LoginActivity;
import com.tencent.qqgamemi.plugin.api.QMiApi;
import com.tencent.qqgamemi.startup.QmiProxyApi;
import com.tencent.qqgamemi.startup.QmiStartupService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * GameJoy's broadcast receivers as their broadcasts arrive: QMi's login broadcasts reach the declared
 * LoginReceiver (a query hands the signed-in account to QMi's service); the sd card's reach the receiver
 * the download manager registers.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginReceiverTest {

    @Test
    public void loginOutSignsOutAndLoginRequestOpensLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SearchFriendActivityTest.signIn(10001L);

        app.sendBroadcast(new Intent("com.tencent.gamejoy.ACTION_LOGIN_OUT"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("still signed in", MainLogicCtrl.sybLoginManager.isLoggedIn());

        app.sendBroadcast(new Intent("com.tencent.gamejoy.ACTION_LOGIN_REQUEST"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertNotNull("the login request opened nothing", login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void sdCardMountAndEjectShowTheirToasts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApkDownloadManager.getInstance();
        Uri sdcard = Uri.parse("file:///sdcard");

        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, sdcard));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.sdcard_mount_alert), ShadowToast.getTextOfLatestToast());

        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_EJECT, sdcard));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.sdcard_remove_alert), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginQueryTellsQmiTheAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, QmiStartupService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, QmiStartupService.class),
                Robolectric.setupService(QmiStartupService.class).onBind(bind));
        QmiProxyApi.getInstance().connect(app);
        shadowOf(Looper.getMainLooper()).idle();
        QMiApi.onHostEvent(QMiApi.EVENT_LOGOUT, null);
        SearchFriendActivityTest.signIn(10001L);

        app.sendBroadcast(new Intent("com.tencent.gamejoy.ACTION_LOGIN_QUERY"));
        SearchFriendActivityTest.waitFor(QMiApi::isLogined);
        assertTrue("QMi did not get the account", QMiApi.isLogined());
    }
}
