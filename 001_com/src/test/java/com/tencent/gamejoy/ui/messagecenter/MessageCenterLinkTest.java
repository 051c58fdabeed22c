package com.tencent.gamejoy.ui.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.gamejoy.ui.jumpproxy.JumpProxyActivity;
import com.tencent.qqgame.chatgame.core.data.QMiEntityManagerFactory;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The message center as a link opens it: signed in, sybapp://msgcenter/home?type=1 reaches the declared
 * JumpProxyActivity, whose JumpproxyManager opens MessageCenterActivity on its chat tab (and nothing else);
 * the chat tab lists the chats of the chat store.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterLinkTest {

    @Test
    public void linkOpensTheChatTabListingTheStoredChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SearchFriendActivityTest.signIn(10001L);
        ChatInfo chat = new ChatInfo();
        chat.dialogId = "dialog-7";
        chat.chatType = ChatInfo.CHAT_TYPE_GROUP;
        chat.dialogName = "raid team";
        chat.time = System.currentTimeMillis();
        QMiEntityManagerFactory.getInstance(app).getEntityManager2(ChatInfo.class, "").saveOrUpdate(chat);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sybapp://msgcenter/home?type=1"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        link.setPackage(app.getPackageName());
        assertNotNull("no declared screen takes the link", app.getPackageManager().resolveActivity(link, 0));
        link.setClassName(app, app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        assertEquals(JumpProxyActivity.class.getName(), link.getComponent().getClassName());
        JumpProxyActivity jump = Robolectric.buildActivity(JumpProxyActivity.class, link).setup().get();

        Intent open = shadowOf(jump).getNextStartedActivity();
        assertNotNull("the link opened nothing", open);
        assertEquals(MessageCenterActivity.class.getName(), open.getComponent().getClassName());
        assertNull("the handled link opened another screen too", shadowOf(jump).getNextStartedActivity());
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class, open).setup().get();
        ViewPager pager = center.findViewById(R.id.tab_content_viewflipper);
        assertEquals("type 1 opens the chat tab", 1, pager.getCurrentItem());
        assertNotNull("the stored chat is listed", waitForText(pager, "raid team"));
    }

    private static View waitForText(View root, String text) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            View view = find(root, text);
            if (view != null) {
                return view;
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static View find(View view, String text) {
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
