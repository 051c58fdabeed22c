/*
 * Tracks how long the current user stays in a voice channel and reports it to the server as whole
 * minutes of energy, along with whether the user spoke. Room join and quit events arrive through
 * the event bus once register2 has been called. A join starts a timed loop on the main looper, and
 * a quit for the same channel sends a final report and clears the state. One instance holds the
 * user id, channel id, start time and talk flag, which the event handlers, the runnable and the
 * server callback all read and reset, and the server reply can change the report period or end
 * reporting.
 */
package com.tencent.wegame.gamevoice.chat.base;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.gamevoice.protocol.ChannelEnegyReportProtocol;
import com.tencent.wgroom.Event;
import com.tencent.wgroom.Service.WGRoomServerInstance;
import com.tencent.wgroom.Service.WGSRoomUserItem;
import com.tencent.wgroom.WGRoomConst;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelEnegyReporter {

    /**
     * Created eagerly when the class loads; getInstance always returns this object.
     */
    private static ChannelEnegyReporter instance = new ChannelEnegyReporter();

    /**
     * Uptime in milliseconds at which the current counting period began; -1 means no channel is
     * being reported.
     */
    private long reportStartTime = -1;
    private String userId = "";
    private long channelId = 0;
    /**
     * Whether the user spoke during the current period; startReport, stopReport and each sent
     * report reset it to false.
     */
    private boolean hasTalked = true;


    /**
     * Delay between reports in milliseconds, one minute until a server reply sets another value.
     */
    private long reportInterval = 1 * 60 * 1000;

    private Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            // Both removals drop any pending copy, so at most one copy is queued after the repost
            // below.
            MainLooper.getInstance().removeCallbacks(this);
            MainLooper.getInstance().removeCallbacks(reportRunnable);

            // Ends the loop without reposting once stopReport has cleared the state.
            if (TextUtils.isEmpty(userId) || reportStartTime <= 0 || channelId <= 0) {
                return;
            }

            reportEnergy();
            MainLooper.getInstance().postDelayed(reportRunnable, reportInterval);
        }
    };

    public static ChannelEnegyReporter getInstance(){
        return instance;
    }

    private ChannelEnegyReporter() {

    }

    /**
     * Must be called before join and quit events can reach the handlers below.
     */
    public void register2(){
        WGEventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 5)
    public void onJoinRoom(Event.JoinRoomEvent event){
        TLog.i("ChannelEnegyReporter", "onJoinRoom JoinRoomEvent = "+new Gson().toJson(event));
        // Only join events of type 0 start reporting; the channel id comes as a string in extras,
        // and a missing or non-numeric value is logged and ignored.
        if(event.type == 0){
            if(event.extras != null){
                String channelIdStr = event.extras.get("channel_id");
                try {
                    startReport(Long.parseLong(channelIdStr));
                }catch (Exception e){
                    TLog.printStackTrace(e);
                }
            }

        }
    }


    private long lastTalkLogTime = 0;

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 5)
    public void onMemberVoiceSpeaking(Event.MemberVoiceEvent event){
        if(event.users != null && event.users.size() > 0){
            // While the microphone is not open, speaking events clear the talk flag instead of
            // setting it.
            if(WGRoomServerInstance.getInstance().getMicOpenState() != WGRoomConst.OpenState.Open.getCode()){
                hasTalked = false;
                return;
            }

            for(WGSRoomUserItem item : event.users){
                if(item != null && !TextUtils.isEmpty(item.userId)){
                    if(TextUtils.equals(item.userId, userId)){
                        // Limits this log line to about once per 50 seconds, while the flag is
                        // still set on every matching event.
                        if(System.currentTimeMillis() - lastTalkLogTime > 50000) {
                            Log.e("ChannelEnegyReporter", "onMemberVoiceSpeaking iHasTalk = " + true);
                            lastTalkLogTime = System.currentTimeMillis();
                        }
                        hasTalked = true;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 5)
    public void onQuickRoom(Event.QuitRoomEvent event){
        TLog.i("ChannelEnegyReporter", "onQuickRoom QuitRoomEvent = "+new Gson().toJson(event));
        if(event.extras != null) {
            String channelIdStr = event.extras.get("channel_id");
            try {
                long channelId = Long.parseLong(channelIdStr);
                // A quit for any other channel is ignored so it cannot end the current report;
                // parse errors are dropped silently.
                if(this.channelId == channelId){
                    stopReport(channelId);
                }
            }catch (Exception e){

            }
        }
    }

    private String getCurrentUserId() {
        UserServiceProtocol userService = WGServiceManager.getInstance().getService(UserServiceProtocol.class);
        if (userService != null && userService.getUserLiveData() != null && userService.getUserLiveData().getValue() != null) {
            UserServiceProtocol.User user = userService.getUserLiveData().getValue();
            return user.getUserId();
        }
        return null;
    }

    private void startReport(long channelId) {
        TLog.i("ChannelEnegyReporter", "onConnected channelId = "+channelId);
        // Cancels any pending report first; if no user is logged in, nothing else changes.
        MainLooper.getInstance().removeCallbacks(reportRunnable);
        String uid = getCurrentUserId();
        if(uid != null){
            if(this.channelId > 0){
                // Switching channels flushes a last report for the old channel before its state is
                // overwritten.
                stopReport(this.channelId);
            }
            reportStartTime = SystemClock.uptimeMillis();
            userId = uid;
            this.channelId = channelId;
            hasTalked = false;
            MainLooper.getInstance().postDelayed(reportRunnable, reportInterval);
        }
    }

    private void stopReport(long channelId) {
        TLog.i("ChannelEnegyReporter", "onDisconnected channelId = "+channelId);
        MainLooper.getInstance().removeCallbacks(reportRunnable);
        String uid = getCurrentUserId();
        if(uid != null){
            // Sends the time counted since the last report before the state is reset, and only
            // when a user is logged in.
            reportEnergy();

            reportStartTime = -1;
            userId = "";
            this.channelId = 0;
            hasTalked = false;
        }
    }

    private void reportEnergy() {

        // uptimeMillis does not advance during deep sleep, so such time is not counted.
        long interval = SystemClock.uptimeMillis() - reportStartTime;
        // Rounds to the nearest minute: 29,999 ms gives 0 and is skipped, 30,000 ms gives 1, and
        // 90,000 ms gives 2.
        long energy = (long)(interval/(60.0 * 1000) + 0.5);

        // A skipped report leaves the start time unchanged, so the short period carries into the
        // next one.
        if(energy < 1){
            TLog.i("ChannelEnegyReporter", String.format("report skip : channelId=%d,eneny=%d, duration=%d, ", channelId, energy, interval));
            return;
        }

        ChannelEnegyReportProtocol.Param param = new ChannelEnegyReportProtocol.Param();
        param.channel_id = channelId;
        param.user_id = userId;
        param.energy = (int)energy;
        param.has_talked = hasTalked ? 1 : 0;

        TLog.i("ChannelEnegyReporter", "report param = "+new Gson().toJson(param));

        // Starts the next period now, before the request returns, so the same time is not counted
        // twice.
        reportStartTime = SystemClock.uptimeMillis();
        hasTalked = false;

        // Captured so the callback can tell whether the user has since moved to another channel.
        final long reportChannelId = channelId;
        ChannelEnegyReportProtocol channelEnegyReportProtocol = new ChannelEnegyReportProtocol();
        channelEnegyReportProtocol.postReq(false, param, new ProtocolCallback<ChannelEnegyReportProtocol.Result>() {

            public void handleSuccess(ChannelEnegyReportProtocol.Result result) {
                TLog.i("ChannelEnegyReporter", "ChannelEnegyReportProtocol onSuccess result = "+new Gson().toJson(result));

                // The server interval is in minutes, and zero or negative falls back to 1; a value
                // of 5 gives 300,000 ms. The new value takes effect the next time the runnable
                // schedules itself.
                int interval = 1;
                if(result.report_energy_interval > 0){
                    interval = result.report_energy_interval;
                }

                if(channelId == reportChannelId) {
                    reportInterval = interval * 60 * 1000L;
                }
                // An is_in_room value of 0 ends reporting, but only while the user is still in the
                // reported channel.
                if(result.is_in_room == 0 && channelId == reportChannelId){
                    stopReport(reportChannelId);
                }
            }

            public void handleFail(int errCode, String errMsg, ChannelEnegyReportProtocol.Result data) {
                // Failures are only logged; the counted time is not resent because the start time
                // was already reset.
                TLog.i("ChannelEnegyReporter", "ChannelEnegyReportProtocol onFail errorCode = "+errCode+" errMsg = "+errMsg);
            }

            @Override
            public void onSuccess(ChannelEnegyReportProtocol.Result result) {
                handleSuccess(result);
            }

            @Override
            public void onFail(int errCode, String errMsg, ChannelEnegyReportProtocol.Result result) {
                handleFail(errCode, errMsg, result);
            }
        });
    }

}
