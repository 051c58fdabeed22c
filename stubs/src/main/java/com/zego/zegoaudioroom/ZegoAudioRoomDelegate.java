// Stand-in for the Zego audio room SDK: the receiver of room events.
package com.zego.zegoaudioroom;

import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoConversationMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoUserState;

public interface ZegoAudioRoomDelegate {
    void onKickOut(int reason, String roomID);

    void onDisconnect(int errorCode, String roomID);

    void onStreamUpdate(ZegoAudioStreamType type, ZegoAudioStream stream);

    void onUserUpdate(ZegoUserState[] userStates, int updateType);

    void onUpdateOnlineCount(String roomId, int onlineCount);

    void onRecvRoomMessage(String roomId, ZegoRoomMessage[] messages);

    void onRecvConversationMessage(String fromUserId, String fromUserName, ZegoConversationMessage message);

    void onRecvBigRoomMessage(String roomId, ZegoBigRoomMessage[] messages);

    void onRecvCustomCommand(String userId, String userName, String roomID, String content);

    void onStreamExtraInfoUpdated(ZegoAudioStream[] streams, String roomId);
}
