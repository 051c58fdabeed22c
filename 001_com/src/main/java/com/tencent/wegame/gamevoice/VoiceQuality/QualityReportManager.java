/*
 * Sends voice stream quality samples to the server through ChannelStreamQualityProtocol,
 * throttling the upstream and downstream directions separately. Each report call drops input that
 * has no stream id or no quality object. It also skips the sample if less than that direction's
 * interval has passed since its last accepted call. Otherwise it copies the sample into a request,
 * tags it with the direction and a network-type label, and posts it. A successful response can
 * replace that direction's interval; both start at 30 seconds and live in static fields shared
 * across the process.
 */
package com.tencent.wegame.gamevoice.VoiceQuality;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.gamevoice.protocol.ChannelStreamQualityProtocol;
import com.zego.zegoliveroom.entity.ZegoStreamQuality;

public class QualityReportManager {

    /**
     * Wall-clock time in ms of the last accepted upstream report; starting at 0 lets the first
     * call through the throttle.
     */
    private static long lastUpstreamReportTime = 0;
    /**
     * Minimum gap between upstream reports in ms. It starts at 30 s and is replaced by any
     * positive interval from the server.
     */
    private static long upstreamReportInterval = 30 * 1000;

    /**
     * Synchronized on the class, so upstream and downstream reports share one lock and the
     * timestamp check-then-set cannot interleave between callers.
     */
    public static synchronized void reportUpstreamQuality(String user_id, long channel_id, int voice_type,
                                                          String common_room_id, String stream_id, ZegoStreamQuality streamQuality) {
        if (TextUtils.isEmpty(stream_id))
            return;

        if (streamQuality == null)
            return;

        // With the default 30000 ms interval, a call 12000 ms after the last accepted one returns
        // here, while one 30000 ms or more after it goes on.
        if (System.currentTimeMillis() - lastUpstreamReportTime < upstreamReportInterval)
            return;
        // The timestamp is set before the request is posted, so a failed post still holds off the
        // next upstream report for a full interval.
        lastUpstreamReportTime = System.currentTimeMillis();

        ChannelStreamQualityProtocol.Param param = new ChannelStreamQualityProtocol.Param();
        param.user_id = user_id;
        param.channel_id = channel_id;
        param.voice_type = voice_type;
        param.common_room_id = common_room_id;
        param.stream_id = stream_id;
        // Scales by 100 and adds 0.5 before truncating, which rounds half up: a bitrate of 12.346
        // gives 1234.6 + 0.5 = 1235.1, stored as 1235.
        param.audio_bit_rate = (long) (streamQuality.audioBitrate * 100 + 0.5f);
        param.audio_break_rate = (long) (streamQuality.audioBreakRate * 100 + 0.5f);
        param.pkt_lost_rate = streamQuality.pktLostRate;
        param.quality = streamQuality.quality;
        param.rtt = streamQuality.rtt;

        // 1 marks the sample as upstream; the downstream path posts the same request type with 0.
        param.is_upstream = 1;

        int netType = DeviceUtils.getNetworkState(ContextHolder.getApplication());
        String type = "OTHER";
        // Codes 0 to 6 map to the labels below; any other code keeps the initial OTHER label, the
        // same as code 5.
        switch (netType) {
            case 0:
                type = "NONE";
                break;
            case 1:
                type = "WIFI";
                break;
            case 2:
                type = "2G";
                break;
            case 3:
                type = "3G";
                break;
            case 4:
                type = "4G";
                break;
            case 5:
                type = "OTHER";
                break;
            case 6:
                type = "LTE_CA";
                break;
        }
        param.net_type = type;

        // A fresh protocol object per report; a success feeds handleUpstreamResult, which may
        // change upstreamReportInterval for later calls.
        new ChannelStreamQualityProtocol().postReq(param, new ProtocolCallback<ChannelStreamQualityProtocol.Result>() {
            @Override
            public void onSuccess(ChannelStreamQualityProtocol.Result result) {
                handleUpstreamResult(result);
            }

            @Override
            public void onFail(int errCode, String errMsg, @Nullable ChannelStreamQualityProtocol.Result result) {
                handleUpstreamFailure(errCode, errMsg, result);
            }
        });

    }

    // The server may adjust how often upstream quality is reported (in seconds).
    private static void handleUpstreamResult(ChannelStreamQualityProtocol.Result response){
        // A null response or a zero or negative interval keeps the current value; report_interval
        // 60 sets 60000 ms.
        if (response != null && response.report_interval > 0) {
            upstreamReportInterval = response.report_interval * 1000;
        }
    }

    private static void handleUpstreamFailure(int code, String msg, @Nullable ChannelStreamQualityProtocol.Result response) {
    }

    /**
     * Downstream throttle state, separate from the upstream pair, so a downstream report never
     * delays an upstream one.
     */
    private static long lastDownstreamReportTime = 0;
    private static long downstreamReportInterval = 30 * 1000;


    /**
     * Same steps as reportUpstreamQuality, but it uses the downstream timestamp and interval and
     * sets is_upstream to 0.
     */
    public static synchronized void reportDownstreamQuality(String user_id, long channel_id, int voice_type,
                                                          String common_room_id, String stream_id, ZegoStreamQuality streamQuality) {
        if (TextUtils.isEmpty(stream_id))
            return;

        if (streamQuality == null)
            return;

        if (System.currentTimeMillis() - lastDownstreamReportTime < downstreamReportInterval)
            return;
        lastDownstreamReportTime = System.currentTimeMillis();

        ChannelStreamQualityProtocol.Param param = new ChannelStreamQualityProtocol.Param();
        param.user_id = user_id;
        param.channel_id = channel_id;
        param.voice_type = voice_type;
        param.common_room_id = common_room_id;
        param.stream_id = stream_id;
        param.audio_bit_rate = (long) (streamQuality.audioBitrate * 100 + 0.5f);
        param.audio_break_rate = (long) (streamQuality.audioBreakRate * 100 + 0.5f);
        param.pkt_lost_rate = streamQuality.pktLostRate;
        param.quality = streamQuality.quality;
        param.rtt = streamQuality.rtt;

        param.is_upstream = 0;

        int netType = DeviceUtils.getNetworkState(ContextHolder.getApplication());
        String type = "OTHER";
        switch (netType) {
            case 0:
                type = "NONE";
                break;
            case 1:
                type = "WIFI";
                break;
            case 2:
                type = "2G";
                break;
            case 3:
                type = "3G";
                break;
            case 4:
                type = "4G";
                break;
            case 5:
                type = "OTHER";
                break;
            case 6:
                type = "LTE_CA";
                break;
        }
        param.net_type = type;

        new ChannelStreamQualityProtocol().postReq(param, new ProtocolCallback<ChannelStreamQualityProtocol.Result>() {
            @Override
            public void onSuccess(ChannelStreamQualityProtocol.Result result) {
                handleDownstreamResult(result);
            }

            @Override
            public void onFail(int errCode, String errMsg, @Nullable ChannelStreamQualityProtocol.Result result) {
                handleDownstreamFailure(errCode, errMsg, result);
            }
        });

    }

    // The server may adjust how often downstream quality is reported (in seconds).
    private static void handleDownstreamResult(ChannelStreamQualityProtocol.Result response){
        // Same rule as the upstream handler, applied only to the downstream interval.
        if (response != null && response.report_interval > 0) {
            downstreamReportInterval = response.report_interval * 1000;
        }
    }

    private static void handleDownstreamFailure(int code, String msg, @Nullable ChannelStreamQualityProtocol.Result response) {
    }
}
