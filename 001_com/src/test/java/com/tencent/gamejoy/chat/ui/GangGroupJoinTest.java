package com.tencent.gamejoy.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.chat.core.ChatManager;
import com.tencent.gamejoy.server.GameJoyServer;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;

import BelbeRa.TBodyGetGroupMemberChartListReq;
import BelbeRa.TBodyGetGroupMemberChartListRsp;
import BelbeRa.TBodyGetGroupMemberGameChartReq;
import BelbeRa.TBodyGetGroupMemberGameChartRsp;
import BelbeRa.TBodyGetGroupReq;
import BelbeRa.TBodyGetGroupRsp;
import BelbeRa.TBodyJoinGroupReq;
import BelbeRa.TGroupBaseInfo;
import BelbeRa.TGroupGameInfo;
import BelbeRa.TGroupUserChartInfo;
import BelbeRa.TGroupUserInfo;
import BelbeRa.TGroupUserInfo4Chart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A recommended gang group opens its main page through the platform (openGangGroup, as the recommend list does);
 * its join button sends the join request (command 192) for that group to GameJoy's server (on loopback).
 * A group that checks who joins answers 800: the join question page opens, whose typed message goes out with the join.
 * For a member, the rank panel's more button opens the group's member chart.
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
        Activity page = openGroupPage(server);
        View join = page.getWindow().getDecorView().findViewById(R.id.group_main_add_click);
        assertTrue("a stranger sees the join button", join.isShown());
        join.performClick();
        String passed = page.getString(R.string.chatplug_join_gang_success);
        SearchFriendActivityTest.waitFor(() -> passed.equals(ShadowToast.getTextOfLatestToast()));
        server.stop();
        assertEquals("[30003]", joined.toString());
        assertEquals(passed, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void joinOfAGroupThatChecksOpensTheQuestionPageWhoseMessageGoesOut() throws Exception {
        final List<TBodyJoinGroupReq> joins = new ArrayList<TBodyJoinGroupReq>();
        GameJoyServer server = new GameJoyServer() {
            @Override
            protected byte[] serve(int cmd, byte[] cmdReq, String uuid, int clientVersion, int now) {
                if (cmd == CMD_JOIN_GROUP) {
                    JceInputStream in = new JceInputStream(cmdReq);
                    in.setServerEncoding("UTF-8");
                    TBodyJoinGroupReq req = new TBodyJoinGroupReq();
                    req.readFrom(in);
                    joins.add(req);
                }
                return super.serve(cmd, cmdReq, uuid, clientVersion, now);
            }
        };
        server.checkJoins(30003L);
        Activity page = openGroupPage(server);
        page.getWindow().getDecorView().findViewById(R.id.group_main_add_click).performClick();

        SearchFriendActivityTest.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals("the 800 answer opens the question page",
                JoinGangValidateQuestinActivity.class.getName(), open.getComponent().getClassName());
        Activity question = Robolectric.buildActivity(JoinGangValidateQuestinActivity.class, open).setup().get();
        ((EditText) question.findViewById(R.id.group_name_setting_edit)).setText(" raiding since 2010 ");
        ((BaseChatActivity) question).panel.getTitleContainer().getChildAt(0).performClick(); // save
        SearchFriendActivityTest.waitFor(question::isFinishing);
        server.stop();
        assertEquals(1, joins.size()); // the refused join is not served a body
        assertEquals(30003L, joins.get(0).groupId);
        assertTrue(joins.get(0).isSendVerifyInfo);
        assertEquals("raiding since 2010", joins.get(0).verifyDesc);
        assertEquals(question.getString(R.string.chatplug_join_gang_validate_msg_ok), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rankPanelsMoreButtonOfAMemberOpensTheGroupsMemberChart() throws Exception {
        GameJoyServer server = new GameJoyServer() {
            @Override
            protected byte[] serve(int cmd, byte[] cmdReq, String uuid, int clientVersion, int now) {
                JceStruct answer = cmd == 195 ? memberOf(read(new TBodyGetGroupReq(), cmdReq).groupId)
                        : cmd == 212 ? ranks(read(new TBodyGetGroupMemberChartListReq(), cmdReq).groupId)
                        : cmd == 213 ? chartPage(read(new TBodyGetGroupMemberGameChartReq(), cmdReq))
                        : null;
                if (answer == null) {
                    return super.serve(cmd, cmdReq, uuid, clientVersion, now);
                }
                JceOutputStream out = new JceOutputStream();
                out.setServerEncoding("UTF-8");
                answer.writeTo(out);
                return out.toByteArray();
            }
        };
        Activity page = openGroupPage(server);
        View more = page.getWindow().getDecorView().findViewById(R.id.chatplug_gang_rank_more);
        SearchFriendActivityTest.waitFor(() -> more.hasOnClickListeners()
                && GroupAddMembersTest.find(page.getWindow().getDecorView(), "Mei of 30003") != null);
        more.performClick();

        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals("the group's member chart opens",
                GroupMemberGameChartActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(30003L, open.getLongExtra("groupid", 0));
        Activity chart = Robolectric.buildActivity(GroupMemberGameChartActivity.class, open).setup().get();
        SearchFriendActivityTest.waitFor(() -> GroupAddMembersTest.find(chart.getWindow().getDecorView(), "Mei of 30003 in 7") != null);
        server.stop();
        assertNotNull("the group's chart 7 is shown",
                GroupAddMembersTest.find(chart.getWindow().getDecorView(), "Mei of 30003 in 7"));
    }

    private static <T extends JceStruct> T read(T struct, byte[] body) {
        JceInputStream in = new JceInputStream(body);
        in.setServerEncoding("UTF-8");
        struct.readFrom(in);
        return struct;
    }

    /** the group asked for, with the signed-in user in it */
    private static TBodyGetGroupRsp memberOf(long groupId) {
        TBodyGetGroupRsp rsp = new TBodyGetGroupRsp();
        rsp.groupInfo = new TGroupBaseInfo();
        rsp.groupInfo.id = groupId;
        rsp.groupInfo.name = "night raiders";
        rsp.groupInfo.relatedGame = new TGroupGameInfo("com.game", "", "game", 1L);
        rsp.groupInfo.amIInGroup = true;
        rsp.groupInfo.memberList = new ArrayList<TGroupUserInfo>();
        return rsp;
    }

    /** the group's score chart 7, whose one member is named after the group */
    private static TBodyGetGroupMemberChartListRsp ranks(long groupId) {
        TGroupUserChartInfo score = new TGroupUserChartInfo();
        score.chartId = 4;
        score.subChartId = 7;
        score.chartSubName = "raids";
        score.showFlag = 1;
        score.gamePkgName = "com.game";
        score.groupUserInfos = new ArrayList<TGroupUserInfo4Chart>();
        score.groupUserInfos.add(row("Mei of " + groupId));
        TBodyGetGroupMemberChartListRsp rsp = new TBodyGetGroupMemberChartListRsp();
        rsp.groupChartInfoList = new ArrayList<TGroupUserChartInfo>();
        rsp.groupChartInfoList.add(score);
        return rsp;
    }

    /** one member, named after the group and the sub chart asked for */
    private static TBodyGetGroupMemberGameChartRsp chartPage(TBodyGetGroupMemberGameChartReq req) {
        TBodyGetGroupMemberGameChartRsp rsp = new TBodyGetGroupMemberGameChartRsp();
        rsp.groupUserChartInfo = new TGroupUserChartInfo();
        rsp.groupUserChartInfo.groupUserInfos = new ArrayList<TGroupUserInfo4Chart>();
        rsp.groupUserChartInfo.groupUserInfos.add(row("Mei of " + req.groupId + " in " + req.subChartId));
        return rsp;
    }

    private static TGroupUserInfo4Chart row(String nick) {
        TGroupUserInfo4Chart row = new TGroupUserInfo4Chart();
        row.groupUserInfo = new TGroupUserInfo();
        row.groupUserInfo.uid = 10003L;
        row.groupUserInfo.nickName = nick;
        row.order = 1;
        row.score = "900";
        return row;
    }

    /** signed in, the chat home opens a recommended group's main page through the platform, as the recommend list does */
    private static Activity openGroupPage(GameJoyServer server) throws Exception {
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
        return Robolectric.buildActivity(GroupMainActivity.class, open).setup().get();
    }
}
