package com.tencent.wegame.gamevoice.chat.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.base.ChatActivity;
import com.tencent.wgroom.Service.WGRoomServerInstance;
import com.tencent.wgroom.WGRoomConst;

import org.robolectric.shadows.ShadowDialog;

import org.junit.Test;

/** The microphone: on mic 1, the mic is open; the room's mic button closes it and opens it again (showing the capture volume), through the GCloud Voice stand-in. */
public class VoiceRoomMicTest extends VoiceRoom {

    @Test
    public void micButtonTurnsTheMicOffAndOn() {
        ChatActivity room = openRoom(String.format(ROOM, "\"mic_pos\":1,",
                ",\"mic_user_infos\":[{\"user_id\":\"10001\",\"user_name\":\"Ann\",\"mic_pos\":1}]"));
        View mic = room.findViewById(R.id.function_mic);
        assertTrue("on mic 1, the mic button shows", mic.isShown());
        assertEquals("joined on mic 1, the mic opens", WGRoomConst.OpenState.Open.getCode(), WGRoomServerInstance.getInstance().getMicOpenState());

        mic.performClick();
        runFor(300);
        assertEquals(WGRoomConst.OpenState.Close.getCode(), WGRoomServerInstance.getInstance().getMicOpenState());

        mic.performClick();
        runFor(300);
        assertEquals(WGRoomConst.OpenState.Open.getCode(), WGRoomServerInstance.getInstance().getMicOpenState());
        assertTrue("the capture volume shows", ShadowDialog.getLatestDialog() instanceof VolumeAdjustDialog);
    }
}
