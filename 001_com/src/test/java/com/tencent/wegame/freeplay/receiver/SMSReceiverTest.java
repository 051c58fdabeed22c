package com.tencent.wegame.freeplay.receiver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** An incoming SMS (the system's ordered SMS_RECEIVED broadcast) reaches the declared SMSReceiver, which shows sender and text. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = MangodApplication.class)
public class SMSReceiverTest {

    @Test
    public void incomingSmsIsShown() {
        Application app = RuntimeEnvironment.getApplication();
        // SMS-DELIVER from +15555215555, text "Test" (7-bit packed).
        byte[] pdu = hex("00040B915155255155F500006221518154000004D4F29C0E");
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", new Object[] {pdu});
        intent.putExtra("format", "3gpp");
        app.sendOrderedBroadcast(intent, null);
        ShadowLooper.idleMainLooper();

        String shown = ShadowToast.getTextOfLatestToast();
        assertNotNull("no SMS shown", shown);
        assertTrue(shown, shown.contains("15555215555") && shown.contains("Test"));
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
