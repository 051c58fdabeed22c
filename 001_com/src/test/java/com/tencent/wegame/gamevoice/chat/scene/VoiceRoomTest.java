package com.tencent.wegame.gamevoice.chat.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.wgroom.Service.WGRoomServerInstance;

import org.junit.Test;

/** Entering a voice room: the chat_launcher room joins its voice room through the room service and the GCloud Voice stand-in. */
public class VoiceRoomTest extends VoiceRoom {

    @Test
    public void enteringTheRoomJoinsTheVoiceRoom() {
        openRoom(String.format(ROOM, "", ""));
        assertEquals(777L, WGRoomServerInstance.getInstance().getRoomId());
        assertEquals("in the room", 0, WGRoomServerInstance.getInstance().isVoiceRoomReady());
    }
}
