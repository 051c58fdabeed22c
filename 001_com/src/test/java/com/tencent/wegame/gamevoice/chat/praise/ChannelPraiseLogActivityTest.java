package com.tencent.wegame.gamevoice.chat.praise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.channel.homepage.HomepageActivity;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.resource.GlobalConfig;
import com.tencent.wegame.user.base.UserLiveData;
import com.tencent.wegame.user.base.WGUser;
import com.tencent.wegame.util.ActivityOpenHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The praise count on one's own homepage opens the praise log (user_praise_log), which shows the counts (0x6033/0x44) and who praised (24627/69). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class ChannelPraiseLogActivityTest {

    private static ChannelPraiseLogActivity openOwnPraiseLog() {
        Application app = RuntimeEnvironment.getApplication();
        WGUser user = new WGUser();
        user.userId = "u1";
        ((UserLiveData) WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData()).postUser(user);
        ActivityOpenHelper.openHomepage(app, "u1", 0);
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        home.findViewById(com.tencent.wegame.channel.R.id.praiseNumberText).performClick();
        Intent log = shadowOf(home).getNextStartedActivity();
        assertEquals("user_praise_log", log.getData().getHost());
        ChannelPraiseLogActivity page = Robolectric.buildActivity(ChannelPraiseLogActivity.class, log).setup().get();
        for (int t = 0; t < 50; t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return page;
    }

    @Test
    public void showsTheCountsOfTheUser() throws Exception {
        GlobalConfig.serverUrl = new LoopbackWeGameServer(0x6033, 0x44, request -> {
            JsonObject answer = new JsonObject();
            boolean self = "u1".equals(request.getAsJsonObject().get("user_id").getAsString());
            answer.addProperty("total_num", self ? 12 : 0);
            answer.addProperty("today_num", self ? 3 : 0);
            answer.addProperty("left_praise_prop", self ? 5 : 0);
            return answer;
        }).url();
        ChannelPraiseLogActivity page = openOwnPraiseLog();
        assertEquals("12", ((TextView) page.findViewById(R.id.totalNumber)).getText().toString());
        assertEquals("3", ((TextView) page.findViewById(R.id.todayNumber)).getText().toString());
        assertEquals("5", ((TextView) page.findViewById(R.id.remainNumber)).getText().toString());
        assertEquals(5, page.getRemainCount());
    }

    @Test
    public void receivedTabListsWhoPraised() throws Exception {
        GlobalConfig.serverUrl = new LoopbackWeGameServer(24627, 69, request -> {
            JsonArray list = new JsonArray();
            JsonObject record = new JsonObject();
            record.addProperty("user_id", "u2");
            record.addProperty("nick", request.getAsJsonObject().get("type").getAsInt() == 1 ? "Bob" : "Carl");
            record.addProperty("num", 4);
            list.add(record);
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            answer.addProperty("is_finish", 1);
            return answer;
        }).url();
        ChannelPraiseLogActivity page = openOwnPraiseLog();
        TextView nick = page.findViewById(R.id.nickname);
        assertEquals("Bob", nick.getText().toString());
        assertTrue(nick.isShown());
    }
}
