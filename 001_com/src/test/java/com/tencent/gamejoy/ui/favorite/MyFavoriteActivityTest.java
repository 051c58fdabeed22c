package com.tencent.gamejoy.ui.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.server.LoopbackCommandServer;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;

import Favorite.ItemInfo;
import Favorite.ItemKey;
import Favorite.PullFavoritesListRsp;
import LandaLor.TJumpActionInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The favourites list as the game zone opens it (InterfaceLayforGameJoy.openFavorites): it refreshes,
 * asks the server for the favourites (command 21002) and lists the one the answer holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFavoriteActivityTest {

    private static LoopbackCommandServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        ItemInfo item = new ItemInfo();
        item.title = "王者攻略合集";
        item.sSummary = "summary";
        item.utime = System.currentTimeMillis() / 1000;
        item.stJumpActionInfo = new TJumpActionInfo();
        item.item_key = new ItemKey();
        item.item_key.item_id = "fav-1";
        item.item_key.item_type = 10;
        PullFavoritesListRsp rsp = new PullFavoritesListRsp();
        rsp.total_num = 1;
        rsp.item_list = new ArrayList<ItemInfo>();
        rsp.item_list.add(item);
        server = new LoopbackCommandServer(21002, rsp);
        System.setProperty("gamejoy.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheFavouritesTheServerReturns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InterfaceLayforGameJoy.openFavorites(app, 1001L);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MyFavoriteActivity.class.getName(), started.getComponent().getClassName());
        MyFavoriteActivity screen = Robolectric.buildActivity(MyFavoriteActivity.class, started).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.favorite_list)).getRefreshableView();

        List<String> shown = titles(list);
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            shown = titles(list);
        }
        assertTrue("no favourites request reached the server: " + server.commands(), server.commands().contains(21002));
        assertEquals("[王者攻略合集]", shown.toString());
    }

    private static List<String> titles(ListView list) {
        List<String> shown = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView title = adapter.getView(i, null, list).findViewById(R.id.title);
            if (title != null) {
                shown.add(title.getText().toString());
            }
        }
        return shown;
    }
}
