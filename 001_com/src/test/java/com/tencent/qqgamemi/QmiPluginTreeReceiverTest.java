package com.tencent.qqgamemi;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tencent.component.plugin.Plugin;
import com.tencent.component.plugin.PluginInfo;
import com.tencent.component.plugin.PluginProxyReceiver;
import com.tencent.component.plugin.PluginReceiverHandler;
import com.tencent.component.plugin.server.PluginServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A notification click for a QMi plugin reaches QmiPluginTreeReceiver in a process where QMi does
 * not run: the receiver sets up QMi's plugin manager, starts QMi ("qmi.simulateStartQmi" to the
 * core plugin) and hands the click to the plugin.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QmiPluginTreeReceiverTest {

    static final List<String> clicks = new CopyOnWriteArrayList<String>();

    public static class NotifiedPlugin extends Plugin {
        @Override
        public PluginReceiverHandler getPluginReceiverHandler() {
            return new PluginReceiverHandler() {
                @Override
                public void onReceiveAlarm(Context context, Intent intent) {
                }

                @Override
                public void onReceiveNotification(Context context, Intent intent) {
                    clicks.add(intent.getStringExtra("message"));
                }
            };
        }
    }

    @Test
    public void notificationClickStartsQmiAndReachesThePlugin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        QmiSdkApiTest.installCorePlugin();
        PluginInfo info = new PluginInfo();
        info.pluginId = "test.notified";
        info.pluginClass = NotifiedPlugin.class.getName();
        info.platformId = QmiCorePluginManager.PLATFORM_ID;
        PluginServer.getInstance().installPlugin(info, false);

        Intent click = new Intent(PluginProxyReceiver.ACTION_NOTIFICATION);
        click.setClass(app, QmiPluginTreeReceiver.class);
        click.putExtra(PluginProxyReceiver.EXTRA_PLATFORM_ID, QmiCorePluginManager.PLATFORM_ID);
        click.putExtra(PluginProxyReceiver.EXTRA_PLUGIN_ID, "test.notified");
        click.putExtra("message", "hello");
        app.sendBroadcast(click);

        assertTrue(QmiSdkApiTest.waitFor(() -> clicks.contains("hello")));
        assertTrue(QmiSdkApiTest.waitFor(() -> QmiSdkApiTest.commands.contains("qmi.simulateStartQmi")));
    }
}
