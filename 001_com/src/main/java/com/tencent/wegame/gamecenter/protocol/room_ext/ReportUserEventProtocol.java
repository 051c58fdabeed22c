/*
 * Describes one JSON HTTP request that reports a single user event. The base protocol routes it by
 * command 36892 and sub-command 1. Param carries the user, source, event type and business id.
 * Result adds no fields to ProtocolResult, so a caller learns only whether the call succeeded.
 */
package com.tencent.wegame.gamecenter.protocol.room_ext;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

public class ReportUserEventProtocol extends BaseJsonHttpProtocol<ReportUserEventProtocol.Param, ReportUserEventProtocol.Result> {
    /**
     * The sub-command value (1) tells this request apart from the existence check that shares the
     * same command.
     */
    @Override
    protected int getSubCmd() {
        return 1;
    }

    @Override
    protected int getCmd() {
        return 36892;
    }

    public static class Param implements NonProguard {
        public String user_id;//the user who trigger the event
        public String from;
        public int event_type;
        public int biz_id;
    }

    public static class Result extends ProtocolResult implements NonProguard {
    }
}
