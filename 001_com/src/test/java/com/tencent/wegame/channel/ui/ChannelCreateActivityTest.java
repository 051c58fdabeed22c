package com.tencent.wegame.channel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.channel.R;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.user.base.UserLiveData;
import com.tencent.wegame.user.base.WGUser;
import com.tencent.wegame.util.ActivityOpenHelper;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The channel tab's create link (channel_create) offers the user's recent games (24627/21); finishing creates the channel (24627/1) and enters it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class ChannelCreateActivityTest {
    private static volatile JsonElement created;

    @BeforeClass
    public static void startServer() throws Exception {
        LoopbackWeGameServer server = new LoopbackWeGameServer();
        server.on(24627, 21, LoopbackWeGameServer.json(request -> {
            JsonObject game = new JsonObject();
            game.addProperty("game_id", "10001".equals(request.getAsJsonObject().get("user_id").getAsString()) ? 42 : 0);
            game.addProperty("game_name", "sgame");
            JsonArray games = new JsonArray();
            games.add(game);
            JsonObject answer = new JsonObject();
            answer.add("game_info_list", games);
            return answer;
        }));
        server.on(24627, 1, LoopbackWeGameServer.json(request -> {
            created = request;
            JsonObject channel = new JsonObject();
            channel.addProperty("channel_id", 77);
            channel.add("channel_name", request.getAsJsonObject().get("channel_name"));
            JsonObject answer = new JsonObject();
            answer.add("channel_base_info", channel);
            return answer;
        }));
        System.setProperty("wegame.server.url", server.url());
    }

    @Test
    public void createsTheChannelForTheRecentGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WGUser user = new WGUser();
        user.userId = "10001";
        user.name = "Ann";
        ((UserLiveData) WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData()).postUser(user);
        Intent intent = ActivityOpenHelper.buildIntent(app.getString(R.string.app_page_scheme) + "://channel_create");
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("channel_create is not declared", target);
        assertEquals(ChannelCreateActivity.class.getName(), target.activityInfo.name);

        ChannelCreateActivity page = Robolectric.buildActivity(ChannelCreateActivity.class, intent).setup().get();
        ViewGroup games = page.findViewById(R.id.recentGameListLayout);
        for (int t = 0; t < 50 && games.getChildCount() == 0; t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        assertEquals("the recent game is not offered", 1, games.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button ignores taps within 500 ms of boot
        page.findViewById(R.id.mFinishButton).performClick();
        for (int t = 0; t < 50 && !page.isFinishing(); t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        assertNotNull("no create request", created);
        JsonObject request = created.getAsJsonObject();
        assertEquals("Ann的频道", request.get("channel_name").getAsString());
        assertEquals(42, request.get("game_id").getAsLong());
        assertEquals(5, request.get("mic_pos_num").getAsInt());
        assertEquals("10001", request.get("user_id").getAsString());
        Uri enter = shadowOf(page).getNextStartedActivity().getData();
        assertEquals("77", enter.getQueryParameter("channelId"));
    }
}
