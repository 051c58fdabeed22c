package com.tencent.qqgamemi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.tencent.qqgamemi.startup.QmiProxyApi;
import com.tencent.qqgamemi.startup.QmiStartupService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * In GameJoy (DLApp), unlocking the screen wakes QMi: WakeUpReceiver sends event 240 through the
 * startup service to QMi's core plugin.
 */
@RunWith(RobolectricTestRunner.class)
public class WakeUpReceiverTest {

    @Test
    public void userPresentReachesQmiCore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, QmiStartupService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, QmiStartupService.class),
                Robolectric.setupService(QmiStartupService.class).onBind(bind));
        QmiProxyApi.getInstance().connect(app);
        shadowOf(Looper.getMainLooper()).idle();
        QmiCorePluginManager.init(app);
        QmiSdkApiTest.installCorePlugin();

        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertTrue(QmiSdkApiTest.waitFor(() -> QmiSdkApiTest.commands.contains("qmi.startQmiService")));
    }
}
