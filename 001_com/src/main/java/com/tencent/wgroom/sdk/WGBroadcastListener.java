package com.tencent.wgroom.sdk;

/**
 * BroadcastType declares no constants, so broadcastType values are not listed here.
 */
public interface WGBroadcastListener {

    final class BroadcastType {
    }

    /**
     * 聊天室广播消息的回调
     *
     * @param broadcastType 见 {@link BroadcastType}
     * @param msg           广播消息
     */
    void onBroadcast(int broadcastType, WGBroadcastMsg msg);


}
