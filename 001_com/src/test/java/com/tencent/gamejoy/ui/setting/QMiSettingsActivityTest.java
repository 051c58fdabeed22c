package com.tencent.gamejoy.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.server.LoopbackCommandServer;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;

import RalvoMex.TBodyGetGameExtendInfoRsp;
import RalvoMex.TGameExtendInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The assistant switches as the settings screen's QMi row opens them: the installed packages go to the server
 * (1004), whose answer lists each game with its switch; turning one off sends the operation (1011).
 */
@RunWith(RobolectricTestRunner.class)
public class QMiSettingsActivityTest {

    @Test
    public void listsTheGamesAndSendsASwitchedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TGameExtendInfo game = new TGameExtendInfo();
        game.gamePkgName = app.getPackageName();
        game.pluginShowType = 3;
        TBodyGetGameExtendInfoRsp answer = new TBodyGetGameExtendInfoRsp();
        answer.vGameExtendInfo = new ArrayList<TGameExtendInfo>();
        answer.vGameExtendInfo.add(game);
        LoopbackCommandServer server = new LoopbackCommandServer(1004, answer);
        System.setProperty("gamejoy.server.url", server.url());
        try {
            SearchFriendActivityTest.signIn(10001L);
            GameHallSettingActivity settings = Robolectric.buildActivity(GameHallSettingActivity.class,
                    new Intent(app, GameHallSettingActivity.class)).setup().get();
            settings.findViewById(R.id.setting_relati_Qmi).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(settings).getNextStartedActivity();
            assertNotNull("the QMi row opened nothing", started);

            QMiSettingsActivity screen = Robolectric.buildActivity(QMiSettingsActivity.class, started).setup().get();
            final ListView list = (ListView) screen.findViewById(R.id.settings_list);
            SearchFriendActivityTest.waitFor(() -> list.getAdapter().getCount() > 0);
            assertTrue("no game request reached the server: " + server.commands(), server.commands().contains(1004));
            assertEquals(1, list.getAdapter().getCount());
            View row = list.getAdapter().getView(0, null, list);
            assertEquals(app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString(),
                    ((TextView) row.findViewById(R.id.settings_app_name)).getText().toString());
            CompoundButton toggle = (CompoundButton) row.findViewById(R.id.settings_switch);
            assertTrue("the game's switch is off", toggle.isChecked());

            toggle.setChecked(false);
            SearchFriendActivityTest.waitFor(() -> server.commands().contains(1011));
            assertTrue("the switch reached no server: " + server.commands(), server.commands().contains(1011));
        } finally {
            server.stop();
        }
    }
}
