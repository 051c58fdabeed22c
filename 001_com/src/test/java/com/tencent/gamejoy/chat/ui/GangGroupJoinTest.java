package com.tencent.gamejoy.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.qq.taf.jce.JceInputStream;
import com.tencent.gamejoy.chat.core.ChatManager;
import com.tencent.gamejoy.server.GameJoyServer;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;

import BelbeRa.TBodyJoinGroupReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A recommended gang group opens its main page through the platform (openGangGroup, as the recommend list does);
 * its join button sends the join request (command 192) for that group to GameJoy's server (on loopback).
 */
@RunWith(RobolectricTestRunner.class)
public class GangGroupJoinTest {

    @Test
    public void joinButtonSendsTheGroupsJoinRequest() throws Exception {
        final List<Long> joined = new ArrayList<Long>();
        GameJoyServer server = new GameJoyServer() {
            @Override
            protected byte[] serve(int cmd, byte[] cmdReq, String uuid, int clientVersion, int now) {
                if (cmd != 192) {
                    return super.serve(cmd, cmdReq, uuid, clientVersion, now);
                }
                TBodyJoinGroupReq req = new TBodyJoinGroupReq();
                req.readFrom(new JceInputStream(cmdReq));
                joined.add(req.groupId);
                return new byte[0];
            }
        };
        System.setProperty("gamejoy.server.url", server.url());
        Application app = RuntimeEnvironment.getApplication();
        SearchFriendActivityTest.signIn(10001L);
        Activity home = Robolectric.buildActivity(ChatMainEntryActivity.class,
                new Intent(app, ChatMainEntryActivity.class)).setup().get();
        GangGroup group = new GangGroup();
        group.gangGroupId = 30003L;
        group.groupName = "night raiders";
        ChatManager.platformFactory.openGangGroup(home, group.gangGroupId, -1, group, null);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(GroupMainActivity.class.getName(), open.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(GroupMainActivity.class, open).setup().get();

        View join = page.getWindow().getDecorView().findViewById(R.id.group_main_add_click);
        assertTrue("a stranger sees the join button", join.isShown());
        join.performClick();
        SearchFriendActivityTest.waitFor(() -> !joined.isEmpty());
        server.stop();
        assertEquals("[30003]", joined.toString());
    }
}
