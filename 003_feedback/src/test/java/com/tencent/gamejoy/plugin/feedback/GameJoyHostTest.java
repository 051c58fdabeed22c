package com.tencent.gamejoy.plugin.feedback;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tencent.component.plugin.PluginInfo;
import com.tencent.component.plugin.server.PluginServer;
import com.tencent.gamejoy.plugin.GameJoyPluginManager;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * Runs in GameJoy's host, DLApp (one test class per JVM, as the plugin managers live for the process): the
 * feedback plugin installed on the "gamejoy" platform with its own resource apk, reached through
 * GameJoyPluginManager as GameJoy reaches it.
 */
public abstract class GameJoyHostTest {

    static final String PLUGIN_ID = "com.tencent.gamejoy.plugin.feedback";

    Application app() {
        return RuntimeEnvironment.getApplication();
    }

    GameJoyPluginManager gameJoyPluginManager() {
        PluginInfo info = new PluginInfo();
        info.pluginId = PLUGIN_ID;
        info.pluginClass = FeedBackPlugin.class.getName();
        info.launcherFragment = FeedBackFragment.class.getName();
        info.platformId = "gamejoy";
        info.installPath = System.getProperty("feedback.plugin.apk");
        PluginServer.getInstance().installPlugin(info, false);
        return GameJoyPluginManager.getInstance();
    }

    /** Starts the plugin by id, as GameJoy's menu does; returns the shell activity's intent. */
    Intent startFeedback() throws Exception {
        gameJoyPluginManager().startPlugin(PLUGIN_ID);
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return condition.call();
    }
}
