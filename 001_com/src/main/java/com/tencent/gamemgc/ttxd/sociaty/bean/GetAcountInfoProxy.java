/*
 * Builds and caches a GameAcountInfo for game id 102 from the selected game area, the latest
 * in-game info event and a guild lookup sent to the profile server. registerGameInfo starts
 * listening for GameInfoEvent. The first usable event stores its game info and sends the guild
 * request, and the reply builds the account info and hands it to the return listener. Failed
 * requests are retried on the main thread after a delay, up to five times in a row.
 * unregisterGameInfo clears the cached state, cancels pending retries and bumps a generation
 * counter, so replies to older requests are dropped.
 */
package com.tencent.gamemgc.ttxd.sociaty.bean;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Subscriber;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.util.PBDataUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.connection.SSOAuthType;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.gamemgc.gamearea.GameAreaManager;
import com.tencent.gamemgc.generalgame.gameinfo.GameInfoEvent;
import com.tencent.gamemgc.generalgame.gameinfo.GeneralGameInfo;
import com.tencent.mgcproto.gmprofilesvr.GetGuildBasicInfoReq;
import com.tencent.mgcproto.gmprofilesvr.GetGuildBasicInfoRsp;
import com.tencent.mgcproto.gmprofilesvr.gameprofilesvr_cmd_type;
import com.tencent.mgcproto.gmprofilesvr.improxy_submcd_type;

import java.io.IOException;

import okio.ByteString;

/**
 * 只保存游戏内相关的帐号信息
 */
public class GetAcountInfoProxy {

    private static String TAG = "GameAcountInfo";

    private static GetAcountInfoProxy instance = null;

    GeneralGameInfo gameInfo = null;

    boolean registered = false;

    private Context context = null;

    /**
     * Bound to the main looper, so delayed retries run on the main thread; unregistering removes
     * every pending one.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private GameAcountInfo accountInfo = null;

    /**
     * Set once a reply arrives; while it is true, further game info events are ignored.
     */
    boolean gameInfoReady = false;

    private AcountInfoReturnListener returnListener = null;

    /**
     * Counts consecutive failed attempts. It is reset by a reply, after the fifth retry is used
     * up, and on unregistering.
     */
    private int retryCount = 0;

    /**
     * Bumped on each unregister. Every listener records the value at creation and drops results
     * once it no longer matches.
     */
    private int requestGeneration = 0;

    private GetAcountInfoProxy(Context c) {
        this.context = c;
    }

    /**
     * Keeps only the application context, so the singleton does not hold on to an Activity passed
     * in.
     */
    public static GetAcountInfoProxy getInstance(Context context) {

        if (null == instance) {
            synchronized (GetAcountInfoProxy.class) {
                if (null == instance) {
                    instance = new GetAcountInfoProxy(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public synchronized GameAcountInfo getAccountInfo() {
        return accountInfo;
    }

    public synchronized void setReturnListener(AcountInfoReturnListener rListener) {
        this.returnListener = rListener;
    }

    /**
     * Fields missing from any of the three sources keep their defaults and are only logged, so an
     * account can exist with area data but no guild, or the reverse. The return listener is called
     * while this object's lock is held.
     */
    private synchronized void buildAccountInfo(SociatyBasicInfo result) {
        GameIdentity identity = GameIdentity.findByGameId(102);
        GameArea tmpGameArea = GameAreaManager.getInstance(context).getGameAreaByIdentity(identity);
        GameAcountInfo gameAcountInfo = new GameAcountInfo();
        if (tmpGameArea != null) {
            gameAcountInfo.gameArea = tmpGameArea;
            gameAcountInfo.gameAreaId = tmpGameArea.getGameAreaId();
            gameAcountInfo.gameAreaName = tmpGameArea.getGameAreaName();
            gameAcountInfo.gameAreaAlias = tmpGameArea.getGameAreaNameAlia();
            gameAcountInfo.gameAppId = identity.getGameAppId();
            gameAcountInfo.userOpenId = tmpGameArea.getGameOpenId();
            gameAcountInfo.userPlatformId = tmpGameArea.getPlatformId();
        } else {
            ALog.e(TAG, "GameArea is null");
        }

        if (gameInfo != null) {
            // QQ logins map to 2 and all others to 1, the same mapping the request uses for its
            // login type.
            gameAcountInfo.userAccountType = gameInfo.accountType == SSOAuthType.QQ ? 2 : 1;
            gameAcountInfo.userRoleType = gameInfo.reservedInt;
            gameAcountInfo.userNameInRole = gameInfo.nickInGame;
            gameAcountInfo.userRUID = gameInfo.roleId;
            gameAcountInfo.userLevel = gameInfo.level;
        } else {
            ALog.e(TAG, "GameInfo is null");
        }
        if (result != null) {
            gameAcountInfo.userSociatyId = result.guildId;
            gameAcountInfo.userSociatyName = result.guildName;
            gameAcountInfo.userSociatyLevel = result.guildLevel;
        } else {
            ALog.e(TAG, "SociatyBasicInfo is null");
        }

        accountInfo = gameAcountInfo;
        // 这里回调接口
        if (returnListener != null) {
            returnListener.onAccountInfo(accountInfo);
        }
    }

    /**
     * Only game id 102 is handled; other identities are ignored. Registering twice first
     * unregisters, which clears the cached account and cancels retries before observing again.
     */
    public synchronized void registerGameInfo(GameIdentity identity) {
        if (identity.getGameId() == 102) {
            if (registered) {
                unregisterGameInfo(identity);
            }
            registered = true;
            EventCenter.getInstance().addObserver(gameInfoSubscriber, GameInfoEvent.class);
        }
    }

    public synchronized void unregisterGameInfo(GameIdentity identity) {
        if (identity.getGameId() == 102 && registered) {
            registered = false;
            accountInfo = null;
            gameInfoReady = false;
            requestGeneration++;
            retryCount = 0;
            handler.removeCallbacksAndMessages(null);
            EventCenter.getInstance().removeObserver(gameInfoSubscriber);
        }
    }

    private Subscriber<GameInfoEvent> gameInfoSubscriber = new Subscriber<GameInfoEvent>() {

        @Override
        public void receive(final GameInfoEvent paramT) {
            // Each usable event that arrives before a reply replaces gameInfo and sends another
            // request; once a reply marks the info ready, events are ignored until unregistering.
            if (!gameInfoReady) {
                if (paramT != null && paramT.gameInfo != null) {
                    gameInfo = paramT.gameInfo;
                    requestSociatyBasicInfo();
                }
            }
        }
    };

    private class SociatyBasicInfoParams {
        String gameOpenId;

        String ruid;

        int loginType;

        int platId;

        int areaId;

    }

    private class SociatyBasicInfo {
        /**
         * Stays -1 until a parsed reply sets it, and only 0 is treated as success by the listener.
         */
        int result = -1;

        String guildId;

        String guildName;
        
        String guildLevel;
        
        String errorMsg;

        @Override
        public String toString() {
            return String.format("result=%d;guildid=%s;guildname=%s;guildlevel=%s;errorMsg=%s;", result, guildId, guildName,
                    guildLevel,errorMsg);
        }
    }

    public class SociatyBasicInfoProtoProxy extends ProtoMessager {
        private SociatyBasicInfoParams param;

        @Override
        protected byte[] encode(Object[] params) {
            // requestSociatyBasicInfo passes a SociatyBasicInfoParams array, so this cast holds
            // for that caller.
            return buildRequest((SociatyBasicInfoParams[]) params);
        }

        @Override
        public Object parse(byte[] buffer) throws IOException {
            return parseResponse(buffer);
        }

        @Override
        protected int getCmd() {
            return gameprofilesvr_cmd_type.CMD_GMPROFILESVR_BASE.getValue();
        }

        @Override
        protected int getSubCmd() {
            return improxy_submcd_type.SUBCMD_GET_GUILD_BASIC_INFO.getValue();
        }

        protected byte[] buildRequest(SociatyBasicInfoParams... params) {

            GetGuildBasicInfoReq.Builder builder = new GetGuildBasicInfoReq.Builder();
            if (params != null && params.length > 0) {
                param = params[0];
                // Null strings are sent as empty strings; without params, the builder's defaults
                // are sent.
                builder.ruid = ByteString.encodeUtf8(param.ruid != null ? param.ruid : "");
                builder.game_open_id = ByteString.encodeUtf8(param.gameOpenId != null ? param.gameOpenId : "");
                builder.areaid = param.areaId;
                builder.plat_id = param.platId;
                builder.logintype = param.loginType;
            }
            logInfo("query params{ruid:" + StringUtils.byteStringToUtf8(builder.ruid) + ";game_open_id:"
                    + StringUtils.byteStringToUtf8(builder.game_open_id) + ";builder.aredid:" + builder.areaid + ";plat_id:"
                    + builder.plat_id + ";logintype:" + builder.logintype + "}");
            return builder.build().toByteArray();
        }

        public SociatyBasicInfo parseResponse(byte[] buffer) throws IOException {
            try {
                // Calls the inherited two-argument parseResponse, not this method. A null body or
                // any exception returns null, which the listener treats as a failed attempt and
                // retries.
                GetGuildBasicInfoRsp rspbody = (GetGuildBasicInfoRsp) parseResponse(buffer, GetGuildBasicInfoRsp.class);
                logInfo("result:" + (rspbody == null ? "null" : rspbody.result));
                if (rspbody != null) {

                    SociatyBasicInfo sociatyInfoResultBean = new SociatyBasicInfo();
                    sociatyInfoResultBean.result = PBDataUtils.intOrZero(rspbody.result);
                    sociatyInfoResultBean.guildId = StringUtils.byteStringToUtf8(rspbody.guildid);
                    sociatyInfoResultBean.guildName = StringUtils.byteStringToUtf8(rspbody.guildname);
                    sociatyInfoResultBean.guildLevel = StringUtils.byteStringToUtf8(rspbody.guildlevel);
                    sociatyInfoResultBean.errorMsg = StringUtils.byteStringToUtf8(rspbody.err_msg);
                    logInfo("query sociatyInfoResultBean:" + sociatyInfoResultBean.toString());
                    return sociatyInfoResultBean;
                }
            } catch (Exception e) {
                ALog.e(TAG, String.format("parseResponse error:%s", e.getMessage()));
            }

            return null;
        }

    }

    /**
     * Does nothing until gameInfo is set. Each call creates a new listener, so the listener
     * captures the generation current at request time.
     */
    final void requestSociatyBasicInfo() {
        if (gameInfo != null) {
            GameIdentity.findByGameId(102);
        SociatyBasicInfoParams sociatyParams = new SociatyBasicInfoParams();

        sociatyParams.ruid = gameInfo.roleId;
            sociatyParams.areaId = gameInfo.areaId;
            sociatyParams.gameOpenId = gameInfo.openIdInGame;
            sociatyParams.loginType = (gameInfo.accountType == SSOAuthType.QQ ? 2 : 1);
        sociatyParams.platId = gameInfo.platformType.getValue();

        SociatyBasicInfoListener listener = new SociatyBasicInfoListener();
        SociatyBasicInfoProtoProxy sociatyProxy = new SociatyBasicInfoProtoProxy();

            sociatyProxy.sendWithListener(listener, new SociatyBasicInfoParams[]{sociatyParams});
        }
    }

    class SociatyBasicInfoListener implements OnProtoMessagerListener<SociatyBasicInfo, Boolean> {

        /**
         * Captured when the listener is constructed, which is when the request is sent.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(ProtoError error) {
            ALog.e(TAG, "onError:" + error.toString());
            retryRequest();
        }

        private void retryRequest() {
            // Locks the singleton instance, the same object onResult locks, so the retry count and
            // generation check stay consistent.
            synchronized (instance) {
                if (generation != requestGeneration) {
                    return;
                }
                logInfo("reSendRequest:" + retryCount);
                // With the limit of 5, failures one to five each schedule a new request 10000 ms
                // later. A sixth failure in a row resets the count to 0 and schedules nothing.
                if (retryCount < 5) {
                    retryCount++;
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // 重新请求
                            requestSociatyBasicInfo();
                        }
                    }, 10000);
                } else {
                    retryCount = 0;
                }
            }
        }

        @Override
        public void onResult(Boolean sender, SociatyBasicInfo result) {
            synchronized (GetAcountInfoProxy.this) {
                if (generation != requestGeneration) {
                    return;
                }
                // A null result means the reply could not be parsed, so it is retried like an
                // error.
                if (result == null) {
                    retryRequest();
                    ALog.e(TAG, "result is null");
                    return;
                }
                retryCount = 0;
                // A non-zero result still builds an account from area and game info only and marks
                // the info ready, so no retry follows.
                if (result.result == 0) {
                    buildAccountInfo(result);
                    gameInfoReady = true;
                } else {
                    buildAccountInfo(null);
                    gameInfoReady = true;
                    ALog.e(TAG, "result.result=" + result.result);
                }
            }
        }

    }

    public interface AcountInfoReturnListener {
        void onAccountInfo(GameAcountInfo gameAcountInfo);
    }

    private void logInfo(String msg) {
        ALog.debug(TAG, msg);
    }
}
