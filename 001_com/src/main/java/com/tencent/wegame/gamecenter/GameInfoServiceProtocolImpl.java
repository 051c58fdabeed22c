/*
 * Implements the game-info service by turning each call into one or more server protocol requests
 * and passing the outcome to the caller's callback. Protocol successes mostly map to onResult with
 * code 0, and protocol failures mostly map to onError with only the server message. Several
 * methods chain requests: getGameRoleInfo first obtains an SSO license and then queries roles.
 * setDefaultRole shows a zone/role dialog and, on confirm, saves the role through checkRoleState.
 * startGame fetches game details, then the user's gifts, and then opens a share dialog whose item
 * clicks report a user event. Gift retrieval and readiness are delegated to GetGiftHelper, and no
 * state is kept between calls.
 */
package com.tencent.wegame.gamecenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.support.annotation.Nullable;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.sharex.ShareDialog;
import com.tencent.wegame.common.sharex.ShareType;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.framework.services.base.WGServiceCallback;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.GameDetailInfoServiceProtocol;
import com.tencent.wegame.framework.services.business.GameInfoServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.framework.services.business.TokenServiceProtocol;
import com.tencent.wegame.gamecenter.myexchange.GetGiftHelper;
import com.tencent.wegame.gamecenter.myexchange.QueryGameRoleProtocol;
import com.tencent.wegame.gamecenter.myexchange.QueryGameZoneProtocol;
import com.tencent.wegame.gamecenter.myexchange.QueryUnExchangGiftProtocol;
import com.tencent.wegame.gamecenter.myexchange.QueryUserDefaultGameRoleProtocol;
import com.tencent.wegame.gamecenter.myexchange.SetUserDefaultGameRoleProtocol;
import com.tencent.wegame.gamecenter.protocol.GetOneGameGiftProtocol;
import com.tencent.wegame.gamecenter.protocol.OpenNewGameSmsProtocol;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GameGiftInfoOutput;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GameRoleInfo;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GameZoneItem;
import com.tencent.wegame.gamecenter.protocol.room_ext.ReportUserEventProtocol;
import com.tencent.wegame.util.AppUtil;

import java.util.ArrayList;

public class GameInfoServiceProtocolImpl implements GameInfoServiceProtocol {

    private static final String TAG = GameInfoServiceProtocolImpl.class.getSimpleName();

    @Override
    public void getGameZoneInfo(final long gameId,
                                int accoutType,
                                final WGServiceCallback<GameZoneInfoResult> callback) {
        // QQ accounts query zone type 2, and any other account type queries type 1.
        int zoneType = (accoutType == SessionServiceProtocol.AccountType.QQ.getValue()) ? 2 : 1;
        QueryGameZoneProtocol.Param param = new QueryGameZoneProtocol.Param(gameId, zoneType);
        new QueryGameZoneProtocol().postReq(param, new ProtocolCallback<QueryGameZoneProtocol.Result>() {
            @Override
            public void onSuccess(QueryGameZoneProtocol.Result result) {
                GameZoneInfoResult gameZoneInfoResult = new GameZoneInfoResult();
                // A null or empty zone list yields hasMore=false with items left unset; otherwise
                // hasMore is true and the list is passed on. Both cases report result code 0.
                if (CollectionUtils.isEmpty(result.zoneItems)) {
                    gameZoneInfoResult.hasMore = false;
                } else {
                    gameZoneInfoResult.hasMore = true;
                    gameZoneInfoResult.items = result.zoneItems;
                }
                callback.onResult(0, gameZoneInfoResult);
            }

            @Override
            public void onFail(int errorCode, String errMsg, QueryGameZoneProtocol.Result result) {
                // The error code is dropped and only the message reaches the caller.
                callback.onError(errMsg);
            }
        });
    }

    @Override
    public void getGameRoleInfo(final Context context,
                                final String uid,
                                final long gameId,
                                final Integer zoningId,
                                final WGServiceCallback<GameRoleInfoResult> callback) {

        TokenServiceProtocol tokenServiceProtocol =
                WGServiceManager.getService(TokenServiceProtocol.class);
        // The role query must carry an SSO license, so the license is requested first and the
        // query is sent only from its success callback.
        tokenServiceProtocol.requestSsoLicense(context, new TokenServiceProtocol.SsoLicenseListener() {

            @Override
            public void onSuccess(String ssoLicense) {
                QueryGameRoleProtocol.Param param =
                        new QueryGameRoleProtocol.Param(uid, gameId, zoningId, ssoLicense);
                new QueryGameRoleProtocol().postReq(param, new ProtocolCallback<QueryGameRoleProtocol.Result>() {
                    @Override
                    public void onSuccess(QueryGameRoleProtocol.Result result) {
                        GameRoleInfoResult gameRoleInfoResult = new GameRoleInfoResult();
                        gameRoleInfoResult.roles = result.roles;
                        callback.onResult(0, gameRoleInfoResult);
                    }

                    @Override
                    public void onFail(int errorCode, String errMsg, QueryGameRoleProtocol.Result result) {
                        callback.onError(errMsg);
                    }
                });
            }

            @Override
            public void onError(int errorCode) {
                // A license failure is reported with an empty message, and its error code is not
                // passed on.
                callback.onError("");
            }
        });
    }

    @Override
    public void fetchGameRole(final String uid, final long gameId, String ssoLicense,
                              final WGServiceCallback<GameRoleInfoResult> callback) {
        // Unlike getGameRoleInfo, the caller supplies the license here, and the result carries
        // both the default role and the full role list.
        QueryUserDefaultGameRoleProtocol.Param param =
                new QueryUserDefaultGameRoleProtocol.Param(uid, gameId, ssoLicense);
        new QueryUserDefaultGameRoleProtocol().postReq(param, new ProtocolCallback<QueryUserDefaultGameRoleProtocol.Result>() {
            @Override
            public void onSuccess(QueryUserDefaultGameRoleProtocol.Result result) {
                GameRoleInfoResult gameRoleInfoResult = new GameRoleInfoResult();
                gameRoleInfoResult.role = result.defaultRole;
                gameRoleInfoResult.roles = result.roles;

                callback.onResult(0, gameRoleInfoResult);
            }

            @Override
            public void onFail(int errorCode, String errMsg, QueryUserDefaultGameRoleProtocol.Result result) {
                callback.onError(errMsg);
            }
        });
    }

    @Override
    public void checkRoleState(String uid, long gameId, Object role, final WGServiceCallback<Boolean> callback) {
        // Only a GameRoleInfo is sent to the server. For null or any other type nothing is
        // requested, and the callback is never called.
        if (role != null && role instanceof GameRoleInfo) {
            SetUserDefaultGameRoleProtocol.Param param =
                    new SetUserDefaultGameRoleProtocol.Param(uid, gameId, (GameRoleInfo) role);
            new SetUserDefaultGameRoleProtocol().postReq(param, new ProtocolCallback<SetUserDefaultGameRoleProtocol.Result>() {
                @Override
                public void onSuccess(SetUserDefaultGameRoleProtocol.Result result) {
                    // Success always reports true; any failure goes to onError instead of
                    // reporting false.
                    callback.onResult(0, Boolean.valueOf(true));
                }

                @Override
                public void onFail(int errorCode, String errMsg, SetUserDefaultGameRoleProtocol.Result result) {
                    callback.onError(errMsg);
                }
            });
        }
    }

    //查询未兑换礼包
    @Override
    public void getGameStatus(String uid, final WGServiceCallback<Integer> callback) {
        QueryUnExchangGiftProtocol.Param param = new QueryUnExchangGiftProtocol.Param(uid);
        new QueryUnExchangGiftProtocol().postReq(param, new ProtocolCallback<QueryUnExchangGiftProtocol.Result>() {
            @Override
            public void onSuccess(QueryUnExchangGiftProtocol.Result result) {
                // The server's count is passed through unchanged with result code 0.
                Integer unexchangeCount = result.unexchangeCount;
                callback.onResult(0, unexchangeCount);
            }

            @Override
            public void onFail(int errorCode, String errMsg, QueryUnExchangGiftProtocol.Result result) {
                callback.onError(errMsg);
            }
        });
    }

    //获取礼包
    @Override
    public void getGift(Activity activity, int gameId, GetGiftCallback callback) {
        // Delegates all gift-claiming logic and callback handling to GetGiftHelper.
        GetGiftHelper.getGift(activity, gameId, callback);
    }

    //设置默认区服
    @Override
    public void setDefaultRole(final Activity activity, final int gameId, final SetDefaultRoleCallback callback) {
        SessionServiceProtocol sessionServiceProtocol =
                WGServiceManager.getService(SessionServiceProtocol.class);
        // Read before the dialog opens, so the role is saved for the user who was signed in when
        // the dialog appeared.
        final String userId = sessionServiceProtocol.getUserName();

        GetGiftHelper.showZoneRoleDialogWithCreate(gameId, activity,
                "设置大区信息", "取消", "确定",
                new GetGiftHelper.GameZoneAreaDialogListener() {
                    @Override
                    public void onAreaRoleChosen(DialogInterface dialog, int which,
                                                 GameZoneItem gameZoneItem, GameRoleInfo gameRoleInfo) {
                        // Only the confirm button saves the role; any other button reports false
                        // at once. If the chosen role is not a GameRoleInfo, checkRoleState sends
                        // nothing, so this callback is never called.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            GameInfoServiceProtocol gameInfoServiceProtocol =
                                    WGServiceManager.getService(GameInfoServiceProtocol.class);
                            // Goes through the service manager rather than this instance, so
                            // whichever registered implementation of the service handles the save.
                            gameInfoServiceProtocol.checkRoleState(userId, gameId, gameRoleInfo, new WGServiceCallback<Boolean>() {
                                @Override
                                public void onResult(int resultCode, Boolean result) {
                                    TLog.i(TAG, "setDefaultGameRole succ");
                                    callback.onResult(true);
                                }

                                @Override
                                public void onError(String errorMessage) {
                                    TLog.w(TAG, "setDefaultGameRole onFail");
                                    callback.onResult(false);
                                }
                            });
                        } else {
                            callback.onResult(false);
                        }
                    }
                }, false);
    }

    @Override
    public void startGame(final Activity activity, final int gameId) {
        GameDetailInfoServiceProtocol gameDetailInfoService =
                WGServiceManager.getService(GameDetailInfoServiceProtocol.class);
        gameDetailInfoService.getGameDetail(gameId, new WGServiceCallback<GameDetailInfoServiceProtocol.GameDetailInfo>() {
            @Override
            public void onResult(int resultCode, GameDetailInfoServiceProtocol.GameDetailInfo gameDetailInfo) {
                // A null detail is treated as an unknown game and only shows a toast.
                if (gameDetailInfo != null) {
                    SessionServiceProtocol sessionServiceProtocol =
                            WGServiceManager.getService(SessionServiceProtocol.class);
                    final String userId = sessionServiceProtocol.getUserName();
                    GetOneGameGiftProtocol.Param param = new GetOneGameGiftProtocol.Param();
                    param.gameId = gameId;
                    param.uid = userId;
                    new GetOneGameGiftProtocol().postReq(param, new ProtocolCallback<GetOneGameGiftProtocol.Result>() {
                        @Override
                        public void onSuccess(GetOneGameGiftProtocol.Result result) {
                            // Nothing is shown if the activity has been destroyed or the gift list
                            // is null.
                            if (!AppUtil.isActivityDead(activity)) {
                                if (result.gameGiftList != null) {
                                    // The dialog offers these four channels.
                                    final ArrayList<ShareType> channels = new ArrayList<ShareType>() {
                                        {
                                            this.add(ShareType.SHARE_TYPE_WX_FRIEND);
                                            this.add(ShareType.SHARE_TYPE_WX_PYQ);
                                            this.add(ShareType.SHARE_TYPE_QQ);
                                            this.add(ShareType.SHARE_TYPE_QZONE);
                                        }
                                    };
                                    // Sums gift_value across the user's gifts for the share text.
                                    // Example: gifts worth 10 and 20 give giftTotal 30.
                                    int giftTotal = 0;
                                    for (GameGiftInfoOutput giftItem: result.gameGiftList) {
                                        giftTotal += giftItem.gift_value;
                                    }

                                    Resources resources = activity.getResources();
                                    String shareTitle = resources.getString(R.string.gift_share_title, gameDetailInfo.gameName);
                                    String shareContent = resources.getString(R.string.gift_share_content, giftTotal, gameDetailInfo.gameName);
                                    // The share link is the environment host URL plus the
                                    // share-gift page, with gameId as the query parameter.
                                    String shareUrl = EnvConfig.getHostUrl() + "/syb/sharegift/index.html?gameId=" + gameId;
                                    String thumbnail = gameDetailInfo.version;
                                    final ShareDialog shareDialog = new ShareDialog.Builder(activity)
                                            .channels(channels)
                                            .title(shareTitle)
                                            .summary(shareContent)
                                            .url(shareUrl)
                                            .thumbnail(thumbnail)
                                            .build();
                                    // Each share-item click posts a user event of type 1 with
                                    // gameId as both biz_id and from. Its result is ignored either
                                    // way, and the callback returns true.
                                    shareDialog.setAfterShareItemClickCallBack(new ShareDialog.ShareItemClickCallBack() {
                                        @Override
                                        public boolean onShareItemClickCallBack(ShareType shareType) {
                                            ReportUserEventProtocol reportUserEventProtocol = new ReportUserEventProtocol();
                                            ReportUserEventProtocol.Param param = new ReportUserEventProtocol.Param();
                                            param.biz_id = gameId;
                                            param.user_id = userId;
                                            param.from = gameId + "";
                                            param.event_type = 1;
                                            reportUserEventProtocol.postReq(param, new ProtocolCallback<ReportUserEventProtocol.Result>() {
                                                @Override
                                                public void onSuccess(ReportUserEventProtocol.Result result) {
                                                }

                                                @Override
                                                public void onFail(int errorCode, String errMsg, @Nullable ReportUserEventProtocol.Result result) {
                                                }
                                            });
                                            return true;
                                        }
                                    });
                                    shareDialog.show();
                                }
                            }
                        }

                        @Override
                        public void onFail(int errorCode, String errMsg, @Nullable GetOneGameGiftProtocol.Result result) {
                            // The failure toast shows the server message, and unlike the success
                            // path it does not check whether the activity is still alive.
                            WGToast.showToast("分享礼包失败：" + errMsg);
                        }
                    });

                } else {
                    WGToast.showToast(activity, "不存在的游戏");
                }
            }

            @Override
            public void onError(String errorMessage) {
                // A lookup error shows a generic toast and drops the error message.
                WGToast.showToast(activity, "查询游戏信息失败");
            }
        });
    }

    @Override
    public boolean isReady() {
        // Readiness is decided entirely by GetGiftHelper's channel check.
        return GetGiftHelper.isChannelInDownloadList();
    }

    @Override
    public void bindGameRole(String user_id, long game_id) {
        // The request's outcome is only shown as a toast: the opensms string on success, or the
        // server message on failure, where string concatenation turns a null message into the text
        // "null".
        OpenNewGameSmsProtocol.Param param = new OpenNewGameSmsProtocol.Param();
        param.user_id = user_id;
        param.game_id = game_id;
        new OpenNewGameSmsProtocol().postReq(param, new ProtocolCallback<OpenNewGameSmsProtocol.Result>() {
            @Override
            public void onSuccess(OpenNewGameSmsProtocol.Result result) {
                WGToast.showToast(ContextHolder.getApplicationContext().getString(R.string.opensms));
            }

            @Override
            public void onFail(int errorCode, String errMsg, @Nullable OpenNewGameSmsProtocol.Result result) {
                WGToast.showToast(errMsg + "");
            }
        });

    }
}
