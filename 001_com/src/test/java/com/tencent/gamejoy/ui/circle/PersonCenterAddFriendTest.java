package com.tencent.gamejoy.ui.circle;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.profile.UserInfoManager;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.server.GameJoyServer;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding a friend from a person's page, as the program opens it (PersonCenterActivity.start): for a stranger the
 * action button is "add friend", which sends the add-friend command (310); the loopback server answers it with a
 * failure, whose message the page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterAddFriendTest {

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

    @Test
    public void addFriendButtonSendsTheRequestAndShowsTheAnswer() throws Exception {
        SearchFriendActivityTest.signIn(10001L);
        BusinessUserInfo stranger = new BusinessUserInfo(); // the person's profile, as its answer stores it
        stranger.setUin(20002L);
        stranger.setAccount("stranger");
        stranger.setRelationType(1);
        UserInfoManager.getInstance().saveUserInfo(stranger);

        PersonCenterActivity.start(RuntimeEnvironment.getApplication(), 20002L);
        android.content.Intent open = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
        PersonCenterActivity page = Robolectric.buildActivity(PersonCenterActivity.class, open).setup().get();
        View add = page.findViewById(R.id.me_actionbtn);
        assertTrue("no add friend button on a stranger's page", add != null && page.actionView.isShown());
        add.performClick();

        SearchFriendActivityTest.waitFor(() -> ShadowToast.showedToast("command 310 is not served"));
        assertTrue("no add friend request reached the server: " + server.commands(), server.commands().contains(310));
        assertTrue("the answer's message was not shown", ShadowToast.showedToast("command 310 is not served"));
    }
}
