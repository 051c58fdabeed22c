package com.tencent.gamejoy.ui.guide.videoguide;

import static com.tencent.gamejoy.ui.friend.SearchFriendActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.guide.RecommendChannelManager;
import com.tencent.gamejoy.server.GameJoyServer;
import com.tencent.gamejoy.ui.guide.GuideStepManager;

import PindaoProto.TPindaoBriefInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;

/**
 * The video guide as GuideStepManager.prepareGuide opens it: the guide screen plays its video and,
 * when the video has played to its end, moves on to the recommended channels (RecommendChannelActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoViewGuideActivityTest {

    static GameJoyServer server;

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
    public void guideVideoEndsInTheRecommendedChannels() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GuideStepManager.getInstance().prepareGuide(host, -1, null, null, null, true);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertNotNull("the guide opened nothing", open);
        assertEquals(VideoViewGuideActivity.class.getName(), open.getComponent().getClassName());

        VideoViewGuideActivity guide = Robolectric.buildActivity(VideoViewGuideActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CustomVideoView video = guide.findViewById(R.id.guide_view);
        assertNotNull("the guide shows no video", video);
        ShadowVideoView player = shadowOf(video);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertTrue("the guide video is missing", guide.getResources().openRawResource(2131099649).read() >= 0);
        player.getOnCompletionListener().onCompletion(null);

        assertTrue("the guide screen stays open", guide.isFinishing());
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertNotNull("the guide moved on to nothing", next);
        assertEquals(RecommendChannelActivity.class.getName(), next.getComponent().getClassName());
        Activity channels = Robolectric.buildActivity(RecommendChannelActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the recommended channels show no join button", channels.findViewById(R.id.join));
    }

    /** Two recommended channels, both kept selected: join asks the server to follow them (command 28103). */
    @Test
    public void joinFollowsTwoRecommendedChannels() throws Exception {
        ArrayList<TPindaoBriefInfo> channels = RecommendChannelManager.getInstance().getRecommPindaoList();
        channels.clear();
        for (long id = 1; id <= 2; id++) {
            TPindaoBriefInfo channel = new TPindaoBriefInfo();
            channel.pindaoId = id;
            channel.pindaoName = "channel " + id;
            channels.add(channel);
        }
        Activity screen = Robolectric.buildActivity(RecommendChannelActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.join).performClick();

        waitFor(() -> server.commands().contains(28103));
        assertTrue("commands: " + server.commands(), server.commands().contains(28103));
    }
}
