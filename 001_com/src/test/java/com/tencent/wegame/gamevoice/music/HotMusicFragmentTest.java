package com.tencent.wegame.gamevoice.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.gamevoice.R;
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

/** A channel member's music list has a hot tab, which lists the first page of hot songs (0x6037/4 from start 0). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class HotMusicFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("wegame.server.url", new LoopbackWeGameServer(0x6037, 4, request -> {
            int start = request.getAsJsonObject().get("start").getAsInt();
            JsonObject music = new JsonObject();
            music.addProperty("music_id", "h" + start);
            music.addProperty("music_name", "Hit" + start);
            music.addProperty("music_singer", "Bob");
            JsonObject hot = new JsonObject();
            hot.add("music", music);
            JsonArray songs = new JsonArray();
            songs.add(hot);
            JsonObject answer = new JsonObject();
            answer.add("music_list", songs);
            answer.addProperty("is_finish", 1);
            return answer;
        }).url());
    }

    @Test
    public void hotTabListsTheHotSongs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChannelBean channel = new ChannelBean();
        channel.channel_id = 42;
        MusicListActivity.enterMusicList(app, null, channel, Identity.MEMBER, MicStatus.OFFMIC);
        MusicListActivity page = Robolectric.buildActivity(MusicListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ViewPager pager = page.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        TextView song = null;
        for (int t = 0; t < 50 && song == null; t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
            song = MusicListActivityTest.find(page.getWindow().getDecorView(), "Hit0-Bob");
        }
        assertNotNull("the hot song is not listed", song);
    }
}
