package com.tencent.qqgamemi.plugin.sweeper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.gamejoy.app.DLApp;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.tencent.qqgamemi.plugin.sweeper.dialog.SweeperDialog;
import com.tencent.tmsecurelite.commom.ServiceManager;
import com.tencent.tmsecurelite.optimize.FolderSystemOptimize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** After the phone manager's service reconnects, a second scan of the cleaner finishes like the first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DLApp.class)
public class SweeperRescanTest extends QmiHostTest {

    @Test
    public void afterTheServiceReconnectsASecondScanFinishes() throws Exception {
        File root = Files.createTempDirectory("sweeper").toFile();
        File rubbish = new File(root, "rubbish/game/log.tmp");
        rubbish.getParentFile().mkdirs();
        write(rubbish, 4096);
        File cache = new File(root, "cache/com.example.game/image.cache");
        cache.getParentFile().mkdirs();
        write(cache, 8192);
        PackageInfo manager = new PackageInfo();
        manager.packageName = "com.tencent.qqpimsecure";
        manager.versionName = "5.1.2";
        shadowOf(app().getPackageManager()).installPackage(manager);
        ComponentName tms = new ComponentName("com.tencent.qqpimsecure", "TmsService");
        FolderSystemOptimize service = new FolderSystemOptimize(new File(root, "rubbish"), new File(root, "cache"));
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(ServiceManager.getIntent(0), tms, service);

        startSweeper();

        final TextView button = (TextView) waitForView(R.id.bottom_button);
        assertNotNull("the cleaner panel shows", button);
        assertTrue(waitFor(() -> button.isClickable()));
        button.performClick(); // scan
        final TextView appRubbish = (TextView) button.getRootView().findViewById(R.id.status_result_text2);
        assertTrue(waitFor(() -> button.isClickable() && "4K".equals(appRubbish.getText().toString())));

        // the service reconnects, as Android does after the phone manager's process restarts
        ServiceConnection connection = null;
        for (ServiceConnection bound : shadowOf(app()).getBoundServiceConnections()) {
            if (bound.getClass().getEnclosingClass() == SweeperDialog.class) {
                connection = bound;
            }
        }
        assertNotNull("the cleaner is bound to the service", connection);
        connection.onServiceDisconnected(tms);
        connection.onServiceConnected(tms, service);
        assertTrue("the cleaner is ready again", waitFor(() -> button.isClickable()));

        button.performClick(); // scan again
        assertTrue("the second scan finishes",
                waitFor(() -> button.isClickable() && "4K".equals(appRubbish.getText().toString())));
    }
}
