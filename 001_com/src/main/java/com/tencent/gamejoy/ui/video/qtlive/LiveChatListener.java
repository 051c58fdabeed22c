/*
 * Callback contract through which the live-room chat layer reports request progress, incoming
 * chat, room info and connection changes to the screen that uses it. LiveChatManager turns decoded
 * broadcasts into ChatMsg lists and delivers them through onChatMsgs. Implementations receive each
 * batch as one list.
 */
package com.tencent.gamejoy.ui.video.qtlive;

import TelreZo.TGetVideoPlayRoomInfoRsp;

import com.tencent.mgcproto.videogiftsysmsgsvr.GetSybRoomInfoRsp;

import com.tencent.gamemgc.qtlive.QTLiveRoom;

import java.util.ArrayList;

/**
 * 直播间底层数据监听器
**/
public interface LiveChatListener {


    /**
     * 请求发送成功
     * 
     * @param request
     */
    public void onRequestSent(QTLiveRoom.Request request);

    /**
     * 请求返回结果
     * 
     * @param request 请求信息
     * @param success 是否成功
     */
    public void onRequestResult(QTLiveRoom.Request request, boolean success);

    /**
     * 收到聊天信息
     */
    public void onChatMsgs(ArrayList<ChatMsg> msgs);

    /**
     * 直播间信息
     */
    public void onVideoRoomInfo(TGetVideoPlayRoomInfoRsp rspBody);

    public void onSybRoomInfo(GetSybRoomInfoRsp rspBody);

    /**
     * 发送结果: 2 成功, 3 失败
     */
    public void onSendMsg(Object msgObj, int result);

    /**
     * Receives a list of messages together with a tvid value.
     */
    public void onRecvMsgList(ArrayList<ChatMsg> msgList, int tvid);

    /**
     * Delivers a message as its type code and its undecoded payload bytes.
     */
    public void onRecvMsg(Integer msgType, byte[] payload);

    public void onEnterRoom();

    public void onDisconnectChat();

    public void onConnectChat();
}
