package com.tencent.wegame.gamevoice.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.mangod.MangodApplication;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The room's next looped track (the broadcast music_loop_play the room helpers send) is reported to the server as playing (24631/9). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class MusicPlayingReceiverTest {

    private static final BlockingQueue<JsonElement> reported = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("wegame.server.url", new LoopbackWeGameServer(24631, 9, request -> {
            reported.add(request);
            return new JsonObject();
        }).url());
    }

    @Test
    public void loopedTrackIsReportedAsPlaying() throws Exception {
        // as WGRoomV2's track timer builds it
        Intent intent = new Intent("music_loop_play");
        intent.putExtra("music", "{\"music_id\":\"m7\",\"music_name\":\"Song\"}");
        intent.putExtra("channel_id", "42");
        intent.putExtra("pre_download_list", new ArrayList<String>());
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        ShadowLooper.idleMainLooper();

        JsonElement request = reported.poll(5, TimeUnit.SECONDS);
        assertNotNull("nothing reached the server", request);
        assertEquals("{\"channel_id\":42,\"status\":1,\"music_id\":\"m7\"}", request.toString());
    }
}
