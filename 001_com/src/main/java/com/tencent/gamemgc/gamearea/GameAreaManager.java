/*
 * Tracks the game areas a user has bound for each game and fetches them from the game-bind server
 * when nothing usable is stored locally. A single, lazily created instance holds three stores
 * keyed by user and game: a ten-entry LRU memory cache and per-key preferences for a single bound
 * area, and a GameArea database table for the full list. The request methods answer from local
 * data when they can. Otherwise they send an OwnGameOpenidListMessager request, whose callback
 * builds GameArea records, notifies the listener, replaces stale database rows and reports the
 * outcome as an analytics event. Listener callbacks are posted to the main thread, except errors
 * of the full-list request.
 */
package com.tencent.gamemgc.gamearea;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.core.AppContextHolder;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.base.ErrorFactoryPb;
import com.tencent.gamemgc.framework.base.ErrorGenerateListener;
import com.tencent.gamemgc.framework.configuration.BoundPreference;
import com.tencent.gamemgc.framework.connection.ConnectionMonitor;
import com.tencent.gamemgc.framework.connection.SSOAuthType;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.gamemgc.model.MGCEntityManagerFactory;
import com.tencent.gamemgc.model.report.ReportZoneEvt;
import com.tencent.mgcproto.gamebindsvr.BindGameInfo;
import com.tencent.mgcproto.gamebindsvr.Cmd;
import com.tencent.mgcproto.gamebindsvr.GetOwnGameOpenidListReq;
import com.tencent.mgcproto.gamebindsvr.GetOwnGameOpenidListRsp;
import com.tencent.mgcproto.gamebindsvr.SubCmd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import okio.ByteString;

/**
 * 拉取游戏大区列表API接口
 */
public class GameAreaManager {
    static final ALog.ALogger logger = new ALog.ALogger(GameAreaManager.class.getSimpleName());



    /**
     * Result passed to OnRequestGameAreaListener; identity echoes the request so callers can tell
     * apart replies for different games.
     */
    public static class RequestGameAreaListResult {
        // 请求的游戏
        public GameIdentity identity;
        // 游戏大区信息集合
        public List<GameArea> areaList;

        public RequestGameAreaListResult() {}

        public RequestGameAreaListResult(GameIdentity identity, List<GameArea> areaList) {
            this.identity = identity;
            this.areaList = areaList;
        }
    }

    /**
     * Result of requestLatestGameArea: one area, taken from the cache or from the last entry of a
     * network reply.
     */
    public static class RequestLastGameAreaResult {
        // 请求的游戏
        public GameIdentity identity;
        // 最近的游戏大区
        public GameArea area;

        public RequestLastGameAreaResult() {}

        public RequestLastGameAreaResult(GameIdentity identity, GameArea area) {
            this.identity = identity;
            this.area = area;
        }
    }

    /**
     * 拉取游戏大区请求出错
     */
    public static class GameAreaError extends BaseError {
        private GameIdentity gameIdentity;
        /**
         * Copies the code, message and display message from the wrapped error and adds the game it
         * was for; the wrapped error must be non-null.
         */
        public GameAreaError(GameIdentity gameIdentity, BaseError error) {
            super(error.getCode(), error.getMessage(), error.getDisplayMessage());
            this.gameIdentity = gameIdentity;
        }
        @Override
        public String toString() {
            return super.toString() + "GameAreaError{" +
                    "gameIdentity=" + gameIdentity +
                    '}';
        }
    }
    public interface OnRequestLastGameAreaListener extends ErrorGenerateListener<RequestLastGameAreaResult> {
        /**
         * Code 0 with a user-facing display text, sent when a server reply carries no areas. Both
         * listener interfaces declare an identical constant.
         */
        public final static BaseError emptyListError = new BaseError(0, "empty gamearea list", "没有绑定的大区");
    }
    public interface OnRequestGameAreaListener extends ErrorGenerateListener<RequestGameAreaListResult> {
        public final static BaseError emptyListError = new BaseError(0, "empty gamearea list", "没有绑定的大区");
    }


    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile GameAreaManager instance = null;
    private Context context;
    /**
     * Prefixes every cache and preference key and selects the user's database in reopenDatabase.
     * It is read once, in the constructor.
     */
    String userKey;
    private MGCEntityManagerFactory entityManagerFactory;
    private ConnectionMonitor connectionMonitor;
    /* LRU 内存缓存*/
    private LruCache<String, GameArea> gameAreaCache = new LruCache<String, GameArea>(10);
    /**
     * Opened by reopenDatabase; the network callback and queryGameAreasByGameId use whichever
     * instance is current.
     */
    EntityManager<GameArea> gameAreaEntityManager;

    /**
     * Lets close() drop the singleton, so the next getInstance builds a new manager and reads the
     * user key again.
     */
    private static synchronized void clearInstance() {
        instance = null;
    }
    /**
     * Bound to the main looper, so posted notifications run on the UI thread.
     */
    private Handler handler;

    /**
     * Order matters: context and userKey must be set before reopenDatabase, which opens the
     * database for that user.
     */
    private GameAreaManager(Context context) {
        handler = new Handler(Looper.getMainLooper());
        this.context = context.getApplicationContext();
        this.userKey = MGCContext.getInstance().getUserKey();

        /* 初始化游戏大区 open id 的数据库操作 */
        reopenDatabase();

        initConnection();
    }

    /**
     * A null context falls back to AppContextHolder; otherwise the application context is kept.
     * Once the instance exists, the argument is ignored.
     */
    public static GameAreaManager getInstance(Context context) {
        if(instance == null) {
            synchronized (GameAreaManager.class) {
                if(instance == null) {
                    instance = context==null ? new GameAreaManager(AppContextHolder.getContext()) : new GameAreaManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Properties is a Hashtable and rejects null values, so each null string becomes "". Nothing
     * is reported for a null identity. The event name is the game's prefix plus the common
     * GET_GAMEAREA_LIST suffix.
     */
    final void reportGameAreaList(GameIdentity gameIdentity, String gameAppId, int accountType, String result, String error) {
        if(null == gameIdentity) {
            return;
        }
        Properties properties = new Properties();
        properties.setProperty("gameAppId", null == gameAppId ? "": gameAppId);
        properties.setProperty("accountType", "" + accountType);
        properties.setProperty("resultcode", null == result ? "": result);
        properties.setProperty("protoError", null == error ? "" : error);
        properties.setProperty("gameId", String.format("%d", gameIdentity.getGameId()));
        MtaHelper.trackEventWithProps(ReportZoneEvt.getEventPrefix(gameIdentity.getGameId()) + MGCMTAEvent.ZoneCommonEvent.GET_GAMEAREA_LIST, properties);
    }

    /**
     * Protocol fields may be absent; these helpers map absent strings to null and absent ints to
     * 0.
     */
    private static String toStringOrNull(ByteString bs) {
        return bs == null ? null : bs.utf8();
    }
    private static int unboxOrZero(Integer i) {
        return i == null ? 0 : i;
    }

    /**
     * Empties the memory cache before registering the connection listener, so no entries from an
     * earlier state are served.
     */
    private void initConnection() {
        logger.d("stand by connection");
        gameAreaCache.evictAll();
        connectionMonitor = MGCContext.getInstance().getConnectionMonitor();
        connectionMonitor.register(new GameAreaConnectionListener(this));
    }

    /**
     * Closes the previous entity manager and factory before opening new ones for the current
     * userKey, so two connections are not kept open at once.
     */
    final void reopenDatabase() {
        logger.d("初始化数据库");
        if(null != gameAreaEntityManager) {
            gameAreaEntityManager.close();
        }

        if(null != entityManagerFactory) {
            logger.d("释放之前的数据库连接");
            entityManagerFactory.close();
        }
        entityManagerFactory = MGCEntityManagerFactory.getInstance(context, userKey);
        gameAreaEntityManager = entityManagerFactory.getEntityManager(GameArea.class, null);
    }

    /**
     * Plain concatenation: userKey "u1" and gameId "42" give "u142". The same string also names
     * the preference file.
     */
    private String buildCacheKey(String gameId) {
        return userKey + gameId;
    }

    /**
     * String.valueOf of the numeric game id is never empty, so only a null identity returns null
     * early; every other call goes to getCachedGameArea.
     */
    public GameArea getGameAreaByIdentity(GameIdentity gameIdentity) {
        GameArea result = null;
        if(gameIdentity == null || TextUtils.isEmpty(String.valueOf(gameIdentity.getGameId()))) {
            logger.e("requestGameAreaList error: gameId is empty");
            return result;
        }
        result = getCachedGameArea(String.valueOf(gameIdentity.getGameId()));
        return result;
    }

    /**
     * Checks memory first, then preferences. A hit on disk is copied into the LRU cache, so the
     * next call is served from memory. Returns null when neither store has a usable entry.
     */
    public synchronized GameArea getCachedGameArea(final String gameId) {
        // 通过内存缓存获取gamearea
        GameArea area = gameAreaCache.get(buildCacheKey(gameId));
        boolean fromLocal = true;
        // 内存缓存 无效则加载外部存储缓存
        if(null == area) {
            fromLocal = false;
            area = loadGameAreaFromPreferences(gameId);
            if(null != area) {
                gameAreaCache.put(buildCacheKey(gameId), area);
            }
        }
        logger.d("getCacheLatestGamaArea from " + (fromLocal ? " memory " : "disk ") + ":" + area);
        return area;
    }

    /**
     * 尝试从外部存储加载大区信息
     */
    private synchronized GameArea loadGameAreaFromPreferences(final String gameId) {
        // Reads the preference bound to the same user+game key that persistGameArea writes to.
        final BoundPreference preference = MGCContext.getPreferenceProvider().getPreference(buildCacheKey(gameId));
        try {
            // The stored gameId, not the argument, goes into the returned record.
            final String gameId2 = preference.getString("gameId", null);
            final String gameOpenId = preference.getString("gameOpenId", null);
            final int gameAreaId = preference.getInt("gameAreaId", -1);
            final String gameAreaName = preference.getString("gameAreaName", null);
            final String gameAreaNameAlia = preference.getString("gameAreaAlias", null);
            final int platformId = preference.getInt("platformId", 0);
            final int accounType = preference.getInt("accountType", 0);
            // A missing area id (default -1) or an empty open id means nothing usable was saved,
            // so null is returned; a stored area id of -1 is treated the same way.
            if(gameAreaId == -1 || TextUtils.isEmpty(gameOpenId)) {
                return null;
            } else {
                return new GameArea(gameId2, gameOpenId, gameAreaId, gameAreaName, gameAreaNameAlia, platformId, accounType);
            }
        } catch (Exception e) {
            ;
        }
        return null;
    }

    /**
     * 保存用户绑定的gamearea信息, 更新内存缓存和外部存储
     */
    public synchronized void saveBindGameArea(String gameId, GameArea gameArea) {
        // The memory cache is updated before the preference write, and both use the same user+game
        // key. gameArea must be non-null, because persistGameArea dereferences it.
        logger.e("saveBindGameArea:" + gameId + ", " + gameArea);
        gameAreaCache.put(buildCacheKey(gameId), gameArea);
        persistGameArea(gameId, gameArea);
    }

    /**
     * 持久化绑定的大区
     */
    private synchronized void persistGameArea(String gameId, GameArea gameArea) {
        // Key names mirror loadGameAreaFromPreferences, including "gameAreaAlias" for the alias
        // field.
        final BoundPreference preference = MGCContext.getPreferenceProvider().getPreference(buildCacheKey(gameId));
        SharedPreferences.Editor editor = preference.newEditor();
        editor.putString("gameId", gameArea.getGameId());
        editor.putString("gameOpenId", gameArea.getGameOpenId());
        editor.putInt("gameAreaId", gameArea.getGameAreaId());
        editor.putString("gameAreaName", gameArea.getGameAreaName());
        editor.putString("gameAreaAlias", gameArea.getGameAreaNameAlia());
        editor.putInt("platformId", gameArea.getPlatformId());
        editor.putInt("accountType", gameArea.getAccountType());
        // commit writes synchronously, so the area is on disk when saveBindGameArea returns.
        editor.commit();
    }

    /**
     * 获取用户有角色关联最近的大区信息(本地没有则网络获取)
     */
    public boolean requestLatestGameArea(final GameIdentity gameIdentity, final OnRequestLastGameAreaListener listener) {
        // Returns true only when the answer came from the cache. False means either an error was
        // posted or a network request was started, whose result arrives later through the
        // listener.
        boolean result = false;
        logger.d("begin requestLatestGameArea:" + gameIdentity);

        if(gameIdentity == null) {
            notifyLastGameAreaError(listener, new GameAreaError(gameIdentity, ErrorFactoryPb.PARAM_ERROR));
            logger.e("requestLatestGameArea error: gameId is empty");
            return result;
        }

        {
            // Only the memory and preference caches are checked here; the database list is not
            // consulted.
            GameArea area = getCachedGameArea(String.valueOf(gameIdentity.getGameId()));


            if(area != null) {
                logger.d("requestLatestGameArea from cache:" + area);
                notifyLastGameAreaResult(listener, new RequestLastGameAreaResult(gameIdentity, area));
                result = true;
                return result;
            }
        }
        // On the network path the list is written to the database and the latest area, chosen by
        // default, to the memory cache and preferences, where the guild account info reads it.
        requestOwnGameOpenIdList(gameIdentity, listener, null);
        return result;
    }

    /**
     * 获取用户绑定过的同一游戏的所有大区(本地有数据则本地获取), 数据请求到后会更新本地记录。
     */
    public boolean requestGameAreaList(final GameIdentity gameIdentity, boolean forceNetwork, final OnRequestGameAreaListener listener) {
        // As in requestLatestGameArea, true means the cached list was delivered. forceNetwork
        // skips the database and always asks the server.
        boolean result = false;
        logger.d("begin requestGameAreaList:" + gameIdentity);

        if(gameIdentity == null) {
            notifyGameAreaError(listener, new GameAreaError(gameIdentity, ErrorFactoryPb.PARAM_ERROR));
            logger.e("requestGameAreaList error: gameId is empty");
            return result;
        }

        // 尝试从缓存获取
        if(!forceNetwork) {
            // An empty result from the database counts as a miss, so the network is asked.
            final List<GameArea> list = queryGameAreasByGameId(String.valueOf(gameIdentity.getGameId()));
            if(null != list && list.size() > 0) {
                notifyGameAreaListResult(listener, new RequestGameAreaListResult(gameIdentity, list));
                logger.d("request gamearea list from cache:" + list);
                return true;
            }
        }

        // Passing only the full-list listener makes the callback take the list branch instead of
        // picking a latest area.
        requestOwnGameOpenIdList(gameIdentity, null, listener);
        return result;
    }

    /**
     * Message for the game-bind server's open-id list sub-command. send must pass the account type
     * and then the app id, matching the argument order in encode.
     */
    private static class OwnGameOpenidListMessager extends ProtoMessager {
        @Override
        public Object parse(byte[] payload) throws IOException {
            return decodeOwnOpenidListRsp(payload);
        }
        @Override
        protected int getCmd() {
            return Cmd.CMD_GameBindSvr.getValue();
        }
        @Override
        protected int getSubCmd() {
            return SubCmd.SubCmd_GetOwnGameOpenidList.getValue();
        }
        @Override
        protected byte[] encode(Object... args) {
            // args[0] must be an Integer and args[1] a String or null; any other types throw
            // ClassCastException.
            final Integer accountType = (Integer)args[0];
            final String gameAppId = (String)args[1];
            GetOwnGameOpenidListReq.Builder builder = new GetOwnGameOpenidListReq.Builder();
            // The account id and the session key go into uuid and openid only when non-empty; the
            // local variable is reused for both.
            String uuid = getAccountId();
            if(!TextUtils.isEmpty(uuid)) {
                builder.uuid(ByteString.encodeUtf8(uuid));
            }
            uuid = getSessionKey();
            if(!TextUtils.isEmpty(uuid)) {
                builder.openid(ByteString.encodeUtf8(uuid));
            }
            builder.account_type(accountType);
            // A null app id is sent as an empty string.
            builder.account_appid(ByteString.encodeUtf8((null == gameAppId) ? "" : gameAppId));
            builder.clienttype(301);
            builder.acount_hutong(1);
            return builder.build().toByteArray();
        }

        public GetOwnGameOpenidListRsp decodeOwnOpenidListRsp(byte[] payload) throws IOException {
            return (GetOwnGameOpenidListRsp) parseResponse(payload, GetOwnGameOpenidListRsp.class);
        }
    }

    /**
     * Callers pass exactly one non-null listener; if both were set, the full-list listener would
     * win. The account type is captured once, so the request, the built records and the report all
     * use the same value.
     */
    private void requestOwnGameOpenIdList(final GameIdentity gameIdentity, final OnRequestLastGameAreaListener lastGameAreaListener, final OnRequestGameAreaListener allAreaListener) {
        final int accountType = getSsoAccountType();
        logger.d("begin requestOwnGameOpenIdList: accountType:" + accountType + ", gameId: " + gameIdentity);
        OwnGameOpenidListMessager messager = new OwnGameOpenidListMessager();
        messager.setListener(new OnProtoMessagerListener<GetOwnGameOpenidListRsp, Object>() {
            @Override
            public void onResult(Object status, GetOwnGameOpenidListRsp response) {
                // A null response becomes the EMPTY_RESPONSE error, so onResponse never
                // dereferences a null reply on the success path.
                onResponse(response, response == null ? ErrorFactoryPb.EMPTY_RESPONSE : null);
            }

            @Override
            public void onError(ProtoError protoError) {
                // Transport errors keep the protocol code and message, with a generic
                // network-error display text.
                onResponse(null, new BaseError(protoError.getCode(), protoError.getErrorMsg(), "网络错误"));
            }

            private void onResponse(GetOwnGameOpenidListRsp response, BaseError error) {
                if(error == null) {
                    // The reply lists the areas bound for the requested app (account_appid).
                    List<BindGameInfo> areaIds = response.info;
                    // 网络请求成功, 替换本地旧的列表
                    if(null != areaIds && areaIds.size() > 0) {
                        // Every record gets the requested game id and the captured account type,
                        // not values from the reply. A missing open id or name becomes null, and a
                        // missing int becomes 0.
                        final String gameId = String.valueOf(gameIdentity.getGameId());
                        List<GameArea> list = new ArrayList<GameArea>();
                        for(BindGameInfo areaInfo : areaIds) {
                            list.add(new GameArea(gameId,
                                    toStringOrNull(areaInfo.game_openid),
                                    unboxOrZero(areaInfo.game_areaid),
                                    toStringOrNull(areaInfo.game_areaid_name),
                                    toStringOrNull(areaInfo.game_areaid_alias),
                                    unboxOrZero(areaInfo.game_plat_id),
                                    accountType));
                        }

                        // The listener notification is posted, so it may run before or after
                        // syncDatabase finishes.
                        if(null != allAreaListener) {
                            notifyGameAreaListResult(allAreaListener, new RequestGameAreaListResult(gameIdentity, list));
                            syncDatabase(gameId, list);
                        } else if(null != lastGameAreaListener) {
                            // 存在大区，则默认选择最新的大区
                            GameArea area = list.get(list.size() - 1);
                            // The last reply entry is taken as the latest: a reply of three areas
                            // picks index 2. It is cached and persisted before the listener is
                            // told.
                            saveBindGameArea(gameId, area);
                            notifyLastGameAreaResult(lastGameAreaListener, new RequestLastGameAreaResult(gameIdentity, area));
                            syncDatabase(gameId, list);
                        }
                    } else {
                        // An empty or missing info list is reported as emptyListError, not as a
                        // success with no areas.
                        if(null != allAreaListener) {
                            notifyGameAreaError(allAreaListener, new GameAreaError(gameIdentity,OnRequestGameAreaListener.emptyListError));
                        } else if(null != lastGameAreaListener) {
                            notifyLastGameAreaError(lastGameAreaListener, new GameAreaError(gameIdentity, OnRequestLastGameAreaListener.emptyListError));
                        }
                    }
                    // The report is sent for every successful reply, whether or not it held areas,
                    // using the server's app id and result code.
                    reportGameAreaList(gameIdentity, toStringOrNull(response.account_appid), accountType, "" + unboxOrZero(response.result), null);
                } else {
                    if(null != allAreaListener) {
                        notifyGameAreaError(allAreaListener, new GameAreaError(gameIdentity, error));
                    } else if(null != lastGameAreaListener) {
                        notifyLastGameAreaError(lastGameAreaListener, new GameAreaError(gameIdentity, error));
                    }
                    // On failure, the identity's own app id and the error's code and message are
                    // reported instead.
                    reportGameAreaList(gameIdentity, gameIdentity.getGameAppId(), accountType, "" + error.getCode(), error.getMessage());
                }
            }

            // 用网络返回的大区列表替换数据库中的旧记录
            private void syncDatabase(String gameId, List<GameArea> netList) {
                // removeAll uses GameArea.equals, so database rows that match a network entry on
                // the five id fields are kept and the rest are deleted. Every network entry is
                // then saved or updated. For example, with stored areas 1 and 2 and a reply of 2
                // and 3, area 1 is deleted and areas 2 and 3 are saved.
                List<GameArea> dbList = queryGameAreasByGameId(gameId);
                if(null != dbList) {
                    dbList.removeAll(netList);
                    for(GameArea stale : dbList) {
                        gameAreaEntityManager.delete(stale);
                    }
                }
                for(GameArea area : netList) {
                    gameAreaEntityManager.saveOrUpdate(area);
                }
            }
        });
        // Sends the request; the outcome arrives only through the listener set above.
        messager.send(accountType, gameIdentity.getGameAppId());
    }

    /**
     * 拉取完成的通知
     */
    private void notifyLastGameAreaResult(final OnRequestLastGameAreaListener listener, final RequestLastGameAreaResult result) {
        // Posted even when the listener is null; the null check runs on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(null != listener) {
                    listener.onResult(result);
                }
            }
        });
    }

    /**
     * 拉取完成的通知
     */
    private void notifyGameAreaListResult(final OnRequestGameAreaListener listener, final RequestGameAreaListResult result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(null != listener) {
                    listener.onResult(result);
                }
            }
        });
    }


    /**
     * 拉取失败的通知
     */
    private void notifyLastGameAreaError(final OnRequestLastGameAreaListener listener, final GameAreaError err) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                if(null != listener) {
                    listener.onError(err);
                }
            }
        });

    }

    /**
     * 拉取失败的通知
     */
    private void notifyGameAreaError(final OnRequestGameAreaListener listener, final GameAreaError err) {
       // Unlike the other three notify methods, this one calls the listener directly on the
       // calling thread instead of posting to the main handler.
       if(null != listener) {
           listener.onError(err);
       }
    }

    /**
     * 获取用户可用QQ或者微信
     */
    private static int getSsoAccountType() {
        // Falls back to QQ's value when no auth type is set.
        final SSOAuthType authType = MGCContext.getInstance().getAuthType();
        return authType != null ? authType.getValue() : SSOAuthType.QQ.getValue();
    }

    /**
     * 注销manager
     */
    public void close() {
        // Releases the database and the connection listener, then clears the singleton. This
        // object should not be used afterwards, since its entity manager is closed.
        if(null != gameAreaEntityManager) {
            gameAreaEntityManager.close();
        }
        if(null != entityManagerFactory) {
            entityManagerFactory.close();
        }
        if(null != connectionMonitor) {
            connectionMonitor.unregister();
        }
        clearInstance();
    }

    /**
     * The game id is used as a LIKE pattern with no wildcards added, so it matches that id, though
     * any % or _ in it would act as a wildcard. Callers treat a null result like an empty one.
     */
    private List<GameArea> queryGameAreasByGameId(String gameId) {
        Selector selector = Selector.create();
        selector.where(GameArea.COLUME_GAME_ID, "LIKE", gameId);
        return gameAreaEntityManager.findAll(selector);
    }
}
