package com.tencent.wegame.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.common.ui.LaunchDelegateActivity;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.LoginServiceProtocol;
import com.tencent.wegame.gamevoice.chat.base.ChatActivity;
import com.tencent.wegame.login.LoginActivityTest;
import com.tencent.wegame.mangod.MainActivity;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wglogin.authsuite.WGLogin;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The main page's channel tab asks for the recommended channels (24627/5, the ids already shown left out) and
 * lists them below the users the guest follows (24627/83); tapping one enters that channel (delegate_launcher to chat_launcher with its id).
 * A signed-in user's own-channel button enters the user's channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class ChannelFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // the channels the server recommends, less those the request excludes
        String[] names = {"Night raid", "Day off"};
        LoopbackWeGameServer server = new LoopbackWeGameServer();
        server.on(24627, 5, LoopbackWeGameServer.json(request -> {
            List<Long> excluded = new ArrayList<>();
            for (JsonElement id : request.getAsJsonObject().getAsJsonArray("exclude_channels")) {
                excluded.add(id.getAsLong());
            }
            JsonArray channels = new JsonArray();
            for (int i = 0; i < names.length; i++) {
                if (!excluded.contains(42L + i)) {
                    JsonObject channel = new JsonObject();
                    channel.addProperty("channel_id", 42 + i);
                    channel.addProperty("channel_name", names[i]);
                    channel.addProperty("channel_plat", "qq");
                    channels.add(channel);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("channel_base_info_list", channels);
            answer.addProperty("if_end", true);
            return answer;
        }));
        // the users the guest follows, shown above the channels
        server.on(24627, 83, LoopbackWeGameServer.json(request -> {
            JsonObject user = new JsonObject();
            user.addProperty("user_id", "u2");
            user.addProperty("user_nick", "Bob of " + request.getAsJsonObject().get("user_id").getAsString());
            JsonArray users = new JsonArray();
            users.add(user);
            JsonObject answer = new JsonObject();
            answer.add("followed_user_info_list", users);
            return answer;
        }));
        // the channels a user owns (24627/9, only_own_channel 1): one, numbered after the user
        server.on(24627, 9, LoopbackWeGameServer.json(request -> {
            JsonObject channel = new JsonObject();
            channel.addProperty("channel_id", ownChannel(request.getAsJsonObject().get("user_id").getAsString()));
            JsonArray own = new JsonArray();
            own.add(channel);
            JsonObject answer = new JsonObject();
            answer.add("own_channel_base_info_list", request.getAsJsonObject().get("only_own_channel").getAsInt() == 1 ? own : new JsonArray());
            return answer;
        }));
        // joining a channel (0x6033/0x0D): the asked channel, named after the user who joins; channel 13 is gone
        server.on(0x6033, 0x0D, LoopbackWeGameServer.json(request -> {
            JsonObject channel = new JsonObject();
            channel.add("channel_id", request.getAsJsonObject().get("channel_id"));
            channel.addProperty("channel_name", "Room of " + request.getAsJsonObject().get("user_id").getAsString());
            JsonObject answer = new JsonObject();
            if (request.getAsJsonObject().get("channel_id").getAsLong() != 13) {
                answer.add("channel_base_info", channel);
            }
            return answer;
        }));
        LoginActivityTest.answerProfiles(server);
        System.setProperty("wegame.server.url", server.url());
    }

    private static long ownChannel(String userId) {
        return 100 + Math.abs(userId.hashCode() % 900);
    }

    /**
     * Signed in, the channel tab's button asks for the user's own channels (24627/9), reads 我的频道 and enters the first:
     * delegate_launcher joins it (0x6033/0x0D) and opens its room.
     */
    @Test
    public void ownChannelButtonEntersTheUsersChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull(LoginActivityTest.signIn());
        Intent main = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.app_page_scheme) + "://"
                + app.getString(com.tencent.wegame.module.login.R.string.host_main))).setClassName(app, MainActivity.class.getName());
        MainActivity page = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ViewGroup tabs = page.findViewById(com.tencent.wegame.hall.R.id.ll_tab_container);
        assertTrue(tabs.getChildAt(1).performClick());

        TextView button = null;
        for (int i = 0; i < 100 && (button == null || !"我的频道".contentEquals(button.getText())); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            button = page.findViewById(R.id.tv_create);
        }
        assertEquals("我的频道", button.getText().toString());
        assertTrue(button.isShown());
        assertTrue(button.performClick());
        Intent enter = shadowOf(page).getNextStartedActivity();
        assertEquals("delegate_launcher", enter.getData().getHost());
        String me = WGLogin.getWGLicense().getUserId();
        assertEquals(String.valueOf(ownChannel(me)), enter.getData().getQueryParameter("channelId"));

        LaunchDelegateActivity delegate = Robolectric.buildActivity(LaunchDelegateActivity.class, enter).setup().get();
        Intent room = null;
        for (int i = 0; i < 100 && room == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            room = shadowOf(delegate).getNextStartedActivity();
        }
        assertEquals("chat_launcher", room.getData().getHost());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, room).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(ownChannel(me), chat.getJoinChannelBean().channel_base_info.channel_id);
        List<TextView> titles = new ArrayList<>();
        findNames(chat.getWindow().getDecorView(), com.tencent.wegame.gamevoice.R.id.title, titles);
        assertEquals("Room of " + me, titles.get(0).getText().toString());
        // signs out again: the session lives as long as the JVM, and the other test is the guest's
        WGServiceManager.getService(LoginServiceProtocol.class).logout();
        ShadowLooper.idleMainLooper();
    }

    /** A join answered without the channel (0x6033/0x0D) ends delegate_launcher instead of leaving it waiting. */
    @Test
    public void joinWithoutTheChannelClosesTheLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull(LoginActivityTest.signIn());
        shadowOf(app).clearNextStartedActivities();
        try {
            Intent enter = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.app_page_scheme)
                    + "://delegate_launcher?launcher=chat_launcher&chatScene=1&channelId=13&firstCreate=false"));
            LaunchDelegateActivity delegate = Robolectric.buildActivity(LaunchDelegateActivity.class, enter).setup().get();
            for (int i = 0; i < 100 && !delegate.isFinishing(); i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertTrue("the launcher still waits for the join", delegate.isFinishing());
            assertNull(shadowOf(delegate).getNextStartedActivity());
        } finally {
            WGServiceManager.getService(LoginServiceProtocol.class).logout();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void channelTabListsTheRecommendedChannels() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.app_page_scheme) + "://"
                + app.getString(com.tencent.wegame.module.login.R.string.host_main))).setClassName(app, MainActivity.class.getName());
        MainActivity page = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ViewGroup tabs = page.findViewById(com.tencent.wegame.hall.R.id.ll_tab_container);
        assertTrue(tabs.getChildAt(1).performClick());

        List<TextView> shown = new ArrayList<>();
        List<TextView> followed = new ArrayList<>();
        // the channels and the followed users come from two requests
        for (int i = 0; i < 100 && (shown.isEmpty() || followed.isEmpty()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown.clear();
            followed.clear();
            findNames(page.getWindow().getDecorView(), R.id.name, shown);
            findNames(page.getWindow().getDecorView(), R.id.tv_name, followed);
            Thread.sleep(50);
        }
        List<String> names = new ArrayList<>();
        for (TextView name : shown) {
            names.add(name.getText().toString());
        }
        assertEquals("[Night raid, Day off]", names.toString());
        assertEquals("the followed user is not shown", 1, followed.size());
        assertEquals("Bob of GUEST", followed.get(0).getText().toString());

        // the row of the first channel
        View row = shown.get(0);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        assertTrue(row.performClick());
        Uri enter = shadowOf(page).getNextStartedActivity().getData();
        assertEquals("delegate_launcher", enter.getHost());
        assertEquals("42", enter.getQueryParameter("channelId"));
    }

    private static void findNames(View view, int id, List<TextView> found) {
        if (view.getId() == id && view instanceof TextView && view.isShown()) {
            found.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            findNames(((ViewGroup) view).getChildAt(i), id, found);
        }
    }
}
