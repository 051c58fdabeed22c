package com.tencent.gamejoy.ui.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventSource;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.profile.BusinessFriendInfo;
import com.tencent.gamejoy.server.GameJoyServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The contact list as GameJoy's slide menu opens it (slide_contact_layer: an Intent for FriendListActivity):
 * with no stored friends it shows the loading view, asks the server for the friend list (command 315) and,
 * as the loopback server refuses it, shows the list's network error with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendListActivityTest {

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

    @Test
    public void asksForTheFriendListAndShowsTheFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SearchFriendActivityTest.signIn(10001L);
        final FriendListActivity screen = Robolectric.buildActivity(FriendListActivity.class,
                new Intent(app, FriendListActivity.class)).setup().get();
        SearchFriendActivityTest.waitFor(() -> server.commands().contains(315));
        SearchFriendActivityTest.waitFor(() -> app.getString(R.string.friend_list_network_error)
                .contentEquals(((TextView) screen.listFragment.getView().findViewById(R.id.no_data_info)).getText()));
        TextView state = screen.listFragment.getView().findViewById(R.id.no_data_info);
        assertTrue("no friend list request reached the server: " + server.commands(), server.commands().contains(315));
        assertEquals(app.getString(R.string.friend_list_network_error), state.getText().toString());
        assertEquals("command 315 is not served", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShortFriendListThatArrivesIsShownOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SearchFriendActivityTest.signIn(10001L);
        FriendListActivity screen = Robolectric.buildActivity(FriendListActivity.class,
                new Intent(app, FriendListActivity.class)).setup().get();
        ArrayList<BusinessFriendInfo> friends = new ArrayList<>();
        for (String name : new String[] {"Ann", "Bob"}) {
            BusinessFriendInfo friend = new BusinessFriendInfo();
            friend.uin = 20000L + friends.size();
            friend.nickName = name;
            friends.add(friend);
        }
        for (int i = 0; i < 2; i++) { // the friend list event, as FriendManager sends it, twice
            screen.onNotify(Event.obtain(2, new EventSource("friend"), Event.EventRank.NORMAL, new Object[] {friends}));
        }
        HeaderViewListAdapter rows = (HeaderViewListAdapter) screen.listFragment.listView.getAdapter();
        assertEquals(2, rows.getWrappedAdapter().getCount());
    }
}
