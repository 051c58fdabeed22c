package com.tencent.gamejoy.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.gamejoy.controller.MainLogicCtrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * PACKAGE_ADDED / PACKAGE_REMOVED broadcasts reach the declared PackageBroadcastReciver, which tells the
 * install observers (as the game screens register them) with 3000 and 3001.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageBroadcastReciverTest {

    @Test
    public void installAndRemovalReachTheObservers() throws Exception {
        final List<Integer> seen = new ArrayList<Integer>();
        Handler observer = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                seen.add(msg.what);
            }
        };
        MainLogicCtrl.apkInstalled.addInstallObserver(observer);

        Uri pkg = Uri.parse("package:com.example.loopbackgame");
        deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, pkg));
        deliver(new Intent(Intent.ACTION_PACKAGE_REMOVED, pkg));

        assertEquals(String.valueOf(seen), 2, seen.size());
        assertEquals(3000, (int) seen.get(0));
        assertEquals(3001, (int) seen.get(1));
    }

    @Test
    public void aRemovedObserverHearsNoMoreInstalls() throws Exception {
        final List<Integer> seen = new ArrayList<Integer>();
        Handler observer = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                seen.add(msg.what);
            }
        };
        MainLogicCtrl.apkInstalled.addInstallObserver(observer);
        MainLogicCtrl.apkInstalled.removeInstallObserver(observer);

        deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.loopbackgame")));

        assertEquals(String.valueOf(seen), 0, seen.size());
    }

    /**
     * Hands the system's broadcast to the receiver the manifest declares for it, as Android does
     * (Robolectric registers manifest receivers by action only, so a broadcast with package data
     * does not reach them through sendBroadcast).
     */
    private static void deliver(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        boolean delivered = false;
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            if (info.activityInfo.name.equals(PackageBroadcastReciver.class.getName())) {
                ((BroadcastReceiver) Class.forName(info.activityInfo.name).newInstance()).onReceive(app, intent);
                delivered = true;
            }
        }
        assertTrue("no receiver declared for " + intent, delivered);
        ShadowLooper.idleMainLooper();
    }
}
