package com.tencent.gamejoy.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.game.ApkDownloadManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.gamejoy.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * GameJoy's broadcast receivers as their broadcasts arrive: QMi's login broadcasts reach the declared
 * LoginReceiver; the sd card's reach the receiver the download manager registers.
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
}
