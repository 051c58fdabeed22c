/*
 * Receives room broadcast messages from WGRoomServerInstance, converts each one to a Msg and hands
 * it to MSG_ADD subscribers through the base class. bindEngine starts this flow and unbindEngine
 * ends it.
 */
package com.tencent.wegame.gamevoice.chat.core;

import com.tencent.common.log.TLog;
import com.tencent.wegame.gamevoice.chat.tools.MsgParser;
import com.tencent.wegame.greendao.model.Msg;
import com.tencent.wgroom.Service.WGRoomServerInstance;
import com.tencent.wgroom.sdk.WGBroadcastListener;
import com.tencent.wgroom.sdk.WGBroadcastMsg;

/**
 * 房间广播消息代理处理类
 */
public class BroadcastMsgProxy extends IMsgProxy {

    private BroadcastMsgProxy() {
    }

    public static BroadcastMsgProxy getInstance() {
        // Holder-class singleton: the instance is created on the first getInstance call.
        return Instance.instance;
    }

    public void bindEngine(Object engine) {
        // 先移除，避免重复添加监听
        WGRoomServerInstance.getInstance().removeBroadcastListener(broadcastListener);
        WGRoomServerInstance.getInstance().addBroadcastListener(broadcastListener);
        TLog.i("BroadcastMsgProxy", "bindEngine");
    }

    public void unbindEngine(Object engine) {
        WGRoomServerInstance.getInstance().removeBroadcastListener(broadcastListener);
        TLog.i("BroadcastMsgProxy", "unbindEngine");
    }

    /**
     * 房间内广播消息
     */
    private final WGBroadcastListener broadcastListener = new WGBroadcastListener() {
        @Override
        public void onBroadcast(int i, WGBroadcastMsg wgBroadcastMsg) {
            // 分发消息到会话
            Msg msg = MsgParser.buildByType(i, wgBroadcastMsg);
            // Messages that MsgParser cannot build are logged and not dispatched.
            if (msg != null) {
                dispatchMsg(MsgEvent.MSG_ADD, msg);
            } else {
                TLog.e("BroadcastMsgProxy", "msg parse error, broadcastMsg  " + wgBroadcastMsg.toString());
            }
            TLog.d("BroadcastMsgProxy", "wgBroadcastListener receiver msgId = " + wgBroadcastMsg.msgId);
        }
    };

    private static class Instance {
        static BroadcastMsgProxy instance = new BroadcastMsgProxy();
    }

}
