/*
 * Creates the feed item object for a type code and immediately binds the raw data to it with
 * bindData, so callers get a filled item in one call. Type codes 0, 3, 4, 5, 8, 9 and 10 each map
 * to one item class, and the code is passed into its constructor so getType later returns it. Any
 * other code returns null and obj is never bound.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main;

import android.content.Context;

import com.tencent.qqgame.chatgame.ui.ganggroup.main.item.GangAllRankFeedItem;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.item.GangEmptyFeedItem;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.item.GangFeedLoadingItem;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.item.GangPicFeedItem;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.item.GangTopicFeedItem;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.item.GangVideoFeedItem;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.item.HeaderGangFeedItem;

public class GangFeedItemFactory {

    public static GangFeedBaseItem createItem(Context context, int type, Object obj) {
        GangFeedBaseItem item = null;


        switch (type) {
            case 10:
                item = new GangFeedLoadingItem(type);
                break;
            case 0:
                item = new HeaderGangFeedItem(type);
                break;
            case 5://话题
                item = new GangTopicFeedItem(type);
                break;
            case 4://视频
                item = new GangVideoFeedItem(type);
                break;
            case 3:
                item = new GangPicFeedItem(type);
                break;
            case 8:
                item = new GangAllRankFeedItem(type);
                break;
            case 9:
                item = new GangEmptyFeedItem(type);
                break;

        }
        if (item != null) {
            item.bindData(context, obj);
        }


        return item;
    }

}
