package com.tencent.qqgamemi.plugin.sweeper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.gamejoy.app.DLApp;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.tencent.tmsecurelite.commom.ServiceManager;
import com.tencent.tmsecurelite.optimize.FolderSystemOptimize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = DLApp.class)
public class SweeperCleanerTest extends QmiHostTest {

    @Test
    public void withThePhoneManagerTheCleanerScansAndCleansAFolder() throws Exception {
        File root = Files.createTempDirectory("sweeper").toFile();
        final File rubbish = new File(root, "rubbish/game/log.tmp");
        rubbish.getParentFile().mkdirs();
        write(rubbish, 4096);
        final File cache = new File(root, "cache/com.example.game/image.cache");
        cache.getParentFile().mkdirs();
        write(cache, 8192);
        PackageInfo manager = new PackageInfo();
        manager.packageName = "com.tencent.qqpimsecure";
        manager.versionName = "5.1.2";
        shadowOf(app().getPackageManager()).installPackage(manager);
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(ServiceManager.getIntent(0),
                new ComponentName("com.tencent.qqpimsecure", "TmsService"),
                new FolderSystemOptimize(new File(root, "rubbish"), new File(root, "cache")));

        startSweeper();

        final TextView button = (TextView) waitForView(R.id.bottom_button);
        assertNotNull("the cleaner panel shows", button);
        assertTrue(waitFor(() -> button.isClickable()));
        button.performClick(); // scan
        // scanned: the app rubbish found in the folder is shown, and the button offers the clean
        final TextView appRubbish = (TextView) button.getRootView().findViewById(R.id.status_result_text2);
        assertTrue(waitFor(() -> button.isClickable() && "4K".equals(appRubbish.getText().toString())));
        assertTrue(rubbish.exists());
        button.performClick(); // clean
        assertTrue(waitFor(() -> !rubbish.exists() && !cache.exists()));
    }
}
