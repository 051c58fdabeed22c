package com.tencent.qqgamemi.plugin.sweeper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.tencent.component.plugin.PluginInfo;
import com.tencent.component.plugin.server.PluginServer;
import com.tencent.qqgamemi.QmiCorePluginManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

/**
 * Runs in QMi's host (one test class per JVM, as QMi's managers live for the process): the sweeper plugin started by QMi's plugin manager, as QMi starts it: installed on the "qmi"
 * platform with its own resource apk, then started by id.
 */
public abstract class QmiHostTest {

    private static final String PLUGIN_ID = "com.tencent.qqgamemi.plugin.sweeper";

    Application app() {
        return RuntimeEnvironment.getApplication();
    }

    void startSweeper() {
        PluginInfo info = new PluginInfo();
        info.pluginId = PLUGIN_ID;
        info.pluginClass = MainPlugin.class.getName();
        info.platformId = QmiCorePluginManager.PLATFORM_ID;
        info.installPath = System.getProperty("sweeper.plugin.apk");
        PluginServer.getInstance().installPlugin(info, false);
        QmiCorePluginManager.init(app());
        QmiCorePluginManager.getInstance().startPlugin(PLUGIN_ID, null);
    }

    /** The root views of the windows shown, the float panels among them. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return (List<View>) views.get(instance);
    }

    /** Runs the main looper until a shown window holds a view with the id. */
    static View waitForView(int id) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (View root : windows()) {
                View view = root.findViewById(id);
                if (view != null && root.getVisibility() == View.VISIBLE) {
                    return view;
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    static boolean waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return condition.call();
    }

    static void write(File file, int size) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[size]);
        out.close();
    }
}
