package com.tencent.qqgamemi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.tencent.component.plugin.PluginInfo;
import com.tencent.component.plugin.server.PluginServer;
import com.tencent.qqgame.chatgame.MainPlugin;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgamemi.plugin.api.QMiApi;
import com.tencent.qqgamemi.startup.QmiProxyApi;
import com.tencent.qqgamemi.startup.QmiStartupService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/**
 * GameJoy (DLApp) connects QMi's startup service through QmiProxyApi and signs its account in with
 * event 200, as WtloginManager.notifyQMiLogin does; QMi's plugin manager then starts ChatGame's
 * MainPlugin, which shows the chat main panel in a floating window.
 */
@RunWith(RobolectricTestRunner.class)
public class QmiChatPluginTest {

    @Test
    public void signedInHostStartsTheChatPluginInQmi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, QmiStartupService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, QmiStartupService.class),
                Robolectric.setupService(QmiStartupService.class).onBind(bind));
        QmiProxyApi.getInstance().connect(app);
        shadowOf(Looper.getMainLooper()).idle();

        Bundle account = new Bundle();
        account.putString("UIN", "10001");
        account.putString("SID", "sid");
        QmiProxyApi.getInstance().sendEvent(QMiApi.EVENT_LOGIN, account);
        for (int i = 0; i < 300 && !QMiApi.isLogined(); i++) {
            Thread.sleep(10);
        }
        assertTrue("the host's account reached QMi", QMiApi.isLogined());

        PluginInfo info = new PluginInfo();
        info.pluginId = "com.tencent.qqgame.chatgame";
        info.pluginClass = MainPlugin.class.getName();
        info.platformId = QmiCorePluginManager.PLATFORM_ID;
        PluginServer.getInstance().installPlugin(info, false);
        QmiCorePluginManager.init(app);
        QmiCorePluginManager.getInstance().startPlugin(info.pluginId, null);

        View tabs = null;
        for (int i = 0; i < 500 && tabs == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (View root : windows()) {
                if (tabs == null && root.getVisibility() == View.VISIBLE) {
                    tabs = root.findViewById(R.id.tab_layout);
                }
            }
            Thread.sleep(10);
        }
        assertNotNull("the chat main panel shows", tabs);
    }

    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return (List<View>) views.get(instance);
    }
}
