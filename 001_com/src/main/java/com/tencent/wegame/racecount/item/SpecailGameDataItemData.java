/*
 * Adds mutable display fields to the fixed game fields. The race count activity fills them one
 * setter at a time from its two network responses, then rebinds the layout. The game data callback
 * sets the title, win, loss and score texts. The settlement gift callback sets the gift counts,
 * summary text and jump target, which launchGiftListPage opens.
 */
package com.tencent.wegame.racecount.item;

import android.content.Context;

import com.tencent.dsutils.misc.IntentUtils;

public class SpecailGameDataItemData  extends DeviceStatusItemData {
    /**
     * Own serial version, one above the parent's, so the two classes are versioned separately.
     */
    private static final long serialVersionUID = -6435253480756112498L;

    private String subTitle;
    private String todayWinCount;
    private String todayWinDes;
    private String todayLoseCount;
    private String todayLoseDes;
    private String upScoreDes;
    /**
     * Copied from the server's score_compare, with null read as 0.
     */
    private int scoreCompare;
    /**
     * Starts with the same no-gift text the activity falls back to, so the summary reads correctly
     * before or without a gift response.
     */
    private String getGiftDes = "没有礼包";
    /**
     * Null until a gift response with data arrives.
     */
    private String getGiftDesJump;
    /**
     * A drawable resource id, or 0 when there were no wins today.
     */
    private int showWinDrawable;
    /**
     * Holds the fixed message only when today's wins are 0; otherwise it is blank.
     */
    private String noWinDes;

    private int revardGiftCount;
    private int compensateGiftCount;

    public SpecailGameDataItemData(String userId, long gameId, String gamePackageName, String gameName, long gameStartTime, String networkDelay, int telephoneRefusedCount, String dataCount) {
        super(userId, gameId, gamePackageName, gameName, gameStartTime, networkDelay, telephoneRefusedCount, dataCount);
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTodayWinCount() {
        return todayWinCount;
    }

    public void setTodayWinCount(String todayWinCount) {
        this.todayWinCount = todayWinCount;
    }

    public String getTodayWinDes() {
        return todayWinDes;
    }

    public void setTodayWinDes(String todayWinDes) {
        this.todayWinDes = todayWinDes;
    }

    public String getTodayLoseCount() {
        return todayLoseCount;
    }

    public void setTodayLoseCount(String todayLoseCount) {
        this.todayLoseCount = todayLoseCount;
    }

    public String getTodayLoseDes() {
        return todayLoseDes;
    }

    public void setTodayLoseDes(String todayLoseDes) {
        this.todayLoseDes = todayLoseDes;
    }

    public String getUpScoreDes() {
        return upScoreDes;
    }

    public void setUpScoreDes(String upScoreDes) {
        this.upScoreDes = upScoreDes;
    }

    public int getScoreCompare() {
        return scoreCompare;
    }

    public void setScoreCompare(int scoreCompare) {
        this.scoreCompare = scoreCompare;
    }

    public String getGetGiftDes() {
        return getGiftDes;
    }

    public void setGetGiftDes(String getGiftDes) {
        this.getGiftDes = getGiftDes;
    }

    public String getGetGiftDesJump() {
        return getGiftDesJump;
    }

    public void setGetGiftDesJump(String getGiftDesJump) {
        this.getGiftDesJump = getGiftDesJump;
    }

    public int getShowWinDrawable() {
        return showWinDrawable;
    }

    public void setShowWinDrawable(int showWinDrawable) {
        this.showWinDrawable = showWinDrawable;
    }

    public String getNoWinDes() {
        return noWinDes;
    }

    public void setNoWinDes(String noWinDes) {
        this.noWinDes = noWinDes;
    }

    public int getRevardGiftCount() {
        return revardGiftCount;
    }

    public void setRevardGiftCount(int revardGiftCount) {
        this.revardGiftCount = revardGiftCount;
    }

    public int getCompensateGiftCount() {
        return compensateGiftCount;
    }

    public void setCompensateGiftCount(int compensateGiftCount) {
        this.compensateGiftCount = compensateGiftCount;
    }

    /**
     * Opens the jump target set by the gift callback. Before that callback runs, the target is
     * null.
     */
    public void launchGiftListPage(Context cxt) {
        IntentUtils.openUrl(cxt, getGetGiftDesJump());
    }

}
