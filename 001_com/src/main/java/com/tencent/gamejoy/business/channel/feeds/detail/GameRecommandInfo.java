/*
 * Holds a game recommendation for a channel feed, copied from a GameRecommendPindaoInfo message:
 * the nested TUnitBaseInfo, a text, a game type and parallel thumbnail and full-size picture URL
 * arrays. The getters read through TUnitBaseInfo and fall back to 0 or null when it is absent.
 */
package com.tencent.gamejoy.business.channel.feeds.detail;

import TelreZo.TUnitBaseInfo;

import PindaoProto.GameRecommendPindaoInfo;
import PindaoProto.TPicUrl;

import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;

import java.util.ArrayList;

/**
 * 游戏推荐 信息数据封装类
 * 
 */
public class GameRecommandInfo implements ChannelFeed.CTInfo {

    public static final int GAME_TYPE_ANDROID = 5;
    
    public TUnitBaseInfo unitBaseInfo;
    public String[] bigPics;
    public String[] smallPics;
    public String content;

    /**
     * Stays 5 only with the no-argument constructor or a null message; otherwise the message's
     * type replaces it.
     */
    public int gameType = GAME_TYPE_ANDROID;

    public GameRecommandInfo() {
    }

    public GameRecommandInfo(GameRecommendPindaoInfo info) {
        if (null == info)
            return;
        unitBaseInfo = info.sGameInfo;
        content = info.sContent;
        gameType = info.iGameType;
        
        ArrayList<TPicUrl> picList = info.vecPic;
        // With no pictures, both arrays stay null rather than empty, so readers must check for
        // null.
        if (picList != null && !picList.isEmpty()) {
            int size = picList.size();
            smallPics = new String[size];
            bigPics = new String[size];
            for (int index = 0; index < size; index++) {
                TPicUrl url = picList.get(index);
                // Both arrays are filled from the same entry, so index i of each refers to the
                // same picture.
                smallPics[index] = url.thumb_url;
                bigPics[index] = url.pic_url;
            }
        }
    }

    public long getGameId() {
        return unitBaseInfo != null ? unitBaseInfo.gameId : 0;
    }

    public String getGameName() {
        return unitBaseInfo != null ? unitBaseInfo.gameName : null;
    }

    public String getWording() {
        return unitBaseInfo != null ? unitBaseInfo.gameSign : null;
    }

    public String getIconUrl() {
        return unitBaseInfo != null ? unitBaseInfo.iconUrl : null;
    }

    public boolean isAndroidGame() {
        return gameType == GAME_TYPE_ANDROID;
    }
}
