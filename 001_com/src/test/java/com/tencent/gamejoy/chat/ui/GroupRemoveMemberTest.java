package com.tencent.gamejoy.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.QMiEntityManagerFactory;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.ui.widget.CustomProgressDialog;

import DalbeRio.TDialogBaseInfo;
import DalbeRio.TDialogUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The owner of a group chat opens its detail screen from the chat's title button; a long press on a member shows the
 * delete marks, and the delete mark of a member asks the chat's message server (on loopback) to remove them; the
 * server's new member list, fetched after its answer, leaves the grid without that member and the progress closed.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupRemoveMemberTest {

    @Test
    public void removedMemberLeavesTheGridAndTheProgressCloses() throws Exception {
        ChatScreensTest.signIn(10001L);
        TDialogBaseInfo group = new TDialogBaseInfo(); // the group as the server holds it, its owner signed in
        group.dialogId = "dialog-7";
        group.dialogType = ChatInfo.CHAT_TYPE_GROUP;
        group.dialogName = "raid team";
        group.AdminIdList = new ArrayList<Long>(Arrays.asList(10001L));
        group.memberList = new ArrayList<TDialogUserInfo>(Arrays.asList(member(10001L, "me"), member(10003L, "Mei"),
                member(10004L, "Jun")));
        SearchFriendActivityTest.msgServer.dialogs.put(group.dialogId, group);
        ChatInfo chat = new ChatInfo(group); // stored from an earlier answer of the server, under an older name
        chat.setDialogName("raid");
        chat.time = System.currentTimeMillis();
        QMiEntityManagerFactory.getInstance(RuntimeEnvironment.getApplication())
                .getEntityManager2(ChatInfo.class, "").saveOrUpdate(chat);

        Intent open = ChatViewActivity.createIntent(RuntimeEnvironment.getApplication(), chat);
        ChatViewActivity chatScreen = Robolectric.buildActivity(ChatViewActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup titleButtons = chatScreen.panel.getTitleView().findViewById(R.id.title_ll_container);
        titleButtons.getChildAt(0).performClick();
        Intent detail = shadowOf(chatScreen).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), detail.getComponent().getClassName());
        final Activity detailScreen = Robolectric.buildActivity(GroupDetailActivity.class, detail).setup().get();
        final TextView name = detailScreen.findViewById(R.id.item_group_detail_content);
        SearchFriendActivityTest.waitFor(() -> "raid team".contentEquals(name.getText())); // the screen asks the server for the group
        assertEquals("raid team", name.getText().toString());

        GridView members = detailScreen.findViewById(R.id.gridview);
        members.getChildAt(1).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        View mark = members.getChildAt(1).findViewById(R.id.room_info_contact_del);
        assertTrue("Mei has a delete mark", mark.isShown());
        mark.performClick();
        assertTrue("the removal shows its progress", CustomProgressDialog.dialog.isShowing());

        View root = detailScreen.getWindow().getDecorView();
        SearchFriendActivityTest.waitFor(() -> GroupAddMembersTest.find(root, "Mei") == null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("Mei left the grid", GroupAddMembersTest.find(root, "Mei"));
        assertNotNull("Jun stays", GroupAddMembersTest.find(root, "Jun"));
        assertFalse("the progress closed", CustomProgressDialog.dialog.isShowing());
    }

    private static TDialogUserInfo member(long uin, String nickName) {
        TDialogUserInfo member = new TDialogUserInfo();
        member.uid = uin;
        member.nickName = nickName;
        return member;
    }
}
