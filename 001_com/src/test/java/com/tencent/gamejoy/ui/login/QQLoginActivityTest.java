package com.tencent.gamejoy.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.login.SybloginManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.server.GameJoyServer;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.gamejoy.qqdownloader.GameJoy;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Signing in with a QQ number and password: the login screen's QQ button (no QQ client installed) opens QQLoginActivity;
 * its login asks the server for the name's login type (321), signs the number in with wtlogin (its stand-in), takes the
 * GameJoy token for the QQ sign-in (322) and the profile (300); then the login screen opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class QQLoginActivityTest {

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
    public void qqNumberAndPasswordSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        login.findViewById(R.id.qq_fastlogin_btn).performClick();
        Intent toQQLogin = shadowOf(login).getNextStartedActivity();
        assertEquals(QQLoginActivity.class.getName(), toQQLogin.getComponent().getClassName());

        QQLoginActivity screen = Robolectric.buildActivity(QQLoginActivity.class, toQQLogin).setup().get();
        ((EditText) screen.findViewById(R.id.login_account)).setText("123456789");
        ((EditText) screen.findViewById(R.id.login_password)).setText("secret");
        screen.findViewById(R.id.login_btn).performClick();
        SearchFriendActivityTest.waitFor(screen::isFinishing);
        assertTrue("not signed in; requests: " + server.commands(), screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(1000000000000L + 123456789L, MainLogicCtrl.sybLoginManager.getUin());
        assertFalse("no QQ ticket", SybloginManager.getCurrentSid().isEmpty());

        shadowOf(login).receiveResult(toQQLogin, Activity.RESULT_OK, null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertNotNull("the main screen did not open", main);
        assertEquals(GameJoy.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void qqTicketsAreKeptForARestart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        QQLoginActivity screen = Robolectric.buildActivity(QQLoginActivity.class,
                new Intent(app, QQLoginActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.login_account)).setText("123456789");
        ((EditText) screen.findViewById(R.id.login_password)).setText("secret");
        screen.findViewById(R.id.login_btn).performClick();
        SearchFriendActivityTest.waitFor(screen::isFinishing);
        assertTrue("not signed in; requests: " + server.commands(), screen.isFinishing());

        MainLogicCtrl.sybLoginManager.restoreLoginState();
        assertFalse("no QQ ticket after a restart", SybloginManager.getCurrentSid().isEmpty());
    }
}
