package com.tencent.qqgamemi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.component.plugin.Plugin;
import com.tencent.component.plugin.PluginCommander;
import com.tencent.component.plugin.PluginInfo;
import com.tencent.component.plugin.server.PluginServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * QmiSdkApi before and after QMi's core plugin is loaded: a write waits in the queue until the
 * core plugin joins the "qmi" platform, then reaches it; a read returns the core plugin's answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QmiSdkApiTest {

    static final List<String> commands = new CopyOnWriteArrayList<String>();

    /** Plays QMi's core plugin (not in the sources): records the commands, is recording. */
    public static class CorePlugin extends Plugin {
        private final PluginCommander commander = new PluginCommander() {
            @Override
            public void write(String cmd, Object value) {
                commands.add(cmd);
            }

            @Override
            public Object read(String cmd, Object args, Object defValue, ReadDataCallback callback) {
                return "qmi.isRecording".equals(cmd) ? Boolean.TRUE : defValue;
            }
        };

        @Override
        public PluginCommander getPluginCommander() {
            return commander;
        }
    }

    static void installCorePlugin() {
        PluginInfo core = new PluginInfo();
        core.pluginId = QmiCorePluginManager.CORE_PLUGIN_ID;
        core.pluginClass = CorePlugin.class.getName();
        core.platformId = QmiCorePluginManager.PLATFORM_ID;
        PluginServer.getInstance().installPlugin(core, false);
    }

    static boolean waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return condition.call();
    }

    @Test
    public void writesWaitForTheCorePluginAndReadsReturnItsAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        QmiSdkApi.startQmi(app, "test");
        assertFalse(QmiSdkApi.isRecording());
        Thread.sleep(200);
        assertFalse("queued while the core plugin is absent", commands.contains("qmi.startQmi"));

        installCorePlugin();
        assertTrue(waitFor(() -> commands.contains("qmi.startQmi")));
        assertTrue(QmiCorePluginManager.getInstance().isLoaded());
        assertTrue(QmiSdkApi.isRecording());
    }
}
