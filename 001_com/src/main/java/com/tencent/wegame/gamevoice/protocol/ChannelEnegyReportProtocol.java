/*
 * Request under command 24627, sub-command 19, reporting energy and has_talked for a user in a
 * channel. The reply says how many seconds to wait before the next report and whether the user is
 * still in the room.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 麦上用户上报活跃度
 */

public class ChannelEnegyReportProtocol extends BaseJsonHttpProtocol<ChannelEnegyReportProtocol.Param, ChannelEnegyReportProtocol.Result> {

    @Override
    public int getCmd() {
        return 24627;
    }

    @Override
    public int getSubCmd() {
        return 19;
    }

    public static class Result extends ProtocolResult implements NonProguard {
        public int report_energy_interval; //下次调用该接口的间隔，单位为秒
        /**
         * Initialized to 1, so a new Result reads as still in the room until a reply value
         * replaces it.
         */
        public int is_in_room = 1; //1表示用户仍在房间，0表示用户已离开该房间
    }

    public static class Param implements NonProguard {
        public String user_id;
        public long channel_id;
        public int energy = 0; //活跃度
        public int has_talked = 0; //1:是否说话，2:已说话，3:未说话
    }

}
