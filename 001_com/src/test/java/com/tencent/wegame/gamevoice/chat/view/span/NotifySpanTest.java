package com.tencent.wegame.gamevoice.chat.view.span;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = MangodApplication.class)
public class NotifySpanTest {

    @Test
    public void notificationJumpOpensThePageThroughTheIntentService() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NotifySpan.openNotifyJump(activity, "rmpage://main", null, "1");
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no page started", started);
        assertEquals("rmpage://main", started.getDataString());
    }
}
