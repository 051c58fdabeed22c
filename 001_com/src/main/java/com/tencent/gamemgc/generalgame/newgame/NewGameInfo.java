/*
 * A serializable holder for one game's download, booking and online details, passed to the detail
 * fragment through a Bundle under "newGameInfo". All fields are package-private. They are filled
 * either by the full constructor or directly by code in the same package, and the getters only
 * read them. The constants give values for bookingType and onlineState, but the class does not
 * check that the fields hold one of them.
 */
package com.tencent.gamemgc.generalgame.newgame;

import java.io.Serializable;
import java.util.List;

/**
 * 游戏信息
 */
public class NewGameInfo implements Serializable {

    public static final int BOOKING_TYPE_NORMAL = 1;
    public static final int BOOKING_TYPE_GIFT = 2;
    public static final int GAME_STATE_ONLINE = 1;
    public static final int GAME_STATE_OFFLINE = 2;
    public static final int GAME_STATE_IGNORE = 3;
    static final String TAG = NewGameInfo.class.getSimpleName();
    long gameId;
    long fileSize;
    String gameName;
    String iconUrl;
    String gameDesc;
    String gameDownloadUrl;
    String packageName;
    /**
     * Serializing this object writes both lists too, so the List implementations passed in must
     * themselves be serializable for the Bundle to be saved.
     */
    List<String> tags;
    /**
     * isNewGame and isBooking are set by neither constructor and stay false unless assigned
     * directly.
     */
    boolean isNewGame;
    int bookingType;
    List<String> gameScreemList;
    boolean hasCdKey;
    int downloadOrBookingNum;
    int onlineState;
    /**
     * onlineTime and bookingDesc have no getter and show up only in toString.
     */
    long onlineTime;
    String bookingDesc;
    boolean isBooking;
    String gameAppIdQQ;
    String gameAppIdWX;

    /**
     * Leaves every field at its default: 0, false or null.
     */
    public NewGameInfo() {
    }

    /**
     * The lists are stored as given, not copied, so later changes the caller makes to them show up
     * here. Note the parameter order: the screenshot list comes before bookingType.
     */
    public NewGameInfo(long gameId, long fileSize, String gameName, String iconUrl,
                       String gameDesc, String gameDownloadUrl, String packageName,
                       List<String> tags, List<String> gameScreemList, int bookingType,
                       boolean hasCdKey, int downloadOrBookingNum, int onlineState,
                       long onlineTime, String bookingDesc,
                       String gameAppIdQQ, String gameAppIdWX) {
        this.gameId = gameId;
        this.fileSize = fileSize;
        this.gameName = gameName;
        this.iconUrl = iconUrl;
        this.gameDesc = gameDesc;
        this.gameDownloadUrl = gameDownloadUrl;
        this.packageName = packageName;
        this.tags = tags;
        this.gameScreemList = gameScreemList;
        this.bookingType = bookingType;
        this.hasCdKey = hasCdKey;
        this.downloadOrBookingNum = downloadOrBookingNum;
        this.onlineState = onlineState;
        this.onlineTime = onlineTime;
        this.bookingDesc = bookingDesc;
        this.gameAppIdQQ = gameAppIdQQ;
        this.gameAppIdWX = gameAppIdWX;
    }

    public long getGameId() {
        return gameId;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getGameName() {
        return gameName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getGameDesc() {
        return gameDesc;
    }

    public String getGameDownloadUrl() {
        return gameDownloadUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Backed by the gameScreemList field.
     */
    public List<String> getGameScreenList() {
        return gameScreemList;
    }

    public boolean isNewGame() {
        return isNewGame;
    }

    public int getBookingType() {
        return bookingType;
    }

    public boolean hasCdKey() {
        return hasCdKey;
    }

    public int getDownloadOrBookingNum() {
        return downloadOrBookingNum;
    }

    public int getOnlineState() {
        return onlineState;
    }

    public boolean isBooking() {
        return isBooking;
    }

    public String getGameAppIdQQ() {
        return gameAppIdQQ;
    }

    public String getGameAppIdWX() {
        return gameAppIdWX;
    }

    /**
     * Covers every instance field except gameAppIdQQ and gameAppIdWX. Null strings print as null
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "NewGameInfo{"
                + "gameId=" + gameId
                + ", fileSize=" + fileSize
                + ", gameName='" + gameName + '\''
                + ", iconUrl='" + iconUrl + '\''
                + ", gameDesc='" + gameDesc + '\''
                + ", gameDownloadUrl='" + gameDownloadUrl + '\''
                + ", packageName='" + packageName + '\''
                + ", tags=" + tags
                + ", gameScreemList=" + gameScreemList
                + ", isNewGame=" + isNewGame
                + ", bookingType=" + bookingType
                + ", hasCdKey=" + hasCdKey
                + ", downloadOrBookingNum=" + downloadOrBookingNum
                + ", onlineState=" + onlineState
                + ", onlineTime=" + onlineTime
                + ", bookingDesc='" + bookingDesc + '\''
                + ", isBooking=" + isBooking
                + '}';
    }
}
