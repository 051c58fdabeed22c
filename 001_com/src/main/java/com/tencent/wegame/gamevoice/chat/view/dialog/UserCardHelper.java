/*
 * Static helpers for a user card: two of them adapt callback-based requests into Observables, and
 * one sends a private message. fetchUserInfo and checkFollowState each emit one value and then
 * complete, and their failure callbacks emit a default value instead of an error.
 * sendPrivateMessage starts its request at once, shows a progress dialog while it runs, and
 * reports the outcome by toast.
 */
package com.tencent.wegame.gamevoice.chat.view.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.ui.WGProgressDialog;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.GetUserChannelInfoServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamevoice.protocol.ChannelCheckFollowStateProtocol;
import com.tencent.wegame.gamevoice.protocol.SendPrivateMsgProtocol;
import com.tencent.wegame.util.GamejoyUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class UserCardHelper {
    /**
     * The request runs on each subscription, because the create callback runs once per subscriber.
     * A null success result and a failure both emit an empty UserInfo, so a subscriber cannot tell
     * a failed lookup from an empty one.
     */
    public static Observable<GetUserChannelInfoServiceProtocol.UserInfo> fetchUserInfo(final String userId) {
        return Observable.create(new ObservableOnSubscribe<GetUserChannelInfoServiceProtocol.UserInfo>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<GetUserChannelInfoServiceProtocol.UserInfo> e)  {
                GetUserChannelInfoServiceProtocol infoServiceProtocol = WGServiceManager.getService(GetUserChannelInfoServiceProtocol.class);
                infoServiceProtocol.getUserChannelInfo(userId, new GetUserChannelInfoServiceProtocol.ResultCallback<GetUserChannelInfoServiceProtocol.UserInfo>() {
                    @Override
                    public void onSuccess(GetUserChannelInfoServiceProtocol.UserInfo userInfo) {
                        if (userInfo == null) {
                            userInfo = new GetUserChannelInfoServiceProtocol.UserInfo();
                        }
                        e.onNext(userInfo);
                        e.onComplete();
                    }

                    @Override
                    public void onFail(String msg) {
                        e.onNext(new GetUserChannelInfoServiceProtocol.UserInfo());
                        e.onComplete();
                    }
                });
            }
        });
    }

    public static Observable<Boolean> checkFollowState(final String userId) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Boolean> e)  {
                SessionServiceProtocol sessionServiceProtocol = WGServiceManager.getService(SessionServiceProtocol.class);
                // The session's user name is the first id in the request, and the given userId is
                // the second.
                String myId = sessionServiceProtocol.getUserName();

                new ChannelCheckFollowStateProtocol().postReq(new ChannelCheckFollowStateProtocol.Param(myId, userId), new ProtocolCallback<ChannelCheckFollowStateProtocol.Result>() {
                    @Override
                    public void onSuccess(ChannelCheckFollowStateProtocol.Result result) {
                        // Only a follow_state of 1 counts as following; any other value, and any
                        // failure, emits false.
                        boolean followState = result.follow_state == 1;
                        e.onNext(followState);
                        e.onComplete();
                    }

                    @Override
                    public void onFail(int errCode, String failMsg, @Nullable ChannelCheckFollowStateProtocol.Result errVal) {
                        TLog.e("ChannelCheckFollowStateProtocol", "onFail  errorCode:" + errCode+ ";errMsg:" + failMsg);
                        e.onNext(false);
                        e.onComplete();
                    }
                });
            }
        });
    }

    /**
     * The progress dialog is cancelled at the start of both callbacks, so it closes on any reply
     * before the toast appears.
     */
    public static void sendPrivateMessage(Context context, String uuid, String content) {
        StatisticUtils.report(600, 23476);
        final WGProgressDialog progressDialog = WGProgressDialog.show(context, "  发送中。。。");

        String userId = GamejoyUtils.getCurrentUserId();
        new SendPrivateMsgProtocol().postReq(new SendPrivateMsgProtocol.Param(userId, GamejoyUtils.getCurrentUser().getNickname(), uuid, content), new ProtocolCallback<ProtocolResult>() {
            @Override
            public void onSuccess(ProtocolResult result) {
                progressDialog.cancel();
                // A null result and a nonzero result code both count as failure. The server's
                // errMsg is shown when present; otherwise a generic failure text is shown.
                if (result == null) {
                    WGToast.showToast("发送失败！");
                } else if (result.result == 0) {
                    WGToast.showToast("发送成功！");
                } else {
                    WGToast.showToast(TextUtils.isEmpty(result.errMsg) ? "发送失败！" : result.errMsg);
                }
            }

            @Override
            public void onFail(int errCode, String failMsg, @Nullable ProtocolResult errVal) {
                progressDialog.cancel();
                // The same message rule applies to errVal, which can be null here.
                WGToast.showToast(errVal == null || TextUtils.isEmpty(errVal.errMsg) ? "发送失败！" : errVal.errMsg);
            }
        });
    }
}
