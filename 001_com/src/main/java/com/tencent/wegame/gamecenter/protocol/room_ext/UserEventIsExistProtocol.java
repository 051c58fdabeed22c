/*
 * Describes a JSON HTTP request that asks how many matching events a user has. It shares command
 * 36892 with the report request but uses sub-command 2. Param adds a start_time to end_time window
 * to the same user, source, event-type and business filter. The count comes back in
 * Result.event_count.
 */
package com.tencent.wegame.gamecenter.protocol.room_ext;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

public class UserEventIsExistProtocol extends BaseJsonHttpProtocol<UserEventIsExistProtocol.Param, UserEventIsExistProtocol.Result> {
    @Override
    protected int getSubCmd() {
        return 2;
    }

    @Override
    protected int getCmd() {
        return 36892;
    }

    public static class Param implements NonProguard {
        public String user_id;
        public String from;
        public int event_type;
        public int biz_id;
        /**
         * Together with end_time, this bounds the window of events that are counted.
         */
        public long start_time;
        public long end_time;
    }

    public static class Result extends ProtocolResult implements NonProguard {
        public int event_count;
    }
}
