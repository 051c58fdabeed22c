package com.tencent.gamejoy.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tencent.gamejoy.ui.channel.ChannelLinkTest;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;

import TelreZo.TUserDynamic;
import TelreZo.TUserDynamicReq;
import TelreZo.TUserDynamicRsp;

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
 * for the account's dynamics (command 366) and lists those the loopback server answers.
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
}
