package com.tencent.gamejoy.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.tencent.gamejoy.business.profile.UserInfoManager;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.server.GameJoyServer;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.QMiEntityManagerFactory;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.utils.WupTools;

import DalbeRio.TBodySendMsg;
import DalbeRio.TTxtMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * On a friend's page (PersonCenterActivity.start) the action button opens the chat with that friend; a message typed
 * and sent there reaches the chat's message server (on loopback) addressed to the friend's dialog and holding the text.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendChatSendTest {

    @Test
    public void messageSentToAFriendReachesTheServer() throws Exception {
        GameJoyServer server = new GameJoyServer();
        System.setProperty("gamejoy.server.url", server.url());
        SearchFriendActivityTest.signIn(10001L);
        BusinessUserInfo friend = new BusinessUserInfo(); // the friend's profile, as its answer stores it
        friend.setUin(20002L);
        friend.setAccount("friend");
        friend.setRelationType(2);
        UserInfoManager.getInstance().saveUserInfo(friend);
        ChatInfo talk = new ChatInfo(); // the chat with the friend, from an earlier talk
        talk.dialogId = "dialog-20002";
        talk.chatType = ChatInfo.CHAT_TYPE_SINGLE;
        talk.singleChatUin = 20002L;
        talk.time = System.currentTimeMillis();
        QMiEntityManagerFactory.getInstance(RuntimeEnvironment.getApplication()).getEntityManager2(ChatInfo.class, "")
                .saveOrUpdate(talk);

        PersonCenterActivity.start(RuntimeEnvironment.getApplication(), 20002L);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PersonCenterActivity page = Robolectric.buildActivity(PersonCenterActivity.class, open).setup().get();
        page.findViewById(com.tencent.gamejoy.R.id.me_actionbtn).performClick();
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatViewActivity.class.getName(), chat.getComponent().getClassName());
        ChatViewActivity screen = Robolectric.buildActivity(ChatViewActivity.class, chat).setup().get();

        ((EditText) screen.findViewById(R.id.editText01)).setText("on my way");
        screen.findViewById(R.id.sendbutton).performClick();
        SearchFriendActivityTest.waitFor(() -> !SearchFriendActivityTest.msgServer.sent.isEmpty());
        server.stop();
        TBodySendMsg sent = SearchFriendActivityTest.msgServer.sent.get(0);
        assertEquals("dialog-20002", sent.receiver.id);
        assertEquals("on my way", ((TTxtMsg) WupTools.decode(TTxtMsg.class, sent.content)).txt);
    }
}
