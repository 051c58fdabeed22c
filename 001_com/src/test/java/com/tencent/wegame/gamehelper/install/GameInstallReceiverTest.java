package com.tencent.wegame.gamehelper.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** A game watched by the launcher is installed, then removed: the system's package broadcasts reach its observer. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = MangodApplication.class)
public class GameInstallReceiverTest {

    @Test
    public void packageBroadcastsChangeTheInstallState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> states = new ArrayList<>();
        ApkInstallHelper.InstallStateObserver observer = new ApkInstallHelper.InstallStateObserver() {
            @Override
            public void onInstallStateChanged(String packageName, boolean install) {
                states.add(packageName + "=" + install);
            }
        };
        String game = "com.tencent.tmgp.sgame";
        ApkInstallHelper.registerObserver(app, game, observer);

        PackageInfo info = new PackageInfo();
        info.packageName = game;
        shadowOf(app.getPackageManager()).installPackage(info);
        deliver(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + game)));

        shadowOf(app.getPackageManager()).removePackage(game);
        deliver(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + game)));

        assertEquals("[" + game + "=false, " + game + "=true, " + game + "=false]", states.toString());
    }

    /**
     * Hands the system's broadcast to the receiver the manifest declares for it, as Android does
     * (Robolectric registers manifest receivers by action only, so a broadcast with package data
     * does not reach them through sendBroadcast).
     */
    private static void deliver(Application app, Intent intent) throws Exception {
        boolean delivered = false;
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            if (info.activityInfo.name.equals(GameInstallReceiver.class.getName())) {
                ((BroadcastReceiver) Class.forName(info.activityInfo.name).newInstance()).onReceive(app, intent);
                delivered = true;
            }
        }
        assertTrue("no receiver declared for " + intent, delivered);
        ShadowLooper.idleMainLooper();
    }
}
