package com.tencent.wegame.channel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.bean.JoinChannelBean;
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

/** The owner's channel info page (24627/2) opens the name setting, which shows the name and sends the new one (24627/3). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class ChannelSettingV2ActivityTest {
    private static volatile JsonElement changed;

    @BeforeClass
    public static void startServer() throws Exception {
        LoopbackWeGameServer server = new LoopbackWeGameServer();
        server.on(24627, 2, LoopbackWeGameServer.json(request -> {
            JsonObject channel = new JsonObject();
            channel.addProperty("channel_id", request.getAsJsonObject().get("channel_id").getAsLong());
            channel.addProperty("channel_name", "Night raid");
            channel.addProperty("channel_plat", "qq");
            JsonObject owner = new JsonObject();
            owner.addProperty("user_id", request.getAsJsonObject().get("user_id").getAsString());
            channel.add("owner_info", owner);
            JsonObject answer = new JsonObject();
            answer.add("channel_base_info", channel);
            return answer;
        }));
        server.on(24627, 3, LoopbackWeGameServer.json(request -> {
            changed = request;
            return new JsonObject();
        }));
        System.setProperty("wegame.server.url", server.url());
    }

    @Test
    public void ownerRenamesTheChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WGUser user = new WGUser();
        user.userId = "u1";
        ((UserLiveData) WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData()).postUser(user);
        Intent intent = ActivityOpenHelper.buildIntent(app.getString(R.string.app_page_scheme) + "://channel_info_v2?channelId=42");
        JoinChannelBean join = new JoinChannelBean();
        join.user_type = 1;
        intent.putExtra("JoinChannelBean", join);
        ChannelInfoV2Activity info = Robolectric.buildActivity(ChannelInfoV2Activity.class, intent).setup().get();
        View name = info.findViewById(R.id.name_frame);
        for (int t = 0; t < 50 && !info.findViewById(R.id.name_arrow).isShown(); t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        assertTrue("the owner cannot rename", name.performClick());
        Intent next = shadowOf(info).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ChannelSettingV2Activity.class.getName(), next.getComponent().getClassName());

        ChannelSettingV2Activity page = Robolectric.buildActivity(ChannelSettingV2Activity.class, next).setup().get();
        EditText input = page.findViewById(R.id.input);
        assertEquals("Night raid", input.getText().toString());
        input.setText("Day raid");
        page.findViewById(R.id.nav_right_text_button).performClick();
        for (int t = 0; t < 50 && !page.isFinishing(); t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        assertNotNull("no rename request", changed);
        assertEquals("Day raid", changed.getAsJsonObject().get("channel_name").getAsString());
        assertEquals(42, changed.getAsJsonObject().get("channel_id").getAsLong());
        assertEquals("u1", changed.getAsJsonObject().get("user_id").getAsString());
        assertTrue("the rename's answer was not taken", page.isFinishing());
    }
}
