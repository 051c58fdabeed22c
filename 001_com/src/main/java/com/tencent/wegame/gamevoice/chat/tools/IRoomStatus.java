package com.tencent.wegame.gamevoice.chat.tools;

/**
 * Told of the room status carried by channel updates (team forming or not).
 */
public interface IRoomStatus {

    void updateByRoomStatus(int status);
}
