/*
 * Describes a gift-sending entry in a channel feed: text, count, sender account and a list of best
 * game results. One constructor decodes the game results with JceInputStream from a byte array
 * inside a SendLoveInfo, and only for certain service types. The other constructor takes an
 * already decoded sendLoveGameData. Both pass the account and results to fillAccountAndGameData,
 * and the text helpers turn the type, the account type and the results into display strings.
 */
package com.tencent.gamejoy.business.channel.feeds.detail;

import PindaoGameDataProto.TBestGameDataInfo;
import PindaoGameDataProto.sendLoveGameData;

import PindaoProto.SendLoveInfo;

import android.content.Context;

import com.qq.taf.jce.JceInputStream;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;

import java.util.ArrayList;
import java.util.List;

public class LoveInfo implements ChannelFeed.CTInfo {

    public static final int LOVE_TYPE_HEART = 0;
    
    public static final int LOVE_TYPE_POWER = 1;
    
    public static final int LOVE_TYPE_BEANS = 2;
    
    public int accountType;
    public String account;
    public boolean accountCopied = false;
    public List<GameData> gameDatas = new ArrayList<GameData>();
    public String content;
    public int loveCount;
    /**
     * No constructor sets this, so it stays at the heart type until setLoveType is called.
     */
    private int loveType = LOVE_TYPE_HEART;

    public LoveInfo() {
    }

    public LoveInfo(SendLoveInfo info, long serviceType) {
        if (info == null)
            return;
        content = info.content;
        loveCount = info.sendlove_count;
        byte[] gameData = info.gameData;
        // game data is only parsed for these service types
        if ((serviceType == 5 || serviceType == 4 || serviceType == 3) && gameData != null) {
            sendLoveGameData tmp = new sendLoveGameData();
            JceInputStream ai = new JceInputStream(gameData);
            // Set before readFrom so that strings in the payload are decoded as UTF-8.
            ai.setServerEncoding("utf-8");
            tmp.readFrom(ai);

            fillAccountAndGameData(tmp.account_type, tmp.QQWXID, tmp.bestGameDataInfo);
        }
    }

    public LoveInfo(String channelSb, sendLoveGameData info) {
        if (info == null)
            return;
        content = channelSb;
        // This path has no count in its input, so the count is fixed at zero and the given string
        // becomes the content.
        loveCount = 0;
        fillAccountAndGameData(info.account_type, info.QQWXID, info.bestGameDataInfo);
    }

    public int getLoveType() {
        return loveType;
    }

    public void setLoveType(int loveType) {
        this.loveType = loveType;
    }
    
    public String getLoveTypeName() {
        String name;
        switch (getLoveType()) {
            case LoveInfo.LOVE_TYPE_HEART:
                name = "送心";                
                break;
            case LoveInfo.LOVE_TYPE_POWER:
                name = "送体力";
                break;
            case LoveInfo.LOVE_TYPE_BEANS:
                name = "送欢乐豆";
                break;
            default:
                // Any value outside the three defined types gets a generic gift label.
                name = "送礼";
                break;
        }
        return name;
    }

    public String getAccountTypeName(Context context) {
        String accountName;
        // Values 1 and 2 map to the two account labels from resources; any other value, including
        // the default 0, gets the unknown label.
        switch (accountType) {
            case 1:
                accountName = context.getString(R.string.channel_feeds_send_love_account_wx);
                break;
            case 2:
                accountName = context.getString(R.string.channel_feeds_send_love_account_qq);
                break;
            default:
                accountName = context.getString(R.string.channel_feeds_send_love_account_unkonwn);
                break;
        }
        return accountName;
    }

    public String getGameDataText() {
        StringBuffer sb = new StringBuffer();
        int size = gameDatas.size();
        for (int i = 0; i < size; i++) {
            GameData tmp = gameDatas.get(i);
            sb.append(tmp.key).append(":").append(tmp.value);
            // The separator goes only between entries: two results give "a:1  b:2", and an empty
            // list gives an empty string.
            if (i < size - 1) {
                sb.append("  ");
            }
        }
        return sb.toString();
    }

    private void fillAccountAndGameData(int accountType, String qQWXID,
            ArrayList<TBestGameDataInfo> bestGameDataInfo) {
        this.accountType = accountType;
        this.account = qQWXID;

        // Results are appended to the existing list. A null list adds nothing, while the account
        // fields are still set.
        for (int i = 0; bestGameDataInfo != null && i < bestGameDataInfo.size(); i++) {
            gameDatas.add(new GameData(bestGameDataInfo.get(i)));
        }
    }

    @Override
    public String toString() {
        // Fields run together without separators, and the game data part comes from
        // getGameDataText.
        return new StringBuilder()
                .append("accountType:").append(accountType).append("account:").append(account).append(getGameDataText()).append("loveType:").append(loveType).append("-").append(getLoveTypeName())
                .toString();
    }
}
