/*
 * Carries out two rate-limited channel actions, each with a toast for the outcome. reportOperate
 * sends the pin-to-top request at most once a minute per user and channel. cancelOperate asks for
 * confirmation and then calls channel members at most twice a day. Both limits live in the shared
 * cache service: a timestamp, or a count whose key carries the date. Each is written only after
 * the server reports success.
 */
package com.tencent.wegame.gamevoice.protocol;

import android.content.Context;
import android.content.DialogInterface;

import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.framework.services.business.ChannelOperateServiceProtocol;
import com.tencent.wegame.gamevoice.R;

import java.text.SimpleDateFormat;

public class ChannelOperateServiceImpl implements ChannelOperateServiceProtocol {
    @Override
    public void reportOperate(Context context, long channelId, String userId) {
        // With a null context neither a toast nor a request can be made, so the call does nothing.
        if (context != null) {
            long lastTime = getTopTimestamp(userId, channelId);
            // If nothing is cached, lastTime is 0 and the check passes. If the last success was 45
            // 000 ms ago, 45 000 is less than 60 000, so the cooldown toast shows and no request
            // goes out.
            if (System.currentTimeMillis() - lastTime < 1000 * 60) {
                // The 60 fills the seconds placeholder in the string resource. Keep it in step
                // with the 60-second window above.
                WGToast.showToast(context.getString(R.string.channel_push_top_duration_tips, 60));
                return;
            }
            SetChannelTopProtocol.Param param = new SetChannelTopProtocol.Param();
            param.channel_id = channelId;
            param.user_id = userId;
            new SetChannelTopProtocol().postReq(param, new ProtocolCallback<SetChannelTopProtocol.Result>() {
                @Override
                public void onFail(int error, String msg, SetChannelTopProtocol.Result result) {
                    showTopFailure(error, msg, result);
                }

                @Override
                public void onSuccess(SetChannelTopProtocol.Result result) {
                    showTopSuccess(result);
                }

                public void showTopSuccess(SetChannelTopProtocol.Result result) {
                    WGToast.showToast(context.getString(R.string.operate_success));
                    // Only a success starts the cooldown, so a failed request can be retried at
                    // once.
                    WGServiceManager.getService(CacheServiceProtocol.class).put(pushTopTimestampKey(userId, channelId), System.currentTimeMillis());
                }

                public void showTopFailure(int error, String msg, SetChannelTopProtocol.Result result) {
                    WGToast.showToast(msg);
                }
            });
        }
    }

    @Override
    public void cancelOperate(Context context, long channelId, String userId) {
        if (context != null) {
            String key = callMemberTimesKey(userId, channelId);
            final CacheServiceProtocol cacheService = WGServiceManager.getService(CacheServiceProtocol.class);
            // A missing entry counts as zero calls. This happens the first time, and again each
            // new day, because the key changes.
            Integer count = cacheService.getObject(key, Integer.class);
            final int currentCount = count != null ? count : 0;
            // The limit is two successful calls per key. With a count of 2, a third attempt shows
            // the limit toast before any dialog.
            if (currentCount >= 2) {
                WGToast.showToast(context.getString(R.string.channel_max_call_tips));
                return;
            }
            // The request waits for the user's choice. Cancel or dismissing the dialog sends
            // nothing.
            WGDialogHelper.showSelectDialog(context, context.getString(R.string.channel_member_call), context.getString(R.string.channel_call_tips), context.getString(R.string.cancel), context.getString(R.string.channel_call), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        CallChannelMemberProtocol.Param param = new CallChannelMemberProtocol.Param();
                        param.channel_id = channelId;
                        param.user_id = userId;
                        new CallChannelMemberProtocol().postReq(param, new ProtocolCallback<CallChannelMemberProtocol.Result>() {
                            @Override
                            public void onFail(int error, String msg, CallChannelMemberProtocol.Result result) {
                                showCallFailure(error, msg, result);
                            }

                            @Override
                            public void onSuccess(CallChannelMemberProtocol.Result result) {
                                showCallSuccess(result);
                            }

                            public void showCallSuccess(CallChannelMemberProtocol.Result result) {
                                WGToast.showToast(context.getString(R.string.call_success));
                                // Writes the count read before the dialog plus one. The key was
                                // also fixed then, so a success after the date changes still adds
                                // to the earlier day's count.
                                cacheService.put(key, currentCount + 1);
                            }

                            public void showCallFailure(int error, String msg, CallChannelMemberProtocol.Result result) {
                                WGToast.showToast(msg);
                            }
                        });
                    }
                }
            });

        }
    }

    /**
     * Builds a per-user, per-channel key suffixed with today's local date. For example, user "u1",
     * channel 1001 on a day formatted as 20240101 gives the key with "u1_100120240101" on the end,
     * so counts reset daily.
     */
    private String callMemberTimesKey(String userId, long channelId) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return "COP_CALL_CHANNEL_MEMBER_TIMES" + userId + "_" + channelId + sdf.format(System.currentTimeMillis());
    }

    /**
     * Carries no date, so the stored timestamp stays until the next successful pin overwrites it.
     */
    private String pushTopTimestampKey(String userId, long channelId) {
        return "COP_PUSH_CHANNEL_TOP_TIMESTAMP" + userId + "_" + channelId;
    }

    /**
     * Returns 0 when nothing is cached, which makes the elapsed time large enough to pass the
     * one-minute check.
     */
    private long getTopTimestamp(String userId, long channelId) {
        Long result = WGServiceManager.getService(CacheServiceProtocol.class).getObject(pushTopTimestampKey(userId, channelId), Long.class);
        return result != null ? result : 0;
    }
}
