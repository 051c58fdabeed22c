package com.tencent.wegame.freeplay.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tencent.wegame.common.config.ConfigManager;
import com.tencent.wegame.freeplay.AlarmMgr;
import com.tencent.wegame.freeplay.ShieldManager;
import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * With SMS shielding on, starting to shield a game sends the poll one interval later; the poll
 * reaches PollReceiver, which asks the game plugin for that game's state.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = MangodApplication.class)
public class PollReceiverTest {

    @Test
    public void pollAsksThePluginForTheGameState() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigManager.getInstance().putBooleanConfig("shield_sms", true);
        ShieldManager.getInstance().startShielding(AlarmMgr.AlarmReson.GAME_START, "1001");
        ShadowLooper.idleMainLooper(AlarmMgr.INTERVAL_MS + 1000, java.util.concurrent.TimeUnit.MILLISECONDS);

        Intent ask = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.tencent.tgp.wzry.gameplugin.msg".equals(sent.getAction())) {
                ask = sent;
            }
        }
        assertNotNull("the poll did not reach PollReceiver", ask);
        assertEquals("com.tencent.tgp.wzry.gameplugin", ask.getPackage());
        assertEquals("query_game_state", ask.getStringExtra("cmd"));
        assertEquals("1001", ask.getStringExtra("param"));
    }
}
