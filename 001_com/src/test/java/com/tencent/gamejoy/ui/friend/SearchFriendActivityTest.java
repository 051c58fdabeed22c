package com.tencent.gamejoy.ui.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.login.SybUserInfo;
import com.tencent.gamejoy.business.profile.UserInfoManager;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.chat.core.ChatManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.server.GameJoyServer;
import com.tencent.qqgame.chatgame.core.net.LoopbackMsgServer;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Adding a friend by account, as the program opens it: the contact list's add button (FriendListPopListener)
 * shows a menu whose "add friend" (FriendListPopWindow) opens SearchFriendActivity. The typed account goes out as the
 * search command (317); the loopback server answers it with a failure, whose message the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFriendActivityTest {

    static GameJoyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new GameJoyServer();
        System.setProperty("gamejoy.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** the chat's message server of the last sign-in */
    public static LoopbackMsgServer msgServer;

    public static void signIn(long sybId) throws Exception {
        (msgServer = new LoopbackMsgServer()).pointClientHere(); // the chat client, which signing in starts, stays on loopback
        SybUserInfo user = new SybUserInfo();
        user.setSybId(sybId);
        user.setAccessToken("access-token".getBytes());
        QQGameEntityManagerFactory.getDefaultInstance(RuntimeEnvironment.getApplication(), false)
                .getEntityManager(SybUserInfo.class, "last_syb_userinfo").saveOrUpdate(user);
        MainLogicCtrl.sybLoginManager.restoreLoginState();
        BusinessUserInfo self = new BusinessUserInfo(); // the account's own profile, as its answer stores it
        self.setUin(sybId);
        self.setAccount("me");
        UserInfoManager.getInstance().saveUserInfo(self);
        ChatManager.initPluginConstants(RuntimeEnvironment.getApplication());
    }

    public static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    @Test
    public void searchSendsTheAccountAndShowsTheAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn(10001L);
        FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class,
                new Intent(app, FriendListActivity.class)).setup().get();
        friends.getTitlebar().getRightLayout().performClick(); // the add button's menu
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertNotNull("the add button showed no menu", menu);
        menu.getContentView().findViewById(R.id.friendlist_addfriend).performClick();

        Intent search = shadowOf(friends).getNextStartedActivity();
        assertNotNull("the menu's add friend opened nothing", search);
        assertEquals(SearchFriendActivity.class.getName(), search.getComponent().getClassName());
        final SearchFriendActivity screen = Robolectric.buildActivity(SearchFriendActivity.class, search).setup().get();
        ((EditText) screen.findViewById(R.id.friend_search_bar_input)).setText("20002");
        screen.findViewById(R.id.friend_search_bar_search_btn).performClick();

        waitFor(() -> screen.findViewById(R.id.friend_search_bar_search_btn).isEnabled());
        assertTrue("no search request reached the server: " + server.commands(), server.commands().contains(317));
        assertTrue("the search button is enabled again", screen.findViewById(R.id.friend_search_bar_search_btn).isEnabled());
        assertEquals("command 317 is not served", ShadowToast.getTextOfLatestToast());
    }
}
