/*
 * Changes the status of mic position mic_pos in channel_id according to set_type; no user id is
 * sent with this request.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 修改麦序状态
 */

public class SetMicPosStatusProtocol extends BaseJsonHttpProtocol<SetMicPosStatusProtocol.Param, SetMicPosStatusProtocol.Result> {

    public static class Param implements NonProguard {
        public long channel_id;
        public int mic_pos;
        public int set_type;
    }

    public static class Result extends ProtocolResult implements NonProguard {
    }

    @Override
    public int getCmd() {
        return 0x6033;
    }

    @Override
    public int getSubCmd() {
        return 0x70;
    }
}
