/*
 * Holds the identifying data of one game: its numeric ids, the QQ and WX app ids, a display name
 * and a prefix. Instances come from GameIdentityMgr's built-in table or from GameIdentityProxy,
 * which fills a blank instance through the setters. The static find methods forward to
 * GameIdentityMgr. Header UI settings are kept in GameUICfg under the current gameId, not on the
 * instance.
 */
package com.tencent.gamemgc.common;

import android.text.TextUtils;

import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.connection.SSOAuthType;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.gamearea.GameArea;

import java.io.Serializable;

/**
 * 游戏唯一标识。
 *
 * <p>简单的说，用于标识手游的类视为游戏唯一标识。</p>
 *
 * @see SybGameAppId
 * @see GameId
 */
public class GameIdentity implements Serializable {
    private static final String TAG = "GameIdentity.Class";
    private final static ALog.ALogger logger = new ALog.ALogger(TAG);

    private GameType mGameType;
    private long mSybGameAppId;
    private int mGameId;
    private String mGameAppIdQQ;
    private String mGameAppIdWX;
    private String mName;

    private String mGamePrefix;

    public GameIdentity() {
    }

    public GameIdentity(GameType gameType, long sybGameAppId, int gameId, String gameAppIdQQ, String gameAppIdWX, String name, String gamePrefix) {
        mGameType = gameType;
        mSybGameAppId = sybGameAppId;
        mGameId = gameId;

        mGameAppIdQQ = gameAppIdQQ;
        mGameAppIdWX = gameAppIdWX;
        mName = name;

        mGamePrefix = gamePrefix;
    }

    /**
     * 获取游戏类型
     *
     * @deprecated
     */
    @Deprecated
    public GameType getGameType() {
        return mGameType;
    }

    /**
     * Reads the login type from the shared MGCContext on every call, so the result follows the
     * current login and does not depend on this instance.
     */
    public SSOAuthType getAuthType() {
        SSOAuthType authType = MGCContext.getInstance().getAuthType();
        if (authType == null) {
            logger.e("haven't authorized");
            return null;
        } else {
            return authType;
        }
    }

    /**
     * 未授权时按QQ处理
     *
     * @deprecated
     */
    @Deprecated
    public String getGameAppId() {
        // 授权类型检查
        SSOAuthType authType = getAuthType();

        // 检查游戏中心的授权
        boolean isQQ = true;
        if (authType != null) {
            // Any login type other than SSOAuthType.QQ selects the WX id.
            isQQ = authType == SSOAuthType.QQ;
        } else {
            logger.d("authType is " + authType);
        }

        return isQQ ? mGameAppIdQQ : mGameAppIdWX;
    }


    /**
     * @deprecated
     */
    @Deprecated
    public String getGameAppIdByAccount(int account) {
        // Any account value other than GameArea.ACCOUNT_TYPE_QQ yields the WX id.
        return account == GameArea.ACCOUNT_TYPE_QQ ? mGameAppIdQQ : mGameAppIdWX;
    }

    public void setGameAppIdQQ(String gameAppIdQQ) {
        this.mGameAppIdQQ = gameAppIdQQ;
    }

    public void setGameAppIdWX(String gameAppIdWX) {
        this.mGameAppIdWX = gameAppIdWX;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public long getSybGameAppId() {
        return mSybGameAppId;
    }

    public void setSybGameAppId(long sybGameAppId) {
        mSybGameAppId = sybGameAppId;
    }

    public int getGameId() {
        return mGameId;
    }

    public void setGameId(int gameId) {
        mGameId = gameId;
    }

    public String getName() {
        return mName;
    }

    /**
     * 等同于getPrefixOrEmpty();
     * @deprecated
     * @return 前缀
     */
    @Deprecated
    public String getPrefix() {
        return getPrefixOrEmpty();
    }

    /**
     * 设置小游戏前缀
     * @param gamePrefix The game prefix
     */
    public void setGamePrefix(String gamePrefix) {
        mGamePrefix = gamePrefix;
    }

    /**
     * 前缀为空时返回空串
     * @deprecated
     */
    @Deprecated
    public String getPrefixOrEmpty() {
        // Because null also maps to "", callers can concatenate the result without a null check.
        return !TextUtils.isEmpty(mGamePrefix) ? mGamePrefix : "";
    }

    public GameUICfg.GameHeaderCfg getHeaderCfg() {
        // Looks up GameUICfg by the current gameId. Identities that share a gameId therefore share
        // one header config, and a gameId without an entry yields null.
        return GameUICfg.getHeaderCfg(getGameId());
    }
    public void setHeaderCfg(GameUICfg.GameHeaderCfg gameHeaderCfg) {
        // Stored globally under the current gameId, and a null config is ignored. On an instance
        // whose gameId was never set, the config is filed under 0.
        GameUICfg.setHeaderCfg(getGameId(), gameHeaderCfg);
    }

    @Override
    public String toString() {
        // mGameType prints through GameType.toString as its code, so MT2 shows as 100. The prefix
        // is not included.
        return "GameIdentity{" +
                "mGameType=" + mGameType +
                ", mSybGameAppId=" + mSybGameAppId +
                ", mGameId=" + mGameId +
                ", mGameAppIdQQ='" + mGameAppIdQQ + '\'' +
                ", mGameAppIdWX='" + mGameAppIdWX + '\'' +
                ", mName='" + mName + '\'' +
                '}';
    }

    public static GameIdentity findBySybGameAppIdAsync(long gameId, IGameIdentityListener listener) {
        return GameIdentityMgr.findBySybGameAppIdAsync(gameId, listener);
    }

    /**
     * 不带监听器的查找，缓存中有则直接返回
     * @param gameId    gameId
     * @return  GameIdentity
     */
    public static GameIdentity findByGameId(int gameId) {
        // With no listener, a cache miss returns null and the network lookup still starts, but its
        // result reaches no caller.
        return GameIdentityMgr.findByGameIdAsync(gameId, null);
    }

    public static GameIdentity findByGameIdAsync(int gameId, IGameIdentityListener listener) {
        return GameIdentityMgr.findByGameIdAsync(gameId, listener);
    }

    /**
     * 取消一次查找的监听. GameIdentityMgr只在查找进行时持有监听器, 结果送达后已不再持有, 无需移除
     */
    public static void removeModifyListener(long sybGameAppId, IGameIdentityListener listener) {
    }

    public static interface IGameIdentityListener {
        /**
         * Called with null when the network lookup fails.
         */
        void onGameIdentityReady(final GameIdentity gameIdentity);
    }

    /**
     * 游戏类型
     */
    public enum GameType {
        SYB_PLATFORM(1),
        MT2(100),
        WF(101),
        TTXD(102),
        NewGame(98);

        /**
         * This is the code that toString returns. It differs from the ordinal that GameIdentityMgr
         * uses as a map key: MT2 has ordinal 1 but code 100.
         */
        private int nCode;

        private GameType(int gameType) {
            this.nCode = gameType;
        }

        @Override
        public String toString() {
            return String.valueOf(this.nCode);
        }
    }

    /**
     * 唯一标识：游戏标识ID（sybGameAppId）
     *
     * @see GameId
     */
    public static class SybGameAppId
    {
    }

    /**
     * 唯一标识：游戏标识ID（gameId）
     *
     * @see SybGameAppId
     */
    public static class GameId
    {
    }


}
