/*
 * Hosts the editor for three kinds of post on a topic: a new or re-published trend, a comment on a
 * trend, and a reply to a comment. The state field decides where the editor's send and cancel
 * events go. A ready send goes to publishTrend, publishReply or publishEntryReply; each reads tag,
 * context, trend and other values from the args array by fixed index, reports the action, tells
 * the matching listener that sending has started, and sends. Trends go through one PubTrendWorker
 * per fragment, while comments and replies each use a new AddReplyProxyEx.
 */
package com.tencent.gamemgc.topic.edit.v1;

import android.os.SystemClock;
import android.text.TextUtils;

import com.squareup.wire1.ProtoEnum;
import com.tencent.gamemgc.activity.topic.PicInfo;
import com.tencent.gamemgc.activity.topic.PicParamStructParcel;
import com.tencent.gamemgc.activity.topic.PreviewImageActivity;
import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.activity.topic.TopicReportHelper;
import com.tencent.gamemgc.activity.topic.TrendItem;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.model.comment.ReplyEntry;
import com.tencent.gamemgc.model.commentsvr.AddReplyProxyEx;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 话题编辑Fragment, 包含:
 * <ul>
 * <li>发布动态</li>
 * <li>发布动态评论</li>
 * <li>发布动态评论的回复</li>
 * </ul>
 */
public class TopicEditFragment extends ExEditFragment {
    /**
     * 发布动态的配置
     */
    private static final EditConfig TOPIC_CONFIG = new EditConfig(
            true, 4, "发送", null,
            140, true, 10,
            true, "要放弃正在编辑的话题吗？", false,
            30000L, "发表动态时间间隔%1$s秒");
    /**
     * 回复的配置
     */
    private static final EditConfig REPLY_CONFIG = new EditConfig(
            false, null, "发送", null,
            50, false, null,
            false, null, false,
            10000L, "回复时间间隔%1$s秒");
    /**
     * Public, unlike the other two listeners; while it is null, getReplyListener falls back to the
     * no-op default.
     */
    public ReplyEditListener replyListener;
    /**
     * Created by the first trend publish and then kept, so all trends from this fragment share one
     * queue and publish in order.
     */
    private PubTrendWorker trendWorker;
    private TrendEditListener trendListener;
    private CommentEditListener commentListener;
    /**
     * Selects the flow for send and cancel events. Any value other than WHEN_PUB_COMMENT or
     * WHEN_PUB_REPLY, null included, is handled as a trend.
     */
    State state;
    /**
     * Source for the editor settings below. A null config, or a null field in it, means the
     * superclass value is used.
     */
    EditConfig config;
    private ListenerAdapter listenerAdapter = new ListenerAdapter() {
        @Override
        public void onPrepareSendComplete(Object[] args, EditResult presend, EditResult postsend) {
            // The three publish methods take the text and pictures from postsend.
            if (state == State.WHEN_PUB_COMMENT) {
                publishReply(args, presend, postsend);
            } else if (state == State.WHEN_PUB_REPLY) {
                publishEntryReply(args, presend, postsend);
            } else {
                publishTrend(args, presend, postsend);
            }
        }

        @Override
        public void onSendCanceled(Object[] args, EditResult result) {
            if (state == State.WHEN_PUB_COMMENT) {
                notifyCommentCanceled(args, result);
            } else if (state == State.WHEN_PUB_REPLY) {
                notifyReplyCanceled(args, result);
            } else {
                notifyTrendCanceled(args, result);
            }
        }
    };
    /**
     * No-op defaults used when no listener of that kind is set, so dispatch never meets null.
     */
    private TrendEditListener defaultTrendListener = new TrendEditListenerAdapter();
    private CommentEditListener defaultCommentListener = new CommentEditListenerAdapter();
    private ReplyEditListener defaultReplyListener = new ReplyEditListenerAdapter();

    @Override
    protected boolean isAlbumEnabled() {
        // With TOPIC_CONFIG this returns true and with REPLY_CONFIG false; a null config defers to
        // the superclass.
        return config != null && config.albumEnabled != null ? config.albumEnabled : super.isAlbumEnabled();
    }

    @Override
    protected String getSendButtonText() {
        return config != null && config.sendButtonText != null ? config.sendButtonText : super.getSendButtonText();
    }

    /**
     * For comments and replies the hint is built from listenerArgs and config is ignored. Other
     * states use config.hintText, which both configs here leave null, so the superclass hint
     * applies.
     */
    @Override
    protected String getHintText() {
        if (state == State.WHEN_PUB_COMMENT) {
            String defaultHint = "暂无评论，快来抢沙发";

            // Index 2 holds the trend. A positive comment count replaces the default, so 5
            // comments puts 5 into the formatted hint.
            TrendItem item = (TrendItem) listenerArgs[2];
            if (item != null && item.getCommentNum() > 0) {
                defaultHint = String.format("已有%1$s条评论，我也说说...", item.getCommentNum());
            }

            return defaultHint;
        }

        if (state == State.WHEN_PUB_REPLY) {
            String defaultHint = "回复 ";

            // Index 4 must be a String or null; a null or empty name keeps the bare prefix.
            String replyToName = (String) listenerArgs[4];
            if (!TextUtils.isEmpty(replyToName)) {
                defaultHint = String.format("回复 %1$s", replyToName);
            }

            return defaultHint;
        }

        return config != null && config.hintText != null ? config.hintText : super.getHintText();
    }

    @Override
    protected boolean isCharCountTipsEnabled() {
        return config != null && config.charCountTipsEnabled != null ? config.charCountTipsEnabled : super.isCharCountTipsEnabled();
    }

    @Override
    protected int getMaxPicCount() {
        // Only TOPIC_CONFIG sets a picture limit, 4; the null in REPLY_CONFIG falls back to the
        // superclass.
        return config != null && config.maxPicCount != null ? config.maxPicCount : super.getMaxPicCount();
    }

    @Override
    protected int getMaxCharCount() {
        // 140 characters for trends and 50 for replies when those configs are in use.
        return config != null && config.maxCharCount != null ? config.maxCharCount : super.getMaxCharCount();
    }

    @Override
    protected int getCharCountTipThreshold() {
        // TOPIC_CONFIG sets 10 and REPLY_CONFIG leaves it null.
        return config != null && config.charCountTipThreshold != null ? config.charCountTipThreshold : super.getCharCountTipThreshold();
    }

    @Override
    protected boolean shouldConfirmQuit() {
        // Trend editing asks before quitting, using TOPIC_CONFIG's title; reply editing does not.
        return config != null && config.confirmQuit != null ? config.confirmQuit : super.shouldConfirmQuit();
    }

    @Override
    protected String getQuitConfirmTitle() {
        return config != null && config.quitConfirmTitle != null ? config.quitConfirmTitle : super.getQuitConfirmTitle();
    }

    @Override
    protected boolean allowEmptySubmit() {
        // Both configs here set false, so empty posts are refused unless another config is used.
        return config != null && config.allowEmptySubmit != null ? config.allowEmptySubmit : super.allowEmptySubmit();
    }

    /**
     * Writes the editor's final pictures and text onto the item to publish, and does nothing if
     * either argument is null. Each selected path becomes a file URI that is used for both a
     * PicInfo and a PicParamStructParcel, so the two lists line up by index. With no selection
     * both lists are set to null, which clears any pictures the item had before.
     */
    private void fillPublishItem(TrendItem item, EditResult result) {
        if (item != null && result != null) {
            List<PicInfo> picInfos = null;
            List<PicParamStructParcel> picParams = null;
            if (result.selectedPicPaths != null && result.selectedPicPaths.length > 0) {
                picInfos = new ArrayList<>();
                picParams = new ArrayList<>();
                for (int i = 0; i < result.selectedPicPaths.length; ++i) {
                    String pathUri = PreviewImageActivity.toFileUri(result.selectedPicPaths[i]);
                    picInfos.add(new PicInfo(pathUri));
                    picParams.add(new PicParamStructParcel(pathUri));
                }
            }
            item.setPicInfos(picInfos);
            item.setPicParams(picParams);
            // content must be non-null, since toString is called on it.
            item.setContent(result.content.toString());
        }
    }

    /**
     * @param args
     * <ul>
     * <li>0 -> tag</li>
     * <li>1 -> TopicContext context</li>
     * <li>2 -> TrendItem publishItem</li>
     * <li>3 -> State state</li>
     * </ul>
     */
    final void publishTrend(Object[] args, EditResult presend, EditResult postsend) {
        // The casts follow the index layout documented above; any other layout fails with a
        // ClassCastException or an index error.
        Object tag = args[0];
        TopicContext context = (TopicContext) args[1];
        TrendItem publishItem = (TrendItem) args[2];
        State state = (State) args[3];
        // Runs before the report, so the picture flag reflects the final selection.
        fillPublishItem(publishItem, postsend);
        TopicReportHelper helper = new TopicReportHelper(context);
        helper.reportTrendPublish(publishItem.getPicInfos() != null && !publishItem.getPicInfos().isEmpty(), publishItem.getPkType());

        // isRePublish comes from the state in args[3], not from the fragment's state field, and
        // the callbacks below reuse that local.
        getTrendListener().onPublishStart(tag, context, publishItem, state == State.WHEN_RE_PUB_TREND);

        // Created lazily and reused, so a second trend sent while the first is still uploading
        // waits in the worker's queue.
        if (trendWorker == null) {
            trendWorker = new PubTrendWorker(); // 每个Fragment一个Worker
        }

        /**
         * 开始动态发布
         */
        trendWorker.publish(context, publishItem, new PubTrendWorker.ListenerAdapter() {
            @Override
            public void onProgress(int percent, TrendItem origItem, TopicContext context) {
                getTrendListener().onPublishProgress(tag, context, origItem, percent, state == State.WHEN_RE_PUB_TREND);
            }

            @Override
            public void onSuccess(TrendItem publishItem, TrendItem origItem, TopicContext _context) {
                getTrendListener().onPublishSuccess(tag, _context, origItem, publishItem, state == State.WHEN_RE_PUB_TREND);
            }

            @Override
            public void onFailure(PubTrendWorker.State publishState, Integer errCode, String errMsg, TrendItem origItem, TopicContext _context) {
                getTrendListener().onPublishAborted(tag, _context, origItem, state == State.WHEN_RE_PUB_TREND);
            }

            @Override
            public void onFinished(TrendItem origItem, TopicContext _context) {
                getTrendListener().onPublishFinished(tag, _context, origItem, state == State.WHEN_RE_PUB_TREND);
            }
        });
    }

    /**
     * @param args
     * <ul>
     * <li>0 -> tag</li>
     * <li>1 -> TopicContext context</li>
     * <li>2 -> TrendItem publishItem</li>
     * <li>3 -> State state</li>
     * </ul>
     */
    private void notifyTrendCanceled(Object[] args, EditResult result) {
        // Reads the same four indices as publishTrend and reports the cancellation without sending
        // anything.
        Object tag = args[0];
        TopicContext context = (TopicContext) args[1];
        TrendItem publishItem = (TrendItem) args[2];
        State state = (State) args[3];
        getTrendListener().onPublishCanceled(tag, context, publishItem, state == State.WHEN_RE_PUB_TREND);
    }

    /**
     * Never returns null.
     */
    final TrendEditListener getTrendListener() {
        return trendListener == null ? defaultTrendListener : trendListener;
    }

    /**
     * 发表动态评论
     */
    final void publishReply(Object[] args, EditResult presend, EditResult postsend) {
        // Uses only indices 0 to 2: tag, context and trend.
        Object tag = args[0];
        TopicContext context = (TopicContext) args[1];
        TrendItem publishItem = (TrendItem) args[2];
        new TopicReportHelper(context).reportCommentPublish(publishItem
                .getTrendId());
        getCommentListener().onCommentStart(tag, context, publishItem);

        // A new proxy for each comment, unlike the shared proxy the worker uses for trends.
        final AddReplyProxyEx replyProxyEx = new AddReplyProxyEx();
        // A comment targets the trend itself, so the trend id fills both id slots and the trend
        // UUID fills both UUID slots. The last argument is an empty string where a reply passes
        // its cached content. The bizId of 301 matches the trend request.
        final AddReplyProxyEx.Param replyParam = new AddReplyProxyEx.Param(
                context.getAppId(),
                301,
                context.getTopicId(),
                publishItem.getTrendId(), // 所属动态Id
                publishItem.getTrendId(),
                context.getTopicUuid(),

                publishItem.getTrendUUID(),
                publishItem.getTrendUUID(),

                BaseProxy.toByteString(postsend.content.toString()),
                MGCContext.getInstance().getUserId(),
                context.getTopicType(),
                context.getTopicTitle(),
                context.getTopicDigest(),
                context.getTopicPicUrl(),
                context.getTopicDetailUrl(),
                ""
        );
        // Success passes on the ReplyEntry the server returned; failure passes its code and
        // message.
        replyProxyEx.send(new AddReplyProxyEx.Listener() {
            @Override
            public void onSuccess(ReplyEntry updateReply, AddReplyProxyEx proxy) {
                getCommentListener().onCommentReplied(tag, context, publishItem, updateReply);
            }

            @Override
            public void onFailure(int errCode, String errMsg, AddReplyProxyEx proxy) {
                getCommentListener().onCommentFailed(tag, context, publishItem, errCode, errMsg);
            }
        }, replyParam);
    }

    /**
     * Cancelling a comment sends nothing; only the listener is told.
     */
    final void notifyCommentCanceled(Object[] args, EditResult result) {
        Object tag = args[0];
        TopicContext context = (TopicContext) args[1];
        TrendItem _publishItem = (TrendItem) args[2];
        getCommentListener().onCommentCanceled(tag, context, _publishItem);
    }

    /**
     * Never returns null.
     */
    final CommentEditListener getCommentListener() {
        return commentListener == null ? defaultCommentListener : commentListener;
    }

    /**
     * @param args
     * <ul>
     * <li>0 -> tag</li>
     * <li>1 -> TopicContext context</li>
     * <li>2 -> Trend</li>
     * <li>3 -> ReplyEntry entry</li>
     * <li>4 -> _cachedContent</li>
     * </ul>
     */
    final void publishEntryReply(Object[] args, EditResult preresult, EditResult postresult) {
        // Reads all five indices. Index 3 must be the ReplyEntry being answered, and index 4 a
        // String or null.
        Object tag = args[0];
        TopicContext context = (TopicContext) args[1];
        TrendItem publishItem = (TrendItem) args[2];
        ReplyEntry entry = (ReplyEntry) args[3];
        String _cachedContent = (String) args[4];
        TopicReportHelper topicHelper = new TopicReportHelper(context);
        // The report carries both the trend id and the id of the reply being answered.
        topicHelper.reportReplyPublish(publishItem.getTrendId(), entry.getReplyId());
        /**
         * 直接开始发送
         */
        getReplyListener().onReplyStart(tag, context, publishItem, entry, _cachedContent);

        final AddReplyProxyEx replyProxyEx = new AddReplyProxyEx();
        // Unlike a comment, the replied-to slots hold the target entry's reply id and its from
        // UUID, and the cached content from args[4] goes last.
        final AddReplyProxyEx.Param replyParam = new AddReplyProxyEx.Param(
                context.getAppId(),
                301,
                context.getTopicId(),
                publishItem.getTrendId(), // 所属动态Id
                entry.getReplyId(),
                context.getTopicUuid(),

                publishItem.getTrendUUID(), // 所属动态 uuid
                entry.getFromUuid(), // 被回复的Entry的uuid
                // 内容
                BaseProxy.toByteString(postresult.content.toString()),
                MGCContext.getInstance().getUserId(),
                context.getTopicType(),
                context.getTopicTitle(),
                context.getTopicDigest(),
                context.getTopicPicUrl(),
                context.getTopicDetailUrl(),
                _cachedContent
        );

        // The same tag, context, trend, entry and cached content come back, so the caller can
        // match the result to its request.
        replyProxyEx.send(new AddReplyProxyEx.Listener() {
            @Override
            public void onSuccess(ReplyEntry updateReply, AddReplyProxyEx proxy) {
                getReplyListener().onReplySucceed(tag, context, publishItem, entry, _cachedContent, updateReply);
            }

            @Override
            public void onFailure(int errCode, String errMsg, AddReplyProxyEx proxy) {
                getReplyListener().onReplyFailed(tag, context, publishItem, entry, _cachedContent, errCode, errMsg);
            }
        }, replyParam);
    }

    /**
     * Reads the same five indices as publishEntryReply and only notifies the listener.
     */
    final void notifyReplyCanceled(Object[] args, EditResult result) {
        Object tag = args[0];
        TopicContext context = (TopicContext) args[1];
        TrendItem publishItem = (TrendItem) args[2];
        ReplyEntry entry = (ReplyEntry) args[3];
        String _cachedContent = (String) args[4];
        getReplyListener().onReplyCanceled(tag, context, publishItem, entry, _cachedContent);
    }

    /**
     * Never returns null.
     */
    final ReplyEditListener getReplyListener() {
        return replyListener == null ? defaultReplyListener : replyListener;
    }

    /**
     * getValue returns the numbers 1 to 4 for ProtoEnum use.
     */
    public static enum State implements ProtoEnum {
        WHEN_PUB_TREND(1),
        WHEN_RE_PUB_TREND(2),
        WHEN_PUB_COMMENT(3),
        WHEN_PUB_REPLY(4),;

        private final int value;

        State(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Events for a reply to a comment: start followed by succeed or failed, or canceled when the
     * editor is dismissed.
     */
    public static interface ReplyEditListener {
        void onReplyStart(Object tag, TopicContext context, TrendItem publishedTrend, ReplyEntry target, String cachedContent);

        void onReplySucceed(Object tag, TopicContext context, TrendItem publishedTrend, ReplyEntry target, String cachedContent, ReplyEntry reply);

        void onReplyFailed(Object tag, TopicContext context, TrendItem publishedTrend, ReplyEntry target, String cachedContent, Integer errCode, String errMsg);

        /**
         * 取消发送
         */
        void onReplyCanceled(Object tag, TopicContext context, TrendItem publishedTrend, ReplyEntry target, String cachedContent);
    }

    /**
     * Events for a comment on a trend: start followed by replied on success or failed on error, or
     * canceled.
     */
    public static interface CommentEditListener {
        /**
         * 开始发送
         */
        void onCommentStart(Object tag, TopicContext context, TrendItem _publishItem);

        /**
         * 取消
         */
        void onCommentCanceled(Object tag, TopicContext context, TrendItem _publishItem);

        /**
         * @param replyEntry 已发布的评论
         */
        void onCommentReplied(Object tag, TopicContext context, TrendItem _publishItem, ReplyEntry replyEntry);

        void onCommentFailed(Object tag, TopicContext context, TrendItem _publishItem, Integer errCode, String errMsg);
    }

    /**
     * Events for publishing a trend. isRePublish is true only when the args state is
     * WHEN_RE_PUB_TREND.
     */
    public static interface TrendEditListener {
        /**
         * @param isRePublish 是否是重新发布
         */
        void onPublishStart(Object tag, TopicContext context, TrendItem origItem, boolean isRePublish);

        /**
         * @param isRePublish 是否是重新发布
         */
        void onPublishCanceled(Object tag, TopicContext context, TrendItem origItem, boolean isRePublish);

        /**
         * @param publishItem 已发布的动态
         * @param isRePublish 是否是重新发布
         */
        void onPublishSuccess(Object tag, TopicContext context, TrendItem origItem, TrendItem publishItem, boolean isRePublish);

        /**
         * 进度显示
         * @param isRePublish 是否是重新发布
         */
        void onPublishProgress(Object tag, TopicContext context, TrendItem origItem, int percent, boolean isRePublish);

        void onPublishFinished(Object tag, TopicContext context, TrendItem origItem, boolean isRePublish);

        /**
         * 终止发送
         * @param isRePublish 是否是重新发布
         */
        void onPublishAborted(Object tag, TopicContext context, TrendItem trendValue, boolean isRePublish);
    }

    /**
     * No-op adapter that serves as the fragment's default trend listener; callers may extend it
     * and override only some events.
     */
    public static class TrendEditListenerAdapter implements TrendEditListener {
        @Override
        public void onPublishStart(Object tag, TopicContext context, TrendItem origItem, boolean isRePublish) {

        }

        @Override
        public void onPublishCanceled(Object tag, TopicContext context, TrendItem origItem, boolean isRePublish) {

        }

        @Override
        public void onPublishSuccess(Object tag, TopicContext context, TrendItem origItem, TrendItem publishItem, boolean isRePublish) {

        }

        @Override
        public void onPublishProgress(Object tag, TopicContext context, TrendItem origItem, int percent, boolean isRePublish) {

        }

        @Override
        public void onPublishFinished(Object tag, TopicContext context, TrendItem origItem, boolean isRePublish) {

        }

        @Override
        public void onPublishAborted(Object tag, TopicContext context, TrendItem trendValue, boolean isRePublish) {

        }
    }

    /**
     * No-op default for comment events.
     */
    public static class CommentEditListenerAdapter implements CommentEditListener {
        @Override
        public void onCommentStart(Object tag, TopicContext context, TrendItem _publishItem) {

        }

        @Override
        public void onCommentCanceled(Object tag, TopicContext context, TrendItem _publishItem) {

        }

        @Override
        public void onCommentReplied(Object tag, TopicContext context, TrendItem _publishItem, ReplyEntry replyEntry) {

        }

        @Override
        public void onCommentFailed(Object tag, TopicContext context, TrendItem _publishItem, Integer errCode, String errMsg) {

        }
    }

    /**
     * No-op default for reply events.
     */
    public static class ReplyEditListenerAdapter implements ReplyEditListener {
        @Override
        public void onReplyStart(Object tag, TopicContext context, TrendItem publishedTrend, ReplyEntry target, String cachedContent) {

        }

        @Override
        public void onReplyCanceled(Object tag, TopicContext context, TrendItem publishedTrend, ReplyEntry target, String cachedContent) {

        }

        @Override
        public void onReplySucceed(Object tag, TopicContext context, TrendItem publishedTrend, ReplyEntry target, String cachedContent, ReplyEntry reply) {

        }

        @Override
        public void onReplyFailed(Object tag, TopicContext context, TrendItem publishedTrend, ReplyEntry target, String cachedContent, Integer errCode, String errMsg) {

        }

    }

    /**
     * Per-mode editor settings plus a submit throttle keyed by string. A null field means the
     * superclass value is used. For the two configs here: trends allow an album of 4 pictures, 140
     * characters with tips at 10, quit confirmation and a 30000 ms interval; replies have no
     * album, 50 characters, no tips or confirmation, and a 10000 ms interval.
     */
    public static class EditConfig {
        public Boolean albumEnabled;
        public Integer maxPicCount;
        public String sendButtonText;
        public String hintText;
        public Integer maxCharCount;
        public Boolean charCountTipsEnabled;
        public Integer charCountTipThreshold;
        public Boolean confirmQuit;
        public String quitConfirmTitle;
        public Boolean allowEmptySubmit;
        /**
         * Maps each key to the elapsedRealtime of its last recorded submit. Both configs are
         * static, so this map is shared by every fragment that uses the same config and lasts as
         * long as the class.
         */
        private Map<String, Long> m = new HashMap<>();
        public long intervalMillis;
        public String intervalFormat;

        /**
         * interval is in milliseconds, the same unit as the elapsedRealtime clock it is compared
         * against.
         */
        public EditConfig(Boolean albumEnabled, Integer maxPicCount, String sendButtonText, String hintText, Integer maxCharCount, Boolean charCountTipsEnabled, Integer charCountTipThreshold, Boolean confirmQuit, String quitConfirmTitle, Boolean allowEmptySubmit, long interval, String intervalFormat) {
            this.albumEnabled = albumEnabled;
            this.maxPicCount = maxPicCount;
            this.sendButtonText = sendButtonText;
            this.hintText = hintText;
            this.maxCharCount = maxCharCount;
            this.charCountTipsEnabled = charCountTipsEnabled;
            this.charCountTipThreshold = charCountTipThreshold;
            this.confirmQuit = confirmQuit;
            this.quitConfirmTitle = quitConfirmTitle;
            this.allowEmptySubmit = allowEmptySubmit;
            this.intervalMillis = interval;
            this.intervalFormat = intervalFormat;
        }

        /**
         * A key with no record counts as expired. Otherwise the time since the last submit is
         * compared with intervalMillis: a submit recorded at 100000 ms and checked at 120000 ms
         * gives 20000, under 30000, so it is not expired; checked at 130000 ms it is.
         */
        private boolean isIntervalExpired(String key) {
            if(m.containsKey(key)) {
                Long last = m.get(key);
                // elapsedRealtime counts from boot and keeps running during sleep, so changes to
                // the wall clock do not move the interval.
                if(SystemClock.elapsedRealtime() - last < intervalMillis) {
                    return false;
                }
            }

            return true;
        }

        /**
         * Overwrites any earlier time for the key, so each recorded submit starts a new interval.
         */
        public void recordSubmit(String key) {
            m.put(key, SystemClock.elapsedRealtime());
        }

        /**
         * Returns true and shows a toast when the key's last recorded submit is too recent.
         * Integer division gives whole seconds for the message, so 30000 becomes 30. A rejection
         * records no time, so the wait is still measured from the last recorded submit.
         */
        public boolean rejectIfTooFrequent(String key) {
            if(!isIntervalExpired(key)) {
                showToast(String.format(intervalFormat, intervalMillis / 1000));
                return true;
            }

            return false;
        }
    }
}
