package com.tencent.qqgamemi.plugin.sweeper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.gamejoy.app.DLApp;
import android.net.ConnectivityManager;
import android.view.View;

import com.tencent.tmsecurelite.download.TmsApkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = DLApp.class)
public class SweeperDownloadTest extends QmiHostTest {

    @Test
    public void withoutThePhoneManagerTheDownloadPanelDownloadsItFromTheServer() throws Exception {
        byte[] apk = new byte[64 * 1024];
        final TmsApkServer server = new TmsApkServer(apk);
        System.setProperty("sweeper.tms.download.url", server.url());
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        try {
            startSweeper();

            View download = waitForView(R.id.bottom_button_down);
            assertNotNull("the download panel shows", download);
            download.performClick();
            assertTrue(waitFor(() -> server.downloads() == 1));
            assertTrue(waitFor(() -> com.tencent.qqgamemi.plugin.sweeper.utils.ApkDownloader.sDownloadedSize == 64 * 1024));
        } finally {
            server.stop();
        }
    }
}
