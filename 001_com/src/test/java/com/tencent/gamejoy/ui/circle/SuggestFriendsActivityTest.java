package com.tencent.gamejoy.ui.circle;

import static com.tencent.gamejoy.ui.channel.ChannelLinkTest.shows;
import static com.tencent.gamejoy.ui.channel.ChannelLinkTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.channel.ChannelLinkTest;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;

import TelreZo.TBodyRecommendFriendListResp;
import TelreZo.TBodyUserPeriodGroupRsp;
import TelreZo.TRecommendUserInfo;
import TelreZo.TSimpleUserInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The suggested friends page, as the circle's "suggest" title opens it (a plain intent), lists the friends the
 * server suggests (command 316); its clansmen icon opens the clansmen list (ClansmanListActivity.start), whose
 * first page asks for the clansmen (command 328) and lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestFriendsActivityTest {

    static ChannelLinkTest.ChannelServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ChannelLinkTest.ChannelServer();
        System.setProperty("gamejoy.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static TSimpleUserInfo user(long uin, String nick) {
        TSimpleUserInfo user = new TSimpleUserInfo();
        user.uin = uin;
        user.qqNickName = nick;
        return user;
    }

    static SuggestFriendsActivity openSuggestions() throws Exception {
        TBodyRecommendFriendListResp suggested = new TBodyRecommendFriendListResp();
        suggested.recommendUserInfos = new ArrayList();
        suggested.recommendUserInfos.add(new TRecommendUserInfo(user(20002L, "Alice"), "同城玩家", 90));
        server.bodies.put(316, suggested);
        SearchFriendActivityTest.signIn(10001L);
        final SuggestFriendsActivity page = Robolectric.buildActivity(SuggestFriendsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SuggestFriendsActivity.class)).setup().get();
        waitFor(() -> shows(page, "Alice"));
        return page;
    }

    @Test
    public void suggestedFriendsAreListed() throws Exception {
        SuggestFriendsActivity page = openSuggestions();
        assertTrue("no suggestion listed; requests: " + server.commands(), shows(page, "Alice") && shows(page, "同城玩家"));
    }

    @Test
    public void clansmenIconOpensTheClansmenList() throws Exception {
        TBodyUserPeriodGroupRsp clansmen = new TBodyUserPeriodGroupRsp();
        clansmen.list = new ArrayList();
        clansmen.list.add(user(30003L, "Bob"));
        server.bodies.put(328, clansmen);
        SuggestFriendsActivity page = openSuggestions();
        page.findViewById(R.id.suggest_clans_man_icon).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(ClansmanListActivity.class.getName(), open.getComponent().getClassName());
        final ClansmanListActivity list = Robolectric.buildActivity(ClansmanListActivity.class, open).setup().get();
        waitFor(() -> shows(list, "Bob"));
        assertTrue("no clansman listed; requests: " + server.commands(), shows(list, "Bob"));
    }
}
