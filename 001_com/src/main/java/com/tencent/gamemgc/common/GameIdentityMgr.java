/*
 * Keeps an in-process table of GameIdentity objects and answers lookups by sybGameAppId or by
 * gameId. A lookup scans the table. On a hit, the listener is called at once on the calling thread
 * and the identity is returned. On a miss, null is returned while requestBySybGameAppId asks
 * GameIdentityProxy, whose result goes only to the listener. Network results are not added to this
 * table; addIdentity is the only method that grows it.
 */
package com.tencent.gamemgc.common;

import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.HashMap;
import java.util.Map;

/**
 * 游戏唯——标识 管理
 */
public class GameIdentityMgr
{
    final static ALog.ALogger logger = new ALog.ALogger("GameIdentityMgr.Class");

    /** 内置的初始值 */
    private static Map<Integer, GameIdentity> identities = new HashMap<Integer, GameIdentity>();

    static {
        // Seeded entries are keyed by GameType ordinal, while addIdentity keys by gameId. Lookups
        // scan values, so the key only decides which existing entry a put replaces.
        identities.put(GameIdentity.GameType.MT2.ordinal(), new GameIdentity(GameIdentity.GameType.MT2, 200108129, 100, "YOUR_QQ_APP_ID_MT2", "YOUR_WX_APP_ID_MT2", "我叫MT2", "MT2"));
        identities.put(GameIdentity.GameType.WF.ordinal(), new GameIdentity(GameIdentity.GameType.WF, 200087676, 101, "YOUR_QQ_APP_ID_WF", "YOUR_WX_APP_ID_WF", "全民突击", "WF"));
        identities.put(GameIdentity.GameType.TTXD.ordinal(), new GameIdentity(GameIdentity.GameType.TTXD, 100006823, 102, "YOUR_QQ_APP_ID_TTXD", "YOUR_WX_APP_ID_TTXD", "天天炫斗", "TTXD"));

        identities.put(GameIdentity.GameType.SYB_PLATFORM.ordinal(), new GameIdentity(GameIdentity.GameType.SYB_PLATFORM, 1, 1, null, null, "手游宝平台",""));
        identities.put(GameIdentity.GameType.NewGame.ordinal(), new GameIdentity(GameIdentity.GameType.NewGame, 97, 98, null, null, "新游戏",""));
    }

    /**
     * 增加对象至缓存中。
     *
     * @param gameIdentity to add.
     */
    public static void addIdentity(GameIdentity gameIdentity) {
        if (gameIdentity != null) {
            // 先检查缓存中是否存在

            GameIdentity identity = findCachedBySybGameAppId(gameIdentity.getSybGameAppId());
            // Duplicates are judged by sybGameAppId alone. For example, adding an identity with
            // sybGameAppId 200087676 is skipped because the built-in WF entry has it, even if the
            // other fields differ.
            if (identity != null) {
                // 存在，不再添加。
                logger.i("addGameIdentity, exist already.");
            } else {
                // 如果不存在，则添加至缓存。
                int gameId = gameIdentity.getGameId();
                logger.v("addGameIdentity, gameId:" + String.format("%d", gameId));
                // Locks on the same string literal as the two finders, so this put and their scans
                // do not overlap.
                synchronized ("GameIdentityMgr.Class") {
                    identities.put(gameId, gameIdentity);
                }
            }
        }
    }

    /**
     * GameIdentity: 从缓存中获取
     *
     * @param sybGameAppId 手游宝提供的id
     * @return GameIdentity 在缓存中，如果有，则返回。否则为null
     */
    private static GameIdentity findCachedBySybGameAppId(long sybGameAppId) {
        logger.i("fromSybGameAppId," + String.format("sybGameAppId:%d", sybGameAppId));

        GameIdentity gameIdentity = null;
        synchronized ("GameIdentityMgr.Class") {
            // There is no early exit, so when several entries share an id, the last one in HashMap
            // iteration order wins.
            for (Map.Entry<Integer, GameIdentity> entry : identities.entrySet()) {
                GameIdentity value = entry.getValue();
                if (value.getSybGameAppId() == sybGameAppId) {
                    gameIdentity = value;
                }
            }
        }

        return gameIdentity;
    }

    /**
     * GameIdentity: 从sybGameAppId获取，加载此对象后会通过IGameIdentityListener监听器通知客户
     *
     * @param sybGameAppId 手游宝会员中心提供的Id
     * @param listener 加载完成的监听器，可为null
     * @return 如果存在缓存中，立即返回，否则返回null。
     */
    public static GameIdentity findBySybGameAppIdAsync(final long sybGameAppId,
                                                       final GameIdentity.IGameIdentityListener listener) {
        logger.i("fromSybGameAppId(listener)," + String.format("sybGameAppId:%d", sybGameAppId));

        // 从缓存中获取
        GameIdentity gameIdentity = findCachedBySybGameAppId(sybGameAppId);
        if (gameIdentity != null) {
            // A cache hit calls the listener synchronously before returning, so the listener may
            // run before the caller has stored the return value.
            if (listener != null) {
                listener.onGameIdentityReady(gameIdentity);
            }
        } else { // 如果缓存中没有时,就从网络上获取。
            // On a miss, the listener later receives the fetched identity, or null on error. A
            // null listener means the fetch result is discarded.
            requestBySybGameAppId(sybGameAppId, listener);
            gameIdentity = null;
        }
        return gameIdentity;
    }

    /**
     * 从缓存中获取
     * @param gameId    gameId
     * @return 如果有，则返回
     */
    protected static GameIdentity findCachedByGameId(int gameId) {
        logger.i("fromGameId," + String.format("gameId:%d", gameId));

        GameIdentity gameIdentity = null;
        synchronized ("GameIdentityMgr.Class") {
            for (Map.Entry<Integer, GameIdentity> entry : identities.entrySet()) {
                GameIdentity value = entry.getValue();
                // Same scan as findCachedBySybGameAppId but matching on gameId; for example, 101
                // finds the built-in WF entry.
                if (value.getGameId() == gameId) {
                    gameIdentity = value;
                }
            }
        }

        return gameIdentity;
    }

    /**
     *
     * @param gameId    gameId
     * @param listener  Listener
     * @return GameIdentity
     */
    public static GameIdentity findByGameIdAsync(final int gameId, final GameIdentity.IGameIdentityListener listener) {
        logger.i("fromGameId(listener)," + String.format("gameId:%d", gameId));

        // 从缓存中获取
        GameIdentity gameIdentity = findCachedByGameId(gameId);
        if (gameIdentity != null) {
            if (listener != null) {
                listener.onGameIdentityReady(gameIdentity);
            }
        } else { // 如果缓存中没有时,就从网络上获取。
            // On a miss, the gameId itself is sent as the app id of the network request.
            requestBySybGameAppId(gameId, listener);
            gameIdentity = null;
        }
        return gameIdentity;
    }

    // 从网络上获取
    private static void requestBySybGameAppId(final long sybGameAppId,
                                       final GameIdentity.IGameIdentityListener listener) {
        // Decimal text of the id, for example 97 becomes "97". It serves as the request's appid
        // and as the key suffix in GameIdentityProxy's SharedPreferences.
        String appid = String.format("%d", sybGameAppId);
        final GameIdentityProxy gameIdentityProxy = GameIdentityProxy.getInstance(
                InterfaceLayforGameJoy.getAppContext());
        gameIdentityProxy.fetchGameIdentity(appid, new GameIdentityProxy.OnGetGameInfoListener() {
            @Override
            public void onError(BaseError error) {
                // Errors reach the listener as a null identity, and the BaseError itself is
                // dropped.
                if (listener != null) {
                    listener.onGameIdentityReady(null);
                }
            }

            @Override
            public void onResult(GameIdentity result) {
                if (listener != null) {
                    listener.onGameIdentityReady(result);
                }
            }
        });
    }
}
