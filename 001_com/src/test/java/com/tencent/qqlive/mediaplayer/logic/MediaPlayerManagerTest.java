package com.tencent.qqlive.mediaplayer.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.view.SurfaceHolder;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_SDKMgr;
import com.tencent.qqlive.mediaplayer.view.TVK_PlayerVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // DLApp is not in the compile list yet
public class MediaPlayerManagerTest {

    @Test
    public void factoryPlayerOpensAUrlOnceTheSurfaceIsThereAndPlaysIt() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        TVK_PlayerVideoView videoView = new TVK_PlayerVideoView(activity);
        activity.setContentView(videoView);
        String url = "file:///sdcard/video/clip.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(url)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));

        TVK_IMediaPlayer player = TVK_SDKMgr.getProxyFactory().createMediaPlayer(activity, videoView);
        assertTrue(player instanceof MediaPlayerManager);
        final List<String> events = new ArrayList<>();
        player.setOnVideoPreparedListener(new TVK_IMediaPlayer.OnVideoPreparedListener() {
            @Override
            public void onVideoPrepared(TVK_IMediaPlayer p) {
                events.add("prepared");
            }
        });

        player.openMediaPlayerByUrl(activity, url, 0);
        ShadowLooper.idleMainLooper();
        // the system player's surface comes up: the waiting open goes on
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(videoView.getSysPlayerView()).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        ShadowLooper.idleMainLooper();
        assertEquals("prepared", events.get(0));
        assertEquals(3000, player.getDuration());

        player.start();
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(player.isPlaying());
        // (the end of play is reported through the native pi library, which is not here)
    }
}
