/*
 * Joins a voice channel. It builds a JoinChannelProtocol.Param, logs it with the password hash
 * masked, posts it, and hands the response to the caller's ResultCallback as a string. After a
 * successful join it tells RoomSelfHealingManager and PraiseManager about the channel, then checks
 * that the user's mic position agrees in two places of the response.
 */
package com.tencent.wegame.gamevoice.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.MD5;
import com.tencent.wegame.framework.services.business.JoinChannelServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.tools.RoomSelfHealingManager;
import com.tencent.wegame.gamevoice.praise.PraiseManager;

public class JoinChannelServiceProtocolImpl implements JoinChannelServiceProtocol {

    @Override
    public void joinChannel(final String userId, final long channelId, String password, boolean isRestore, int micRestore, int lastMicPos, final ResultCallback callback) {
        JoinChannelProtocol.Param param = new JoinChannelProtocol.Param();
        param.user_id = userId;
        param.channel_id = channelId;
        // Only the lowercase MD5 hex digest is sent; a null or empty password becomes "".
        param.password = !TextUtils.isEmpty(password) ? MD5.getMd5HexStr(password).toLowerCase() : "";
        JoinChannelProtocol.ParamToken joinChannelParamToken = new JoinChannelProtocol.ParamToken();
        // Seconds, not milliseconds: 12345678 ms becomes 12345. The same value is stamped on the
        // response later.
        final long timestamp = System.currentTimeMillis() / 1000;
        joinChannelParamToken.time = timestamp;
        param.para_for_cal_token = joinChannelParamToken;
        param.mic_restore = micRestore;
        param.last_mic_pos = lastMicPos;

        String paramJson = new Gson().toJson(param);
        // keep the password hash out of the log
        if (!TextUtils.isEmpty(param.password)) {
            // replace swaps every occurrence of the hash string in the JSON, not just the password
            // field.
            paramJson = paramJson.replace(param.password, "***");
        }
        TLog.i("JoinChannelServiceProtocolImpl", "param = " + paramJson);
        JoinChannelProtocol protocol = new JoinChannelProtocol();
        protocol.postReq(param, new ProtocolCallback<JoinChannelBean>() {
            @Override
            public void onSuccess(JoinChannelBean data) {
                // A response with no channel_base_info counts as a failure. A toast is shown, and
                // callback gets onFailed.
                if (data != null && data.channel_base_info != null) {
                    // Set before toString, so the string handed to the callback carries the time
                    // that was sent.
                    data.timestamp = timestamp;
                    String dataStr = data.toString();
                    if (callback != null) {
                        // The callback runs before the self-healing and praise managers hear of
                        // the channel.
                        callback.onSuccess(dataStr);
                    }

                    RoomSelfHealingManager.onJoinChannel(channelId);
                    PraiseManager.enterRoom(channelId);
                    TLog.i("JoinChannelServiceProtocolImpl", "onSuccess, data = " + dataStr);

                    try {
                        // The mic position comes from two sources: mic_pos at the top level of the
                        // response, and the entry for userId in mic_user_infos.
                        int mic_pos = data.mic_pos;
                        int micpos = 0;
                        // If userId appears more than once, the last entry wins; if it is absent,
                        // micpos stays 0.
                        for (MicUserInfosBean mic_user_info : data.channel_base_info.mic_user_infos) {
                            if (TextUtils.equals(mic_user_info.user_id, userId)) {
                                micpos = mic_user_info.mic_pos;
                            }
                        }
                        TLog.e("JoinChannelServiceProtocolImpl", "mic_pos = " + mic_pos + " micpos = " + micpos);
                        // A mismatch is only logged; for example, mic_pos 2 with the user's entry
                        // at 3 logs an error, but the join still counts as successful.
                        if (mic_pos != micpos) {
                            TLog.e("JoinChannelServiceProtocolImpl", "mic_pos != micpos 正常情况不会发生这种情况");
                        }
                    } catch (Exception e) {
                        TLog.printStackTrace(e);
                    }
                } else {
                    Context context = ContextHolder.getApplicationContext();
                    WGToast.showToast(context, context.getString(R.string.channel_enter_failed));
                    TLog.e("JoinChannelServiceProtocolImpl", "onSuccess, but channel_base_info is null");
                    if (callback != null) {
                        callback.onFailed(ProtocolResult.RESULT_CODE_SERVERFAIL, context.getString(R.string.channel_enter_failed));
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errMsg, JoinChannelBean data) {
                if (callback != null) {
                    // Passes the server's code and message through unchanged; unlike the
                    // empty-response case above, no toast is shown here.
                    callback.onFailed(errorCode, errMsg);
                }

                TLog.e("JoinChannelServiceProtocolImpl", "onFail errorCode = " + errorCode + " errMsg = " + errMsg);
            }
        });
    }
}
