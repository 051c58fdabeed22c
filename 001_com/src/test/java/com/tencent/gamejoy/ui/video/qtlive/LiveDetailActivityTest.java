package com.tencent.gamejoy.ui.video.qtlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.FlowerButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.component.app.BaseApplication.class) // DLApp is not in the compile list yet
public class LiveDetailActivityTest {

    @Test
    public void theRoomOpensWithPlayerChatAndFlowerButton() throws Exception {
        // what DLApp's onCreate sets, which TActivity needs
        java.lang.reflect.Field f = com.tencent.gamejoy.app.DLApp.class.getDeclaredField("appContext");
        f.setAccessible(true);
        f.set(null, RuntimeEnvironment.getApplication());
        java.lang.reflect.Field h = com.tencent.gamejoy.app.DLApp.class.getDeclaredField("workerHandler");
        h.setAccessible(true);
        h.set(null, new android.os.Handler(android.os.Looper.getMainLooper()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class)
                .putExtra("VideoLiveDetailActivity.roomId", "1001");
        LiveDetailActivity activity = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();

        assertNotNull(activity.videoPlayerFragment.getView());
        assertNotNull(activity.findViewById(R.id.layout_fragment_chat_room));
        // the player has a flower container of the same id for fullscreen; the small-screen one
        // holds the flower button until then
        ViewGroup flowerContainer = (ViewGroup) activity.flowerButton.getParent();
        assertEquals(R.id.send_flower_con, flowerContainer.getId());
        assertTrue(activity.flowerButton instanceof FlowerButton);
        assertTrue(activity.flowerButton.isShown());
        assertNotNull(activity.videoPlayerFragment.giftButton);
    }
}
