/*
 * Holds the string identifiers and texts of one game, read from a template's gameInfo object.
 * fromJSON reads eight keys through JSONUtil.getString, so every absent key becomes an empty
 * string rather than null. The package-private setters keep construction inside this package.
 * ZoneTemplateManager.toGameIdentity later turns sybGameId and gameQtId into numbers.
 */
package com.tencent.gamemgc.generalgame.home.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class ZoneTemplateGameInfo implements Serializable {
    // GameInfo
    private String gameName;
    /**
     * Read from the key sybGameIdAndroid, not sybGameId. It stays a string, and toGameIdentity
     * drops it when Long.parseLong fails.
     */
    private String sybGameId;
    /**
     * A numeric id kept as text. toGameIdentity parses it with Integer.parseInt, so an empty value
     * leaves the identity's game id unset.
     */
    private String gameQtId;
    private String gameAppIdWX;
    private String gameAppIdQQ;
    private String gamePrefix;
    private String slogan;
    private String pkgName;

    public String getGameName() {
        return gameName;
    }

    void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getSybGameId() {
        return sybGameId;
    }

    void setSybGameId(String sybGameId) {
        this.sybGameId = sybGameId;
    }

    public String getGameQtId() {
        return gameQtId;
    }

    void setGameQtId(String gameQtId) {
        this.gameQtId = gameQtId;
    }

    public String getGameAppIdWX() {
        return gameAppIdWX;
    }

    void setGameAppIdWX(String gameAppIdWX) {
        this.gameAppIdWX = gameAppIdWX;
    }

    public String getGameAppIdQQ() {
        return gameAppIdQQ;
    }

    void setGameAppIdQQ(String gameAppIdQQ) {
        this.gameAppIdQQ = gameAppIdQQ;
    }

    public String getGamePrefix() {
        return gamePrefix;
    }

    void setGamePrefix(String gamePrefix) {
        this.gamePrefix = gamePrefix;
    }

    public String getSlogan() {
        return this.slogan;
    }

    void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getPkgName() {
        return this.pkgName;
    }

    void setPkgName(String packageName) {
        this.pkgName = packageName;
    }


    /**
     * A null object makes getString throw a NullPointerException, which this method does not
     * catch. ZoneTemplate.fromJSON always passes a non-null object.
     */
    public static ZoneTemplateGameInfo fromJSON(JSONObject object) {
        //mgc game info
        String mgcGamePrefix = JSONUtil.getString(object, "gamePrefix");
        String mgcGameName = JSONUtil.getString(object, "gameName");
        String sybGameId = JSONUtil.getString(object, "sybGameIdAndroid");
        String qtGameId = JSONUtil.getString(object, "gameQtId");
        String appIdWX = JSONUtil.getString(object, "gameAppIdWX");
        String appIdQQ = JSONUtil.getString(object, "gameAppIdQQ");
        String gameSlogan = JSONUtil.getString(object, "slogan");
        String pkgName = JSONUtil.getString(object, "pkgName");
        //mgc game
        ZoneTemplateGameInfo gameInfo = new ZoneTemplateGameInfo();
        gameInfo.setGamePrefix(mgcGamePrefix);
        gameInfo.setGameName(mgcGameName);
        gameInfo.setSybGameId(sybGameId);
        gameInfo.setGameQtId(qtGameId);
        gameInfo.setGameAppIdWX(appIdWX);
        gameInfo.setGameAppIdQQ(appIdQQ);
        gameInfo.setSlogan(gameSlogan);
        gameInfo.setPkgName(pkgName);
        return gameInfo;
    }

    /**
     * Covers six of the eight fields and leaves out slogan and pkgName. sybGameId and gameQtId are
     * printed without quotes.
     */
    @Override
    public String toString() {
        return "GameInfo{" +
                "gameName='" + gameName + '\'' +
                ", sybGameId=" + sybGameId +
                ", gameQtId=" + gameQtId +
                ", gameAppIdWX='" + gameAppIdWX + '\'' +
                ", gameAppIdQQ='" + gameAppIdQQ + '\'' +
                ", gamePrefix='" + gamePrefix + '\'' +
                '}';
    }
}
