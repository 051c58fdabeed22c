/*
 * Declares the periodic report of which downstream audio streams a user is receiving in a channel.
 * The server's reply carries a report_interval for the next report.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

import java.util.ArrayList;
import java.util.List;

public class DownStreamReportProtocol extends BaseJsonHttpProtocol<DownStreamReportProtocol.Param, DownStreamReportProtocol.Result> {
    @Override
    public int getCmd() {
        return 24627;
    }

    @Override
    public int getSubCmd() {
        return 90;
    }

    public static class Param implements NonProguard {
        public long channel_id;
        /**
         * Starts as an empty list, so callers just add stream ids. An empty list reports no
         * streams.
         */
        public List<String> down_stream_ids = new ArrayList<>();
        public String user_id;
        public String common_room_id;
        public int voice_type;// 语音类型
    }

    public static class Result extends ProtocolResult implements NonProguard {
        /**
         * Read from the server reply. Callers decide how to use it between reports.
         */
        public int report_interval;
    }
}
