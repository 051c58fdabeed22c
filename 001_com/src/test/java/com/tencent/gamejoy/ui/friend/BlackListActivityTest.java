package com.tencent.gamejoy.ui.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.protocol.business.GetFriendListRequest;
import com.tencent.gamejoy.server.GameJoyServer;
import com.tencent.gamejoy.ui.global.widget.LoadingDialog;
import com.tencent.gamejoy.ui.setting.GameHallSettingActivity;

import TelreZo.TBodyGetSelfDefFriendListReq;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The black list as the settings screen opens it (its black list row, message 264 of GameHallSettingHandler):
 * it shows its loading dialog and asks the server for the black list (command 315); the loopback server
 * refuses it, and the answer, handed through FriendManager, ends the loading.
 */
@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {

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
    public void asksForTheBlackListAndEndsTheLoadingOnTheAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SearchFriendActivityTest.signIn(10001L);
        Activity settings = Robolectric.buildActivity(GameHallSettingActivity.class,
                new Intent(app, GameHallSettingActivity.class)).setup().get();
        settings.findViewById(R.id.setting_relati_blackList).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(settings).getNextStartedActivity();
        assertNotNull("the black list row opened nothing", started);
        assertEquals(BlackListActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(BlackListActivity.class, started).setup().get();
        Dialog shown = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoadingDialog) {
                shown = dialog;
            }
        }
        assertNotNull("no loading showed", shown);
        final Dialog loading = shown;

        SearchFriendActivityTest.waitFor(() -> !loading.isShowing());
        assertTrue("no black list request reached the server: " + server.commands(), server.commands().contains(315));
        assertFalse("the answer did not end the loading", loading.isShowing());
    }

    @Test
    public void theBlackListRequestSendsItsRange() {
        Object body = new GetFriendListRequest(null, (short) 2).getRequestStruct();
        assertTrue("no request body: " + body, body instanceof TBodyGetSelfDefFriendListReq);
        assertEquals(2, ((TBodyGetSelfDefFriendListReq) body).getFriendListRange);
    }
}
