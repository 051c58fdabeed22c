package com.tencent.gamejoy.ui.circle.friendDynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.tencent.gamejoy.ui.channel.ChannelLinkTest;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;

import LandaLor.TInfoFlowRecord;
import LandaLor.TJumpActionInfo;
import TelreZo.TBodyGetDynamicReq;
import TelreZo.TBodyGetDynamicResp;
import TelreZo.TUserInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The friends' dynamics, as the "Me" tab opens them (FriendDynamicActivity.launch): the list asks for its pages
 * (command 2090) from the loopback server, ten at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendDynamicActivityTest {

    static ChannelLinkTest.ChannelServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ChannelLinkTest.ChannelServer();
        System.setProperty("gamejoy.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageWhileTheTotalIsNotReached() throws Exception {
        TBodyGetDynamicResp page = new TBodyGetDynamicResp(); // the first ten of 25
        page.dynamicInfo = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            TInfoFlowRecord record = new TInfoFlowRecord();
            record.stUser = new TUserInfo();
            record.sTitle = "Dynamic " + i;
            record.vecSmallPics = new ArrayList<>();
            record.vecBigPics = new ArrayList<>();
            record.stContentJumpActionInfo = new TJumpActionInfo();
            page.dynamicInfo.add(record);
        }
        page.iTotal = 25;
        server.bodies.put(2090, page);
        SearchFriendActivityTest.signIn(10001L);
        final FriendDynamicActivity screen = Robolectric.buildActivity(FriendDynamicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FriendDynamicActivity.class))
                .setup().get();
        final ListView list = screen.createRefreshListView().getRefreshableView();
        ChannelLinkTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 10
                && ChannelLinkTest.shows(list, "Dynamic 0"));
        assertTrue("the list showed no row", ChannelLinkTest.shows(list, "Dynamic 0"));

        assertTrue("the end of the list asked for no next page", screen.onPullUpLoad(screen.createRefreshListView()));
        ChannelLinkTest.waitFor(() -> server.request(2090, new TBodyGetDynamicReq()).pageNo == 10);
        assertEquals(10, server.request(2090, new TBodyGetDynamicReq()).pageNo);
    }
}
