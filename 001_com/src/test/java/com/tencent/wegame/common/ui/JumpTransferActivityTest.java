package com.tencent.wegame.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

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
public class JumpTransferActivityTest {

    @Test
    public void pageLinkIsOpenedThroughTheIntentService() {
        Uri link = new Uri.Builder().scheme("rmpage").authority("jump")
                .appendQueryParameter("intent", "rmpage://main").build();
        JumpTransferActivity activity = Robolectric.buildActivity(JumpTransferActivity.class,
                new Intent(Intent.ACTION_VIEW, link)).create().get();
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no page started", started);
        assertEquals("rmpage://main", started.getDataString());
    }
}
