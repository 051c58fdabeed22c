package com.tencent.wegame.gamevoice.chat.core;

import com.tencent.wegame.greendao.model.Msg;

/**
 * 消息订阅者
 */
public interface IMsgSubscriber {

    /**
     * 消息事件回调
     * @param mEvent    事件类型
     * @param msg       消息体本身
     */
    void onMsgEvent(MsgEvent mEvent, Msg msg);

}
