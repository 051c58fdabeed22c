package com.tencent.gamejoy.ui.video.qtlive;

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
}
