/*
 * Sends a private note from one channel member to another, carrying the sender's id and nickname,
 * the receiver's id and the content. Only the base ProtocolResult comes back.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 群频道内发送私信消息
 */

public class SendPrivateMsgProtocol extends BaseJsonHttpProtocol<SendPrivateMsgProtocol.Param, ProtocolResult> {

    public static class Param implements NonProguard {
        public String send_user_id;
        public String send_user_nick;
        public String recv_user_id;
        public String note_content;

        /**
         * Leaves every field null, for callers that set them one by one.
         */
        public Param() {
        }

        public Param(String sendUserId, String sendUserNick, String recvUserId, String content) {
            send_user_id = sendUserId;
            send_user_nick = sendUserNick;
            recv_user_id = recvUserId;
            note_content = content;
        }

        @Override
        public String toString() {
            // Leaves out send_user_nick and labels note_content as msg_content, so the logged text
            // does not match the field names one to one.
            return "Param{" +
                    "send_user_id='" + send_user_id + '\'' +
                    ", recv_user_id='" + recv_user_id + '\'' +
                    ", msg_content='" + note_content + '\'' +
                    '}';
        }
    }

    @Override
    public int getCmd() {
        return 0x6033;
    }

    @Override
    public int getSubCmd() {
        return 0x58;
    }
}
