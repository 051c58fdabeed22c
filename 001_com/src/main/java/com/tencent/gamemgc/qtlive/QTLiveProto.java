package com.tencent.gamemgc.qtlive;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.framework.dataaccess.pb.PBParser;
import com.tencent.gamemgc.framework.dataaccess.pb.ProtoUtils;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.SerialProtoMessager;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.expressmsg.BusinessType;
import com.tencent.mgcproto.expressmsg.ExpressMsg;
import com.tencent.mgcproto.serviceproxy.PushNotify;
import com.tencent.mgcproto.serviceproxy.Room_EnterReq;
import com.tencent.mgcproto.serviceproxy.Room_EnterRsp;
import com.tencent.mgcproto.serviceproxy.Room_HelloReq;
import com.tencent.mgcproto.serviceproxy.Room_HelloRsp;
import com.tencent.mgcproto.serviceproxy.Room_LeaveReq;
import com.tencent.mgcproto.serviceproxy.Room_LeaveRsp;
import com.tencent.mgcproto.serviceproxy.serviceproxy_cmd_types;
import com.tencent.mgcproto.serviceproxy.serviceproxy_subcmd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * Sends room enter, leave and hello requests through the service proxy command, and parses pushed
 * broadcast notifications.
 */
public class QTLiveProto {

    public enum EnterRoomStatus {
        SUCCESS,
        FAILED,
        FULL,
        PERM; // perm denied
    }

    private static final ALog.ALogger LOG = new ALog.ALogger("QTLive", "QTLiveProto");

    private EnterRoomSender enterRoomSender = new EnterRoomSender();
    private ExitRoomSender exitRoomSender = new ExitRoomSender();
    private HelloRoomSender helloRoomSender = new HelloRoomSender();

    /**
     * The long ids are narrowed to int, which keeps only the low 32 bits. For example, 4294967297L
     * becomes 1.
     */
    public void enterRoom(long roomid, long roomsubId, String nick, OnEnterRoomListener listener) {
        enterRoomSender.setListener(listener);
        // The ids are boxed as Integer because buildRequestData casts args[0] and args[1] to
        // Integer. Passing a Long there would fail the cast.
        enterRoomSender.sendSerialRequest((int)roomid, (int)roomsubId, nick, listener);
    }

    public void exitRoom(long roomid, long roomsubId, OnExitRoomListener listener) {
        exitRoomSender.setListener(listener);
        exitRoomSender.sendSerialRequest((int)roomid, (int)roomsubId);
    }

    public void helloRoom(long roomid, long roomsubId, OnHelloRoomListener listener) {
        helloRoomSender.setListener(listener);
        helloRoomSender.sendSerialRequest((int)roomid, (int)roomsubId);
    }

    public static class PushMessageDetail {
        public int msgSeq;
        public int broadcastId;
        public String title;
        public byte[] content;
    }

    /**
     * Returns null, not an empty list, when the payload fails to parse. It returns an empty list
     * when the payload parses but holds no broadcast entries.
     */
    public List<PushMessageDetail> parsePushMessages(byte[] payload) {
        try {
            return parsePushMessage(payload);
        } catch (IOException e) {
            LOG.d("parse push message error detail: " + e);
        } catch (IllegalStateException e) {
            LOG.d("Server error[bad pb format]: exception=" + e);
        } catch (ArrayIndexOutOfBoundsException e) {
            LOG.d("Server error[bad data length]: exception=" + e);
        } catch (IllegalArgumentException e) {
            LOG.d("Server error[bad pb format]: exception=" + e);
        }
        return null;
    }

    private static final int BAD_ENUM = -1;

    /**
     * Only BROADCAST_NOTIFY entries are kept and other business types are skipped. An absent
     * business_type reads as BAD_ENUM.
     */
    private List<PushMessageDetail> parsePushMessage(byte[] payload) throws IOException {
        PushNotify notify = ProtoUtils.parse(payload, PushNotify.class);
        List<PushMessageDetail> details = new ArrayList<PushMessageDetail>();
        for (ByteString s : notify.body) {
            // One malformed body entry throws out of the loop, and the whole batch is lost because
            // the caller returns null.
            ExpressMsg msg = ProtoUtils.parse(s.toByteArray(), ExpressMsg.class);
            int businessType = Wire.get(msg.business_type, BAD_ENUM);
            if (businessType != BusinessType.BUSINESS_TYPE_BROADCAST_NOTIFY.getValue()) continue;

            PushMessageDetail detail = new PushMessageDetail();
            // -1 marks an absent sequence or broadcast id. The title and content are null when
            // they are absent.
            detail.msgSeq = Wire.get(msg.msg_seq, -1);
            detail.broadcastId = Wire.get(msg.broadcast_id, -1);
            detail.title = ProtoUtils.byteStringToString(Wire.get(msg.title, null));
            detail.content = msg.content != null ? msg.content.toByteArray() : null;
            details.add(detail);
        }
        return details;
    }

    /**
     * Expects args as {Integer roomId, Integer subRoomId, String nick}. It publishes an
     * EnterRoomStatus together with the sub-room id the server actually assigned.
     */
    private class EnterRoomSender extends SerialProtoMessager<Object, Long, EnterRoomStatus> {
        @Override
        public int getCommand() {
            return serviceproxy_cmd_types.CMD_SERVICEPROXY.getValue();
        }

        @Override
        public int getSubCommand() {
            return serviceproxy_subcmd.SUBCMD_SERVICEPROXY_ROOM_ENTER.getValue();
        }

        @Override
        public byte[] buildRequestData(Object... args) {
            int roomId = (Integer) args[0];
            int roomsubId = (Integer) args[1];
            String nick = (String) args[2];
            String uuid = getUserId();

            Room_EnterReq.Builder builder = new Room_EnterReq.Builder();
            builder.roomid(roomId);
            builder.sub_roomid(roomsubId);
            builder.nick(stringToByteString(nick));
            builder.uuid(stringToByteString(uuid));
            return builder.build().toByteArray();
        }

        @Override
        public void parse(Object[] args, byte[] payload, PBParser.ResultPublisher<Long, EnterRoomStatus> publisher) throws IOException {
            Room_EnterRsp rsp = parseMessage(payload, Room_EnterRsp.class);

            // An unparsed response publishes FAILED with a null sub-room id.
            if (rsp == null) {
                LOG.e("null response for enter room, roomid=" + args[0] + ", roomsubId=" + args[1]);
                publisher.publish(EnterRoomStatus.FAILED, null);
                return;
            }

            int status = Wire.get(rsp.result, -1);
            String echo = Wire.get(rsp.errMsg, null);
            int actualRoomid = Wire.get(rsp.roomid, -1);
            int actualRoomsubId = Wire.get(rsp.sub_roomid, -1);

            LOG.info("enter room response: status=" + status + ", echo=" + echo + ", roomid=" + args[0]
                    + ", roomsubId=" + args[1] + ", actualSubId=" + actualRoomsubId);

            // A reply for a different room counts as failure. A reply with no roomid (-1) is
            // accepted.
            if (actualRoomid != -1 && actualRoomid != (Integer) args[0]) {
                // wrong roomid
                LOG.e("enter wrong room, expect roomid=" + args[0] + ", actual roomid=" + actualRoomid);
                publisher.publish(EnterRoomStatus.FAILED, null);
                return;
            }

            EnterRoomStatus resultStatus;
            // Result codes outside 0 to 3, including an absent result (-1), map to FAILED.
            switch (status) {
                case 0:
                    resultStatus = EnterRoomStatus.SUCCESS;
                    break;
                case 1:
                    resultStatus = EnterRoomStatus.FAILED;
                    break;
                case 2:
                    resultStatus = EnterRoomStatus.FULL;
                    break;
                case 3:
                    resultStatus = EnterRoomStatus.PERM;
                    break;
                default:
                    resultStatus = EnterRoomStatus.FAILED;
                    break;
            }
            // The sub-room id is published for every status, and it is -1 when the server omitted
            // it.
            publisher.publish(resultStatus, (long)actualRoomsubId);
        }
    }

    /**
     * The first published value tells whether a response was parsed. The second tells whether its
     * result was 0.
     */
    private class ExitRoomSender extends SerialProtoMessager<Integer, Boolean, Boolean> {
        @Override
        public int getCommand() {
            return serviceproxy_cmd_types.CMD_SERVICEPROXY.getValue();
        }

        @Override
        public int getSubCommand() {
            return serviceproxy_subcmd.SUBCMD_SERVICEPROXY_ROOM_LEAVE.getValue();
        }

        @Override
        public byte[] buildRequestData(Integer... args) {
            int roomId = args[0];
            int roomsubId = args[1];

            Room_LeaveReq.Builder builder = new Room_LeaveReq.Builder();
            builder.roomid(roomId);
            builder.sub_roomid(roomsubId);
            return builder.build().toByteArray();
        }

        @Override
        public void parse(Integer[] args, byte[] payload, PBParser.ResultPublisher<Boolean, Boolean> publisher) throws IOException {
            Room_LeaveRsp rsp = parseMessage(payload, Room_LeaveRsp.class);
            if (rsp == null) {
                LOG.e("null response for exit room, roomid=" + args[0] + ", roomsubId=" + args[1]);
                publisher.publish(false, null);
                return;
            }

            int status = Wire.get(rsp.result, -1);
            String echo = Wire.get(rsp.errMsg, null);

            LOG.info("exit room response: status=" + status + ", echo=" + echo + ", roomid=" + args[0]
                    + ", roomsubId=" + args[1]);
            // An absent result reads as -1 and is published as false.
            publisher.publish(true, status == 0);
        }
    }

    /**
     * Publishes the server's result and hello_timespan, each -1 when absent. It publishes (-1,
     * null) when the response does not parse.
     */
    private class HelloRoomSender extends SerialProtoMessager<Integer, Integer, Integer> {
        @Override
        public int getCommand() {
            return serviceproxy_cmd_types.CMD_SERVICEPROXY.getValue();
        }

        @Override
        public int getSubCommand() {
            return serviceproxy_subcmd.SUBCMD_SERVICEPROXY_ROOM_HELLO.getValue();
        }

        @Override
        public byte[] buildRequestData(Integer... args) {
            int roomId = args[0];
            int roomsubId = args[1];
            // The time is in seconds since the epoch, narrowed to int.
            int curTime = (int)(System.currentTimeMillis() / 1000);

            Room_HelloReq.Builder builder = new Room_HelloReq.Builder();
            builder.roomid(roomId);
            // A sub-room id of 0 or below is left out of the request entirely.
            if (roomsubId > 0) builder.sub_roomid(roomsubId);
            builder.cur_time(curTime);
            return builder.build().toByteArray();
        }

        @Override
        public void parse(Integer[] args, byte[] payload, PBParser.ResultPublisher<Integer, Integer> publisher) throws IOException {
            Room_HelloRsp rsp = parseMessage(payload, Room_HelloRsp.class);
            if (rsp == null) {
                LOG.e("null response for hello room, roomid=" + args[0] + ", roomsubId=" + args[1]);
                publisher.publish(-1, null);
                return;
            }

            int status = Wire.get(rsp.result, -1);
            int helloInterval = Wire.get(rsp.hello_timespan, -1);

            LOG.info("hello room response: status=" + status + ", interval=" + helloInterval
                    + ", roomid=" + args[0] + ", roomsubId=" + args[1]);
            publisher.publish(status, helloInterval);
        }
    }

    /**
     * The type parameters must match EnterRoomSender's generic parameters, or the listener cannot
     * be passed to it.
     */
    public static interface OnEnterRoomListener extends OnProtoMessagerListener<Object, Long, EnterRoomStatus> {
    }

    public static interface OnExitRoomListener extends OnProtoMessagerListener<Integer, Boolean, Boolean> {
    }

    public static interface OnHelloRoomListener extends OnProtoMessagerListener<Integer, Integer, Integer> {
    }
}
