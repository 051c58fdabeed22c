/*
 * Reports channel_id on behalf of user_id, with a reason and free-text content; the empty Result
 * carries only the inherited outcome.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 举报群频道
 */

public class ReportChannelProtocol extends BaseJsonHttpProtocol<ReportChannelProtocol.Param, ReportChannelProtocol.Result> {

    public static class Param implements NonProguard {
        public String user_id;
        public long channel_id;
        /**
         * Both texts default to "", so an unset reason or content is empty rather than null.
         */
        public String report_reason = "";
        public String report_content = "";
    }

    public static class Result extends ProtocolResult implements NonProguard {
    }

    @Override
    public int getCmd() {
        return 0x6033;
    }

    @Override
    public int getSubCmd() {
        return 0x30;
    }
}
