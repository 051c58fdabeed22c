package com.tencent.qqlive.mediaplayer.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.tencent.qqlive.mediaplayer.view.TVK_PlayerVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // DLApp is not in the compile list yet
public class SystemMediaPlayerTest {

    @Test
    public void playerViewTakesAVideoAndReportsPreparedPlayPauseAndCompletion() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        TVK_PlayerVideoView videoView = new TVK_PlayerVideoView(activity);
        activity.setContentView(videoView);
        String url = "file:///sdcard/video/clip.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(url)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        final List<Integer> events = new ArrayList<>();
        Handler listener = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                events.add(msg.what);
            }
        };

        IPlayerBase player = PlayerBaseFactory.createSystemPlayer(activity, listener, videoView);
        player.reset();
        player.open(url, 0, 0, 0, null, true);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, videoView.getSysPlayerView().getVisibility());
        assertEquals(View.GONE, videoView.getSelfPlayerView().getVisibility());
        assertTrue(player.isPrepared());
        assertEquals(3000, player.getDuration());

        player.start();
        assertTrue(player.isPlaying2());
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        player.pause();
        assertFalse(player.isPlaying2());
        assertEquals(IPlayerBase.PlayerState.PAUSED.ordinal(), player.getState());
        player.resume();
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS);

        // 2: prepared, 0: played to the end
        assertEquals(2, (int) events.get(0));
        assertEquals(0, (int) events.get(events.size() - 1));
        assertFalse(player.isPrepared() && player.isPlaying2());
    }
}
