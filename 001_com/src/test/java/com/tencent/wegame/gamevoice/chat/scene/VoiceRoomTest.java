package com.tencent.wegame.gamevoice.chat.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tencent.gamejoy.voiceball.FloatBallView;
import com.tencent.gamejoy.voiceball.VoiceBallService;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.VoiceBallProtocol;
import com.tencent.wgroom.Service.WGRoomServerInstance;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Entering a voice room: the chat_launcher room joins its voice room through the room service and the GCloud Voice stand-in. */
public class VoiceRoomTest extends VoiceRoom {

    @Test
    public void enteringTheRoomJoinsTheVoiceRoom() {
        openRoom(String.format(ROOM, "", ""));
        assertEquals(777L, WGRoomServerInstance.getInstance().getRoomId());
        assertEquals("in the room", 0, WGRoomServerInstance.getInstance().isVoiceRoomReady());

        // the shown room has the floating-ball service release its float views (ACTION_RELEASE_FLOATLAYER): no ball is left
        Application app = RuntimeEnvironment.getApplication();
        Intent ball;
        do {
            ball = shadowOf(app).getNextStartedService();
        } while (ball != null && ball.getIntExtra(VoiceBallService.ACTION_KEY, 0) != VoiceBallService.ACTION_RELEASE_FLOATLAYER);
        assertEquals(VoiceBallService.class.getName(), app.getPackageManager().resolveService(ball, 0).serviceInfo.name);
        VoiceBallService service = Robolectric.buildService(VoiceBallService.class, ball).create().startCommand(0, 1).get();
        assertSame(service, VoiceBallService.instance);
        assertNull(service.getChatProps());
        assertFalse(WGServiceManager.getService(VoiceBallProtocol.class).isVisible(10001L));

        // the app in the background (the room paused and stopped, no other page resumed): the room moves to the floating ball
        roomController.pause().stop();
        assertEquals(42L, ((JoinChannelBean) service.getChatProps().data).channel_base_info.channel_id);
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        assertTrue(windows.getViews().stream().anyMatch(FloatBallView.class::isInstance));
        // and the user stays in the voice room behind the ball
        runFor(300);
        assertEquals("still in the room", 777L, WGRoomServerInstance.getInstance().getRoomId());
    }
}
