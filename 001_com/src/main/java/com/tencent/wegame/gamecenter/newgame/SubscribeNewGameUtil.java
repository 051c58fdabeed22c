/*
 * Static helpers for reserving a new game and following up. subscribe sends guests to login.
 * Otherwise it reports the attempt, posts SubscribeNewGameProtocol and translates the reply. A
 * reply without isSuccess becomes a failure for the caller, with an optional toast; a true success
 * is passed on and followed by showSubscribeResultDialog. That dialog offers phone binding when no
 * bound phone number is known, and otherwise offers to turn on reminders. openGameDetail opens the
 * game's web detail page and switches host in the test environment.
 */
package com.tencent.wegame.gamecenter.newgame;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.SafeIntent;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.GameInfoServiceProtocol;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.gamecenter.protocol.SubscribeNewGameProtocol;
import com.tencent.wegame.hall.user.BindingPhoneActivity;
import com.tencent.wegame.util.GamejoyUtils;

import java.util.Properties;

public class SubscribeNewGameUtil {

    /**
     * from labels the calling screen in the reports, and showToast controls only the failure
     * toast. For guest accounts no request is sent and callback is never called.
     */
    public static void subscribe(final WGActivity context, final long gameId, final ProtocolCallback<SubscribeNewGameProtocol.Result> callback, final boolean showToast, String from) {
        SessionServiceProtocol sessionServiceProtocol = WGServiceManager.getService(SessionServiceProtocol.class);
        if (sessionServiceProtocol.getAccountType() == SessionServiceProtocol.AccountType.GUEST.getValue()) {
            context.launchActivityUsingDefaultScheme("login");
            return;
        }
        // Reported before the request is posted, so attempts are recorded even when the request
        // later fails.
        reportSubscribe(context, from, gameId);

        SubscribeNewGameProtocol.Param param = new SubscribeNewGameProtocol.Param();
        param.gameId = gameId;
        param.userId = sessionServiceProtocol.getUserName();
        param.accountType = sessionServiceProtocol.getAccountType();

        // Toasts use the application context, which outlives the activity, while the result dialog
        // still needs the activity itself.
        final Context appContext = context.getApplicationContext();
        new SubscribeNewGameProtocol().postReq(param, new ProtocolCallback<SubscribeNewGameProtocol.Result>() {
            @Override
            public void onSuccess(SubscribeNewGameProtocol.Result result) {
                handleResult(result);
            }

            @Override
            public void onFail(int errorCode, String errMsg, SubscribeNewGameProtocol.Result result) {
                handleFailure(errorCode, errMsg, result);
            }

            public void handleResult(SubscribeNewGameProtocol.Result result) {
                // A reply can arrive through onSuccess yet have isSuccess false. The caller then
                // gets onFail with code -1, a fixed message and a null result.
                if(!result.isSuccess) {
                    TLog.e("SubscribeNewGameUtil", "gameId:"+ gameId + " faild");
                    showFailToast();

                    if(callback != null) {
                        callback.onFail(-1, "预约失败,请稍后重试", null);
                    }
                } else {
                    // The caller is notified before the dialog opens, so its button is already in
                    // the reserved state behind the dialog.
                    if(callback != null) {
                        callback.onSuccess(result);
                    }

                    showSubscribeResultDialog(context, gameId);
                }
            }

            private void showFailToast() {
                if(showToast) {
                    WGToast.showToast(appContext, "预约失败,请稍后重试");
                }
            }

            public void handleFailure(int errorCode, String errMsg, SubscribeNewGameProtocol.Result result) {
                // Request errors are passed to the caller with their original code, message and
                // result.
                TLog.e("SubscribeNewGameUtil", "gameId:"+ gameId + " errMsg:" + errMsg);
                showFailToast();

                if(callback != null) {
                    callback.onFail(errorCode, errMsg, result);
                }
            }
        });
    }

    private static void reportSubscribe(Context context, String from, long gameId) {
        ReportServiceProtocol service = WGServiceManager.getService(ReportServiceProtocol.class);
        Properties properties = new Properties();
        // The same properties, carrying the game id and source, go to both the report service and
        // statistics.
        properties.put("gameId", gameId);
        properties.setProperty("from", from);
        service.reportError(context, "SubscribeNewgame", properties);

        StatisticUtils.report("640", "23801", properties);
    }

    public static void showSubscribeResultDialog(Activity context, final long gameId) {
        if (context == null) {
            return;
        }
        // Any exception along the chain of lookups, such as no current user value, leaves this
        // null, which is treated as no bound phone.
        UserServiceProtocol.PhoneBindInfo _phoneBindInfo = null;
        try {
            _phoneBindInfo = WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData().getValue().getPhoneBindInfo();
        } catch (Exception e) {
        }

        if (_phoneBindInfo == null || TextUtils.isEmpty(_phoneBindInfo.phoneNumber)) {
            StatisticUtils.report(640, 23856, null);
            // With no bind info at all, an instance with null fields is passed to the binding
            // screen instead.
            final UserServiceProtocol.PhoneBindInfo phoneBindInfo = _phoneBindInfo == null ? new UserServiceProtocol.PhoneBindInfo(null, null, null) : _phoneBindInfo;
            WGDialogHelper.showSelectDialog(context, null, "预约成功，绑定手机号可第一时间获得游戏上线短信提醒",
                    "取消", "去绑定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Only the positive button acts; choosing cancel runs nothing here.
                            if (i == DialogInterface.BUTTON_POSITIVE) {
                                StatisticUtils.report(640, 23857, null);
                                BindingPhoneActivity.launch(context,
                                        phoneBindInfo, true, gameId);
                            }
                        }
                    });
        } else {
            StatisticUtils.report(640, 23858, null);
            WGDialogHelper.showSelectDialog(context, null, "预约成功，开启提醒可第一时间获得游戏上线短信提醒",
                    "取消", "开启提醒", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (i == DialogInterface.BUTTON_POSITIVE) {
                                StatisticUtils.report(640, 23859, null);
                                final GameInfoServiceProtocol gameInfoService = WGServiceManager.getService(GameInfoServiceProtocol.class);
                                // If the game info service is absent, the reminder is simply not
                                // bound.
                                if (gameInfoService != null) {
                                    gameInfoService.bindGameRole(GamejoyUtils.getCurrentUserId(), gameId);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * game_id is appended as given. In the test environment the host is replaced by its test
     * counterpart before the intent is dispatched.
     */
    public static void openGameDetail(Context context, String game_id) {
        String path = "https://games.example/sybapp/yuyue/html/game.html?id=" + game_id;
        if(EnvConfig.isTestEnv()) {
            path = path.replace("games.example", "test.games.example");
        }
        SafeIntent.dispatchIntent(context, path);
    }
}
