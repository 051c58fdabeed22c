/*
 * Maps a feed item's type code to the FeedBuilder that renders it, creating each builder on first
 * use and reusing that one instance for every later item of the same type. GangMainAdapter calls
 * getFeedBuilder from getView; a null item or a type with no case yields null, which the adapter
 * logs. The codes handled here (0, 3, 4, 5, 8, 9, 10) are the same ones GangFeedItemFactory
 * creates, so a new feed type needs a case in both and must stay below the adapter's view type
 * count of 11.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main;

import android.content.Context;

import com.tencent.qqgame.chatgame.ui.ganggroup.main.builder.GangAllRankFeedBuilder;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.builder.GangEmptyFeedBuilder;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.builder.GangFeedLoadingBuilder;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.builder.GangPicFeedBuilder;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.builder.GangTopicFeedBuilder;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.builder.GangVideoFeedBuilder;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.builder.HeaderFeedBuilder;

public class FeedBuilderFactory {

    private Context context = null;

    /**
     * Builders are created lazily, one per type, and one instance serves every row of its type, so
     * any per-row state kept in a builder would be shared across rows.
     */
    private GangPicFeedBuilder picBuilder = null;
    private HeaderFeedBuilder headerBuilder = null;
    private GangVideoFeedBuilder videoBuilder = null;
    private GangTopicFeedBuilder topicBuilder = null;
    private GangAllRankFeedBuilder allRankBuilder = null;
    private GangEmptyFeedBuilder emptyBuilder = null;
    private GangFeedLoadingBuilder loadingBuilder = null;

    public FeedBuilderFactory(Context context) {
        this.context = context;
    }

    public FeedBuilder getFeedBuilder(GangFeedBaseItem item) {
        FeedBuilder builder = null;

        // A null item leaves type at -1, which matches no case, so null is returned.
        int type = -1;
        if (item != null) {
            type = item.getType();

            switch (type) {
                case 10:
                    if (loadingBuilder == null) {
                        loadingBuilder = new GangFeedLoadingBuilder();
                    }
                    builder = loadingBuilder;
                    break;

                case 0:
                    if (headerBuilder == null) {
                        headerBuilder = new HeaderFeedBuilder();
                    }
                    builder = headerBuilder;
                    break;

                case 9://空白
                    if (emptyBuilder == null) {
                        emptyBuilder = new GangEmptyFeedBuilder();
                    }

                    builder = emptyBuilder;
                    break;
                case 8:
                    if (allRankBuilder == null) {
                        allRankBuilder = new GangAllRankFeedBuilder();
                    }
                    builder = allRankBuilder;

                    break;
                case 3:
                    if (picBuilder == null) {
                        picBuilder = new GangPicFeedBuilder();
                    }
                    builder = picBuilder;

                    break;
                case 5://话题
                    if (topicBuilder == null) {
                        topicBuilder = new GangTopicFeedBuilder();
                    }
                    builder = topicBuilder;
                    break;
                case 4://视频
                    if (videoBuilder == null) {
                        videoBuilder = new GangVideoFeedBuilder();
                    }
                    builder = videoBuilder;
                    break;
            }
        }


        return builder;
    }
}
