package com.tencent.gamemgc.qtlive;

/**
 * Eagerly created singleton.
 */
public class QTLiveRoomManager {

    private static QTLiveRoomManager instance = new QTLiveRoomManager();

    public static QTLiveRoomManager getInstance() {
        return instance;
    }

    /**
     * Returns a new room on every call. Two calls with the same ids give independent rooms.
     */
    public QTLiveRoom createRoom(long roomId, long subRoomId) {
        return new QTLiveRoom(roomId, subRoomId);
    }
}
