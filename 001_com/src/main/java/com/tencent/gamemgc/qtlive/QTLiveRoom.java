package com.tencent.gamemgc.qtlive;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.ProtoMessageRequest;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.serviceproxy.serviceproxy_cmd_types;

import java.util.List;
import com.tencent.qt.base.net.BroadcastHandler;
import com.tencent.qt.base.net.DefaultHandler;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.NetworkEngine;

/**
 * State for one room and sub-room pair. The entered flag makes enter and exit requests idempotent.
 */
public class QTLiveRoom {

    static final ALog.ALogger LOG = new ALog.ALogger("QTLive", "QTLiveRoom");

    // 已请求进入房间
    boolean entered;
    // 已请求心跳
    boolean helloStarted;

    long roomId;
    long subRoomId;

    QTLiveProto proto = new QTLiveProto();

    private QTLiveProto.OnEnterRoomListener enterListener = new OnEnterRoomAdapter(this);
    private QTLiveProto.OnExitRoomListener exitListener = new OnExitRoomAdapter(this);
    QTLiveProto.OnHelloRoomListener helloListener = new OnHelloRoomAdapter(this);
    /**
     * Runs on the main looper. cancelTimeout removes its pending messages with what 1.
     */
    Handler mainHandler = new MainThreadHandler(this, Looper.getMainLooper());
    private BroadcastHandler broadcastHandler = new BroadcastListener(this);

    public static enum RoomStatus {
        ENTER_ROOM_SUCCESS,
        ENTER_ROOM_FAILED,
        ENTER_ROOM_FULL,
        ENTER_ROOM_NO_PERM,
        ENTER_ROOM_TIMEOUT,
        CONNECTION_BROKEN,
        EXIT_ROOM_ERROR,
        EXIT_ROOM_SUCCESS,
    }

    // entry points for the room's listener classes, which cannot reach the private notify methods
    static void dispatchMessage(QTLiveRoom room, int cmd, byte[] payload, String echo, int subCmd) {
        room.notifyMessage(cmd, payload, echo, subCmd);
    }

    static void dispatchEnterStatus(QTLiveRoom room, RoomStatus status) {
        room.notifyEnterStatus(status);
    }

    /**
     * Package-private, so instances come from QTLiveRoomManager.createRoom.
     */
    QTLiveRoom(long roomId, long subRoomId) {
        this.roomId = roomId;
        this.subRoomId = subRoomId;
    }

    private OnRoomListener roomListener;
    public static interface OnRoomListener {

        void onEnterRoomStatus(long roomId, long subRoomId, RoomStatus status);

        void onExitRoomStatus(long roomId, long subRoomId, RoomStatus status);

        void onMessage3(long roomId, long subRoomId, int cmd, byte[] payload, String echo, int subCmd);

        void onBrokenStatus(long roomId, long subRoomId, RoomStatus status);
    }

    public static class Request {
        private int cmd;
        private int subCmd;
        private byte[] payload;

        public Request(int cmd, int subCmd, byte[] payload) {
            this.cmd = cmd;
            this.subCmd = subCmd;
            this.payload = payload;
        }
    }

    public static interface OnMessageListener {
        void onTimeout2(Request req, int retry);

        void onMessage2(Request req, byte[] payload);
    }

    /**
     * Passes the caller's Request to the listener, not the engine's request. A timeout is always
     * reported with retry 1.
     */
    private class RequestHandler extends DefaultHandler {
        private final Request request;
        private final OnMessageListener listener;

        public RequestHandler(Request request, OnMessageListener listener) {
            this.request = request;
            this.listener = listener;
        }

        @Override
        public void onMessage(com.tencent.qt.base.net.Request request2, Message message) {
            listener.onMessage2(request, message.payload);
        }

        @Override
        public void onTimeout(com.tencent.qt.base.net.Request request2) {
            listener.onTimeout2(this.request, 1);
        }
    }

    public void setRoomListener(OnRoomListener roomListener) {
        this.roomListener = roomListener;
    }

    /**
     * entered is set before the request goes out, so a repeat call is ignored even if the first
     * attempt fails. Within this class, only exitRoom and onConnectionBroken clear it.
     */
    public void enterRoom(String nick) {
        if (entered) {
            LOG.d("ignore enter request for already entered");
            return;
        }
        entered = true;
        proto.enterRoom(roomId, subRoomId, nick, enterListener);
    }

    /**
     * Broadcasts and the pending timeout are dropped before the leave request is sent, so no
     * pushes or timeouts are delivered after exit is requested.
     */
    public void exitRoom() {
        if (!entered) {
            LOG.d("ignore exit request for haven't enter");
            return;
        }
        entered = false;
        unregisterBroadcast();
        cancelTimeout();
        proto.exitRoom(roomId, subRoomId, exitListener);
    }

    /**
     * The returned Request is the same instance later passed to the listener's callbacks, so the
     * caller can match replies to requests.
     */
    public Request sendRequest4(int cmd, int subCmd, byte[] payload, final OnMessageListener listener) {
        Request request = new Request(cmd, subCmd, payload);
        sendRequestAsync(request, listener);
        return request;
    }

    public void sendRequestAsync(Request request, OnMessageListener listener) {
        NetworkEngine.shareEngine().sendRequest(request.cmd, request.subCmd, request.payload,
                new RequestHandler(request, listener));
    }

    final void sendHello() {
        helloStarted = true;
        proto.helloRoom(roomId, subRoomId, helloListener);
    }

    private void cancelTimeout() {
        mainHandler.removeMessages(1);
    }

    final void registerBroadcast() {
        NetworkEngine.shareEngine().addBroadcastHandler(broadcastHandler);
    }

    private void unregisterBroadcast() {
        NetworkEngine.shareEngine().removeBroadcastHandler(broadcastHandler);
    }

    /**
     * With no room listener set, status notifications are dropped.
     */
    private void notifyEnterStatus(RoomStatus status) {
        if (roomListener != null) {
            roomListener.onEnterRoomStatus(roomId, subRoomId, status);
        }
    }

    final void notifyExitStatus(RoomStatus status) {
        if (roomListener != null) {
            roomListener.onExitRoomStatus(roomId, subRoomId, status);
        }
    }

    private void notifyMessage(int cmd, byte[] payload, String echo, int subCmd) {
        if (roomListener != null) {
            roomListener.onMessage3(roomId, subRoomId, cmd, payload, echo, subCmd);
        }
    }

    private void notifyBrokenStatus(RoomStatus status) {
        if (roomListener != null) {
            roomListener.onBrokenStatus(roomId, subRoomId, status);
        }
    }

    /**
     * Resetting both flags lets enterRoom be called again. The listener receives CONNECTION_BROKEN
     * twice, once as a broken status and once as an exit status.
     */
    final void onConnectionBroken() {
        entered = false;
        helloStarted = false;

        unregisterBroadcast();
        cancelTimeout();
        notifyBrokenStatus(RoomStatus.CONNECTION_BROKEN);
        notifyExitStatus(RoomStatus.CONNECTION_BROKEN);
    }

    private static class OnEnterRoomAdapter implements QTLiveProto.OnEnterRoomListener {
        private final QTLiveRoom room;

        OnEnterRoomAdapter(QTLiveRoom room) {
            this.room = room;
        }

        @Override
        public void onResult(ProtoMessageRequest<Object, Long, QTLiveProto.EnterRoomStatus> request, QTLiveProto.EnterRoomStatus status, Long subRoomId) {
            if (status == QTLiveProto.EnterRoomStatus.SUCCESS) {
                if (!room.entered) {
                    return;
                }
                // 进房成功后接收房间推送并开始心跳
                room.registerBroadcast();
                room.sendHello();
                dispatchEnterStatus(room, RoomStatus.ENTER_ROOM_SUCCESS);
                return;
            }
            room.entered = false;
            if (status == QTLiveProto.EnterRoomStatus.FULL) {
                dispatchEnterStatus(room, RoomStatus.ENTER_ROOM_FULL);
            } else if (status == QTLiveProto.EnterRoomStatus.PERM) {
                dispatchEnterStatus(room, RoomStatus.ENTER_ROOM_NO_PERM);
            } else {
                dispatchEnterStatus(room, RoomStatus.ENTER_ROOM_FAILED);
            }
        }

        @Override
        public void onError(ProtoMessageRequest<Object, Long, QTLiveProto.EnterRoomStatus> request, BaseError ex) {
            LOG.e("enter room error: " + ex);
            room.entered = false;
            dispatchEnterStatus(room, RoomStatus.ENTER_ROOM_TIMEOUT);
        }
    }

    private static class OnExitRoomAdapter implements QTLiveProto.OnExitRoomListener {
        private final QTLiveRoom room;

        OnExitRoomAdapter(QTLiveRoom room) {
            this.room = room;
        }

        @Override
        public void onResult(ProtoMessageRequest<Integer, Boolean, Boolean> request, Boolean status, Boolean result) {
            room.helloStarted = false;
            room.notifyExitStatus(RoomStatus.EXIT_ROOM_SUCCESS);
        }

        @Override
        public void onError(ProtoMessageRequest<Integer, Boolean, Boolean> request, BaseError ex) {
            room.helloStarted = false;
            room.notifyExitStatus(RoomStatus.EXIT_ROOM_ERROR);
        }
    }

    /**
     * 心跳回包带回下次心跳的间隔（秒），失败视为连接断开
     */
    private static class OnHelloRoomAdapter implements QTLiveProto.OnHelloRoomListener {
        private final QTLiveRoom room;

        OnHelloRoomAdapter(QTLiveRoom room) {
            this.room = room;
        }

        @Override
        public void onResult(ProtoMessageRequest<Integer, Integer, Integer> request, Integer status, Integer interval) {
            if (!room.entered) {
                return;
            }
            if (status == null || status != 0) {
                room.onConnectionBroken();
                return;
            }
            if (interval != null && interval > 0) {
                room.mainHandler.sendEmptyMessageDelayed(1, interval * 1000L);
            }
        }

        @Override
        public void onError(ProtoMessageRequest<Integer, Integer, Integer> request, BaseError ex) {
            if (room.entered) {
                room.onConnectionBroken();
            }
        }
    }

    private static class MainThreadHandler extends Handler {
        private final QTLiveRoom room;

        MainThreadHandler(QTLiveRoom room, Looper looper) {
            super(looper);
            this.room = room;
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1 && room.entered) {
                room.sendHello();
            }
        }
    }

    private static class BroadcastListener implements BroadcastHandler {
        private final QTLiveRoom room;

        BroadcastListener(QTLiveRoom room) {
            this.room = room;
        }

        @Override
        public boolean match(int command, int subcmd, int seq) {
            return command == serviceproxy_cmd_types.CMD_SERVICEPROXY.getValue();
        }

        @Override
        public void onBroadcast(Message message) {
            List<QTLiveProto.PushMessageDetail> details = room.proto.parsePushMessages(message.payload);
            if (details == null) {
                return;
            }
            for (QTLiveProto.PushMessageDetail detail : details) {
                dispatchMessage(room, message.command, detail.content, detail.title, message.subcmd);
            }
        }
    }
}
