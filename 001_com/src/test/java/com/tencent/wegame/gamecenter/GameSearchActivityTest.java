package com.tencent.wegame.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.rn.RNLauncherActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The game center's search box opens app_page_scheme://game_search; a guest's typed words go to the game
 * search (24583/35), the games of that name are listed, and tapping one opens its detail page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class GameSearchActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // the games the server knows; it answers those whose name holds the words
        String[] names = {"Night raid", "Day off"};
        LoopbackWeGameServer server = new LoopbackWeGameServer();
        server.on(24583, 35, LoopbackWeGameServer.json(request -> {
            JsonArray found = new JsonArray();
            for (int i = 0; i < names.length; i++) {
                if (names[i].contains(request.getAsJsonObject().get("match_words").getAsString())) {
                    JsonObject game = new JsonObject();
                    game.addProperty("game_id", 7 + i);
                    game.addProperty("name", names[i]);
                    found.add(game);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("game_info_list", found);
            return answer;
        }));
        System.setProperty("wegame.server.url", server.url());
    }

    @Test
    public void typedWordsListTheGamesOfThatName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as GameCenterNavigationBar's launchActivityUsingDefaultScheme("game_search") builds it
        Intent intent = new Intent().setData(Uri.parse(app.getString(R.string.app_page_scheme) + "://game_search"));
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("the link is declared", target);
        assertEquals(GameSearchActivity.class.getName(), target.activityInfo.name);
        GameSearchActivity page = Robolectric.buildActivity(GameSearchActivity.class, intent).setup().get();

        ((EditText) page.findViewById(R.id.et_search)).setText("raid");
        ViewGroup list = page.findViewById(R.id.recyclerview);
        TextView name = null;
        for (int i = 0; i < 100 && name == null; i++) {
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            name = list.getChildCount() > 0 ? list.getChildAt(0).findViewById(R.id.tv_game_name) : null;
            Thread.sleep(50);
        }
        assertNotNull("the search lists no game", name);
        assertEquals(1, list.getChildCount());
        assertEquals("Night raid", name.getText().toString());

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals("7", detail.getData().getQueryParameter("game_id"));
        assertEquals(RNLauncherActivity.class.getName(),
                app.getPackageManager().resolveActivity(detail, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
    }
}
