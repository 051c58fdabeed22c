package com.tencent.wegame.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.rn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The React Native page's video call (AppModule: FullscreenVideoPlayerActivity.launchVideoPlayer with the vid) opens
 * the full-screen player: its controller is built from the player's images in assets/videoplayer, with the seek bar's
 * progress layers and thumb.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class FullscreenVideoPlayerActivityTest {

    @Test
    public void videoFromTheRnPageOpensThePlayerWithItsControls() {
        Activity rnPage = Robolectric.buildActivity(Activity.class).setup().get();
        FullscreenVideoPlayerActivity.launchVideoPlayer(rnPage, "vid-1");
        Intent started = shadowOf(rnPage).getNextStartedActivity();
        assertEquals("vid-1", started.getStringExtra("vid"));

        FullscreenVideoPlayerActivity player = Robolectric.buildActivity(FullscreenVideoPlayerActivity.class, started).setup().get();
        assertFalse(player.isFinishing());
        SeekBar seekBar = find((ViewGroup) player.findViewById(R.id.playerContainer), SeekBar.class);
        assertNotNull("the player has no seek bar", seekBar);
        assertNotNull(seekBar.getThumb());
        assertNotNull(seekBar.getProgressDrawable());
    }

    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
