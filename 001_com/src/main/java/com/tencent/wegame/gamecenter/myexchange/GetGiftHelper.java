/*
 * Runs the game-gift claim flow. getGiftWithShareCheck loads the gift's details and stops for
 * guests, for gifts already claimed, and (with share gating on) for locked gifts. It then either
 * gates the claim on a share check or goes straight to the role lookup. getGiftForDefaultRole
 * tries the stored default role and otherwise opens a zone/role dialog, and requestGetGift finally
 * posts the claim. Each step is an asynchronous service or protocol call chained through
 * callbacks, and most terminal outcomes are reported as "get_game_gift_end" events carrying
 * gift_id, result and reason. The zone/role dialog keeps the chosen zone and role in view tags,
 * which its positive button reads back.
 */
package com.tencent.wegame.gamecenter.myexchange;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.sharex.ShareDialog;
import com.tencent.wegame.common.sharex.ShareType;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.CommonDialog;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.ApkUtils;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.utils.DataUtil;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.common.utils.TimeVerifier;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.services.base.WGServiceCallback;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.AppConfigServiceProtocol;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.framework.services.business.GameDetailInfoServiceProtocol;
import com.tencent.wegame.framework.services.business.GameInfoServiceProtocol;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.framework.services.business.TokenServiceProtocol;
import com.tencent.wegame.gamecenter.R;
import com.tencent.wegame.gamecenter.protocol.GetOneGameGiftProtocol;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GameGiftInfoOutput;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GameRoleInfo;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GameZoneItem;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.SelectGameInfo;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.mobile_plat;
import com.tencent.wegame.gamecenter.protocol.room_ext.ReportUserEventProtocol;
import com.tencent.wegame.module.report.mta.ChannelHelper;
import com.tencent.wegame.resource.GlobalConfig;
import com.tencent.wegame.util.AppUtil;
import com.tencent.wegame.util.GamejoyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 游戏礼包相关的共享代码
 */
public class GetGiftHelper {

    /**
     * Chooses the staging or production share page by EnvConfig.isTestEnv() and fills both ids
     * with %d. For example, giftId 12 and batchId 3 give a URL ending in
     * "share.html?gift_id=12&batch_id=3". GiftShareCallback uses this URL as its share link.
     */
    static String buildGiftShareUrl(int giftId, long batchId) {
        String shareUrl = "";
        if (EnvConfig.isTestEnv()) {
            shareUrl = String.format("https://staging.giftshare.example/sybapp/gift/html/share.html?gift_id=%d&batch_id=%d", giftId, batchId);
        } else {
            shareUrl = String.format("https://giftshare.example/sybapp/gift/html/share.html?gift_id=%d&batch_id=%d", giftId, batchId);
        }
        return shareUrl;
    }

    /**
     * Appends the share-gift page path to EnvConfig.getHostUrl(). gameId is an int here, so
     * shareGameGift narrows its long gameId with a cast before calling.
     */
    private static String buildGameShareGiftUrl(int gameId) {
        String param = "/syb/sharegift/index.html?gameId=" + gameId;
        return EnvConfig.getHostUrl() +  param;
    }

    /**
     * Claims with share gating on, so both the unlock check and the share check apply.
     */
    public static void getGift(final Activity activity, final int giftId, GameInfoServiceProtocol.GetGiftCallback callback) {
        getGiftWithShareCheck(activity, giftId, callback, true);
    }

    /**
     * With shareCheckEnabled false, both the locked check and the share check are skipped and the
     * flow goes straight to getGiftForDefaultRole. The props object is shared by every callback
     * below: gift_id is set once here, and whichever branch ends the flow adds result and reason.
     */
    public static void getGiftWithShareCheck(final Activity activity, final int giftId,
                                             GameInfoServiceProtocol.GetGiftCallback callback, boolean shareCheckEnabled) {
        final Properties props = new Properties();
        props.put("gift_id", giftId);

        // Counted on every attempt, before the login check, so guest attempts are included.
        StatisticUtils.report(640, 23802);

        SessionServiceProtocol protocol = WGServiceManager.getService(SessionServiceProtocol.class);
        // Guests are sent to the login scheme and the attempt ends with reason "unlogin". The cast
        // requires activity to be a WGActivity.
        if (protocol.getAccountType() == SessionServiceProtocol.AccountType.GUEST.getValue()) {
            ((WGActivity) activity).launchActivityUsingDefaultScheme("login");

            props.put("result", false);
            props.put("reason", "unlogin");
            reportGiftEvent(activity, "get_game_gift_end", props);
            return;
        }

        // uid stays null when the session state is GUEST_SUCCESS. Otherwise it is the user name,
        // which the detail request uses to fill gift_got_info.
        String uid = null;
        if (protocol.getSessionState().getValue() != SessionServiceProtocol.SessionState.GUEST_SUCCESS) {
            uid = protocol.getUserName();
        }

        // Copies the parameter into a final local so the anonymous callback below can capture it.
        final boolean finalShareCheckEnabled = shareCheckEnabled;
        new GetGiftDetailProtocol().postReq(new GetGiftDetailProtocol.Param(uid, giftId),
                new ProtocolCallback<GetGiftDetailProtocol.Result>() {
                    @Override
                    public void onSuccess(GetGiftDetailProtocol.Result result) {

                        // A reply with no gift info ends the flow with reason "no_gift_info".
                        if (result.gameGiftInfoOutput == null) {
                            WGToast.showToast(activity, "获取礼包信息失败");

                            props.put("result", false);
                            props.put("reason", "no_gift_info");
                            reportGiftEvent(activity, "get_game_gift_end", props);

                            return;
                        }

                        // A null got_flag is read as 0 through intOrZero, and only the value 1
                        // means the gift was already claimed.
                        if (result.gameGiftInfoOutput.gift_got_info != null && intOrZero(result.gameGiftInfoOutput.gift_got_info.got_flag) == 1) {
                            WGToast.showToast(activity, "礼包已经领取,不用重复领取");

                            props.put("result", false);
                            props.put("reason", "gift_has_received");
                            reportGiftEvent(activity, "get_game_gift_end", props);
                            return;
                        }

                        // Only entity.gameId is used on this path; it is -1 when game_id is
                        // missing.
                        ExchangeGiftEntity entity = toExchangeGiftEntity(result.gameGiftInfoOutput);
                        // has_unlock must be exactly 1. A null value or any other number counts as
                        // locked.
                        boolean unlockFlag = result.gameGiftInfoOutput.has_unlock != null && result.gameGiftInfoOutput.has_unlock == 1;

                        // The locked check applies only with share gating on; with it off, a
                        // locked gift still goes on to be claimed.
                        if (!unlockFlag && finalShareCheckEnabled) {
                            WGToast.showToast(activity, "礼包未解锁");

                            props.put("result", false);
                            props.put("reason", "gift_locked");
                            reportGiftEvent(activity, "get_game_gift_end", props);
                            return;
                        }

                        // A null need_share counts as 0. Any nonzero value routes through
                        // checkShareBeforeGift, which also needs gift_type for the encrypted share
                        // payload.
                        if (finalShareCheckEnabled && intOrZero(result.gameGiftInfoOutput.need_share) != 0) {
                            checkShareBeforeGift(activity, entity.gameId, giftId, callback, result.gameGiftInfoOutput.gift_type);
                        } else {
                            getGiftForDefaultRole(activity, entity.gameId, giftId, callback);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg, GetGiftDetailProtocol.Result result) {
                        WGToast.showToast(activity, "获取礼包信息失败:" + errMsg);

                        props.put("result", false);
                        props.put("reason", "get_gift_info_fail");
                        reportGiftEvent(activity, "get_game_gift_end", props);
                    }
                });
    }

    /**
     * Copies the name, description and game id into a new entity. A missing game_id becomes -1, so
     * the long field never holds null.
     */
    private static ExchangeGiftEntity toExchangeGiftEntity(GameGiftInfoOutput gameGiftInfoOutput) {
        ExchangeGiftEntity entity = new ExchangeGiftEntity();

        entity.giftTitleName = gameGiftInfoOutput.name;
        entity.giftTitleMemo = gameGiftInfoOutput.desc;

        entity.gameId = gameGiftInfoOutput.game_id == null ? -1 : gameGiftInfoOutput.game_id;

        return entity;
    }

    /**
     * Asks the share-query service about this gift and picks one of three outcomes. Shared and
     * viewed claims the gift; shared but not yet viewed shows a reminder that can reopen sharing;
     * not shared prompts the user to share. Guests are only sent to login. No "get_game_gift_end"
     * event is reported anywhere on this path.
     */
    private static void checkShareBeforeGift(Activity activity, long gameId, int giftId, GameInfoServiceProtocol.GetGiftCallback callback, final int giftType) {
        SessionServiceProtocol protocol = WGServiceManager.getService(SessionServiceProtocol.class);
        if (protocol.getAccountType() == SessionServiceProtocol.AccountType.GUEST.getValue()) {
            ((WGActivity) activity).launchActivityUsingDefaultScheme("login");
        } else {
            ShareGiftQueryProtocol queryProtocol = new ShareGiftQueryProtocol();
            ShareGiftQueryProtocol.Param queryParam = new ShareGiftQueryProtocol.Param();
            queryParam.giftId = giftId;
            queryParam.uerId = protocol.getUserName();
            queryProtocol.postReq(queryParam, new ProtocolCallback<ShareGiftQueryProtocol.Result>() {
                @Override
                public void onSuccess(ShareGiftQueryProtocol.Result result) {
                    // result.result 0 means the query succeeded. Any other code, or a null result,
                    // shows the error message as a toast.
                    if (result != null && result.result == 0) {
                        if (result.shareCount > 0 && result.viewCount > 0) {
                            // 邀请小伙伴点击过, 正常领取
                            getGiftForDefaultRole(activity, gameId, giftId, callback);
                        } else if (result.shareCount > 0) {
                            // 有邀请, 没小伙伴点击过, 弹出点击入口提示
                            SpannableStringBuilder alertMsg = new SpannableStringBuilder();
                            alertMsg.append("您的分享还没有小伙伴");

                            SpannableString entry = new SpannableString("点击");
                            // The colour span covers the whole "点击" segment, from 0 to its length,
                            // so only that word is tinted inside the message.
                            entry.setSpan(new ForegroundColorSpan(ContextHolder.getApplication().getResources().getColor(R.color.C5_GJ)), 0, entry.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            alertMsg.append(entry);
                            alertMsg.append("，暂无法领取，赶快通他们吧");

                            WGDialogHelper.showSelectDialog(activity, "领取提示", alertMsg,
                                    "我知道了", "继续分享", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Only the positive button reopens sharing; the other
                                            // button only closes the dialog.
                                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                                shareGameGift(activity, gameId, giftId, giftType, callback);
                                            }
                                        }
                                    });
                        } else {
                            // 无邀请, 弹出邀请对话框, 继续领取
                            WGDialogHelper.showSelectDialog(activity, null,
                                    "分享后方可领取礼包", "取消", "分享", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                                shareGameGift(activity, gameId, giftId, giftType, callback);
                                            }
                                        }
                                    });

                        }
                    } else {
                        // String concatenation turns a null message into text, so the toast call
                        // never receives null.
                        WGToast.showToast(((result == null ? null : result.errMsg)) + "");
                    }
                }

                @Override
                public void onFail(int i, String s, ShareGiftQueryProtocol.Result result) {
                    // A failed share query only toasts and logs; the claim is neither attempted
                    // nor reported.
                    WGToast.showToast("操作失败，请重试");
                    TLog.i("GetGiftHelper", "礼包领取检查是否分享失败：" + s);
                }
            });
        }
    }

    /**
     * Fetches the game detail (its iconUrl becomes the share thumbnail), then the game's gift
     * list, and then shows a four-channel share dialog. The dialog's link carries the encrypted
     * gift payload under the query key GlobalConfig.stringConfigO. Tapping a channel sends two
     * reports, a user event and a share-gift report. The gift itself is not claimed on this path.
     */
    private static void shareGameGift(final Activity activity, final long gameId, final int giftId, final int giftType, GameInfoServiceProtocol.GetGiftCallback callback) {
        // 查询游戏详情, 用作分享缩略图
        WGServiceManager.getService(GameDetailInfoServiceProtocol.class).getGameDetail(gameId, new WGServiceCallback<GameDetailInfoServiceProtocol.GameDetailInfo>() {
            @Override
            public void onResult(int retCode, GameDetailInfoServiceProtocol.GameDetailInfo gameDetail) {
                // A null game detail ends the flow without a toast.
                if (gameDetail != null) {
                    final String uid = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
                    GetOneGameGiftProtocol.Param param = new GetOneGameGiftProtocol.Param();
                    param.gameId = gameId;
                    param.uid = uid;
                    new GetOneGameGiftProtocol().postReq(param, new ProtocolCallback<GetOneGameGiftProtocol.Result>() {
                        @Override
                        public void onSuccess(GetOneGameGiftProtocol.Result result) {
                            // The activity may have been destroyed while the request was in
                            // flight. Returning here avoids reading its resources or showing a
                            // dialog on it.
                            if (AppUtil.isActivityDead(activity)) {
                                return;
                            }

                            // A null gift list shows no share dialog at all.
                            if (result.gameGiftList != null) {
                                final ArrayList<ShareType> channels = new ArrayList<ShareType>() {
                                    {
                                        add(ShareType.SHARE_TYPE_WX_FRIEND);
                                        add(ShareType.SHARE_TYPE_WX_PYQ);
                                        add(ShareType.SHARE_TYPE_QQ);
                                        add(ShareType.SHARE_TYPE_QZONE);
                                    }
                                };
                                int totalValue = 0;
                                for (GameGiftInfoOutput output : result.gameGiftList) {
                                    totalValue += output.gift_value;
                                }

                                Resources resources = activity.getResources();
                                String shareTitle = resources.getString(R.string.gift_share_title2);
                                String shareSummary = resources.getString(R.string.gift_share_content2);
                                // Narrows gameId to int to match buildGameShareGiftUrl.
                                String gameShareGiftUrl = buildGameShareGiftUrl((int) gameId);
                                String shareThumbnail = gameDetail.iconUrl;
                                Uri uri = Uri.parse(gameShareGiftUrl);
                                // The encrypted payload is added as one query parameter.
                                // Uri.Builder percent-encodes it, so any characters in the
                                // encrypted text stay intact in the URL.
                                String params = encryptGiftParams(giftId, gameId, giftType);
                                String realShareUrl = uri.buildUpon().appendQueryParameter(GlobalConfig.stringConfigO, params).toString();
                                ShareDialog shareDialog = new ShareDialog.Builder(activity)
                                        .channels(channels)
                                        .title(shareTitle)
                                        .summary(shareSummary)
                                        .url(realShareUrl)
                                        .thumbnail(shareThumbnail)
                                        .build();
                                // Runs on each channel tap, so repeated taps send both reports
                                // again.
                                shareDialog.setAfterShareItemClickCallBack(new ShareDialog.ShareItemClickCallBack() {
                                    @Override
                                    public boolean onShareItemClickCallBack(ShareType shareType) {
                                        // 礼包事件上报
                                        ReportUserEventProtocol reportUserEventProtocol = new ReportUserEventProtocol();
                                        // Uses gameId both as biz_id (narrowed to int) and, as
                                        // text, as from.
                                        ReportUserEventProtocol.Param param = new ReportUserEventProtocol.Param();
                                        param.biz_id = (int) gameId;
                                        param.user_id = uid;
                                        param.from = gameId +"";
                                        param.event_type = 1;
                                        reportUserEventProtocol.postReq(param, new ProtocolCallback<ReportUserEventProtocol.Result> () {
                                            @Override
                                            public void onSuccess(ReportUserEventProtocol.Result result) {
                                            }

                                            @Override
                                            public void onFail(int i, String s, ReportUserEventProtocol.Result result) {
                                            }
                                        });

                                        // 分享事件上报
                                        ShareGiftReportProtocol shareGiftReportProtocol = new ShareGiftReportProtocol();
                                        // The share report carries uid, gameId, giftId and
                                        // giftType. Its outcome is only logged.
                                        ShareGiftReportProtocol.Param giftParam = new ShareGiftReportProtocol.Param();
                                        giftParam.uerId = uid;
                                        giftParam.gameId = gameId;
                                        giftParam.giftId = giftId;
                                        giftParam.giftType = giftType;
                                        shareGiftReportProtocol.postReq(giftParam, new ProtocolCallback<ProtocolResult>() {
                                            @Override
                                            public void onSuccess(ProtocolResult protocolResult) {
                                                // Logs -1 as the result when the reply object is
                                                // null.
                                                TLog.i("GetGiftHelper", "report share: giftId " + giftId + " result " + (protocolResult!=null?protocolResult.result:-1));
                                            }

                                            @Override
                                            public void onFail(int i, String s, ProtocolResult protocolResult) {
                                                TLog.i("GetGiftHelper", "report share: giftId " + giftId + " failed, errMsg " + s);
                                            }
                                        });
                                        return true;
                                    }
                                });
                                shareDialog.show();
                                TLog.i("GetGiftHelper", "shareGameGift, realShareUrl " + realShareUrl);
                            }
                        }

                        @Override
                        public void onFail(int i, String s, GetOneGameGiftProtocol.Result result) {
                            // A failed gift-list request shows the error toast and does not open
                            // the share dialog.
                            WGToast.showToast("分享礼包失败：" + s);
                        }
                    });
                }
            }

            @Override
            public void onError(String errMsg) {
                // A game-detail error only toasts; no share dialog is shown.
                WGToast.showToast(activity, "查询游戏信息失败");
            }
        });
    }

    /**
     * Rejects guests, then requests an SSO license and asks fetchGameRole for the user's stored
     * role in this game. A stored role is claimed directly. A null result, a null role or a
     * service error opens the zone/role dialog instead. A license failure only toasts and reports
     * no event.
     */
    public static void getGiftForDefaultRole(Activity activity, long gameId, int giftId, GameInfoServiceProtocol.GetGiftCallback callback) {
        final Properties props = new Properties();
        props.put("gift_id", giftId);

        SessionServiceProtocol protocol = WGServiceManager.getService(SessionServiceProtocol.class);
        if (protocol.getAccountType() == SessionServiceProtocol.AccountType.GUEST.getValue()) {
            ((WGActivity) activity).launchActivityUsingDefaultScheme("login");

            props.put("result", false);
            props.put("reason", "unlogin");
            reportGiftEvent(activity, "get_game_gift_end", props);

            return;
        }

        WGServiceManager.getService(TokenServiceProtocol.class).requestSsoLicense(activity, new TokenServiceProtocol.SsoLicenseListener() {
            @Override
            public void onSuccess(final String ssoLicense) {
                // protocol is captured from the enclosing method; it is effectively final, which
                // is what lets the callback use it.
                WGServiceManager.getService(GameInfoServiceProtocol.class).fetchGameRole(protocol.getUserName(), gameId, ssoLicense, new WGServiceCallback<GameInfoServiceProtocol.GameRoleInfoResult>() {
                    @Override
                    public void onResult(int i, GameInfoServiceProtocol.GameRoleInfoResult gameRoleInfoResult) {
                        if (gameRoleInfoResult == null || gameRoleInfoResult.role == null) {
                            selectZoneAndRoleForGift(activity, gameId, giftId, callback);
                        } else {
                            // The stored role's partition is passed as the zone, and its level is
                            // passed through unchanged (it may be null).
                            GameRoleInfo role = (GameRoleInfo) gameRoleInfoResult.role;
                            GetGiftHelper.requestGetGift(activity, protocol.getUserName(), giftId,
                                    role.partition,
                                    role.roleid,
                                    role.role_name,
                                    role.level,
                                    callback);
                        }
                    }

                    @Override
                    public void onError(String s) {
                        // A service error falls back to manual selection, just like a missing
                        // role.
                        selectZoneAndRoleForGift(activity, gameId, giftId, callback);
                        TLog.e("GetGiftHelper", "gameInfoServiceProtocol = " + s);
                    }
                });
            }

            @Override
            public void onError(int errCode) {
                WGToast.showToast(activity, "查询默认角色失败, Token失效");
            }
        });
    }

    /**
     * Shows the zone/role dialog and claims on the positive button only; cancelling does nothing
     * further. zone_id is null when the game needs no zone, and a null level becomes 0.
     */
    private static void selectZoneAndRoleForGift(final Activity activity, long gameId, final int giftId, final GameInfoServiceProtocol.GetGiftCallback callback) {
        final String uid = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
        showZoneRoleDialog(gameId, activity, "礼包领取到", "取消", "领取",
                new GameZoneAreaDialogListener() {
                    @Override
                    public void onAreaRoleChosen(DialogInterface dialog, int which, GameZoneItem zoneItem, GameRoleInfo role) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            requestGetGift(activity, uid, giftId,
                                    zoneItem == null ? null : zoneItem.zone_id,
                                    role.roleid,
                                    role.role_name,
                                    intOrZero(role.level),
                                    callback);
                        }
                    }
                });
    }

    /**
     * Looks up the game detail. If ApkUtils reports the app as installed, it offers to open it;
     * otherwise it shows a "no role created" toast. A null detail toasts that the game does not
     * exist.
     */
    private static void showOpenGameDialog(final Activity activity, long gameId) {
        WGServiceManager.getService(GameDetailInfoServiceProtocol.class).getGameDetail(gameId, new WGServiceCallback<GameDetailInfoServiceProtocol.GameDetailInfo>() {
            @Override
            public void onResult(int retCode, final GameDetailInfoServiceProtocol.GameDetailInfo gameDetail) {
                if (gameDetail != null) {
                    // 判断游戏是否已安装。
                    boolean apkInstalled = ApkUtils.isApkInstalled(activity, gameDetail.iconUrl);
                    if (apkInstalled) {
                        WGDialogHelper.showSelectDialog(activity, "",
                                "需要达到领取条件才能领取哦",
                                "知道了",
                                "打开游戏",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only the positive button ("打开游戏") launches the app.
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            // 打开游戏
                                            launchGameApp(activity, gameDetail.iconUrl);
                                        }
                                    }
                                });
                    } else {
                        if (TextUtils.isEmpty(gameDetail.downloadUrl)) {
                            WGToast.showToast(activity, "你还未创建游戏角色哦");
                        } else {
                            WGToast.showToast(activity, "你还未创建游戏角色哦");
                        }
                    }
                } else {
                    WGToast.showToast(activity, "不存在的游戏");
                }
            }

            @Override public void onError(String errMsg) {
                WGToast.showToast(activity, "查询游戏信息失败");
            }
        });
    }

    /**
     * 弹出选择游戏大区对话框
     *
     * @return dialog instance
     */
    public static CommonDialog showZoneRoleDialog(@NonNull long gameId, @NonNull final Activity activity,
                                                  @NonNull String message, @NonNull String cancelButtonText, @NonNull String okButtonText,
                                                  @NonNull final GameZoneAreaDialogListener listener) {
        // Uses withCreate true. A role picked after choosing a zone is saved as the default, and a
        // missing role or incomplete choice leads to showOpenGameDialog.
        return showZoneRoleDialogWithCreate(gameId, activity, message, cancelButtonText, okButtonText, listener, true);
    }

    /**
     * Builds the dialog and then loads zone info asynchronously. For games that need a zone, the
     * dialog is shown and the user picks a zone; the first role of that zone is selected
     * automatically, and the role row lets the user change it. For games with no zones, the dialog
     * is never shown: the first role is fetched, saved as the default whatever withCreate says,
     * and passed to the listener directly as BUTTON_POSITIVE with a null zone. The returned dialog
     * may therefore never appear.
     */
    public static CommonDialog showZoneRoleDialogWithCreate(@NonNull long gameId, @NonNull final Activity activity,
                                                             @NonNull String message, @NonNull String cancelButtonText, @NonNull String okButtonText,
                                                             @NonNull final GameZoneAreaDialogListener listener, final boolean withCreate) {
        // These props carry no gift_id, so events reported from this dialog have only result and
        // reason.
        final Properties props = new Properties();
        final CommonDialog dialog = new CommonDialog(activity, R.style.wegame_dialog);
        dialog.setContentView(R.layout.layout_dialog_area_role);
        // Outside taps cannot close the dialog, so a choice ends only through one of its two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);

        // An empty message hides the whole title container rather than showing a blank title.
        if (TextUtils.isEmpty(message)) {
            dialog.findViewById(R.id.title_container).setVisibility(View.GONE);
        } else {
            dialog.findViewById(R.id.title_container).setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.tv_title)).setText(message);
        }

        final TextView negativeTV = (TextView) dialog.findViewById(R.id.tv_negative);
        final TextView positiveTV = (TextView) dialog.findViewById(R.id.tv_positive);
        negativeTV.setText(cancelButtonText);
        positiveTV.setText(okButtonText);

        final TextView areaView = (TextView) dialog.findViewById(R.id.tv_game_area);
        final TextView roleView = (TextView) dialog.findViewById(R.id.tv_game_role);
        // The role row works only after a zone is chosen; its click handler below checks the zone
        // tag.
        roleView.setClickable(false);

        SessionServiceProtocol protocol = WGServiceManager.getService(SessionServiceProtocol.class);
        final String uid = protocol.getUserName();

        WGServiceManager.getService(GameInfoServiceProtocol.class).getGameZoneInfo(gameId, protocol.getAccountType(), new WGServiceCallback<GameInfoServiceProtocol.GameZoneInfoResult>() {
            @Override
            public void onResult(int i, final GameInfoServiceProtocol.GameZoneInfoResult gameZoneInfoResult) {

                // A null zone result never shows the dialog and reports reason "no_game_info".
                if (gameZoneInfoResult == null) {
                    WGToast.showToast(activity, "不存在的游戏");

                    props.put("result", false);
                    props.put("reason", "no_game_info");
                    reportGiftEvent(activity, "get_game_gift_end", props);

                } else if (gameZoneInfoResult.hasMore && !CollectionUtils.isEmpty(gameZoneInfoResult.items)) {
                    // NOTE game area require!
                    areaView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the zone row opens a picker built from the loaded zone
                            // items.
                            showZonePickerDialog(activity, gameZoneInfoResult, new GameZoneSelectCallback() {
                                @Override
                                public void onZoneChosen(final GameZoneItem zoneItem) {
                                    // Picking the zone already shown is ignored, so the current
                                    // role is neither cleared nor fetched again.
                                    if (TextUtils.equals(areaView.getText(), getZoneName(zoneItem))) {
                                        return;
                                    }
                                    // The GameZoneItem tag is what both the role row and the
                                    // positive button read back.
                                    areaView.setTag(zoneItem);
                                    areaView.setText(getZoneName(zoneItem));

                                    // Clears the chosen role (default tag) and the cached role
                                    // list (tag key R.id.tv_game_role). This keeps a role from the
                                    // old zone from being submitted with the new one.
                                    roleView.setTag(null);
                                    roleView.setTag(R.id.tv_game_role, null);
                                    roleView.setText("");

                                    // fetchGameRoles selects the zone's first role and hands over
                                    // the full list, which is cached for the role picker.
                                    fetchGameRoles(activity, gameId, zoneItem.zone_id, new GameRoleSelectCallback() {
                                        @Override public void onRoleChosen(List<GameRoleInfo> roles, GameRoleInfo role) {
                                            roleView.setTag(R.id.tv_game_role, roles);
                                            roleView.setTag(role);

                                            roleView.setText(getRoleName(role));

                                            // The selected role is saved as the user's default
                                            // only in withCreate mode.
                                            if (withCreate) {
                                                setDefaultGameRole(uid, gameId, role);
                                            }
                                        }

                                        @Override
                                        public void onNoRoleFound() {
                                            WGToast.showToast(activity, "该大区没有游戏角色");
                                        }
                                    });
                                }
                            });
                        }
                    });
                    // The result can arrive after the activity has ended, and showing a dialog on
                    // a destroyed activity raises an exception on Android.
                    if (!isActivityGone(activity)) {
                        dialog.show();
                    }

                } else {
                    // NOTE game area not required!
                    if (protocol.getAccountType() == SessionServiceProtocol.AccountType.QQ.getValue()) {
                        areaView.setText("QQ");
                    } else {
                        areaView.setText("WX");
                    }
                    areaView.setTag("non");

                    // No partition is passed for games without zones.
                    fetchGameRoles(activity, gameId, null, new GameRoleSelectCallback() {
                        @Override
                        public void onRoleChosen(List<GameRoleInfo> roles, GameRoleInfo role) {
                            setDefaultGameRole(uid, gameId, role);
                            listener.onAreaRoleChosen(dialog, DialogInterface.BUTTON_POSITIVE, null, role);
                        }

                        @Override
                        public void onNoRoleFound() {
                            // withCreate offers to open the game; otherwise only a toast is shown.
                            // Either way the event is reported with reason "no_game_role".
                            if (withCreate) {
                                showOpenGameDialog(activity, gameId);
                            } else {
                                WGToast.showToast(activity, "你还未创建游戏角色哦");
                            }

                            props.put("result", false);
                            props.put("reason", "no_game_role");
                            reportGiftEvent(activity, "get_game_gift_end", props);
                        }
                    });
                }
            }

            @Override
            public void onError(String errMsg) {
                // A zone-info failure never shows the dialog and reports reason "game_info_fail".
                WGToast.showToast(activity, "查询游戏信息失败");

                props.put("result", false);
                props.put("reason", "game_info_fail");
                reportGiftEvent(activity, "get_game_gift_end", props);
            }
        });

        // Needs a chosen zone (non-empty text and a GameZoneItem tag). It reuses the role list
        // cached under R.id.tv_game_role, or fetches the roles again when none are cached.
        roleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object zoneItem = areaView.getTag();
                if (TextUtils.isEmpty(areaView.getText()) || !(zoneItem instanceof GameZoneItem)) {
                    WGToast.showToast(activity, "请选择游戏大区信息");
                    return;
                }

                // The cached tag is an unchecked cast; it is null until a zone has been chosen.
                showRolePickerDialog(activity, gameId,
                        ((GameZoneItem) zoneItem).zone_id,
                        (List<GameRoleInfo>) roleView.getTag(R.id.tv_game_role), new GameRoleSelectCallback() {
                            @Override
                            public void onRoleChosen(List<GameRoleInfo> roles, GameRoleInfo role) {
                                // A role changed here is not saved as the default, unlike the role
                                // auto-picked after choosing a zone.
                                roleView.setTag(role);
                                roleView.setText(getRoleName(role));

                            }

                            @Override
                            public void onNoRoleFound() {
                                if (withCreate) {
                                    showOpenGameDialog(activity, gameId);
                                }
                            }
                        });
            }
        });

        // Dismisses first and then reports BUTTON_NEGATIVE with a null zone and role.
        negativeTV.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
                listener.onAreaRoleChosen(dialog, DialogInterface.BUTTON_NEGATIVE, null, null);
            }
        });
        positiveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads back the tags set by the zone and role handlers.
                GameZoneItem zoneItem = (GameZoneItem) areaView.getTag();
                GameRoleInfo role = (GameRoleInfo) roleView.getTag();
                // A missing zone or role is handled in one of two ways. withCreate closes the
                // dialog and offers to open the game. Otherwise a toast is shown and the dialog
                // stays open.
                if (zoneItem == null || role == null) {
                    if (withCreate) {
                        dialog.dismiss();
                        showOpenGameDialog(activity, gameId);
                    } else {
                        WGToast.showToast(activity, "请选择游戏信息");
                    }
                    return;
                }
                // Dismisses before notifying the listener, so the listener receives an
                // already-dismissed dialog.
                dialog.dismiss();

                listener.onAreaRoleChosen(dialog, DialogInterface.BUTTON_POSITIVE, zoneItem, role);
            }
        });

        return dialog;
    }

    /**
     * Hands the role to checkRoleState. The outcome is only logged and the returned Boolean is
     * ignored.
     */
    private static void setDefaultGameRole(String uid, long gameId, GameRoleInfo role) {
        WGServiceManager.getService(GameInfoServiceProtocol.class).checkRoleState(uid, gameId, role, new WGServiceCallback<Boolean>() {
            @Override
            public void onResult(int i, Boolean aBoolean) {
                TLog.i("GetGiftHelper", "setDefaultGameRole succ");
            }

            @Override
            public void onError(String s) {
                TLog.w("GetGiftHelper", "setDefaultGameRole fail");
            }
        });
    }

    /**
     * 该渠道是否 在下载游戏的渠道列表里面
     */
    public static boolean isChannelInDownloadList() {
        // Reads the cached app config under "native_conf_app". It returns true only when the
        // current channel matches an entry of show_game_download_apks, ignoring case. A missing
        // config or an empty list gives false.
        AppConfigServiceProtocol.AppConfig config = WGServiceManager.getService(CacheServiceProtocol.class)
                .getObject("native_conf_app", AppConfigServiceProtocol.AppConfig.class);
        if (config != null && config.show_game_download_apks != null && config.show_game_download_apks.size() > 0) {
            // Appending "" turns a null channel into the text "null" before the comparison.
            String currentChannel = ChannelHelper.getChannel(ContextHolder.getApplicationContext()) + "";
            for (String channelId : config.show_game_download_apks) {
                if (TextUtils.equals(currentChannel.toLowerCase(), (channelId + "").toLowerCase())) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * 请求后台, 执行领取礼包的逻辑
     * @param partition 大区ID  可为null
     * @param roleId 角色id
     * @param roleName 角色名字
     * @param level 角色等级
     */
    static void requestGetGift(final Context context, final String sessionId,
                               final int giftId, final Integer partition,
                               final String roleId, final String roleName,
                               final Integer level,
                               final GameInfoServiceProtocol.GetGiftCallback callback) {
        // Collects the role fields for SelectGameInfo, requests a fresh SSO license and posts
        // GetGiftProtocol. On success it toasts, notifies the optional callback and reports result
        // true. On failure it reports reason "get_gift_proto_fail". A license failure only toasts.
        final Properties props = new Properties();
        props.put("gift_id", giftId);

        final SelectGameInfo.Builder builder = new SelectGameInfo.Builder();
        // The platform is always Android; partition and level may be null.
        builder.mobile_plat(mobile_plat.mobile_plat_android.getValue());
        builder.partition(partition);
        builder.role_id(roleId);
        builder.role_name(roleName);
        builder.role_level(level);

        WGServiceManager.getService(TokenServiceProtocol.class).requestSsoLicense(context, new TokenServiceProtocol.SsoLicenseListener() {
            @Override
            public void onSuccess(final String ssoLicense) {

                // The builder is built only now, once the license is known, so a single request
                // carries the session, gift id, license and role info.
                new GetGiftProtocol().postReq(new GetGiftProtocol.Param(sessionId, giftId, ssoLicense,
                                builder.build()),
                        new ProtocolCallback<GetGiftProtocol.Result>() {
                            @Override
                            public void onSuccess(GetGiftProtocol.Result result) {
                                WGToast.showToast(context, "领取成功");

                                // callback is optional; a null callback only skips the
                                // notification.
                                if (callback != null) {
                                    callback.onGiftReceived();
                                }

                                props.put("result", true);
                                reportGiftEvent(context, "get_game_gift_end", props);
                            }

                            @Override
                            public void onFail(int errCode, String errMsg, GetGiftProtocol.Result data) {
                                WGToast.showToast(context, "领取失败" + (TextUtils.isEmpty(errMsg) ? "" : (":" + errMsg)));

                                props.put("result", false);
                                props.put("reason", "get_gift_proto_fail");
                                reportGiftEvent(context, "get_game_gift_end", props);

                                TLog.e("GetGiftHelper", "gameInfoServiceProtocol = " + errCode + ", errMsg = " + errMsg);
                            }
                        });
            }

            @Override
            public void onError(int errCode) {
                WGToast.showToast(context, "领取失败, Token失效");
            }
        });

    }

    /**
     * Guests get a toast and no callback is called. Otherwise an empty role list calls
     * onNoRoleFound, and a non-empty list reports its first role (index 0) as chosen, together
     * with the full list. A service error only toasts and leaves the callback uncalled.
     */
    private static void fetchGameRoles(Context context, long gameId, Integer partition, final GameRoleSelectCallback callback) {
        SessionServiceProtocol protocol = WGServiceManager.getService(SessionServiceProtocol.class);
        if (protocol.getAccountType() == SessionServiceProtocol.AccountType.GUEST.getValue()) {
            WGToast.showToast(context, "用户未登陆");
            return;
        }

        WGServiceManager.getService(GameInfoServiceProtocol.class).getGameRoleInfo(context, protocol.getUserName(), gameId, partition, new WGServiceCallback<GameInfoServiceProtocol.GameRoleInfoResult>() {
            @Override
            public void onResult(int i, GameInfoServiceProtocol.GameRoleInfoResult gameRoleInfoResult) {
                // Reads gameRoleInfoResult.roles without checking gameRoleInfoResult itself, so
                // the service must pass a non-null result to onResult.
                if (CollectionUtils.isEmpty(gameRoleInfoResult.roles)) {
                    callback.onNoRoleFound();
                } else {
                    callback.onRoleChosen(gameRoleInfoResult.roles, (GameRoleInfo) gameRoleInfoResult.roles.get(0));
                }
            }

            @Override
            public void onError(String s) {
                WGToast.showToast(context, "查询游戏角色信息失败");
            }
        });
    }

    /**
     * Guests return silently. A cached list opens the picker at once; otherwise the roles are
     * fetched first. An empty fetched list only shows a toast, so this method never calls
     * onNoRoleFound.
     */
    private static void showRolePickerDialog(final Activity activity, final long gameId, final Integer partition, final List<GameRoleInfo> roles, final GameRoleSelectCallback callback) {
        SessionServiceProtocol protocol = WGServiceManager.getService(SessionServiceProtocol.class);
        if (protocol.getAccountType() == SessionServiceProtocol.AccountType.GUEST.getValue()) {
            return;
        }

        if (roles == null || CollectionUtils.isEmpty(roles)) {

            WGServiceManager.getService(GameInfoServiceProtocol.class).getGameRoleInfo(activity, protocol.getUserName(), gameId, partition, new WGServiceCallback<GameInfoServiceProtocol.GameRoleInfoResult>() {
                @Override
                public void onResult(int i, GameInfoServiceProtocol.GameRoleInfoResult gameRoleInfoResult) {
                    if (CollectionUtils.isEmpty(gameRoleInfoResult.roles)) {
                        WGToast.showToast(activity, "没有游戏角色");
                    } else {
                        // The labels are built in list order, so the picker's position indexes the
                        // role list directly.
                        CharSequence[] items = new CharSequence[gameRoleInfoResult.roles.size()];
                        int index = 0;
                        for (GameRoleInfo role : (List<GameRoleInfo>) gameRoleInfoResult.roles) {
                            items[index++] = getRoleName(role);
                        }
                        WGDialogHelper.showDialog(activity, "选择角色", items, new AdapterView.OnItemClickListener() {
                            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                callback.onRoleChosen(gameRoleInfoResult.roles, (GameRoleInfo) gameRoleInfoResult.roles.get(position));
                            }
                        });
                    }


                }

                @Override
                public void onError(String s) {
                    WGToast.showToast(activity, "查询游戏角色信息失败");
                }
            });

        } else {
            // Same label building for the cached list; position maps straight into roles.
            CharSequence[] items = new CharSequence[roles.size()];
            int index = 0;
            for (GameRoleInfo role : roles) {
                items[index++] = getRoleName(role);
            }
            WGDialogHelper.showDialog(activity, "选择角色", items, new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    callback.onRoleChosen(roles, roles.get(position));
                }
            });
        }
    }

    /**
     * Requires zones.items to be non-null, which the caller ensures by checking it is not empty.
     * Label order matches the item order, so position selects the zone directly.
     */
    private static void showZonePickerDialog(final Activity activity, final GameInfoServiceProtocol.GameZoneInfoResult zones, final GameZoneSelectCallback callback) {
        CharSequence[] items = new CharSequence[zones.items.size()];
        int index = 0;
        for (GameZoneItem zone : (List<GameZoneItem>) zones.items) {
            items[index++] = getZoneName(zone);
        }
        WGDialogHelper.showDialog(activity, "选择区服", items, new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                callback.onZoneChosen((GameZoneItem) zones.items.get(position));
            }
        });
    }

    /**
     * A null activity counts as gone. isDestroyed exists only from API 17, so older versions fall
     * back to isFinishing.
     */
    static boolean isActivityGone(Activity activity) {
        if (activity == null) {
            return true;
        } else if (Build.VERSION.SDK_INT > 16) {
            return activity.isDestroyed();
        } else {
            return activity.isFinishing();
        }
    }

    /**
     * Null arguments are logged and ignored. The launch intent comes from the package manager, and
     * a package with no launchable activity only logs an error.
     */
    private static void launchGameApp(final Context context, final String pkgName) {
        TLog.d("GetGiftHelper", "launchApp pkgName:" + pkgName);
        if (context == null || pkgName == null) {
            TLog.e("GetGiftHelper", "launchApp context = null || pkgName = null");
            return;
        }

        Context applicationContext = context.getApplicationContext();
        Intent intent = applicationContext.getPackageManager().getLaunchIntentForPackage(pkgName);
        if (intent != null) {
            intent.setPackage(applicationContext.getPackageName());
            // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            applicationContext.startActivity(intent);
        } else {
            TLog.e("GetGiftHelper", "launchApp err intent == null");
        }
    }

    /**
     * Receives the zone picked in showZonePickerDialog.
     */
    public interface GameZoneSelectCallback {
        void onZoneChosen(GameZoneItem zoneItem);
    }

    /**
     * onRoleChosen receives the whole list as well as the chosen role, so callers can cache the
     * list for the role picker.
     */
    public interface GameRoleSelectCallback {
        void onRoleChosen(List<GameRoleInfo> roles, GameRoleInfo role);

        void onNoRoleFound();
    }

    /**
     * which is BUTTON_POSITIVE or BUTTON_NEGATIVE. The zone is null for games without zones and on
     * cancel, and the role is null on cancel.
     */
    public interface GameZoneAreaDialogListener {
        void onAreaRoleChosen(DialogInterface dialog, int which, GameZoneItem zoneItem, GameRoleInfo role);
    }

    /**
     * Unboxes safely, mapping null to 0, e.g. a missing got_flag or level.
     */
    private static int intOrZero(Integer integer) {
        return integer == null ? 0: integer;
    }

    private static String getZoneName(GameZoneItem zoneItem) {
        return zoneItem.zone_name;
    }

    private static String getRoleName(GameRoleInfo role) {
        return role.role_name;
    }

    /**
     * Sends the event through ReportServiceProtocol.reportError. Any exception is caught and
     * printed, so a reporting failure never interrupts the gift flow.
     */
    static void reportGiftEvent(Context context, String eventId, Properties props) {
        try {
            WGServiceManager.getService(ReportServiceProtocol.class).reportError(context, eventId, props);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加密领取游戏礼包需要的参数
     */
    private static String encryptGiftParams(int giftId, long gameId, int giftType) {
        // Builds a JSON object with userId, gameId, giftType, giftId and the time from
        // TimeVerifier.getRealTime(). It then AES-encrypts the JSON text with the seed and IV
        // supplied by DataUtil, and the result becomes the share-link parameter.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", GamejoyUtils.getCurrentUserId());
        jsonObject.addProperty("gameId", gameId);
        jsonObject.addProperty("giftType", giftType);
        jsonObject.addProperty("giftId", giftId);
        jsonObject.addProperty("time", TimeVerifier.getRealTime());

        return DataUtil.encryptAES(jsonObject.toString(),
                DataUtil.getNesSeed(), DataUtil.getNesIv());
    }
}
