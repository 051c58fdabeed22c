package com.tencent.wegame.gamevoice.chat.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.gamevoice.chat.base.ChatActivity;
import com.tencent.wegame.login.LoginActivityTest;
import com.tencent.wegame.login.session.Session;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wglogin.authsuite.WGLogin;
import com.tencent.wglogin.datastruct.SsoAuthType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The voice room's member entrance opens app_page_scheme://channel_member_list on the online tab of the room's channel (24627/11 on the loopback WeGame server). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class ChannelMemberListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LoopbackWeGameServer server = new LoopbackWeGameServer();
        LoginActivityTest.answerProfiles(server);
        // the room's online members (24627/11): the asking user and Bob, who is in the asked channel
        server.on(24627, 11, LoopbackWeGameServer.json(request -> {
            JsonObject ask = request.getAsJsonObject();
            JsonObject answer = new JsonParser().parse("{\"online_num\":2,\"next_index\":-1,\"member_infos\":[]}").getAsJsonObject();
            for (String name : new String[] {ask.get("user_id").getAsString(), "Bob in " + ask.get("channel_id").getAsLong()}) {
                JsonObject member = new JsonObject();
                member.addProperty("user_id", name);
                member.addProperty("user_name", name);
                answer.getAsJsonArray("member_infos").add(member);
            }
            return answer;
        }));
        // the room's members by role (24627/10): in channel 43 a role with no members yet, sent without its member list, and Bob's role
        server.on(24627, 10, LoopbackWeGameServer.json(request -> new JsonParser().parse(request.getAsJsonObject().get("channel_id").getAsLong() != 43
                ? "{\"next_index\":-1}"
                : "{\"next_index\":-1,\"role_member_list\":[{\"channel_role_info\":{\"role_id\":1,\"role_name\":\"Captain\"}},"
                        + "{\"channel_role_info\":{\"role_id\":2,\"role_name\":\"Guard\"},\"member_infos\":[{\"user_id\":\"Bob\",\"user_name\":\"Bob\"}]}]}").getAsJsonObject()));
        System.setProperty("wegame.server.url", server.url());
    }

    /** Signed in, the room's member entrance opens the online tab, which lists the online members the server gives for the room. */
    @Test
    public void onlineTabListsTheRoomsOnlineMembers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull(LoginActivityTest.signIn());
        String me = WGLogin.getWGLicense().getUserId();
        for (int i = 0; i < 100 && WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // the list's loading animation asks for frames without end unless the frame clock is paused
        ShadowChoreographer.setPaused(true);
        ChannelMemberListActivity activity = Robolectric.buildActivity(ChannelMemberListActivity.class, tapMemberEntrance(app)).setup().get();

        List<String> names = new ArrayList<>();
        for (int i = 0; i < 100 && names.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            names = rowNames(activity.getWindow().getDecorView());
        }
        assertEquals("[" + me + ", Bob in 42]", names.toString());
    }

    /** Signed in, the members tab of a channel with a role that has no members yet still lists the other roles' members. */
    @Test
    public void membersTabListsMembersBesideAnEmptyRole() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull(LoginActivityTest.signIn());
        for (int i = 0; i < 100 && WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        ShadowChoreographer.setPaused(true);
        Intent intent = tapMemberEntrance(app);
        JoinChannelBean join = (JoinChannelBean) intent.getSerializableExtra("JoinChannelBean");
        join.channel_base_info.channel_id = 43;
        intent.putExtra("JoinChannelBean", join);
        intent.putExtra("SkipToOnlineTab", false);
        ChannelMemberListActivity activity = Robolectric.buildActivity(ChannelMemberListActivity.class, intent).setup().get();

        List<String> names = new ArrayList<>();
        for (int i = 0; i < 100 && !names.contains("Bob"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            names = rowNames(activity.getWindow().getDecorView());
        }
        assertTrue(names.toString(), names.contains("Bob"));
    }

    /** Opens room 42 from its chat_launcher link and taps its member entrance: the page that starts. */
    private static Intent tapMemberEntrance(Application app) {
        Intent room = new Intent();
        room.setData(Uri.parse(app.getString(R.string.app_page_scheme) + "://chat_launcher?chatScene=1&channelId=42&firstCreate=false"));
        room.putExtra("LAUNCH_DATA", "{\"channel_base_info\":{\"channel_id\":42,\"channel_display_id\":4242,\"channel_name\":\"Night raid\"}}");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, room).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        chat.findViewById(R.id.member_entrance).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The member names the rows of the page's list show (with the frame clock paused the list lays out no rows, so they are asked of its adapter). */
    private static List<String> rowNames(View page) {
        List<String> names = new ArrayList<>();
        if (page instanceof ListView) {
            ListView list = (ListView) page;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.memberNameTextView);
                if (name != null) {
                    names.add(name.getText().toString());
                }
            }
        }
        for (int i = 0; page instanceof ViewGroup && i < ((ViewGroup) page).getChildCount(); i++) {
            names.addAll(rowNames(((ViewGroup) page).getChildAt(i)));
        }
        return names;
    }

    @Test
    public void roomMemberEntranceOpensTheOnlineMembers() {
        Application app = RuntimeEnvironment.getApplication();
        Session.Companion.getInstance().updateAccount(SsoAuthType.WX, "u1", "open1", "sso1");
        Intent intent = tapMemberEntrance(app);
        assertNotNull("the member entrance starts a page", intent);
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("the channel_member_list link is declared", target);
        assertEquals(ChannelMemberListActivity.class.getName(), target.activityInfo.name);

        ChannelMemberListActivity activity = Robolectric.buildActivity(ChannelMemberListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertEquals(2, activity.getPagerAdapter().getCount());
        assertEquals(1, activity.getViewPager().getCurrentItem());
        Fragment online = (Fragment) activity.getPagerAdapter().instantiateItem(activity.getViewPager(), 1);
        assertTrue(online instanceof ChannelMemberListFragment);
        Bundle extras = online.getArguments().getBundle("extras");
        assertTrue(extras.getBoolean("CHANNEL_GET_ONLINE"));
        assertEquals(42L, ((JoinChannelBean) extras.getSerializable("CHANNEL_ID")).channel_base_info.channel_id);
    }
}
