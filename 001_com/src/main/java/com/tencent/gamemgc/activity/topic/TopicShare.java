/*
 * Shares either a trend or a whole topic through the share screen. Each public share call first
 * looks up the game for the topic's app id asynchronously. The listener then builds a detail-page
 * URL, packs title, text, picture and URL into a TInfomation, starts ShareActivity, records the
 * share through TopicReportHelper and tells the optional callback. When no game is found nothing
 * is shared and the callback gets onFailure. The page host switches between a test address and a
 * release address depending on the news_host config value.
 */
package com.tencent.gamemgc.activity.topic;

import android.text.TextUtils;

import com.squareup.wire1.ProtoEnum;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamejoy.ui.share.ShareActivity;
import com.tencent.gamemgc.core.MGCContext;

import TelreZo.TInfomation;

public class TopicShare {

    /**
     * Where a trend share started; TopicReportHelper.shareTrend reports it by name.
     */
    public enum LaunchSource implements ProtoEnum {
        TOPIC_FEED(1),
        TREND_DETAIL(2),;

        private final int value;

        LaunchSource(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    // region 分享trend
    public interface ShareTrendCallback {
        /**
         * The listeners here pass 0 for both channel and type. onSuccess fires as soon as the
         * share screen is launched, not when the share completes.
         */
        void onSuccess(int shareChannel, int shareType);

        void onFailure(int shareChannel, int shareType);
    }

    public static void shareTrend(TopicContext topicContext, String trendId, String title, String originPicUrls, String content, LaunchSource launchSource) {
        // With a null callback the outcome is not reported back to the caller.
        shareTrend(topicContext, trendId, title, originPicUrls, content, launchSource, null);
    }

    public static void shareTrend(TopicContext topicContext, String trendId, String title, String originPicUrls, String content,
                                  LaunchSource launchSource, ShareTrendCallback callback) {

        // Returns at once; the sharing happens in ShareTrendGameCallback when the lookup finishes.
        GameIdentity.findByGameIdAsync(topicContext.getAppId(), new ShareTrendGameCallback(topicContext, trendId,
                originPicUrls, content, launchSource, title, callback));
    }

    private static String commentDetailsUrl() {
        String commentsUrl;
        // Only the exact value test selects the test host. A missing or different value falls back
        // to release, because equals on the literal accepts null.
        if ("test".equals(MGCContext.getConfig().getValue("news_host"))) {
            commentsUrl = "http://test-host.example/static/mobile_apps/src/topic/commentDetails.html";
        } else {
            // releaseUrl
            commentsUrl = "http://release-host.example/topic/html/commentDetails.html";
        }
        return commentsUrl;
    }

    private static String buildCommentQuery(int gameId, String topicId, int topicType, String trendId) {
        // Example: gameId 100, topicType 2, topicId t1 and an empty trendId give
        // game_id=100&article_type=2&topic_id=t1&os_type=1. Ids are appended as given, without URL
        // encoding.
        StringBuilder sb = new StringBuilder(String.format("game_id=%d&article_type=%d", gameId, topicType));
        if (!TextUtils.isEmpty(topicId)) {
            sb.append(String.format("&topic_id=%s", topicId));
        }
        if (!TextUtils.isEmpty(trendId)) {
            sb.append(String.format("&sub_topic_id=%s", trendId));
        }
        sb.append("&os_type=1");
        return sb.toString();
    }

    static String commentDetailsUrlWithQuery(int gameId, String topicId, int topicType, String trendId) {
        return commentDetailsUrl() + "?" + buildCommentQuery(gameId, topicId, topicType, trendId);
    }
    // endregion

    // region 分享话题
    public interface ShareTopicCallback {
        void onSuccess(int shareChannel, int shareType);

        void onFailure(int shareChannel, int shareType);
    }

    public static void shareTopic(TopicContext topicContext) {
        shareTopic(topicContext, null);
    }

    public static void shareTopic(TopicContext topicContext, ShareTopicCallback callback) {
        // The lookup uses the topic's app id, but the URL is built from the game id that the
        // lookup returns.
        GameIdentity.findByGameIdAsync(topicContext.getAppId(), new ShareTopicGameCallback(topicContext, callback));
    }

    private static String topicDetailUrl() {

        String detailsUrl;
        if ("test".equals(MGCContext.getConfig().getValue("news_host"))) {
            detailsUrl = "http://test-host.example/static/mobile_apps/src/topic/topicDetail.html";
        } else {
            // releaseUrl
            detailsUrl = "http://release-host.example/topic/html/topicDetail.html";
        }
        return detailsUrl;
    }

    private static String buildTopicQuery(int gameId, String topicId, int topicType) {
        StringBuilder sb = new StringBuilder(String.format("game_id=%d&article_type=%d", gameId, topicType));
        if (!TextUtils.isEmpty(topicId)) {
            sb.append(String.format("&topic_id=%s", topicId));
        }
        sb.append("&os_type=1");
        return sb.toString();
    }

    static String topicDetailUrlWithQuery(int gameId, String topicId, int topicType) {
        return topicDetailUrl() + "?" + buildTopicQuery(gameId, topicId, topicType);
    }
    // endregion

    /**
     * With the game found, the trend's comment page is shared with its title, text and picture and
     * the share is reported, and the callback hears of the success. Without it the callback hears of the failure.
     */
    private static class ShareTrendGameCallback implements GameIdentity.IGameIdentityListener {
        private final TopicContext topicContext;
        private final String trendId;
        private final String originPicUrls;
        private final String content;
        private final LaunchSource launchSource;
        private final String title;
        private final ShareTrendCallback callback;

        ShareTrendGameCallback(TopicContext topicContext, String trendId, String originPicUrls, String content,
                               LaunchSource launchSource, String title, ShareTrendCallback callback) {
            this.topicContext = topicContext;
            this.trendId = trendId;
            this.originPicUrls = originPicUrls;
            this.content = content;
            this.launchSource = launchSource;
            this.title = title;
            this.callback = callback;
        }

        @Override
        public void onGameIdentityReady(GameIdentity gameIdentity) {
            // A null identity means the game was not found: the callback, if any, gets
            // onFailure(0, 0) and nothing is shared.
            if (gameIdentity == null) {
                if (callback != null) {
                    callback.onFailure(0, 0);
                }
                return;
            }
            String url = commentDetailsUrlWithQuery(gameIdentity.getGameId(), topicContext.getTopicId(),
                    topicContext.getTopicType(), trendId);
            // Title, content, picture URLs and the page URL come from the trend; the other
            // constructor arguments are fixed.
            TInfomation info = new TInfomation(0L, title, 0, content, 0, originPicUrls, url, 0, 0L);
            // Started with the context held by MGCContext, not with one supplied by the caller.
            ShareActivity.startShareInfomation(MGCContext.getInstance().getContext(), info);
            // A new helper on the same TopicContext reports the share, so the event carries this
            // topic's base keys.
            new TopicReportHelper(topicContext).shareTrend(trendId, launchSource);
            if (callback != null) {
                callback.onSuccess(0, 0);
            }
        }
    }

    /**
     * Shares the topic's detail page with its title, digest and picture once the game is found.
     */
    private static class ShareTopicGameCallback implements GameIdentity.IGameIdentityListener {
        private final TopicContext topicContext;
        private final ShareTopicCallback callback;

        ShareTopicGameCallback(TopicContext topicContext, ShareTopicCallback callback) {
            this.topicContext = topicContext;
            this.callback = callback;
        }

        @Override
        public void onGameIdentityReady(GameIdentity gameIdentity) {
            if (gameIdentity == null) {
                if (callback != null) {
                    callback.onFailure(0, 0);
                }
                return;
            }
            String url = topicDetailUrlWithQuery(gameIdentity.getGameId(), topicContext.getTopicId(),
                    topicContext.getTopicType());
            // Title, digest and picture come from the TopicContext rather than from arguments.
            TInfomation info = new TInfomation(0L, topicContext.getTopicTitle(), 0, topicContext.getTopicDigest(), 0,
                    topicContext.getTopicPicUrl(), url, 0, 0L);
            ShareActivity.startShareInfomation(MGCContext.getInstance().getContext(), info);
            new TopicReportHelper(topicContext).shareClick(gameIdentity.getSybGameAppId());
            if (callback != null) {
                callback.onSuccess(0, 0);
            }
        }
    }

}
