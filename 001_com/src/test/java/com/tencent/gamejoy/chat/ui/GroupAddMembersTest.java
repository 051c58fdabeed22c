package com.tencent.gamejoy.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.tencent.gamejoy.chat.core.ChatManager;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.QMiEntityManagerFactory;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * A group's detail screen, opened as the group chat opens it (openNamedList), has an add item that opens the
 * friend picker through the platform; the picker lists the friends of the chat store.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupAddMembersTest {

    @Test
    public void addItemOpensThePickerWithTheStoredFriends() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChatScreensTest.signIn(10001L);
        FriendInfo friend = new FriendInfo();
        friend.uin = 10003L;
        friend.nickName = "Mei";
        QMiEntityManagerFactory.getInstance(app).getEntityManager2(FriendInfo.class, "").saveOrUpdate(friend);

        Activity home = Robolectric.buildActivity(ChatMainEntryActivity.class,
                new Intent(app, ChatMainEntryActivity.class)).setup().get();
        ChatManager.platformFactory.openNamedList(new ArrayList(), "dialog-7", home);
        Activity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView members = detail.findViewById(R.id.gridview);
        members.performItemClick(members.getChildAt(0), 0, 0); // with no members the add item comes first

        Intent picker = shadowOf(detail).getNextStartedActivity();
        assertEquals(SelectFriendActivity.class.getName(), picker.getComponent().getClassName());
        Activity pickerScreen = Robolectric.buildActivity(SelectFriendActivity.class, picker).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the stored friend is listed", find(pickerScreen.getWindow().getDecorView(), "Mei"));
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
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
}
