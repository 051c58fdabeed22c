/*
 * Periodically reports the current down-stream ids for one channel on the main looper. start
 * stores the user, channel, voice type and room in static fields and schedules reportTask after
 * reportInterval. Each run posts a DownStreamReportProtocol request with the current ids and
 * reschedules itself, and a successful reply may change the interval for later runs.
 * updateDownStreamIds can replace the list at any time, and destroy cancels the pending run and
 * sets stopped.
 */
package com.tencent.wegame.gamevoice.streamupdate;

import android.support.annotation.Nullable;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.gamevoice.protocol.DownStreamReportProtocol;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class StreamUpdateManager {

    /**
     * Checked at the top of each run; once true, a run that still executes neither reports nor
     * reschedules.
     */
    private static boolean stopped = false;
    private static String userId;
    private static String commonRoomId;
    private static long channelId;
    private static int voiceType;
    /**
     * Starts at 10 000 ms. A successful reply with report_interval 5 sets it to 5000 ms, and
     * because the field is static, that value carries over to a later start.
     */
    private static long reportInterval = 10 * 1000;

    /**
     * Final list shared with every report, which updateDownStreamIds clears and refills in place.
     */
    private static final List<String> downStreamIds = new ArrayList<>();

    public static void updateDownStreamIds(String jsonArray) {
        // Clearing first means input that fails to parse as a JSON array leaves the list empty
        // rather than keeping the old ids.
        downStreamIds.clear();
        try {
            JSONArray array = new JSONArray(jsonArray);
            int len = array.length();
            for (int i = 0; i < len; i++) {
                downStreamIds.add(array.optString(i));
            }
        } catch (Exception e) {
            // ignore
        }
        TLog.e("StreamUpdateManager", "streamUpdate array = " + jsonArray);
    }

    private static final Runnable reportTask = new Runnable() {
        @Override
        public void run() {
            // Both calls remove the same Runnable, since this is reportTask, dropping any queued
            // copy so the repost at the end leaves one pending run.
            MainLooper.getInstance().removeCallbacks(reportTask);
            MainLooper.getInstance().removeCallbacks(this);

            if (stopped) return;
            TLog.i("StreamUpdateManager", "upload " + downStreamIds);
            DownStreamReportProtocol.Param param = new DownStreamReportProtocol.Param();
            param.channel_id = channelId;
            param.common_room_id = commonRoomId;
            // Passes the live list itself, so a later updateDownStreamIds also changes what this
            // param holds.
            param.down_stream_ids = downStreamIds;// 直接将集合赋值拼上传
            param.user_id = userId;
            param.voice_type = voiceType;

            new DownStreamReportProtocol().postReq(param, new ProtocolCallback<DownStreamReportProtocol.Result>() {
                @Override
                public void onFail(int errorCode, String errMsg, @Nullable DownStreamReportProtocol.Result result) {
                    onReportFail(errorCode, errMsg, result);
                }

                @Override
                public void onSuccess(DownStreamReportProtocol.Result downStreamReportResult) {
                    onReportSuccess(downStreamReportResult);
                }

                public void onReportSuccess(DownStreamReportProtocol.Result downStreamReportResult) {
                    TLog.i("StreamUpdateManager", "DownStreamReportProtocol onSuccess report_interval = " + downStreamReportResult.report_interval);
                    // A zero or negative interval from the reply is ignored and the previous value
                    // kept; otherwise seconds become milliseconds.
                    if (downStreamReportResult.report_interval > 0) {
                        reportInterval = downStreamReportResult.report_interval * 1000; // 单位需要是毫秒
                    }
                }

                public void onReportFail(int errorCode, String errMsg, @Nullable DownStreamReportProtocol.Result result) {
                    TLog.e("StreamUpdateManager", "DownStreamReportProtocol onFail errorCode = " + errorCode + " errMsg = " + errMsg);
                }
            });
            // Reschedules right after sending; if the reply arrives after this line, its new
            // interval applies only from the following run.
            MainLooper.getInstance().postDelayed(reportTask, reportInterval);
        }
    };

    public static void start(String user_id, long channel_id, int voice_type, String common_room_id) {
        userId = user_id;
        channelId = channel_id;
        voiceType = voice_type;
        commonRoomId = common_room_id;
        // Removing first keeps repeated start calls from stacking several pending runs.
        MainLooper.getInstance().removeCallbacks(reportTask);
        stopped = false;
        MainLooper.getInstance().postDelayed(reportTask, reportInterval);
        TLog.e("StreamUpdateManager", "DownStreamReportProtocol start");
    }

    public static void destroy() {
        MainLooper.getInstance().removeCallbacks(reportTask);
        // Setting stopped as well covers a run that has already left the queue when destroy is
        // called.
        stopped = true;
        TLog.e("StreamUpdateManager", "DownStreamReportProtocol destroy");
    }
}
