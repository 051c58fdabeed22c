package com.tencent.gamejoy.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.push.PushManager;
import com.tencent.gamejoy.chat.core.ChatManager;
import com.tencent.gamejoy.server.GameJoyServer;
import com.tencent.gamejoy.ui.friend.FriendListActivity;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.CreateGroupDialog;
import com.tencent.qqgame.chatgame.ui.square.QQGamePullToRefreshListView;

import BelbeRa.TBodyCheckCreateGroupReq;
import BelbeRa.TBodyCreateGroupReq;
import BelbeRa.TBodyCreateGroupRsp;
import BelbeRa.TBodyGetGroupBriefChartByPageReq;
import BelbeRa.TBodyGetGroupBriefChartByPageRsp;
import BelbeRa.TBodyGetGroupMemberGameChartReq;
import BelbeRa.TBodyGetGroupMemberGameChartRsp;
import BelbeRa.TBodyGetGroupMemberNickReq;
import BelbeRa.TBodyGetGroupRsp;
import BelbeRa.TBodyGetGroupMemberNickResp;
import BelbeRa.TBodyGetGroupRoleListReq;
import BelbeRa.TBodyGetGroupRoleListRsp;
import BelbeRa.TBodyGetMyGroupListReq;
import BelbeRa.TBodyGetMyGroupListRsp;
import BelbeRa.TBodyModifyGroupReq;
import BelbeRa.TBodySearchGroupReq;
import BelbeRa.TBodySearchGroupRsp;
import BelbeRa.TGroupBriefInfo;
import BelbeRa.TGroupBaseInfo;
import BelbeRa.TGroupChartInfo;
import BelbeRa.TGroupGameInfo;
import BelbeRa.TGroupUserChartInfo;
import BelbeRa.TGroupUserInfo;
import BelbeRa.TGroupUserInfo4Chart;
import BelbeRa.TGroupVerifyInfo;
import BelbeRa.TRoleInfo;
import BelbeRa.TRoleMember;
import BelbeRa.TRolePermission;
import RalvoMex.SimpleGameInfo;
import RalvoMex.TBodyGetGameJoyCheckGamesReq;
import RalvoMex.TBodyGetGameJoyCheckGamesRsp;
import TelreZo.TBodySyncReq;
import TelreZo.TBodySyncRsp;
import TelreZo.TSyncItem;
import TelreZo.TUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Group screens opened through GameJoy's platform from the chat home, as the chat panels open them, filled from
 * the answers GameJoy's server (on loopback) computes from their requests.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupListsTest {

    private final List<JceStruct> requests = new ArrayList<JceStruct>();
    private GameJoyServer server;
    private Activity home;
    private volatile boolean groupless; // the user's group list answer holds no groups
    private volatile boolean creatingRefused; // the create check answers 10001, the user may not create groups

    @Before
    public void openChatHome() throws Exception {
        server = new GameJoyServer() {
            @Override
            protected int result(int cmd, byte[] cmdReq) {
                return cmd == 199 && creatingRefused ? 10001 : super.result(cmd, cmdReq);
            }

            @Override
            protected byte[] serve(int cmd, byte[] cmdReq, String uuid, int clientVersion, int now) {
                if (cmd == 191) { // a group's settings: no answer body
                    read(new TBodyModifyGroupReq(), cmdReq);
                    return new byte[0];
                }
                JceStruct answer = cmd == 196 ? groupList(read(new TBodyGetMyGroupListReq(), cmdReq))
                        : cmd == 235 ? memberNicks(read(new TBodyGetGroupMemberNickReq(), cmdReq))
                        : cmd == 199 ? read(new TBodyCheckCreateGroupReq(), cmdReq) // creating is allowed: the request back
                        : cmd == 198 ? searchAnswer(read(new TBodySearchGroupReq(), cmdReq))
                        : cmd == 215 ? briefCharts(read(new TBodyGetGroupBriefChartByPageReq(), cmdReq))
                        : cmd == 225 ? roles(read(new TBodyGetGroupRoleListReq(), cmdReq))
                        : cmd == 1007 ? playedGames(read(new TBodyGetGameJoyCheckGamesReq(), cmdReq))
                        : cmd == 190 ? created(read(new TBodyCreateGroupReq(), cmdReq))
                        : cmd == 500 ? joinRequests(read(new TBodySyncReq(), cmdReq))
                        : cmd == 213 ? chartPage(read(new TBodyGetGroupMemberGameChartReq(), cmdReq))
                        : null;
                if (cmd == 196 && groupless) {
                    ((TBodyGetMyGroupListRsp) answer).createdGroups.clear();
                }
                if (answer == null) {
                    return super.serve(cmd, cmdReq, uuid, clientVersion, now);
                }
                JceOutputStream out = new JceOutputStream();
                out.setServerEncoding("UTF-8");
                answer.writeTo(out);
                return out.toByteArray();
            }
        };
        System.setProperty("gamejoy.server.url", server.url());
        Application app = RuntimeEnvironment.getApplication();
        SearchFriendActivityTest.signIn(10001L);
        home = Robolectric.buildActivity(ChatMainEntryActivity.class, new Intent(app, ChatMainEntryActivity.class))
                .setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private <T extends JceStruct> T read(T struct, byte[] body) {
        JceInputStream in = new JceInputStream(body);
        in.setServerEncoding("UTF-8");
        struct.readFrom(in);
        synchronized (requests) {
            requests.add(struct);
        }
        return struct;
    }

    /** the user's first page: one created group owned by the user, named after the user */
    private static TBodyGetMyGroupListRsp groupList(TBodyGetMyGroupListReq req) {
        TBodyGetMyGroupListRsp rsp = new TBodyGetMyGroupListRsp();
        TGroupUserInfo owner = new TGroupUserInfo();
        owner.uid = req.uid;
        TGroupBriefInfo group = new TGroupBriefInfo();
        group.id = 40004;
        group.owner = owner;
        group.name = "team of " + req.uid;
        group.relatedGame = new TGroupGameInfo("com.game", "", "game", 1L);
        rsp.createdGroups = new ArrayList<TGroupBriefInfo>();
        rsp.createdGroups.add(group);
        rsp.joinedGroups = new ArrayList<TGroupBriefInfo>();
        rsp.nextBatch = "";
        return rsp;
    }

    /** one member besides the owner, named after the group */
    private static TBodyGetGroupMemberNickResp memberNicks(TBodyGetGroupMemberNickReq req) {
        TBodyGetGroupMemberNickResp rsp = new TBodyGetGroupMemberNickResp();
        rsp.mMemberNick = new HashMap<Long, String>();
        rsp.mMemberNick.put(10002L, "owner of " + req.groupId);
        rsp.mMemberNick.put(10003L, "Mei of " + req.groupId);
        rsp.vUseNoteNameUid = new ArrayList<Long>();
        rsp.timestamp = 1;
        return rsp;
    }

    /** one page holding one group, named after the keyword */
    private static TBodySearchGroupRsp searchAnswer(TBodySearchGroupReq req) {
        TBodyGetMyGroupListRsp list = groupList(new TBodyGetMyGroupListReq());
        list.createdGroups.get(0).name = req.keyWord + " club";
        return new TBodySearchGroupRsp(list.createdGroups, 1, 1);
    }

    /** one shown chart on the first page, named after the chart asked for */
    private static TBodyGetGroupBriefChartByPageRsp briefCharts(TBodyGetGroupBriefChartByPageReq req) {
        TGroupChartInfo chart = new TGroupChartInfo();
        chart.chartId = req.chartId;
        chart.chartName = "chart " + req.chartId + " of game";
        chart.gamePkgName = "com.game";
        chart.showFlag = 1;
        TBodyGetGroupBriefChartByPageRsp rsp = new TBodyGetGroupBriefChartByPageRsp();
        rsp.context = "";
        rsp.groupChartInfoList = new ArrayList<TGroupChartInfo>();
        rsp.groupChartInfoList.add(chart);
        return rsp;
    }

    /** one role of three seats, held by the user and by 10003 */
    private static TBodyGetGroupRoleListRsp roles(TBodyGetGroupRoleListReq req) {
        TRoleInfo elder = new TRoleInfo();
        elder.roleId = 2;
        elder.roleName = "elder of " + req.groupId;
        elder.roleMemberNum = 3;
        elder.permissions = new ArrayList<TRolePermission>();
        ArrayList<TRoleMember> holders = new ArrayList<TRoleMember>();
        for (long uid : new long[] {10001L, 10003L}) {
            TRoleMember holder = new TRoleMember();
            holder.memberUid = uid;
            holders.add(holder);
        }
        TBodyGetGroupRoleListRsp rsp = new TBodyGetGroupRoleListRsp();
        rsp.groupRoleInfoList = new ArrayList<TRoleInfo>();
        rsp.groupRoleInfoList.add(elder);
        rsp.roleMemberList = new HashMap<Integer, ArrayList<TRoleMember>>();
        rsp.roleMemberList.put(2, holders);
        return rsp;
    }

    /** a game for each installed package the client names */
    private static TBodyGetGameJoyCheckGamesRsp playedGames(TBodyGetGameJoyCheckGamesReq req) {
        TBodyGetGameJoyCheckGamesRsp rsp = new TBodyGetGameJoyCheckGamesRsp();
        rsp.gameList = new ArrayList<SimpleGameInfo>();
        for (Object pkg : req.appList) {
            rsp.gameList.add(new SimpleGameInfo((String) pkg, "game " + pkg, ""));
        }
        return rsp;
    }

    /** the new group's id counts the name's letters */
    private static TBodyCreateGroupRsp created(TBodyCreateGroupReq req) {
        TBodyCreateGroupRsp rsp = new TBodyCreateGroupRsp();
        rsp.groupId = 50000 + req.groupName.length();
        return rsp;
    }

    /** the join requests after the sync key asked after: one of Mei to the user's group, whose message names the key */
    private static TBodySyncRsp joinRequests(TBodySyncReq req) {
        TGroupBaseInfo group = new TGroupBaseInfo();
        group.id = 40004;
        group.name = "team of 10001";
        group.relatedGame = new TGroupGameInfo("com.game", "", "game", 1L);
        group.memberList = new ArrayList<TGroupUserInfo>();
        group.memberList.add(new TGroupUserInfo());
        TGroupVerifyInfo join = new TGroupVerifyInfo();
        join.groupVerifyInfoId = req.syncKeyBuff.length() + 1;
        join.groupInfo = new TBodyGetGroupRsp();
        join.groupInfo.groupInfo = group;
        join.user = new TUserInfo();
        join.user.uid = 10003L;
        join.user.nickName = "Mei";
        join.applyDesc = "let me in, after key '" + req.syncKeyBuff + "'";
        JceOutputStream item = new JceOutputStream();
        item.setServerEncoding("UTF-8");
        join.writeTo(item);
        TBodySyncRsp rsp = new TBodySyncRsp();
        rsp.syncItemList = new ArrayList<TSyncItem>();
        rsp.syncItemList.add(new TSyncItem(0, item.toByteArray()));
        rsp.syncKeyBuff = req.syncKeyBuff + "1";
        return rsp;
    }

    @Test
    public void groupRequestNoticeOpensTheRequestListsGroupTabWithTheRequestsOfTheAnswer() throws Exception {
        Bundle groupTab = new Bundle();
        groupTab.putInt("tabidx", 1); // a group request's notice, as NotificationCenter builds its click
        NotificationCenter.handleClickIntent(home, NotificationCenter.buildClickIntent(home, groupTab));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(GangGroupValidateListActivity.class.getName(), open.getComponent().getClassName());
        final Activity list = Robolectric.buildActivity(GangGroupValidateListActivity.class, open).setup().get();

        SearchFriendActivityTest.waitFor(() -> GroupAddMembersTest.find(list.getWindow().getDecorView(), "Mei") != null);
        View row = (View) GroupAddMembersTest.find(list.getWindow().getDecorView(), "Mei").getParent();
        assertEquals("let me in, after key ''",
                ((TextView) row.findViewById(R.id.ganggroup_request_msg)).getText().toString());
        assertEquals("team of 10001",
                ((TextView) row.findViewById(R.id.ganggroup_request_friend_game)).getText().toString());
    }

    /** one member a page, whose uid names the chart and the page asked for; the next page follows */
    private static TBodyGetGroupMemberGameChartRsp chartPage(TBodyGetGroupMemberGameChartReq req) {
        TGroupUserInfo4Chart row = new TGroupUserInfo4Chart();
        row.groupUserInfo = new TGroupUserInfo();
        row.groupUserInfo.uid = req.chartId * 100 + Integer.parseInt(req.batch);
        TBodyGetGroupMemberGameChartRsp rsp = new TBodyGetGroupMemberGameChartRsp();
        rsp.nextBatch = Integer.parseInt(req.batch) + 1;
        rsp.groupUserChartInfo = new TGroupUserChartInfo();
        rsp.groupUserChartInfo.groupUserInfos = new ArrayList<TGroupUserInfo4Chart>();
        rsp.groupUserChartInfo.groupUserInfos.add(row);
        return rsp;
    }

    @Test
    public void memberChartPageOfASecondChartShowsThatChart() throws Exception {
        // the member chart screen's pages, one per chart of the group's game, each ask as GroupMemberGameChartListView does
        final List<Object[]> pages = new ArrayList<Object[]>();
        DataModel.getInstance(home).registerObserver(new GangGroupDataObserver() {
            @Override
            public void onDataUpdate(Object data) {
                if (data instanceof Message && ((Message) data).what == 11) {
                    pages.add((Object[]) ((Message) data).obj);
                }
            }
        });
        DataModel.getInstance(home).updateGangGroupInfo(30003L, 1, -1, "com.game", "0");
        SearchFriendActivityTest.waitFor(() -> pages.size() == 1);
        DataModel.getInstance(home).updateGangGroupInfo(30003L, 2, -1, "com.game", "5");
        SearchFriendActivityTest.waitFor(() -> pages.size() == 2);
        TBodyGetGroupMemberGameChartRsp second = (TBodyGetGroupMemberGameChartRsp) pages.get(1)[1];
        assertEquals("chart 2's page 5", 205L, second.groupUserChartInfo.groupUserInfos.get(0).groupUserInfo.uid);
    }

    @Test
    public void myGroupListShowsTheGroupsOfTheAnswer() throws Exception {
        ChatManager.platformFactory.closeGroup(home, 10001L);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(GangGroupListActivity.class.getName(), open.getComponent().getClassName());
        final Activity list = Robolectric.buildActivity(GangGroupListActivity.class, open).setup().get();

        SearchFriendActivityTest.waitFor(() -> GroupAddMembersTest.find(list.getWindow().getDecorView(), "team of 10001") != null);
        assertEquals("[10001]", uids().toString());
        assertNotNull("the group of the answer is listed",
                GroupAddMembersTest.find(list.getWindow().getDecorView(), "team of 10001"));
    }

    @Test
    public void memberListShowsTheMembersOfTheAnswer() throws Exception {
        // the group main page's member panel opens the member list with the group's members and owner
        ChatManager.platformFactory.sendToMembersWithType(home, 30003L, new ArrayList(), 10002L, 0);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(GroupMemberListVActivity.class.getName(), open.getComponent().getClassName());
        final Activity list = Robolectric.buildActivity(GroupMemberListVActivity.class, open).setup().get();

        SearchFriendActivityTest.waitFor(() -> GroupAddMembersTest.find(list.getWindow().getDecorView(), "Mei of 30003") != null);
        assertNotNull("the member of the answer is listed",
                GroupAddMembersTest.find(list.getWindow().getDecorView(), "Mei of 30003"));
    }

    @Test
    public void memberListsRoleRowOpensTheRoleHoldersOfTheAnswer() throws Exception {
        ChatManager.platformFactory.sendToMembersWithType(home, 30003L, new ArrayList(), 10002L, 0);
        final Activity list = Robolectric.buildActivity(GroupMemberListVActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        SearchFriendActivityTest.waitFor(() -> GroupAddMembersTest.find(list.getWindow().getDecorView(), "2/3") != null);
        assertNotNull("the role row counts the answer's holders", GroupAddMembersTest.find(list.getWindow().getDecorView(), "2/3"));
        list.findViewById(R.id.group_member_permission_view).performClick();

        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(GroupCoreMemberListVActivity.class.getName(), open.getComponent().getClassName());
        Activity holders = Robolectric.buildActivity(GroupCoreMemberListVActivity.class, open).setup().get();
        TextView title = ((BaseChatActivity) holders).panel.getTitleView().findViewById(R.id.title_text);
        assertTrue("the title counts the holders: " + title.getText(), title.getText().toString().endsWith("  2/3"));
    }

    @Test
    public void chartPushOpensTheGroupChartsWithTheChartsOfTheAnswer() throws Exception {
        HashMap<String, String> push = new HashMap<String, String>();
        push.put("viewtype", "8");
        push.put("id", "2");
        PushManager.handlePushData(home, push);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(GroupChartActivity.class.getName(), open.getComponent().getClassName());
        final Activity charts = Robolectric.buildActivity(GroupChartActivity.class, open).setup().get();

        SearchFriendActivityTest.waitFor(() -> GroupAddMembersTest.find(charts.getWindow().getDecorView(), "chart 2 of game") != null);
        View row = GroupAddMembersTest.find(charts.getWindow().getDecorView(), "chart 2 of game");
        assertNotNull("the chart of the answer is listed", row);
        ((View) row.getParent()).findViewById(R.id.category).performClick(); // the row's chart: the groups of that game chart
        Intent game = shadowOf(charts).getNextStartedActivity();
        assertEquals(GameGroupChartActivity.class.getName(), game.getComponent().getClassName());
        Activity gameCharts = Robolectric.buildActivity(GameGroupChartActivity.class, game).setup().get();
        TextView title = ((BaseChatActivity) gameCharts).panel.getTitleView().findViewById(R.id.title_text);
        assertEquals("chart 2 of game" + gameCharts.getString(R.string.chatplug_groupchart_score), title.getText().toString());
    }

    @Test
    public void myGroupListsMenuCreatesAGroupOnceTheServerAllowsIt() throws Exception {
        ChatManager.platformFactory.closeGroup(home, 10001L);
        Activity list = Robolectric.buildActivity(GangGroupListActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        ViewGroup titleButtons = ((BaseChatActivity) list).panel.getTitleContainer();
        titleButtons.getChildAt(0).performClick(); // the group menu
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.chatplug_menu_create_group).performClick();

        SearchFriendActivityTest.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent create = shadowOf(list).getNextStartedActivity();
        assertNotNull("the allowed check opened nothing", create);
        assertEquals(CreateGroupActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("the check asked for the user", 10001L, ((TBodyCheckCreateGroupReq) requests.get(requests.size() - 1)).uid);
    }

    @Test
    public void emptyGroupListsCreateButtonOpensTheCreatePageWhenTheServerAllowsItAndTheAlertWhenItRefuses() throws Exception {
        groupless = true;
        ChatManager.platformFactory.closeGroup(home, 10001L);
        final Activity list = Robolectric.buildActivity(GangGroupListActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        final ListView groups = ((QQGamePullToRefreshListView) list.findViewById(R.id.group_list_view)).getRefreshableView();
        SearchFriendActivityTest.waitFor(() -> groups.getEmptyView() != null); // the answer came, with no groups
        assertTrue("the empty view shows", groups.getEmptyView().isShown());
        View create = list.findViewById(R.id.empty_button);
        create.performClick();

        SearchFriendActivityTest.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent page = shadowOf(list).getNextStartedActivity();
        assertNotNull("the allowed check opened nothing", page);
        assertEquals(CreateGroupActivity.class.getName(), page.getComponent().getClassName());

        creatingRefused = true;
        create.performClick();
        SearchFriendActivityTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CreateGroupDialog);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue("the refused check showed no alert", alert instanceof CreateGroupDialog && alert.isShowing());
        assertEquals(list.getString(R.string.chatplug_gang_noaccess_content),
                ((TextView) alert.findViewById(R.id.dialog_content)).getText().toString());
        assertNull("the refused check opened the create page", shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void createGroupFormSendsTheChosenGameAndNameAndTheNewGroupsSettingsOpen() throws Exception {
        ChatManager.platformFactory.stop(home); // what the menu's create item opens once the server allows it
        final Activity form = Robolectric.buildActivity(CreateGroupActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        form.findViewById(R.id.create_group_match_game_layout).performClick();
        final Activity picker = Robolectric.buildActivity(MatchGameActivity.class, shadowOf(form).getNextStartedActivity())
                .setup().get();
        final String game = "game " + home.getPackageName();
        SearchFriendActivityTest.waitFor(() -> GroupAddMembersTest.find(picker.getWindow().getDecorView(), game) != null);
        ((ListView) picker.findViewById(R.id.match_game_list))
                .performItemClick(GroupAddMembersTest.find(picker.getWindow().getDecorView(), game), 0, 0);
        ((EditText) form.findViewById(R.id.create_group_name)).setText(" night raiders ");
        Thread.sleep(1000); // Util.isRapidRepeat drops a second tap within a second
        form.findViewById(R.id.create_group_click).performClick();

        SearchFriendActivityTest.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        TBodyCreateGroupReq req = last(TBodyCreateGroupReq.class);
        assertEquals(home.getPackageName(), req.gamePkgName);
        assertEquals("night raiders", req.groupName);
        Intent edit = shadowOf(form).getNextStartedActivity();
        assertEquals("the new group's info opens", EditGangGroupInfoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(50013L, edit.getLongExtra("GangId", 0));
        Activity info = Robolectric.buildActivity(EditGangGroupInfoActivity.class, edit).setup().get();
        assertEquals("night raiders", ((TextView) info.findViewById(R.id.gang_name)).getText().toString());
        assertEquals(game, ((TextView) info.findViewById(R.id.gang_game_name)).getText().toString());

        // its join validation row: choosing "not allowed" sends the group's setting
        info.findViewById(R.id.gang__validate_layout).performClick();
        Activity select = Robolectric.buildActivity(ValidateSelectActivity.class, shadowOf(info).getNextStartedActivity())
                .setup().get();
        ListView options = select.findViewById(R.id.validate_select_list);
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
        SearchFriendActivityTest.waitFor(() -> last(TBodyModifyGroupReq.class) != null);
        assertEquals(50013L, last(TBodyModifyGroupReq.class).groupId);
        assertEquals(1, last(TBodyModifyGroupReq.class).joinVerifyFlag);
        assertEquals(info.getString(R.string.chatplug_gang_validate_not_allow),
                ((TextView) info.findViewById(R.id.gang_validate)).getText().toString());
        Thread.sleep(1000); // so the next test's first tap is not dropped by Util.isRapidRepeat
    }

    @Test
    public void groupSearchOfTheContactListShowsTheGroupsFound() throws Exception {
        FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class,
                new Intent(home, FriendListActivity.class)).setup().get();
        friends.getTitlebar().getRightLayout().performClick(); // the add button's menu
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.tencent.gamejoy.R.id.friendlist_popup_addgroup).performClick();
        Intent open = shadowOf(friends).getNextStartedActivity();
        assertEquals(SearchGroupActivity.class.getName(), open.getComponent().getClassName());
        final Activity search = Robolectric.buildActivity(SearchGroupActivity.class, open).setup().get();
        ((EditText) search.findViewById(R.id.match_game_input)).setText("raid");
        search.findViewById(R.id.match_game_btn).performClick();

        SearchFriendActivityTest.waitFor(() -> GroupAddMembersTest.find(search.getWindow().getDecorView(), "raid club") != null);
        assertNotNull("the group found is listed", GroupAddMembersTest.find(search.getWindow().getDecorView(), "raid club"));
    }

    private <T> T last(Class<T> type) {
        T found = null;
        synchronized (requests) {
            for (JceStruct req : requests) {
                found = type.isInstance(req) ? type.cast(req) : found;
            }
        }
        return found;
    }

    private List<Long> uids() {
        List<Long> uids = new ArrayList<Long>();
        for (JceStruct req : requests) {
            if (req instanceof TBodyGetMyGroupListReq) {
                uids.add(((TBodyGetMyGroupListReq) req).uid);
            }
        }
        return uids;
    }
}
