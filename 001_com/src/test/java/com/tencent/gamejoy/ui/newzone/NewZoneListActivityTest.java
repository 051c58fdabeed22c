package com.tencent.gamejoy.ui.newzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.server.LoopbackCommandServer;

import GameJoyNewGameProto.TBodyNewServerDistrictRsp;
import GameJoyNewGameProto.TGameServerDistrictInfo;
import TelreZo.TPkgDownInfo;
import TelreZo.TUnitBaseInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The new-zone list as the new-zone module's title row opens it (an explicit intent for
 * NewZoneListActivity): it refreshes at once, asks the server for the zone list (command 451) and
 * shows the zones of the answer under their opening time.
 */
@RunWith(RobolectricTestRunner.class)
public class NewZoneListActivityTest {

    private static LoopbackCommandServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        TBodyNewServerDistrictRsp rsp = new TBodyNewServerDistrictRsp();
        rsp.serverDistrictInfoList = new ArrayList<TGameServerDistrictInfo>(Arrays.asList(
                zone(11L, "双线一区", "天天酷跑"), zone(12L, "双线二区", "全民飞机大战")));
        rsp.friendReserveDescList = new ArrayList<String>(Arrays.asList("", ""));
        rsp.gameGiftDescList = new ArrayList<String>(Arrays.asList("", ""));
        rsp.reserveShowURLList = new ArrayList<String>(Arrays.asList("", ""));
        rsp.nextIndex = -1;
        server = new LoopbackCommandServer(451, rsp);
        System.setProperty("gamejoy.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static TGameServerDistrictInfo zone(long id, String name, String game) {
        TGameServerDistrictInfo info = new TGameServerDistrictInfo();
        info.id = id;
        info.name = name;
        info.openTime = "12-20 10:00";
        info.gameBaseInfo = new TUnitBaseInfo();
        info.gameBaseInfo.gameId = id * 100;
        info.gameBaseInfo.gameName = game;
        info.gameBaseInfo.iconUrl = "";
        info.gameBaseInfo.downInfo = new TPkgDownInfo();
        return info;
    }

    @Test
    public void showsTheZonesTheServerReturns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, NewZoneListActivity.class);
        NewZoneListActivity activity = Robolectric.buildActivity(NewZoneListActivity.class, intent).setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.game_list_view)).getRefreshableView();

        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 100 && shown.size() < 2; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            shown = zonesShown(list);
        }
        assertTrue("no zone list request reached the server: " + server.commands(), server.commands().contains(451));
        assertEquals(Arrays.asList("天天酷跑 双线一区", "全民飞机大战 双线二区"), shown);
    }

    private static List<String> zonesShown(ListView list) {
        List<String> shown = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            TextView game = row.findViewById(R.id.game_name);
            TextView zone = row.findViewById(R.id.zone_name);
            if (game != null && zone != null) {
                shown.add(game.getText() + " " + zone.getText());
            }
        }
        return shown;
    }
}
