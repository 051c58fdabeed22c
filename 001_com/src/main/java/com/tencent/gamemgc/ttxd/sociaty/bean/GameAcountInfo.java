/*
 * Holds the player's area, login, role and guild details for one game, filled in by
 * GetAcountInfoProxy. getCurrent returns the proxy's current value and throws a checked exception
 * while none has been built, so callers must handle the not-yet-loaded case.
 */
package com.tencent.gamemgc.ttxd.sociaty.bean;

import android.content.Context;

import com.tencent.gamemgc.gamearea.GameArea;

import java.io.Serializable;

/**
 * 帐号信息
 */
public class GameAcountInfo implements Serializable, Cloneable {

    /**
     * Throws GameAcountInfoNullException when the proxy has not built an account yet or has
     * cleared it on unregistering.
     */
    public static GameAcountInfo getCurrent(Context context) throws GameAcountInfoNullException {
        GameAcountInfo gameAcountInfo = GetAcountInfoProxy.getInstance(context).getAccountInfo();
        if (gameAcountInfo == null) {
            throw new GameAcountInfoNullException("gameAcountInfo is null");
        }
        return gameAcountInfo;
    }

    /**
     * 游戏采用的区域
     */
    public GameArea gameArea;

    /**
     * 游戏区域号
     */
    public int gameAreaId;
    /**
     * 游戏区域名称
     */
    public String gameAreaName;
    /**
     * 游戏区域别名
     */
    public String gameAreaAlias;
    /**
     * 游戏appid
     */
    public String gameAppId;

    /**
     * 游戏内部的open id
     */
    public String userOpenId;

    /**
     * 游戏内部的平台id
     */
    public int userPlatformId;

    /**
     * 游戏内部的帐号类型：2-QQ，1-其他
     */
    public int userAccountType;

    /**
     * 游戏内部的角色类型
     */
    public int userRoleType;

    /**
     * 游戏内的角色昵称
     */
    public String userNameInRole;

    /**
     * 游戏ruid
     */
    public String userRUID;

    /**
     * 游戏内角色的等级
     */
    public int userLevel;

    /**
     * 游戏内角色所在的公会
     */
    public String userSociatyId;

    /**
     * 游戏内角色所在的公会的等级
     */
    public String userSociatyLevel;

    /**
     * 游戏内角色所在的公会的名称
     */
    public String userSociatyName;

    public String sybOpenId;

    /**
     * 帐号所在游戏的 id：取自大区，没有大区时为游戏 appid
     */
    public String getGameId(Context context) {
        return gameArea != null ? gameArea.getGameId() : gameAppId;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares the same GameArea object.
        return super.clone();
    }

    /**
     * Checked, so callers of getCurrent must catch or declare it.
     */
    public static class GameAcountInfoNullException extends Exception {
        public GameAcountInfoNullException(String detailMessage) {
            super(detailMessage);
        }
    }

}
