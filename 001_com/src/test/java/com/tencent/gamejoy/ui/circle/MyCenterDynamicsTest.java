package com.tencent.gamejoy.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.tencent.gamejoy.ui.channel.ChannelLinkTest;
import com.tencent.gamejoy.ui.circle.friendDynamic.FriendDynamicActivity;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;

import LandaLor.TInfoFlowRecord;
import LandaLor.TJumpActionInfo;
import TelreZo.TBodyGetDynamicReq;
import TelreZo.TBodyGetDynamicResp;
import TelreZo.TUserDynamic;
import TelreZo.TUserDynamicReq;
import TelreZo.TUserDynamicRsp;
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
 * The signed-in account's own page, as the main screen's header opens it (an intent to MyCenterActivity): it asks
 * for the account's dynamics (command 366) and lists those the loopback server answers. The friends' dynamics, as the
 * "Me" tab opens them (FriendDynamicActivity.launch), ask for their pages (command 2090) ten at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCenterDynamicsTest {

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
    public void ownPageListsTheServersDynamics() throws Exception {
        TUserDynamicRsp dynamics = new TUserDynamicRsp();
        dynamics.userDynamicList = new ArrayList();
        dynamics.userDynamicList.add(new TUserDynamic(2, "d1", "Raid report", 1400000000L, "", "Boss down", null, null, null));
        server.bodies.put(366, dynamics);
        SearchFriendActivityTest.signIn(10001L);
        final Activity page = Robolectric.buildActivity(MyCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCenterActivity.class)).setup().get();
        ChannelLinkTest.waitFor(() -> ChannelLinkTest.shows(page, "Raid report"));
        assertTrue("the dynamic is not listed; requests: " + server.commands(), ChannelLinkTest.shows(page, "Raid report"));
        assertEquals(10001L, server.request(366, new TUserDynamicReq()).uid);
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
