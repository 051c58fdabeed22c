package com.tencent.gamejoy.ui.somegame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.server.LoopbackCommandServer;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

import GameLogic.TGetGameListRsp;
import TelreZo.TGameAllInfo;
import TelreZo.TGameMainInfo;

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
 * The premium games list as its title row opens it (an explicit intent for
 * CompetitiveGameListActivity): it asks the server for the game list (command 2802) and shows the
 * games of the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class CompetitiveGameListActivityTest {

    private static LoopbackCommandServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        TGetGameListRsp rsp = new TGetGameListRsp();
        rsp.stGameList = new ArrayList<TGameAllInfo>(Arrays.asList(game(301L, "天天爱消除"), game(302L, "节奏大师")));
        rsp.iNextStartIndex = -1;
        server = new LoopbackCommandServer(2802, rsp);
        System.setProperty("gamejoy.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static TGameAllInfo game(long id, String name) {
        TGameAllInfo info = new TGameAllInfo();
        info.stGameMainInfo = new TGameMainInfo();
        info.stGameMainInfo.lGameId = id;
        info.stGameMainInfo.sGameName = name;
        return info;
    }

    @Test
    public void showsTheGamesTheServerReturns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, CompetitiveGameListActivity.class);
        CompetitiveGameListActivity activity = Robolectric.buildActivity(CompetitiveGameListActivity.class, intent).setup().get();
        ListView list = (ListView) ((QQGamePullToRefreshListView) activity.findViewById(R.id.messagecenter_view)).getRefreshableView();

        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 100 && shown.size() < 2; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            shown = gamesShown(list);
        }
        assertTrue("no game list request reached the server: " + server.commands(), server.commands().contains(2802));
        assertEquals(Arrays.asList("天天爱消除", "节奏大师"), shown);
    }

    private static List<String> gamesShown(ListView list) {
        List<String> shown = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            TextView title = row == null ? null : (TextView) row.findViewById(R.id.findgame_recgame_title);
            if (title != null) {
                shown.add(title.getText().toString());
            }
        }
        return shown;
    }
}
