package com.tencent.qqgame.chatgame.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.DataSetObserver;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.db.EntityManager;
import com.tencent.gamejoy.chat.GameJoyPlatformApi;
import com.tencent.qqgame.chatgame.MainActivity;
import com.tencent.qqgame.chatgame.PlatformFactory;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.QMiEntityManagerFactory;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.core.data.bean.MessageInfo;
import com.tencent.qqgame.chatgame.core.net.LoopbackMsgServer;
import com.tencent.qqgame.chatgame.utils.WupTools;

import DalbeRio.TMsg;
import DalbeRio.TRecevier;
import DalbeRio.TTxtMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The chat main panel lists the chats of the chat store; the chat opened from it shows the message
 * stored before, and a message typed and sent there is stored beside it, shown, and marked sent when the
 * message server (its stand-in on loopback) answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatDialogTest {

    @Test
    public void storedChatIsListedItsMessageShownAndASentMessageStoredAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new LoopbackMsgServer().pointClientHere();
        DataModel.release();
        DataModel.setPlatformFactory(new PlatformFactory());
        PluginConstant.platformApi = new GameJoyPlatformApi(); // as MainActivity sets them
        PluginConstant.ticketC = "access-token".getBytes(); // the signed-in user's token, as ChatManager sets it
        ChatInfo chat = new ChatInfo();
        chat.dialogId = "dialog-7";
        chat.chatType = ChatInfo.CHAT_TYPE_GROUP;
        chat.dialogName = "raid team";
        chat.lastMessageNotify = "1 new message";
        chat.time = System.currentTimeMillis();
        QMiEntityManagerFactory.getInstance(app).getEntityManager2(ChatInfo.class, "").saveOrUpdate(chat);
        EntityManager messages = QMiEntityManagerFactory.getInstance(app).getEntityManager2(MessageInfo.class, "");
        messages.saveOrUpdate(MessageInfo.packageMsg("eight tonight", chat.dialogId, chat.chatType));

        Robolectric.buildActivity(MainActivity.class).setup();
        View row = waitForText("raid team");
        assertNotNull("the stored chat is listed", row);
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView chats = (ListView) row.getParent();
        chats.performItemClick(row, chats.getPositionForView(row), 0);
        assertNotNull("the stored message shows in the opened chat", waitForText("eight tonight"));

        EditText input = (EditText) waitForView(R.id.editText01);
        input.setText("on my way");
        waitForView(R.id.sendbutton).performClick();

        assertNotNull("the sent message shows", waitForText("on my way"));
        assertEquals(2, messages.findAll().size());
        assertEquals("the server's answer marks it sent", 0, sentState(messages, "on my way"));
    }

    @Test
    public void unreadMessageFromAnotherUserIsCountedAsNewOnItsChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoopbackMsgServer server = new LoopbackMsgServer();
        server.pointClientHere();
        DataModel.release();
        DataModel.setPlatformFactory(new PlatformFactory());
        PluginConstant.platformApi = new GameJoyPlatformApi();
        PluginConstant.ticketC = "access-token".getBytes();
        ChatInfo chat = new ChatInfo();
        chat.dialogId = "dialog-8";
        chat.chatType = ChatInfo.CHAT_TYPE_GROUP;
        chat.dialogName = "guild hall";
        chat.time = System.currentTimeMillis() - 3600 * 1000L; // its last message, an hour ago
        QMiEntityManagerFactory.getInstance(app).getEntityManager2(ChatInfo.class, "").saveOrUpdate(chat);
        TMsg message = new TMsg(); // as the server sends it: readFlag 0 is "not read yet"
        message.clientMsgId = "msg-1";
        message.msgSeq = 1;
        message.receiver = new TRecevier((short) ChatInfo.CHAT_TYPE_GROUP, chat.dialogId);
        message.senderUid = 20002L;
        message.createTime = System.currentTimeMillis() / 1000;
        message.msgData = WupTools.encode(new TTxtMsg("who is on tonight"));
        message.readFlag = 0;
        server.inbox.add(message);

        Robolectric.buildActivity(MainActivity.class).setup();
        View content = waitForText("who is on tonight");
        assertNotNull("the received message is the chat's last message", content);
        View row = content;
        while (row.findViewById(R.id.message_item_count) == null) {
            row = (View) row.getParent();
        }
        assertEquals("the chat counts it as new", "1",
                ((TextView) row.findViewById(R.id.message_item_count)).getText().toString());
    }

    @Test
    public void olderHistoryEndingAtAShownMessageRefreshesTheList() {
        PluginConstant.platformApi = new GameJoyPlatformApi();
        ChatAdapter adapter = new ChatAdapter(RuntimeEnvironment.getApplication(), "dialog-9", ChatInfo.CHAT_TYPE_GROUP, null);
        MessageInfo shown = MessageInfo.packageMsg("see you", "dialog-9", ChatInfo.CHAT_TYPE_GROUP);
        adapter.addHistoryMessages(Collections.singletonList(shown));
        final int[] refreshes = {0};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                refreshes[0]++;
            }
        });
        MessageInfo older = MessageInfo.packageMsg("hello", "dialog-9", ChatInfo.CHAT_TYPE_GROUP);
        adapter.addHistoryMessages(Arrays.asList(older, shown));
        assertEquals("the list is told of the older message", 1, refreshes[0]);
    }

    private static int sentState(EntityManager messages, String text) throws Exception {
        int state = MessageInfo.MSG_SENT_STATUS_ING;
        for (int i = 0; i < 500 && state != 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Object stored : messages.findAll()) {
                MessageInfo message = (MessageInfo) stored;
                if (text.equals(((TTxtMsg) WupTools.decode(TTxtMsg.class, message.content)).txt)) {
                    state = message.isSent;
                }
            }
            Thread.sleep(10);
        }
        return state;
    }

    private static View waitForView(int id) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (View root : windows()) {
                View view = root.findViewById(id);
                if (view != null && view.isShown()) {
                    return view;
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static View waitForText(String text) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (View root : windows()) {
                View view = find(root, text);
                if (view != null) {
                    return view;
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return (List<View>) views.get(instance);
    }
}
