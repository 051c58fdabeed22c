package com.tencent.qqgamemi.plugin.sweeper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.gamejoy.app.DLApp;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;

import com.tencent.qqgamemi.plugin.sweeper.utils.ApkDownloader;
import com.tencent.tmsecurelite.download.TmsApkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** On a 3G network the phone manager's package, over 2 MB, is downloaded only once the user agrees. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DLApp.class)
public class SweeperLargeFileTest extends QmiHostTest {

    @Test
    public void onA3gNetworkTheLargeFileDialogAsksBeforeTheDownload() throws Exception {
        final TmsApkServer server = new TmsApkServer(new byte[3 * 1024 * 1024]);
        System.setProperty("sweeper.tms.download.url", server.url());
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
                        TelephonyManager.NETWORK_TYPE_UMTS, true, NetworkInfo.State.CONNECTED));
        try {
            startSweeper();

            View download = waitForView(R.id.bottom_button_down);
            assertNotNull("the download panel shows", download);
            download.performClick(); // on 2G/3G the download waits for the large-file dialog
            View go = waitForView(R.id.notify_dialog_btn_go);
            assertNotNull("the large-file dialog shows", go);
            assertTrue(server.downloads() == 0);
            go.performClick();
            assertTrue(waitFor(() -> ApkDownloader.sDownloadedSize == 3 * 1024 * 1024));
            assertTrue(server.downloads() == 1);
        } finally {
            server.stop();
        }
    }
}
