/*
 * Drives one shared editor for four kinds of post: a new trend, a re-published trend, a comment on
 * a trend, and a reply to a reply. Each publish method sets state, picks an EditConfig through
 * configFor, installs editListener and calls show with an argument array whose slots depend on the
 * mode. The overridden getters then read the active config and fall back to the base class when a
 * field is null. The send and cancel handlers take that same array back, report the action through
 * TopicReportHelper and notify the caller's listener. On send, trends go to a lazily created
 * PubTrendWorker, while comments and replies are posted through a new AddReplyProxyEx.
 */
package com.tencent.gamemgc.topic;

import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;

import com.squareup.wire1.ProtoEnum;
import com.tencent.gamemgc.activity.topic.PicInfo;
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

import junit.framework.Assert;

public class TopicEditFragment extends ExEditFragment {
    /**
     * Settings for new and re-published trends: album button shown with up to 4 photos, a
     * 140-character limit with the count shown and a warn limit of 10, a quit prompt, empty sends
     * disallowed, and a 30 * 1000 ms interval whose message is given the interval in seconds.
     * hintText is null, so trend hints come from the base class.
     */
    private static final EditConfig TREND_CONFIG = new EditConfig(
            true, 4, "发送",
            null, 140, true,
            10, true, "要放弃正在编辑的话题吗？",
            false, 30 * 1000,
            "发表动态时间间隔%1$s秒");
    /**
     * Settings for comments and replies: no album button, a 50-character limit with no visible
     * count, no quit prompt and a 10-second interval. maxPhotos and charCountWarnLimit are null,
     * so those getters use the base class. The null hint never applies, because getHintText builds
     * the hints for these two states itself.
     */
    private static final EditConfig COMMENT_CONFIG = new EditConfig(
            false, null, "发送",
            null, 50, false,
            null, false, null,
            false, 10 * 1000,
            "回复时间间隔%1$s秒");

    /**
     * Set by each publish method before show. Before the first call it is null, and every getter
     * then returns the base class default.
     */
    EditConfig config;
    private PubTrendWorker pubTrendWorker;
    private TrendEditListener trendListener;
    private CommentEditListener commentListener;
    public ReplyEditListener replyListener;
    private ExEditFragment.ListenerAdapter editListener = new TopicEditListener(this);
    private TrendEditListener trendAdapter = new TrendEditListenerAdapter();
    private CommentEditListener commentAdapter = new CommentEditListenerAdapter();
    private ReplyEditListener replyAdapter = new ReplyEditListenerAdapter();
    /**
     * Mode of the current edit; getHintText and configFor branch on it.
     */
    State state;

    @Override
    protected boolean showsAlbumButton() {
        // Every getter below follows the same pattern: a non-null field of the active config wins,
        // and otherwise the base class value is used. A null field in EditConfig therefore means
        // "inherit".
        return config != null && config.showAlbumButton != null
                ? config.showAlbumButton
                : super.showsAlbumButton();
    }

    @Override
    protected String getSendText() {
        return config != null && config.sendText != null
                ? config.sendText
                : super.getSendText();
    }

    @Override
    protected String getHintText() {
        String hint = "";
        // Slots 2 and 4 of listenerArgs are read as the trend item and the reply-to name. These
        // are the positions where publishComment and publishReply place them in the array they
        // pass to show. For an item with 5 comments, 5 fills %1$s. With zero comments or a null
        // item, the first hint string stays.
        if (state == State.WHEN_PUB_COMMENT) {
            hint = "暂无评论，快来抢沙发";
            TrendItem item = (TrendItem) listenerArgs[2];
            if (item != null && item.getCommentNum() > 0) {
                hint = String.format("已有%1$s条评论，我也说说...", item.getCommentNum());
            }
        } else if (state == State.WHEN_PUB_REPLY) {
            hint = "回复 ";
            String replyToName = (String) listenerArgs[4];
            if (!TextUtils.isEmpty(replyToName)) {
                hint = String.format("回复 %1$s", replyToName);
            }
        } else {
            // Only the two trend states reach this branch.
            hint = config != null && config.hintText != null
                    ? config.hintText
                    : super.getHintText();
        }
        return hint;
    }

    @Override
    protected boolean showsCharCount() {
        return config != null && config.showCharCount != null
                ? config.showCharCount
                : super.showsCharCount();
    }

    @Override
    protected int getMaxPhotos() {
        return config != null && config.maxPhotos != null
                ? config.maxPhotos
                : super.getMaxPhotos();
    }

    @Override
    protected int getMaxTextLength() {
        return config != null && config.maxTextLength != null
                ? config.maxTextLength
                : super.getMaxTextLength();
    }

    @Override
    protected int getCharCountWarnLimit() {
        return config != null && config.charCountWarnLimit != null
                ? config.charCountWarnLimit
                : super.getCharCountWarnLimit();
    }

    @Override
    protected boolean canPromptQuit() {
        return config != null && config.canPromptQuit != null
                ? config.canPromptQuit
                : super.canPromptQuit();
    }

    @Override
    protected String getQuitTitle() {
        return config != null && config.quitTitle != null
                ? config.quitTitle
                : super.getQuitTitle();
    }

    @Override
    protected boolean allowEmptySend() {
        return config != null && config.allowEmptySend != null
                ? config.allowEmptySend
                : super.allowEmptySend();
    }

    /**
     * These four accessors map the modes onto the two shared configs: both trend modes get
     * TREND_CONFIG, and comment and reply get COMMENT_CONFIG.
     */
    private EditConfig trendConfig() {
        return TREND_CONFIG;
    }

    private EditConfig reTrendConfig() {
        return TREND_CONFIG;
    }

    private EditConfig commentConfig() {
        return COMMENT_CONFIG;
    }

    private EditConfig replyConfig() {
        return COMMENT_CONFIG;
    }

    /**
     * All four State constants have a case, so cfg is non-null for every constant. A null state
     * throws NullPointerException at the switch.
     */
    private EditConfig configFor(State state) {
        EditConfig cfg = null;
        switch (state) {
            case WHEN_PUB_TREND:
                cfg = trendConfig();
                break;
            case WHEN_RE_PUB_TREND:
                cfg = reTrendConfig();
                break;
            case WHEN_PUB_COMMENT:
                cfg = commentConfig();
                break;
            case WHEN_PUB_REPLY:
                cfg = replyConfig();
                break;
            default:
                break;
        }
        Assert.assertNotNull(cfg);
        return cfg;
    }

    public void publishTrend(Object userData, TopicContext topicContext) {
        publishTrend(userData, topicContext, null);
    }

    /**
     * Without preTrendItem, a fresh empty TrendItem is edited in WHEN_PUB_TREND mode. With one,
     * its content and pictures prefill the editor in WHEN_RE_PUB_TREND mode, and that same object
     * is edited and resent. onTrendSend and onTrendCancel read the array back in the order
     * userData, context, item, state.
     */
    public void publishTrend(Object userData, TopicContext topicContext, final TrendItem preTrendItem) {
        TrendItem item = preTrendItem;
        if (item == null) {
            item = new TrendItem();
            state = State.WHEN_PUB_TREND;
        } else {
            state = State.WHEN_RE_PUB_TREND;
        }
        // topicContext must be non-null; its title is read here.
        EditResult editResult = new EditResult(topicContext.getTitle());
        fillResultFromItem(editResult, item);
        config = configFor(state);
        setListener(editListener);
        show(null, new Object[]{userData, topicContext, item, state}, editResult);
    }

    /**
     * Returns true when text or pictures were copied; publishTrend ignores the result. Picture
     * URLs are turned back into paths with extractUriPath, the opposite direction from
     * fillItemFromResult's toFileUri.
     */
    private boolean fillResultFromItem(EditResult result, TrendItem item) {
        boolean succeed = false;
        if (result != null && item != null) {
            if (!TextUtils.isEmpty(item.getContent())) {
                result.span = SpannableString.valueOf(item.getContent());
                succeed = true;
            }
            List<PicInfo> picInfos = item.getPicInfos();
            if (picInfos != null && !picInfos.isEmpty()) {
                String[] photos = new String[picInfos.size()];
                for (int i = 0; i < picInfos.size(); ++i) {
                    String photoPath = PreviewImageActivity.extractUriPath(picInfos.get(i).getUrl());
                    photos[i] = photoPath;
                }
                result.photos = photos;
                succeed = true;
            }
        }
        return succeed;
    }

    /**
     * Overwrites the item's content and pictures with the edited result. An edit with no photos
     * sets the picture list to null, which PubTrendWorker's hasPics treats as text-only.
     * result.span must be non-null, because toString is called on it.
     */
    private void fillItemFromResult(TrendItem item, EditResult result) {
        if (item != null && result != null) {
            List<PicInfo> picInfos = null;
            if (result.photos != null && result.photos.length > 0) {
                picInfos = new ArrayList<PicInfo>();
                for (int i = 0; i < result.photos.length; ++i) {
                    String photoBase64 = PreviewImageActivity.toFileUri(result.photos[i]);
                    picInfos.add(new PicInfo(photoBase64));
                }
            }
            item.setContent(result.span.toString());
            item.setPicInfos(picInfos);
        }
    }

    /**
     * The item is updated from the edit before reporting, so hasPic and the forward type describe
     * what is actually sent. The caller hears onPublishStart before the worker is asked to
     * publish, because publish can start the task and report progress before it returns.
     */
    private void onTrendSend(Object[] args, EditResult originalResult,
                             EditResult newResult) {
        Object userData = args[0];
        TopicContext topicContext = (TopicContext) args[1];
        TrendItem tobeItem = (TrendItem) args[2];
        State stateWhenPub = (State) args[3];
        // try to update tobeItem if trend content is edited
        fillItemFromResult(tobeItem, newResult);
        TopicReportHelper reporter = new TopicReportHelper(topicContext);
        boolean hasPic = tobeItem.getPicInfos() != null && !tobeItem.getPicInfos().isEmpty();
        reporter.reportPublishTrend(hasPic, tobeItem.getForwardType());
        TrendEditListener listener = getTrendListener();
        listener.onPublishStart(userData, topicContext, tobeItem, stateWhenPub == State.WHEN_RE_PUB_TREND);
        // One worker per fragment, created on the first send, so successive trend sends from this
        // fragment queue behind each other.
        if (pubTrendWorker == null) {
            pubTrendWorker = new PubTrendWorker();
        }
        pubTrendWorker.publish(topicContext, tobeItem, new PubTrendListener(this, userData, stateWhenPub));
    }

    /**
     * Cancel only notifies the trend listener. Nothing is queued, and the item keeps its pre-edit
     * content because fillItemFromResult is not called.
     */
    private void onTrendCancel(Object[] args, EditResult originalResult) {
        Object userData = args[0];
        TopicContext topicContext = (TopicContext) args[1];
        TrendItem tobeItem = (TrendItem) args[2];
        State stateWhenPub = (State) args[3];
        TrendEditListener listener = getTrendListener();
        listener.onPublishCancel(userData, topicContext, tobeItem, stateWhenPub == State.WHEN_RE_PUB_TREND);
    }

    /**
     * An unset trend listener is replaced by the no-op adapter, so the handlers here never check
     * for null.
     */
    final TrendEditListener getTrendListener() {
        return trendListener == null ? trendAdapter : trendListener;
    }

    // for send / cancel comment
    public void publishComment(Object userData, TopicContext topicContext,
                               TrendItem trendItem) {
        // Comments always start from an empty EditResult. The array holds userData, context and
        // trend item, which onCommentSend and onCommentCancel read back.
        EditResult editResult = new EditResult();
        state = State.WHEN_PUB_COMMENT;
        config = configFor(state);
        setListener(editListener);
        show(null, new Object[]{userData, topicContext, trendItem}, editResult);
    }

    /**
     * The comment is sent directly with a new AddReplyProxyEx on each call rather than through
     * PubTrendWorker, so comments are not queued. publishReply puts the reply's id and author in
     * the second slot of each id and author pair; a comment repeats the trend's id and the trend's
     * author there instead. The text passes through BaseProxy.encodeText, and the reply-to name is
     * an empty string.
     */
    private void onCommentSend(Object[] args, EditResult originalResult,
                               EditResult newResult) {
        Object userData = args[0];
        TopicContext topicContext = (TopicContext) args[1];
        TrendItem trendItem = (TrendItem) args[2];
        TopicReportHelper reporter = new TopicReportHelper(topicContext);
        reporter.reportComment(trendItem.getTrendId());
        CommentEditListener listener = getCommentListener();
        listener.onCommentStart(userData, topicContext, trendItem);
        new AddReplyProxyEx().addReply(new CommentPublishCallback(this, topicContext, trendItem, userData),
                new AddReplyProxyEx.Param(topicContext.getIntObjectId(),
                        301, topicContext.getCommentId(),
                        trendItem.getTrendId(), trendItem.getTrendId(), topicContext.getObjectId(),
                        trendItem.getAuthorUin(), trendItem.getAuthorUin(), BaseProxy.encodeText(newResult.span.toString()),
                        MGCContext.getInstance().getClientIp(), topicContext.getDeviceType(), topicContext.getTitle(),
                        topicContext.getShareUrl(), topicContext.getShareImgUrl(), topicContext.getShareContent(), ""));
    }

    final void onCommentCancel(Object[] args, EditResult originalResult) {
        Object userData = args[0];
        TopicContext topicContext = (TopicContext) args[1];
        TrendItem trendItem = (TrendItem) args[2];
        CommentEditListener listener = getCommentListener();
        listener.onCommentCancel(userData, topicContext, trendItem);
    }

    final CommentEditListener getCommentListener() {
        return commentListener == null ? commentAdapter : commentListener;
    }

    // for send / cancel reply
    public void publishReply(Object userData, TopicContext topicContext,
                             TrendItem trendItem, ReplyEntry replyThis, String replyToUinName) {
        // Array layout for replies: userData, context, trend item, the ReplyEntry being answered
        // and the reply-to name. getHintText reads slot 4 of it.
        EditResult editResult = new EditResult();
        state = State.WHEN_PUB_REPLY;
        config = configFor(state);
        setListener(editListener);
        show(null, new Object[]{userData, topicContext,
                trendItem, replyThis, replyToUinName}, editResult);
    }

    /**
     * Differs from onCommentSend in three arguments: the second target id is the answered reply's
     * id, the second author is that reply's author, and the last argument is replyToUinName
     * instead of an empty string. replyThis must be non-null, because its id is read for the
     * report.
     */
    final void onReplySend(Object[] args, EditResult originalResult,
                           EditResult newResult) {
        Object userData = args[0];
        TopicContext topicContext = (TopicContext) args[1];
        TrendItem trendItem = (TrendItem) args[2];
        ReplyEntry replyThis = (ReplyEntry) args[3];
        String replyToUinName = (String) args[4];
        TopicReportHelper reporter = new TopicReportHelper(topicContext);
        reporter.reportReply(trendItem.getTrendId(), replyThis.getReplyId());
        ReplyEditListener listener = getReplyListener();
        listener.onReplyStart(userData, topicContext, trendItem, replyThis, replyToUinName);
        new AddReplyProxyEx().addReply(new ReplyPublishCallback(this, topicContext,
                        trendItem, replyThis, userData, replyToUinName),
                new AddReplyProxyEx.Param(topicContext.getIntObjectId(),
                        301, topicContext.getCommentId(),
                        trendItem.getTrendId(), replyThis.getReplyId(), topicContext.getObjectId(),
                        trendItem.getAuthorUin(), replyThis.getAuthorUin(), BaseProxy.encodeText(newResult.span.toString()),
                        MGCContext.getInstance().getClientIp(), topicContext.getDeviceType(), topicContext.getTitle(),
                        topicContext.getShareUrl(), topicContext.getShareImgUrl(), topicContext.getShareContent(), replyToUinName));
    }

    /**
     * Cancel only notifies the reply listener; no request is sent.
     */
    final void onReplyCancel(Object[] args, EditResult originalResult) {
        Object userData = args[0];
        TopicContext topicContext = (TopicContext) args[1];
        TrendItem trendItem = (TrendItem) args[2];
        ReplyEntry replyThis = (ReplyEntry) args[3];
        String replyToUinName = (String) args[4];
        ReplyEditListener listener = getReplyListener();
        listener.onReplyCancel(userData, topicContext, trendItem, replyThis, replyToUinName);
    }

    final ReplyEditListener getReplyListener() {
        return replyListener == null ? replyAdapter : replyListener;
    }

    /**
     * Any argument may be null; the matching getter then falls back to its adapter. replyListener
     * is also public and can be set directly.
     */
    public void setListeners(TrendEditListener trendL, CommentEditListener commentL, ReplyEditListener replyL) {
        trendListener = trendL;
        commentListener = commentL;
        replyListener = replyL;
    }

    public interface TrendEditListener {
        void onPublishStart(Object userData, TopicContext topicContext, TrendItem trendItem, boolean rePublish);

        void onPublishCancel(Object userData, TopicContext topicContext, TrendItem trendItem, boolean rePublish);

        void onPublishProgress(Object userData, TopicContext topicContext, TrendItem trendItem, int progress, boolean rePublish);

        void onPublishSuccess(Object userData, TopicContext topicContext, TrendItem pendingTrendItem,
                              TrendItem publishedTrendItem, boolean rePublish);

        void onPublishFailed(Object userData, TopicContext topicContext, TrendItem trendItem, boolean rePublish);

        void onPublishDone(Object userData, TopicContext topicContext, TrendItem trendItem, boolean rePublish);
    }

    public static class TrendEditListenerAdapter implements TrendEditListener {

        @Override
        public void onPublishStart(Object userData, TopicContext topicContext, TrendItem trendItem, boolean rePublish) {

        }

        @Override
        public void onPublishCancel(Object userData, TopicContext topicContext, TrendItem trendItem, boolean rePublish) {

        }

        @Override
        public void onPublishProgress(Object userData, TopicContext topicContext, TrendItem trendItem, int progress, boolean rePublish) {

        }

        @Override
        public void onPublishSuccess(Object userData, TopicContext topicContext,
                                     TrendItem pendingTrendItem, TrendItem publishedTrendItem, boolean rePublish) {

        }

        @Override
        public void onPublishFailed(Object userData, TopicContext topicContext, TrendItem trendItem, boolean rePublish) {

        }

        @Override
        public void onPublishDone(Object userData, TopicContext topicContext, TrendItem trendItem, boolean rePublish) {

        }
    }

    public interface CommentEditListener {
        void onCommentStart(Object userData, TopicContext topicContext, TrendItem trendItem);

        void onCommentSent(Object userData, TopicContext topicContext, TrendItem trendItem, ReplyEntry replyEntry);

        void onCommentFailed(Object userData, TopicContext topicContext, TrendItem trendItem, Integer code, String message);

        void onCommentCancel(Object userData, TopicContext topicContext, TrendItem trendItem);
    }

    public static class CommentEditListenerAdapter implements CommentEditListener {

        @Override
        public void onCommentStart(Object userData, TopicContext topicContext, TrendItem trendItem) {

        }

        @Override
        public void onCommentCancel(Object userData, TopicContext topicContext, TrendItem trendItem) {

        }

        @Override
        public void onCommentSent(Object userData, TopicContext topicContext, TrendItem trendItem, ReplyEntry replyEntry) {

        }

        @Override
        public void onCommentFailed(Object userData, TopicContext topicContext, TrendItem trendItem, Integer code, String message) {

        }
    }

    public interface ReplyEditListener {
        void onReplyStart(Object userData, TopicContext topicContext, TrendItem trendItem, ReplyEntry replyEntry, String replyName);

        void onReplySuccess(Object userData, TopicContext topicContext, TrendItem trendItem, ReplyEntry replyEntry, String replyName, ReplyEntry replyThis);

        void onReplyFailed(Object userData, TopicContext topicContext, TrendItem trendItem, ReplyEntry replyEntry, String replyName, Integer code, String message);

        void onReplyCancel(Object userData, TopicContext topicContext, TrendItem trendItem, ReplyEntry replyEntry, String replyName);
    }

    public static class ReplyEditListenerAdapter implements ReplyEditListener {

        @Override
        public void onReplyStart(Object userData, TopicContext topicContext, TrendItem trendItem, ReplyEntry replyEntry, String replyName) {

        }

        @Override
        public void onReplyCancel(Object userData, TopicContext topicContext, TrendItem trendItem, ReplyEntry replyEntry, String replyName) {

        }

        @Override
        public void onReplySuccess(Object userData, TopicContext topicContext, TrendItem trendItem,
                                   ReplyEntry replyEntry, String replyName, ReplyEntry replyThis) {

        }

        @Override
        public void onReplyFailed(Object userData, TopicContext topicContext,
                                  TrendItem trendItem, ReplyEntry replyEntry, String replyName,
                                  Integer code, String message) {

        }
    }

    /**
     * Each mode carries a fixed int from 1 to 4, returned by getValue for the ProtoEnum interface.
     * configFor and getHintText branch on the constants themselves.
     */
    public static enum State implements ProtoEnum {
        WHEN_PUB_TREND(1),
        WHEN_RE_PUB_TREND(2),
        WHEN_PUB_COMMENT(3),
        WHEN_PUB_REPLY(4);

        State(int value) {
            this.value = value;
        }

        private final int value;

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Per-mode editor settings. The boxed fields are optional, and null means the fragment's
     * getter uses the base class default. intervalMillis and intervalMessage drive a per-key send
     * throttle kept in lastSendTimes.
     */
    public static class EditConfig {
        public Boolean showAlbumButton;
        public Integer maxPhotos;
        public String sendText;
        public String hintText;
        public Integer maxTextLength;
        public Boolean showCharCount;
        public Integer charCountWarnLimit;
        public Boolean canPromptQuit;
        public String quitTitle;
        public Boolean allowEmptySend;
        public long intervalMillis;
        public String intervalMessage;
        /**
         * Maps each uinCode to its elapsedRealtime at the last recordSend. The configs are static
         * constants, so this map is shared by every fragment and by both modes that use the same
         * config: a trend send also throttles a re-publish for the same key.
         */
        private Map<String, Long> lastSendTimes = new HashMap<String, Long>();

        public EditConfig(Boolean showAlbumButton, Integer maxPhotos,
                          String sendText, String hintText,
                          Integer maxTextLength, Boolean showCharCount,
                          Integer charCountWarnLimit, Boolean canPromptQuit,
                          String quitTitle, Boolean allowEmptySend,
                          long intervalMillis, String intervalMessage) {
            this.showAlbumButton = showAlbumButton;
            this.maxPhotos = maxPhotos;
            this.sendText = sendText;
            this.hintText = hintText;
            this.maxTextLength = maxTextLength;
            this.showCharCount = showCharCount;
            this.charCountWarnLimit = charCountWarnLimit;
            this.canPromptQuit = canPromptQuit;
            this.quitTitle = quitTitle;
            this.allowEmptySend = allowEmptySend;
            this.intervalMillis = intervalMillis;
            this.intervalMessage = intervalMessage;
        }

        /**
         * A key that was never recorded always passes. With intervalMillis 30000 and a send
         * recorded at 100000 ms, a check at 120000 gives 20000 < 30000 and fails. A check at
         * 130000 gives exactly 30000 and passes. elapsedRealtime counts from boot, so wall-clock
         * changes do not affect it.
         */
        private boolean isIntervalPassed(String uinCode) {
            boolean passed = true;
            if (lastSendTimes.containsKey(uinCode)) {
                final long lastTime = lastSendTimes.get(uinCode);
                if (SystemClock.elapsedRealtime() - lastTime < intervalMillis) {
                    passed = false;
                }
            }
            return passed;
        }

        /**
         * Overwrites any earlier time for the key, so only the latest send counts toward the
         * interval.
         */
        public void recordSend(String uinCode) {
            lastSendTimes.put(uinCode, SystemClock.elapsedRealtime());
        }

        /**
         * Returns true, after showing a toast, when the caller should hold off. The message gets
         * the interval in whole seconds: 30000 ms formats as 30 into %1$s. It does not record the
         * send; recordSend is a separate call.
         */
        public boolean warnIfIntervalNotPassed(String uinCode) {
            boolean shouldWarn = !isIntervalPassed(uinCode);
            if (shouldWarn) {
                showToast(String.format(intervalMessage, intervalMillis / 1000));
            }
            return shouldWarn;
        }
    }
}
