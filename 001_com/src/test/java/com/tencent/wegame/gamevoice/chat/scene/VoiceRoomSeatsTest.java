package com.tencent.wegame.gamevoice.chat.scene;

import static org.junit.Assert.assertTrue;

import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.base.ChatActivity;

import org.junit.Test;

/** The room's members on mic: once the room is entered, its seats show the members of the join answer. */
public class VoiceRoomSeatsTest extends VoiceRoom {

    @Test
    public void roomSeatsShowTheMembersOnMic() {
        ChatActivity room = openRoom(String.format(ROOM, "", ",\"mic_user_infos\":[{\"user_id\":\"20002\",\"user_name\":\"Bob\",\"mic_pos\":2},"
                + "{\"user_id\":\"30003\",\"user_name\":\"Cid\",\"mic_pos\":3}]"));
        assertTrue(hasText(room.findViewById(R.id.container), "Bob"));
        assertTrue(hasText(room.findViewById(R.id.container), "Cid"));
    }
}
