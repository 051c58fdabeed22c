/*
 * Declares the report of one audio stream's measured quality for a channel. Param carries
 * round-trip time, loss, bit rate, break rate, a 0–2 quality grade, network and voice type, and
 * whether the stream is upstream. The reply's report_interval is the value the server returns
 * alongside the result.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

public class ChannelStreamQualityProtocol extends BaseJsonHttpProtocol<ChannelStreamQualityProtocol.Param, ChannelStreamQualityProtocol.Result> {

    @Override
    protected int getCmd() {
        return 24627;
    }

    @Override
    protected int getSubCmd() {
        return 37;
    }

    /**
     * Each report covers one stream, named by stream_id. is_upstream separates sending (1) from
     * receiving (0).
     */
    public static class Param implements NonProguard {
        public long channel_id;
        public String user_id;
        public String stream_id;
        public long rtt;//ms
        public int pkt_lost_rate;//%
        public long audio_bit_rate;//kbps
        public long audio_break_rate;//散点
        public int quality; // 0：好，1：中， 2：差，
        public String net_type;// 网络类型
        public String common_room_id;// 口令房间号
        public int voice_type;// 语音类型
        public int is_upstream;// 1 上行 0下行
    }

    public static class Result extends ProtocolResult implements NonProguard {
        public int report_interval;
    }
}
