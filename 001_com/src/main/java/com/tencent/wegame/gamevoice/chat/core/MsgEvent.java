package com.tencent.wegame.gamevoice.chat.core;

/**
 * 消息事件类型
 */
public enum MsgEvent {
    /**
     * 数据增加事件，接收到新的消息
     */
    MSG_ADD,

    /**
     * 数据修改事件
     */
    MSG_MOD,

    /**
     * 数据删除事件
     */
    MSG_DEL,
}
