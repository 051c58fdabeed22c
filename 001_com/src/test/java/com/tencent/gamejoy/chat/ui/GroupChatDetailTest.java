package com.tencent.gamejoy.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.QMiEntityManagerFactory;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A group chat of the chat store, opened in GameJoy's chat screen as the chat list opens it (showChatFloat);
 * its title button opens the group's detail screen through the platform, which shows the group's stored name, and
 * the detail's name row opens the rename screen holding that name.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatDetailTest {

    @Test
    public void groupChatTitleButtonOpensTheGroupDetailWithItsStoredName() throws Exception {
        ChatScreensTest.signIn(10001L);
        ChatInfo chat = new ChatInfo();
        chat.dialogId = "dialog-7";
        chat.chatType = ChatInfo.CHAT_TYPE_GROUP;
        chat.dialogName = "raid team";
        chat.time = System.currentTimeMillis();
        QMiEntityManagerFactory.getInstance(RuntimeEnvironment.getApplication())
                .getEntityManager2(ChatInfo.class, "").saveOrUpdate(chat);

        Intent open = ChatViewActivity.createIntent(RuntimeEnvironment.getApplication(), chat);
        ChatViewActivity chatScreen = Robolectric.buildActivity(ChatViewActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the chat screen stays open", chatScreen.isFinishing());
        ViewGroup titleButtons = chatScreen.panel.getTitleView().findViewById(R.id.title_ll_container);
        titleButtons.getChildAt(0).performClick();

        Intent detail = shadowOf(chatScreen).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity detailScreen = Robolectric.buildActivity(GroupDetailActivity.class, detail).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = detailScreen.findViewById(R.id.item_group_detail_content);
        assertEquals("raid team", name.getText().toString());

        // the name row opens the rename screen, which starts from the stored name
        detailScreen.findViewById(R.id.group_name).performClick();
        Intent rename = shadowOf(detailScreen).getNextStartedActivity();
        assertEquals(GroupNameSettingActivity.class.getName(), rename.getComponent().getClassName());
        Activity renameScreen = Robolectric.buildActivity(GroupNameSettingActivity.class, rename).setup().get();
        assertEquals("raid team", ((TextView) renameScreen.findViewById(R.id.group_name_setting_edit)).getText().toString());
    }
}
