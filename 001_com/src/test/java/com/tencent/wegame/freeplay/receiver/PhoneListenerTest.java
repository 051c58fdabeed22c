package com.tencent.wegame.freeplay.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.tencent.wegame.common.config.ConfigManager;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.GameLaunchServiceProtocol;
import com.tencent.wegame.freeplay.RejectRecoderManager;
import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * With call shielding on, a game started through the launch service watches the calls; a call that rings
 * during the game is recorded as rejected, and as this app may not end calls it asks for that permission.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class PhoneListenerTest {

    @Test
    public void callRingingDuringTheGameIsRecorded() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigManager.getInstance().putBooleanConfig("shield_phone", true);
        WGServiceManager.getService(GameLaunchServiceProtocol.class).launchGame(app, "com.example.game", "Game", 12);

        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "13800138000");
        ShadowLooper.idleMainLooper();

        assertEquals(1, RejectRecoderManager.getInstance(app).getRejectedPhones().size());
        assertEquals("13800138000", RejectRecoderManager.getInstance(app).getRejectedPhones().get(0).f_phone_number);
        Notification asked = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1009);
        assertNotNull("no notification", asked);
        assertEquals("请在权限管理中给予手游宝拨打电话权限", shadowOf(asked).getContentText().toString());
    }
}
