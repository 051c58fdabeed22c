/*
 * Reports object_user_id on behalf of user_id, with a reason; the empty Result holds only the
 * inherited outcome.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 举报用户
 */

public class ReportUserProtocol extends BaseJsonHttpProtocol<ReportUserProtocol.Param, ReportUserProtocol.Result> {
    public static class Param implements NonProguard {
        public String object_user_id;
        public String user_id;
        public String report_reason = "";
        /**
         * Final and empty, so a user report never carries content text, unlike a channel report.
         */
        public final String report_content = "";
    }

    public static class Result extends ProtocolResult implements NonProguard {
    }

    @Override
    public int getCmd() {
        return 0x6033;
    }

    @Override
    public int getSubCmd() {
        return 0x31;
    }
}
