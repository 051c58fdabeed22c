package com.tencent.wegame.channel.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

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

/** One's own homepage lists one's game roles (36892/18); its manage link opens the role manager, which saves the display choice (36892/19). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class RoleManagerActivityTest {
    private static volatile JsonElement saved;

    @BeforeClass
    public static void startServer() throws Exception {
        LoopbackWeGameServer server = new LoopbackWeGameServer();
        server.on(36892, 18, LoopbackWeGameServer.json(request -> {
            JsonObject role = new JsonObject();
            role.addProperty("game_id", 42);
            role.addProperty("game_name", "sgame");
            role.addProperty("zone_id", 7);
            role.addProperty("role_name", "Ann of " + request.getAsJsonObject().get("user_id").getAsString());
            JsonArray roles = new JsonArray();
            roles.add(role);
            JsonObject answer = new JsonObject();
            answer.add("game_roles", roles);
            return answer;
        }));
        server.on(36892, 19, LoopbackWeGameServer.json(request -> {
            saved = request;
            return new JsonObject();
        }));
        System.setProperty("wegame.server.url", server.url());
    }

    @Test
    public void manageLinkSavesWhichRolesShow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WGUser user = new WGUser();
        user.userId = "u1";
        ((UserLiveData) WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData()).postUser(user);
        ActivityOpenHelper.openHomepage(app, "u1", 0);
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        for (int t = 0; t < 50 && home.findViewById(R.id.manage) == null; t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        assertNotNull("the own roles are not shown", home.findViewById(R.id.manage));
        assertTrue(home.findViewById(R.id.manage).performClick());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RoleManagerActivity.class.getName(), next.getComponent().getClassName());

        RoleManagerActivity page = Robolectric.buildActivity(RoleManagerActivity.class, next).setup().get();
        assertEquals("sgame Ann of u1", ((TextView) page.findViewById(R.id.role_name)).getText().toString());
        CheckBox display = page.findViewById(R.id.role_display);
        assertTrue(display.isChecked());
        display.setChecked(false);
        ((View) page.findViewById(R.id.nav_right_text_button).getParent()).performClick();
        for (int t = 0; t < 50 && !page.isFinishing(); t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        assertNotNull("nothing saved", saved);
        assertEquals("u1", saved.getAsJsonObject().get("user_id").getAsString());
        JsonObject cfg = saved.getAsJsonObject().getAsJsonArray("role_display_cfg_list").get(0).getAsJsonObject();
        assertEquals(42, cfg.get("game_id").getAsLong());
        assertEquals(0, cfg.get("display_flag").getAsInt());
        assertTrue(page.isFinishing());
    }
}
