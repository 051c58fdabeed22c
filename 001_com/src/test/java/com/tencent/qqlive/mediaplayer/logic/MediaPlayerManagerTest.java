package com.tencent.qqlive.mediaplayer.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_SDKMgr;
import com.tencent.qqlive.mediaplayer.view.TVK_PlayerVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import pi.ITable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = MediaPlayerManagerTest.ShadowITable.class)
public class MediaPlayerManagerTest {

    /** The native pi library (the play reports' tables) is not here: its tables hold nothing. */
    @Implements(ITable.class)
    public static class ShadowITable {
        @Implementation
        protected static ITable create() {
            return new ITable(0);
        }
    }

    @Test
    public void factoryPlayerRefusesToOpenWithoutALicensedAppKey() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        TVK_PlayerVideoView videoView = new TVK_PlayerVideoView(activity);
        activity.setContentView(videoView);

        TVK_IMediaPlayer player = TVK_SDKMgr.getProxyFactory().createMediaPlayer(activity, videoView);
        assertTrue(player instanceof MediaPlayerManager);
        final List<String> events = new ArrayList<>();
        player.setOnVideoPreparedListener(new TVK_IMediaPlayer.OnVideoPreparedListener() {
            @Override
            public void onVideoPrepared(TVK_IMediaPlayer p) {
                events.add("prepared");
            }
        });
        player.setOnErrorListener(new TVK_IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(TVK_IMediaPlayer p, int type, int code, int extra, String detail) {
                events.add(type + "/" + code);
                return true;
            }
        });

        // the app key check has no licence server behind it: the open is refused as not authorised
        player.openMediaPlayerByUrl(activity, "file:///sdcard/video/clip.mp4", 0);
        ShadowLooper.idleMainLooper();
        assertEquals("[123/105]", events.toString());
        assertFalse(player.isPlaying());
    }

    @Test
    public void openWithoutVideoInfoReportsInvalidParam() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        TVK_PlayerVideoView videoView = new TVK_PlayerVideoView(activity);
        activity.setContentView(videoView);

        TVK_IMediaPlayer player = TVK_SDKMgr.getProxyFactory().createMediaPlayer(activity, videoView);
        final List<String> events = new ArrayList<>();
        player.setOnErrorListener(new TVK_IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(TVK_IMediaPlayer p, int type, int code, int extra, String detail) {
                events.add(type + "/" + code);
                return true;
            }
        });

        player.openMediaPlayer(activity, null, null, "", 0);
        ShadowLooper.idleMainLooper();
        assertEquals("[123/101]", events.toString());
    }
}
