package com.tencent.qqgamemi.plugin.sweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.gamejoy.app.DLApp;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.tencent.tmsecurelite.download.TmsApkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** When the download fails (the server is gone) the download panel brings up the download-failed dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DLApp.class)
public class SweeperDownloadFailedTest extends QmiHostTest {

    @Test
    public void whenTheDownloadFailsTheFailureDialogShows() throws Exception {
        TmsApkServer server = new TmsApkServer(new byte[1024]);
        System.setProperty("sweeper.tms.download.url", server.url());
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        try {
            startSweeper();

            TextView download = (TextView) waitForView(R.id.bottom_button_down);
            assertNotNull("the download panel shows", download);
            server.stop(); // the download's connection is refused
            download.performClick();
            TextView title = (TextView) waitForView(R.id.notify_dialog_title);
            assertNotNull("the failure dialog shows", title);
            assertEquals(title.getResources().getString(R.string.download_failed_hint), title.getText().toString());
        } finally {
            server.stop();
        }
    }
}
