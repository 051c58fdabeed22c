package com.tencent.wegame.gamevoice.chat.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.channel.ui.ChannelInfoV2Activity;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.gamevoice.R;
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

/** The room owner's channel info page (channel_info_v2, 24627/2) offers the identity manager, which lists the channel's roles and the members' entry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class IdentifyMgrActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("wegame.server.url", new LoopbackWeGameServer(24627, 2, request -> {
            JsonObject channel = new JsonObject();
            channel.addProperty("channel_id", request.getAsJsonObject().get("channel_id").getAsLong());
            channel.addProperty("channel_name", "Night raid");
            channel.addProperty("channel_plat", "qq");
            JsonObject owner = new JsonObject();
            owner.addProperty("user_id", request.getAsJsonObject().get("user_id").getAsString());
            channel.add("owner_info", owner);
            JsonObject role = new JsonObject();
            role.addProperty("role_id", 1);
            role.addProperty("role_name", "Captain");
            role.addProperty("role_color", "#ff0000ff");
            JsonArray roles = new JsonArray();
            roles.add(role);
            channel.add("channel_role_infos", roles);
            JsonObject answer = new JsonObject();
            answer.add("channel_base_info", channel);
            return answer;
        }).url());
    }

    @Test
    public void ownerOpensTheRolesOfTheChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WGUser user = new WGUser();
        user.userId = "u1";
        ((UserLiveData) WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData()).postUser(user);
        // as the room's info button (VoiceChatFragment) builds it for the channel's owner
        Intent intent = ActivityOpenHelper.buildIntent(app.getString(R.string.app_page_scheme) + "://channel_info_v2?channelId=42");
        JoinChannelBean join = new JoinChannelBean();
        join.user_type = 1;
        intent.putExtra("JoinChannelBean", join);
        ChannelInfoV2Activity info = Robolectric.buildActivity(ChannelInfoV2Activity.class, intent).setup().get();
        View identities = info.findViewById(com.tencent.wegame.channel.R.id.identify_frame);
        for (int t = 0; t < 50 && !identities.isShown(); t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        assertTrue("the owner is offered no identity manager", identities.performClick());
        Intent next = shadowOf(info).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(IdentifyMgrActivity.class.getName(), next.getComponent().getClassName());

        IdentifyMgrActivity page = Robolectric.buildActivity(IdentifyMgrActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        assertEquals("Captain", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("成员", ((TextView) list.getChildAt(1)).getText().toString());
    }
}
