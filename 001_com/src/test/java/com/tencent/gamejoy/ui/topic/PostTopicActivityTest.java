package com.tencent.gamejoy.ui.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.gamejoy.model.historyrecord.HistoryRecordDataItem;
import com.tencent.gamejoy.server.GameJoyServer;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;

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

/**
 * The signed-in account's post page as its person center opens it (person_center_2_layout:
 * PostTopicActivity.start(context, "post")): a news page read before (saved as MGC's news page saves it,
 * InterfaceLayforGameJoy.saveHistoryRecord, type 10) is listed under "recently viewed".
 */
@RunWith(RobolectricTestRunner.class)
public class PostTopicActivityTest {

    static GameJoyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new GameJoyServer();
        System.setProperty("gamejoy.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void listsTheSavedHistoryRecord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SearchFriendActivityTest.signIn(10001L);
        InterfaceLayforGameJoy.saveHistoryRecord(new HistoryRecordDataItem("新版本攻略", "summary", 1001L, "",
                System.currentTimeMillis(), "http://example.com/news/1", "news-1", 10, 0, ""));

        android.app.Activity center = Robolectric.buildActivity(android.app.Activity.class).setup().get(); // the person center's screen
        PostTopicActivity.start(center, "post");
        Intent started = shadowOf(center).getNextStartedActivity();
        assertEquals(PostTopicActivity.class.getName(), started.getComponent().getClassName());
        PostTopicActivity screen = Robolectric.buildActivity(PostTopicActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();

        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.somegame_view)).getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        List<String> shown = new ArrayList<String>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            texts(adapter.getView(i, null, list), shown);
        }
        assertTrue("the saved record is not listed: " + shown, shown.contains("新版本攻略"));
        assertTrue("no recently-viewed header: " + shown, shown.contains("最近浏览"));
    }
}
