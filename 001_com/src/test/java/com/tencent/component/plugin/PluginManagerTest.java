package com.tencent.component.plugin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.component.plugin.server.PluginServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // DLApp is not in the compile list yet
public class PluginManagerTest {

    static final List<String> events = new CopyOnWriteArrayList<String>();

    public static class EchoPlugin extends Plugin {
        private final PluginCommander commander = new PluginCommander() {
            @Override
            public void write(String commandId, Object value) {
                events.add("command " + commandId + "=" + value);
            }
        };

        @Override
        public void onCreate() {
            events.add("create");
        }

        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public PluginCommander getPluginCommander() {
            return commander;
        }
    }

    @Test
    public void registeredPluginStartsAndTakesACommand() throws Exception {
        PluginInfo info = new PluginInfo();
        info.pluginId = "test.echo";
        info.pluginClass = EchoPlugin.class.getName();
        info.platformId = "test";
        PluginServer.getInstance().installPlugin(info, false);
        PluginPlatformConfig config = new PluginPlatformConfig();
        config.platformId = "test";
        config.pluginShellActivityClass = PluginShellActivity.class;
        PluginManager manager = PluginManager.getInstance(RuntimeEnvironment.getApplication(), config);

        manager.startPlugin("test.echo", null);
        manager.writeCommandToPlugin("test.echo", "echo", "hello");

        // The manager works on its background thread and calls the plugin on the main thread.
        for (int i = 0; i < 500 && events.size() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(events.contains("command echo=hello"));
        assertTrue(events.indexOf("create") >= 0 && events.indexOf("create") < events.indexOf("start"));
    }
}
