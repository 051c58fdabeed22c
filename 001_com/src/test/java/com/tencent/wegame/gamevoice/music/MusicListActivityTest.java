package com.tencent.wegame.gamevoice.music;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.gamevoice.chat.entity.Identity;
import com.tencent.wegame.gamevoice.chat.entity.MicStatus;
import com.tencent.wegame.mangod.MangodApplication;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The voice room's music frame opens the music list (MusicListActivity.enterMusicList), whose channel tab lists the channel's songs (24631/3). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class MusicListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("wegame.server.url", new LoopbackWeGameServer(24631, 3, request -> {
            JsonArray songs = new JsonArray();
            if (request.getAsJsonObject().get("channel_id").getAsLong() == 42) {
                JsonObject song = new JsonObject();
                song.addProperty("music_id", "m7");
                song.addProperty("music_name", "Song");
                song.addProperty("music_singer", "Ann");
                songs.add(song);
            }
            JsonObject answer = new JsonObject();
            answer.add("music_list", songs);
            answer.addProperty("is_finish", 1);
            return answer;
        }).url());
    }

    @Test
    public void channelTabListsTheChannelSongs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // what the room's music frame (VoiceChatFragment) passes for a channel member with nothing playing
        ChannelBean channel = new ChannelBean();
        channel.channel_id = 42;
        channel.channel_name = "Night raid";
        MusicListActivity.enterMusicList(app, null, channel, Identity.MEMBER, MicStatus.OFFMIC);
        Intent intent = shadowOf(app).getNextStartedActivity();
        MusicListActivity page = Robolectric.buildActivity(MusicListActivity.class, intent).setup().get();
        TextView song = null;
        for (int t = 0; t < 50 && song == null; t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
            song = find(page.getWindow().getDecorView(), "Song-Ann");
        }
        assertNotNull("the channel's song is not listed", song);
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
