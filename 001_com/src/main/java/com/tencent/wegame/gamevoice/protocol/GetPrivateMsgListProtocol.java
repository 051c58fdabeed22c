/*
 * Fetches the private message list for user_id, sending the message type codes in msg_type_list
 * and reading the entries back as msg_info_list. Both request and response override toString to
 * render as readable text.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.bean.PrivateMsgListBean;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

import java.util.List;

/**
 * 获取私信列表
 */

public class GetPrivateMsgListProtocol extends BaseJsonHttpProtocol<GetPrivateMsgListProtocol.Param, GetPrivateMsgListProtocol.Result> {
    public static class Param implements NonProguard {
        public String user_id;
        public List<Integer> msg_type_list;

        @Override
        public String toString() {
            // The list is printed through List.toString, so a null msg_type_list shows as "null".
            return "Param{" +
                    "user_id='" + user_id + '\'' +
                    ", msg_type_list=" + msg_type_list +
                    '}';
        }
    }

    public static class Result extends ProtocolResult implements NonProguard {
        public List<PrivateMsgListBean> msg_info_list;

        @Override
        public String toString() {
            // Adds the inherited result code and errMsg, so one line shows both the list and the
            // outcome.
            return "Result{" +
                    "msg_info_list=" + msg_info_list +
                    ", result=" + result +
                    ", errMsg='" + errMsg + '\'' +
                    '}';
        }
    }

    @Override
    public int getCmd() {
        return 0x6033;
    }

    @Override
    public int getSubCmd() {
        return 0x57;
    }
}
