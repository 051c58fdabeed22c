package com.tencent.qqgamemi.plugin.sweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.gamejoy.app.DLApp;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.tencent.tmsecurelite.download.TmsApkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Without a network the download panel's button brings up the failure dialog and downloads nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DLApp.class)
public class SweeperNoNetworkTest extends QmiHostTest {

    @Test
    public void withoutANetworkTheFailureDialogShows() throws Exception {
        TmsApkServer server = new TmsApkServer(new byte[1024]);
        System.setProperty("sweeper.tms.download.url", server.url());
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        try {
            startSweeper();

            TextView download = (TextView) waitForView(R.id.bottom_button_down);
            assertNotNull("the download panel shows", download);
            download.performClick();
            TextView title = (TextView) waitForView(R.id.notify_dialog_title);
            assertNotNull("the failure dialog shows", title);
            assertEquals(title.getResources().getString(R.string.no_network_hint), title.getText().toString());
            assertEquals(0, server.downloads());
        } finally {
            server.stop();
        }
    }
}
