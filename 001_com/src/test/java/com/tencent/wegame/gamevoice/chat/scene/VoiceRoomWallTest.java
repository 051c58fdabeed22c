package com.tencent.wegame.gamevoice.chat.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.base.ChatActivity;
import com.tencent.wegame.gamevoice.ding.DingActivity;
import com.tencent.wegame.gamevoice.ding.DingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** In a joined voice room the wall tab opens app_page_scheme://channel_ding, the wall of the room's channel for the user's identity. */
public class VoiceRoomWallTest extends VoiceRoom {

    @Test
    public void wallTabOpensTheChannelWall() {
        ChatActivity room = openRoom(String.format(ROOM, "\"user_type\":1,", ""));
        assertTrue(room.findViewById(R.id.tab_wall).performClick());
        Intent intent = shadowOf(room).getNextStartedActivity();
        assertNotNull("the wall tab starts no page", intent);
        ResolveInfo target = room.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("the channel_ding link is not declared", target);
        assertEquals(DingActivity.class.getName(), target.activityInfo.name);
        assertEquals(42, intent.getIntExtra("channelId", 0));
        assertNotNull(intent.getSerializableExtra("identity"));

        DingActivity wall = Robolectric.buildActivity(DingActivity.class, intent).setup().get();
        runFor(300);
        assertFalse("the wall closed", wall.isFinishing());
        assertTrue(wall.getSupportFragmentManager().findFragmentById(R.id._fragment_container_) instanceof DingFragment);
        assertTrue(wall.findViewById(R.id.pull_recycler).isShown());
    }
}
