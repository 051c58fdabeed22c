/*
 * Serializable record of one game area a user has bound: game id, in-game open id, area id and
 * names, platform id and account type. Five of the fields are marked as database ids for the
 * GameArea table, and equals and hashCode compare exactly those five, so two records that differ
 * only in the area name or alias count as equal. getPlatId and getAccountId turn the raw platform
 * and account ints into the nested enums.
 */
package com.tencent.gamemgc.gamearea;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.mgcproto.gamebindsvr.AccountType;
import com.tencent.mgcproto.gamedatasvr.PlatformID;

import java.io.Serializable;

/**
 * 游戏大区
 */
@Table(name = "GameArea", version = 10)
public class GameArea implements Serializable{

    public static final String COLUME_GAME_OPEN_ID = "gameOpenId";
    public static final String COLUME_GAME_ID = "gameId";
    public static final String COLUMN_GAME_AREA_ID = "gameAreaId";
    public static final String COLUMN_PLATFORM_ID = "platformId";
    public static final String COLUMN_ACOUNT_TYPE = "accountType";

    /**
     * Raw platform value from the protocol enum; getPlatId compares platformId against the Android
     * one.
     */
    @Deprecated
    public static final int PLATFORMID_ANDROID = PlatformID.ANDROID.getValue();
    @Deprecated
    public static final int PLATFORMID_IOS = PlatformID.IOS.getValue();

    /**
     * Raw account value from the protocol enum; getAccountId compares accountType against the QQ
     * one.
     */
    @Deprecated
    public static final int ACCOUNT_TYPE_QQ = AccountType.AccountType_QQ.getValue();
    @Deprecated
    public static final int ACCOUNT_TYPE_WX = AccountType.AccountType_WX.getValue();

    /**
     * 游戏标识
     */
    @Id(name = COLUME_GAME_ID, strategy = 1)
    private String gameId;
    /**
     * 游戏内的 openid
     */
    @Id(name = COLUME_GAME_OPEN_ID, strategy = 1)
    private String gameOpenId;
    /**
     * 游戏大区ID号
     */
    @Id(name = COLUMN_GAME_AREA_ID, strategy = 1)
    private int gameAreaId;
    /**
     * 游戏大区中文名字
     */
    @Column
    private String gameAreaName;

    /**
     * 游戏大区别名
     */
    @Column
    private String gameAreaNameAlia;

    /**
     * 平台ID
     */
    @Id(name = COLUMN_PLATFORM_ID, strategy = 1)
    private int platformId;
    /**
     * 账号类型
     */
    @Id(name = COLUMN_ACOUNT_TYPE, strategy = 1)
    private int accountType;

    public GameArea() {
    }

    /**
     * All seven fields are set as given, with no checks; GameAreaManager builds records this way
     * from both stored preferences and network replies.
     */
    public GameArea(String gameId, String gameOpenId, int gameAreaId,
                    String gameAreaName, String gameAreaNameAlia, int platformId, int accountType) {
        this.gameId = gameId;
        this.gameOpenId = gameOpenId;
        this.gameAreaId = gameAreaId;
        this.gameAreaName = gameAreaName;
        this.gameAreaNameAlia = gameAreaNameAlia;
        this.platformId = platformId;
        this.accountType = accountType;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameOpenId(String gameOpenId) {
        this.gameOpenId = gameOpenId;
    }

    public void setGameAreaId(int gameAreaId) {
        this.gameAreaId = gameAreaId;
    }

    public void setGameAreaName(String gameAreaName) {
        this.gameAreaName = gameAreaName;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getGameOpenId() {
        return gameOpenId;
    }

    public int getGameAreaId() {
        return gameAreaId;
    }

    public String getGameAreaName() {
        return gameAreaName;
    }

    @Deprecated
    public int getPlatformId() {
        return platformId;
    }
    /**
     * Any platformId other than the protocol's Android value maps to IOS. The enum's own codes are
     * not what is compared here.
     */
    public PlatId getPlatId() {
        return (PLATFORMID_ANDROID == platformId) ? PlatId.ANDROID : PlatId.IOS;
    }

    @Deprecated
    public int getAccountType() {
        return accountType;
    }
    /**
     * Likewise, any accountType other than the protocol QQ value maps to WX.
     */
    public AccountId getAccountId() {
        return (ACCOUNT_TYPE_QQ == accountType) ? AccountId.QQ: AccountId.WX;
    }

    public String getGameAreaNameAlia() {
        return gameAreaNameAlia;
    }

    public void setGameAreaNameAlia(String gameAreaNameAlia) {
        this.gameAreaNameAlia = gameAreaNameAlia;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GameArea area = (GameArea) o;

        if (accountType != area.accountType) return false;
        if (gameAreaId != area.gameAreaId) return false;
        if (platformId != area.platformId) return false;
        // Null-safe string comparison: two null gameIds are equal, but a null and a non-null one
        // are not.
        if (gameId != null ? !gameId.equals(area.gameId) : area.gameId != null) return false;
        if (gameOpenId != null ? !gameOpenId.equals(area.gameOpenId) : area.gameOpenId != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = gameOpenId != null ? gameOpenId.hashCode() : 0;
        result = 31 * result + (gameId != null ? gameId.hashCode() : 0);
        result = 31 * result + gameAreaId;
        result = 31 * result + platformId;
        result = 31 * result + accountType;
        return result;
    }

    /**
     * These are this enum's own codes, separate from the protocol PlatformID ints stored in
     * platformId.
     */
    public enum PlatId {
        IOS(0),
        ANDROID(1);

        private final int value;
        PlatId(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }
    /**
     * QQ is 2 and WX is 1; these are this enum's codes, not the protocol AccountType values
     * compared in getAccountId.
     */
    public enum AccountId {
        QQ(2),
        WX(1);
        private final int value;
        AccountId(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    /**
     * Lists all seven fields, names included, and feeds GameAreaManager's log lines.
     */
    @Override
    public String toString() {
        return "GameArea{" +
                "gameOpenId='" + gameOpenId + '\'' +
                ", gameId='" + gameId + '\'' +
                ", gameAreaId=" + gameAreaId +
                ", gameAreaName='" + gameAreaName + '\'' +
                ", gameAreaNameAlia='" + gameAreaNameAlia + '\'' +
                ", platformId=" + platformId +
                ", accountType=" + accountType +
                '}';
    }
}
