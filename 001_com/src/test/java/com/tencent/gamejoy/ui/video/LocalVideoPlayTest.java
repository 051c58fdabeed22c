package com.tencent.gamejoy.ui.video;

import static com.tencent.gamejoy.ui.friend.SearchFriendActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.widget.GridView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.video.videoplayer.VideoTXPlayerFragment;
import com.tencent.qqlive.mediaplayer.logic.MediaPlayerManagerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The video panel's "local videos" (VideoSelectPopActivity) opens the local video grid, which lists
 * the screen recordings in Tencent/shouyoubao/ScreenRecord; a tap on one opens VideoPlayerActivity,
 * whose player (the TVK stand-in's MediaPlayerManager) is handed that file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaPlayerManagerTest.ShadowITable.class)
public class LocalVideoPlayTest {

    @Test
    public void recordingIsListedAndPlayed() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Tencent/shouyoubao/ScreenRecord");
        dir.mkdirs();
        File clip = new File(dir, "20261215-com.tencent.game.mp4");
        FileOutputStream out = new FileOutputStream(clip);
        out.write(new byte[] { 0, 0, 0, 24 });
        out.close();
        String path = dir.getPath() + "/" + clip.getName();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoSelectPopActivity.start(host, false);
        VideoSelectPopActivity panel = Robolectric.buildActivity(VideoSelectPopActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        panel.findViewById(R.id.select_video_local).performClick();
        Intent open = shadowOf(panel).getNextStartedActivity();
        assertEquals(LocalVideoActivity.class.getName(), open.getComponent().getClassName());
        LocalVideoActivity local = Robolectric.buildActivity(LocalVideoActivity.class, open).setup().get();
        final GridView grid = local.findViewById(R.id.local_video_gridview);
        waitFor(() -> grid.getAdapter().getCount() == 1);
        assertEquals(1, grid.getAdapter().getCount());

        grid.getAdapter().getView(0, null, grid).performClick();
        Intent play = shadowOf(local).getNextStartedActivity();
        assertNotNull("the recording opened no player", play);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        VideoTXPlayerFragment fragment = (VideoTXPlayerFragment) player.getSupportFragmentManager()
                .findFragmentById(R.id.video_player_container);
        assertEquals(path, fragment.playerInfo.videoUrl);
        assertEquals(1, fragment.playerInfo.sourceType);
    }
}
