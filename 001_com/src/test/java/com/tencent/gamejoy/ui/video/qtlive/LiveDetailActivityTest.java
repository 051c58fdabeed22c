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

    private static LiveDetailActivity startRoom() throws Exception {
        java.lang.reflect.Field f = com.tencent.gamejoy.app.DLApp.class.getDeclaredField("appContext");
        f.setAccessible(true);
        f.set(null, RuntimeEnvironment.getApplication());
        java.lang.reflect.Field h = com.tencent.gamejoy.app.DLApp.class.getDeclaredField("workerHandler");
        h.setAccessible(true);
        h.set(null, new android.os.Handler(android.os.Looper.getMainLooper()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class)
                .putExtra("VideoLiveDetailActivity.roomId", "1001");
        return Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
    }

    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void aReceivedBatchShowsEachMessageOnce() throws Exception {
        LiveDetailActivity activity = startRoom();
        Object chatFragment = field(activity, "chatRoomFragment");
        ChatMsgAdapter adapter = (ChatMsgAdapter) field(chatFragment, "chatAdapter");
        int before = adapter.getCount();

        java.util.ArrayList<ChatMsg> batch = new java.util.ArrayList<ChatMsg>();
        batch.add(new ChatMsg(201, "first", 1, 0, "A", 10, new byte[0]));
        batch.add(new ChatMsg(202, "second", 2, 0, "B", 10, new byte[0]));
        ((LiveChatListener) field(chatFragment, "chatListener")).onRecvMsgList(batch, 0);

        assertEquals(before + 2, adapter.getCount());
    }

    @Test
    public void aFailedFollowLeavesTheNextTapAFollow() throws Exception {
        LiveDetailActivity activity = startRoom();
        java.lang.reflect.Field info = LiveDetailActivity.class.getDeclaredField("roomInfo");
        info.setAccessible(true);
        info.set(activity, new TelreZo.TGetVideoPlayRoomInfoRsp());
        com.tencent.component.event.EventSource live = new com.tencent.component.event.EventSource("VideoLive");
        // not following: the follow request fails (event 10), then the user taps follow again (event 7)
        activity.onNotify(com.tencent.component.event.Event.obtain(10, live, null, new Object[] {null}));
        activity.onNotify(com.tencent.component.event.Event.obtain(7, live, null, new Object[0]));

        ChatRoomFragment chat = (ChatRoomFragment) field(activity, "chatRoomFragment");
        assertEquals("已关注", chat.headerPanel.roomOperButton.getText().toString());
    }

    @Test
    public void aCommentWrittenWithoutDanmuDoesNotThrow() throws Exception {
        LiveDetailActivity activity = startRoom();
        Intent data = new Intent().putExtra("key_result_content", "hello");
        // no start info, so the player has no danmu; the text goes on to the chat
        activity.onActivityResult(1, android.app.Activity.RESULT_OK, data);
    }
}
