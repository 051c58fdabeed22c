package com.tencent.qqgamemi.plugin.sweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.gamejoy.app.DLApp;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.tencent.qqgamemi.plugin.sweeper.utils.ApkDownloader;
import com.tencent.tmsecurelite.download.TmsApkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

/** On a 3G network the phone manager's package, under 2 MB, is downloaded as the panel opens, and the press offers its installation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DLApp.class)
public class SweeperSmallFileTest extends QmiHostTest {

    @Test
    public void onA3gNetworkTheSmallFileIsDownloadedBeforeThePressAndThePressInstallsIt() throws Exception {
        final TmsApkServer server = new TmsApkServer(new byte[64 * 1024]);
        System.setProperty("sweeper.tms.download.url", server.url());
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
                        TelephonyManager.NETWORK_TYPE_UMTS, true, NetworkInfo.State.CONNECTED));
        try {
            startSweeper();

            View download = waitForView(R.id.bottom_button_down);
            assertNotNull("the download panel shows", download);
            // on 2G/3G a small package is downloaded as the panel opens, before the download button is pressed
            final ApkDownloader downloader = ApkDownloader.getDownloaderInstance(app(), null, null, null);
            assertTrue("the package is downloaded before the press (downloaded " + ApkDownloader.sDownloadedSize + " bytes)",
                    waitFor(() -> ApkDownloader.sDownloadedSize == 64 * 1024 && downloader.isApkDownloadedAndcomplete()));
            assertEquals(1, server.downloads());

            download.performClick(); // the package is there: the press offers its installation
            shadowOf(Looper.getMainLooper()).idle();
            Intent install = shadowOf(app()).getNextStartedActivity();
            assertNotNull("the installer is offered", install);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(64 * 1024, new File(install.getData().getPath()).length());
            assertTrue(install.getData().getPath().endsWith("/tencentsecure.apk"));
            assertEquals("no second download", 1, server.downloads());
        } finally {
            server.stop();
        }
    }
}
