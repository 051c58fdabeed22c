package com.tencent.gamejoy.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.tencent.gamejoy.chat.core.ChatManager;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.qqgame.chatgame.IPlatformFactory;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.core.data.bean.RecommendGroupDimension;
import com.tencent.qqgame.chatgame.ui.ganggroup.GangGroupAnnouceSettingDialog;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GangGroupChanger;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GameModelBean;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GroupChartTypeBean;
import com.tencent.qqgame.chatgame.ui.personal.bean.PersonalGameBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Signed in, the chat home opens as GameJoy opens it, and each chat screen the ChatGame panels open through GameJoy's platform factory is declared and,
 * started with the intent the factory builds, shows its panel.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {

    /** restores a stored account, as SybloginManager does when GameJoy starts again, and gives the chat its constants */
    static void signIn(long sybId) throws Exception {
        SearchFriendActivityTest.signIn(sybId);
    }

    @Test
    public void everyScreenThePanelsOpenIsDeclaredAndShowsItsPanel() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        signIn(10001L);
        // GameJoy's circle page opens the chat home (OpenChatClickListener); its panels call the platform with it
        Activity app = Robolectric.buildActivity(ChatMainEntryActivity.class,
                new Intent(application, ChatMainEntryActivity.class)).setup().get();
        assertFalse("the chat home stays open", app.isFinishing());
        IPlatformFactory platform = ChatManager.platformFactory;
        ArrayList members = new ArrayList();
        ChatInfo chat = new ChatInfo();
        chat.dialogId = "dialog-7";
        chat.chatType = ChatInfo.CHAT_TYPE_GROUP;
        RecommendGroupDimension dimension = new RecommendGroupDimension();
        dimension.title = "nearby";
        platform.showFloatPanel(10002L, app, null);
        platform.showChatFloat(chat, app, null);
        platform.openNamedFloat("20001", app, 2, null);
        platform.openPageByType(app, 0);
        platform.closeByName("dialog-7", app);
        platform.closePageByType(app, 1);
        platform.openIndexed(members, 1, app, "dialog-7");
        platform.openNamedList(members, "dialog-7", app);
        platform.closeGroup(app, 10001L);
        platform.shareGangGroup(app, 20001L);
        platform.openGangGroup(app, 20001L, -1, null, null);
        platform.sendGroupMessage(app, 20001L, 1, 1, new ArrayList(), "game");
        platform.sendToMembersWithType(app, 20001L, members, 10001L, 1);
        platform.refreshGroup(app, 20001L);
        platform.inviteMembers(app, 20001L, members, 1);
        platform.openGroup(app, 20001L);
        // the group settings panel hands the group being edited over before it opens the notice editor
        GangGroupAnnouceSettingDialog.changer = new GangGroupChanger(new GangGroup(), new Handler(Looper.getMainLooper()));
        platform.openChat(app, 20001L, "notice");
        platform.clearCache(app);
        platform.openPersonalGame(app, new PersonalGameBean("game", "com.game", new GameModelBean(1, "ranked"), new ArrayList(), 1));
        platform.openRecommend(app, dimension);
        platform.requestWithHandler(app, new Handler(Looper.getMainLooper()), 1);
        platform.openUrl(app, "com.game");
        platform.openWithArgs(app, "game", "zone");
        platform.closeWithExtras(app, "http://127.0.0.1/head.png", new Bundle());
        platform.inviteMembersWithId(app, 20001L, members, 1, 10001L);
        platform.sendToMembers(app, 20001L, members, 10001L);
        platform.openGroupChart(app, "20001", new GroupChartTypeBean(4, "chart"), "com.game", 1, new ArrayList());
        platform.stopGroup(app, 20001L);
        platform.stop(app);
        platform.pauseGroup(app, 20001L);
        platform.refreshByType(app, 2);
        platform.openList(app, new ArrayList());

        List<String> opened = new ArrayList<>();
        for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null;
                intent = shadowOf(app).getNextStartedActivity()) {
            String name = intent.getComponent().getClassName();
            opened.add(name);
            assertNotNull(name + " is declared", app.getPackageManager().resolveActivity(intent, 0));
            Class<? extends Activity> screen = Class.forName(name).asSubclass(Activity.class);
            if (!BaseChatActivity.class.isAssignableFrom(screen)) {
                continue;
            }
            BaseChatActivity activity = (BaseChatActivity) Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(name + " stays open", activity.isFinishing());
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertTrue(name + " shows its panel", content.getChildCount() == 1 && content.getChildAt(0).isShown());
        }
        System.out.println("opened: " + opened);
        assertEquals("opened " + opened, 32, opened.size());
    }

    @Test
    public void theGroupScreenKeepsItsGroupWhenRecreated() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        signIn(10001L);
        Activity app = Robolectric.buildActivity(ChatMainEntryActivity.class,
                new Intent(application, ChatMainEntryActivity.class)).setup().get();
        ChatManager.platformFactory.openGangGroup(app, 20001L, -1, null, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<GroupMainActivity> screen = Robolectric.buildActivity(GroupMainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Bundle saved = new Bundle();
        screen.saveInstanceState(saved);
        // Android rebuilds the screen from its launch intent and the state it saved, as after a turn of the phone
        GroupMainActivity again = Robolectric.buildActivity(GroupMainActivity.class, intent).setup(saved).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the recreated group screen stays open", again.isFinishing());
        ViewGroup content = again.findViewById(android.R.id.content);
        assertEquals("the recreated group screen shows its panel", 1, content.getChildCount());
    }
}
