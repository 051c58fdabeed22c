package com.tencent.gamejoy.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.server.GameJoyServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * A game's detail screen as the program opens it (QQGameDetailActivity.start with a game id): it asks
 * the server for the game's detail (command 3); the loopback server stand-in serves no detail, so
 * the screen shows its failure view and toast.
 */
@RunWith(RobolectricTestRunner.class)
public class QQGameDetailActivityTest {

    private static GameJoyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new GameJoyServer();
        System.setProperty("gamejoy.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void asksForTheDetailAndShowsTheFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        QQGameDetailActivity.start(app, 1234L);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("start opened nothing", started);

        QQGameDetailActivity detail = Robolectric.buildActivity(QQGameDetailActivity.class, started).setup().get();
        assertFalse("the screen closed", detail.isFinishing());
        View failed = detail.findViewById(R.id.detail_failed_layout);
        for (int i = 0; i < 100 && failed.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue("no detail request reached the server: " + server.commands(), server.commands().contains(3));
        assertEquals(View.VISIBLE, failed.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("获取详情失败。"));
    }
}
