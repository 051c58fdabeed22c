/*
 * Runs a popup editor on top of EditFragment for three jobs: publishing a new feed, reposting
 * another feed, or commenting on a feed. showEditor looks at the feed it is given and picks one of
 * five State values. resolveConfig maps that state to one of three shared static EditConfig
 * presets, and the overridden getters read that preset, falling back to the base class when the
 * preset or a field is null. On submit, feeds go to submitFeed, which copies the edited result
 * into the feed and queues it on a lazily built PubFeedWorker, while comments go to submitComment,
 * which builds an AddCommentProxyEx.Param. setListeners must run before any submit or report,
 * because sybInfo and userGameInfo are read there without null checks.
 */
package com.tencent.gamemgc.ttxd.sociaty;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.squareup.wire1.ProtoEnum;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.activity.topic.PicInfo;
import com.tencent.gamemgc.activity.topic.PreviewImageActivity;
import com.tencent.gamemgc.activity.topic.PubTrendsDialog;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.gamemgc.model.commentsvr.AddCommentProxyEx;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.model.weibosvr.FeedRichContentParcel;
import com.tencent.gamemgc.model.weibosvr.UserGameInfoParcel;
import com.tencent.gamemgc.model.weibosvr.UserSybInfoParcel;
import com.tencent.gamemgc.ttxd.sociaty.widget.VisibleScopePopupWnd;
import com.tencent.mgcproto.commentsvr.AccountType;
import com.tencent.mgcproto.commentsvr.pk_topic_type;
import com.tencent.mgcproto.gamectx.GameCtxType;
import com.tencent.mgcproto.qgs_def_protos.ACCOUNT_TYPE;
import com.tencent.mgcproto.weibosvr.UserContextType;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import junit.framework.Assert;

public class FeedEditFragment extends EditFragment {

    /**
     * Editor mode set by showEditor; ProtoEnum.getValue exposes the hex value. The RE_ variants
     * mean the feed already carried text or pictures. The REFER variants mean it names another
     * feed through a refer id.
     */
    public enum State implements ProtoEnum {
        WHEN_PUB_FEED(0x01),
        WHEN_RE_PUB_FEED(0x02),
        WHEN_PUB_REFER_FEED(0x03),
        WHEN_RE_PUB_REFER_FEED(0x04),
        WHEN_PUB_COMMENT(0x05),;

        private final int value;

        private State(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    private static void log(String format) {
        ALog.log("quietheron|FeedEditFragment", format);
    }

    /**
     * Per-mode editor settings. A null boxed field makes the matching fragment getter fall back to
     * the EditFragment default. The interval fields throttle submits through markSubmitTime and
     * checkInterval.
     */
    public static class EditConfig {
        public Boolean allowAttach;
        public Integer picLimit;
        public String actionText;
        public String hintText;
        public Integer maxLength;
        public Boolean emojiEnabled;
        public Integer maxPics;
        public Boolean repostAllowed;
        public String topicText;
        public Boolean scopeShown;
        public Boolean syncEnabled;

        public long intervalMs;
        public String intervalHint;

        /**
         * Set to elapsedRealtime by markSubmitTime. It starts at 0, so the first check passes once
         * device uptime reaches intervalMs.
         */
        private long lastSubmitTime;

        /**
         * Example: intervalMs is 10000 and the last submit was at 50000 ms uptime. At 58000 the
         * gap is 8000, which is below 10000, so this returns false.
         */
        private boolean isIntervalPassed() {
            return SystemClock.elapsedRealtime() - lastSubmitTime >= intervalMs;
        }

        /**
         * Records when a submit happened; checkInterval measures from this moment.
         */
        public void markSubmitTime() {
            lastSubmitTime = SystemClock.elapsedRealtime();
        }

        // Shows a hint and returns true while the minimum interval since the last submit has not passed.
        public boolean checkInterval() {
            if (isIntervalPassed()) {
                return false;
            } else {
                // The hint receives the interval in whole seconds, so 10000 ms fills %1$s with 10.
                // Integer division drops any remainder, so 1500 ms would show as 1.
                showToast(String.format(intervalHint, intervalMs / 1000));
                return true;
            }
        }

        public EditConfig(
                Boolean allowAttach,
                Integer picLimit,
                String actionText,
                String hintText,
                Integer maxLength,
                Boolean emojiEnabled,
                Integer maxPics,
                Boolean repostAllowed,
                String topicText,
                Boolean scopeShown,
                Boolean syncEnabled,
                long intervalMs,
                String intervalHint) {
            this.allowAttach = allowAttach;
            this.picLimit = picLimit;
            this.actionText = actionText;
            this.hintText = hintText;
            this.maxLength = maxLength;
            this.emojiEnabled = emojiEnabled;
            this.maxPics = maxPics;
            this.repostAllowed = repostAllowed;
            this.topicText = topicText;
            this.scopeShown = scopeShown;
            this.syncEnabled = syncEnabled;
            this.intervalMs = intervalMs;
            this.intervalHint = intervalHint;
        }
    }

    /**
     * New and re-published feeds: attachments on, picLimit 4, 130 characters, emoji on, maxPics
     * 10, repost allowed, scope button shown, sync off, 10 s interval. Because the preset is
     * static, its lastSubmitTime is shared by every fragment instance.
     */
    private static final EditConfig pubFeedConfig = new EditConfig(
            true, 4, "发送", "发布新鲜事，可提升活跃值换礼包哦", 130, true, 10, true, null, true, false, 10000,
            "发送新鲜事时间间隔%1$s秒");

    /**
     * Reposts: no attachments, and a null picLimit defers to the base default. The scope button
     * shows and sync is on.
     */
    private static final EditConfig referFeedConfig = new EditConfig(
            false, null, "转发", "转发新鲜事，也可提升活跃度换礼包哦", 130, true, 10, true, null, true, true, 10000,
            "转发新鲜事时间间隔%1$s秒");

    /**
     * Comments: the hintText is null, but getHintText never reads it in comment mode. Repost,
     * scope button and sync are all off.
     */
    private static final EditConfig commentConfig = new EditConfig(false, null, "发送", null, 130, true, 10, false, null,
            false, false, 10000,
            "发送评论时间间隔%1$s秒");

    /**
     * Both RE_ states reuse their first-publish preset, so a feed and its re-publish share one
     * throttle clock. A state that matches no case leaves config null, and the assert then throws.
     */
    private EditConfig resolveConfig(State state) {
        EditConfig config = null;
        switch (state) {
            case WHEN_PUB_FEED:
                config = getPubFeedConfig();
                break;
            case WHEN_RE_PUB_FEED:
                config = getRePubFeedConfig();
                break;
            case WHEN_PUB_REFER_FEED:
                config = getReferConfig();
                break;
            case WHEN_RE_PUB_REFER_FEED:
                config = getRePubReferConfig();
                break;
            case WHEN_PUB_COMMENT:
                config = getCommentConfig();
                break;
            default:
                break;
        }
        Assert.assertNotNull(config);
        return config;
    }

    private EditConfig getCommentConfig() {
        return commentConfig;
    }

    private EditConfig getRePubReferConfig() {
        return getReferConfig();
    }

    private EditConfig getReferConfig() {
        return referFeedConfig;
    }

    private EditConfig getRePubFeedConfig() {
        return getPubFeedConfig();
    }

    private EditConfig getPubFeedConfig() {
        return pubFeedConfig;
    }

    /**
     * The feed being edited or commented on. submitFeed writes the edited result into it and
     * queues this same object.
     */
    FeedItemParcel feed;

    FeedEditFragment.State state;

    EditConfig config;

    /**
     * Passed unchanged to PubFeedWorker.addTask.
     */
    int sendMode;

    String feedId;

    private PubTrendsDialog trendsDialog;

    Button visibleScopeButton;

    VisibleScopePopupWnd visibleScopePopup;

    FeedItemParcel sourceFeed;

    FeedItemParcel forwardFeed;

    PubFeedWorker pubWorker;

    private UserSybInfoParcel sybInfo;
    private UserGameInfoParcel userGameInfo;

    private AddCommentProxyEx commentProxy;

    private FeedEditListener feedListener;
    private CommentEditListener commentListener;

    /**
     * showEditor installs this as the editor listener each time it runs. That restores it after
     * FeedEditFragmentHelper.hideEditor swaps in its own listener.
     */
    private EditFragment.ListenerAdapter stateListener = new FeedStateListener(this);

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.mgc_popup_feed_edit_fragment, container, false);
    }

    @Override
    protected void initViews(View contentView) {
        super.initViews(contentView);
        visibleScopeButton = (Button)contentView.findViewById(R.id.btn_select_visible_scope);
        visibleScopePopup = new VisibleScopePopupWnd(getHostActivity());
        // There are two scope choices, keyed by UserContextType values. Guild-only is preselected,
        // so a feed stays guild-visible unless the user picks public.
        List<VisibleScopePopupWnd.ItemData> items = new LinkedList<VisibleScopePopupWnd.ItemData>();
        items.add(new VisibleScopePopupWnd.ItemData(UserContextType.CONTEXT_TYPE_NONE.getValue(), "公开"));
        items.add(new VisibleScopePopupWnd.ItemData(UserContextType.CONTEXT_TYPE_TTXD_GUILD.getValue(), "公会成员可见"));
        visibleScopePopup.setItems(items);
        visibleScopePopup.setOnItemSelectedListener(new VisibleScopeSelectListener(this));
        visibleScopePopup.setSelectedValue(UserContextType.CONTEXT_TYPE_TTXD_GUILD.getValue());

        visibleScopeButton.setOnClickListener(new VisibleScopeClickListener(this));
    }

    @Override
    protected void updateInputState() {
        super.updateInputState();
        visibleScopeButton.setVisibility(isVisibleScopeShown() ? View.VISIBLE : View.GONE);
        // Keep the quoted refer text in front of the cursor so it cannot be edited away.
        if (state == State.WHEN_PUB_REFER_FEED || state == State.WHEN_RE_PUB_REFER_FEED) {
            editText.setMinSelectionEnd(presetText.length());
            editText.setSelection(presetText.length());
        }
    }

    /**
     * Unlike the other getters, a missing value means false here rather than a base-class default.
     */
    protected boolean isVisibleScopeShown() {
        return config != null && config.scopeShown != null ? config.scopeShown : false;
    }

    /**
     * This and the getters below use the config field only when config and the field are both
     * non-null; otherwise they defer to EditFragment. Until showEditor sets config, they all
     * return base defaults.
     */
    @Override
    protected boolean isAttachAllowed() {
        return config != null && config.allowAttach != null ? config.allowAttach : super.isAttachAllowed();
    }

    @Override
    protected String getActionText() {
        return config != null && config.actionText != null ? config.actionText : super.getActionText();
    }

    @Override
    protected String getHintText() {

        String ret;

        // Comment mode builds its hint from the feed instead of the config. Example: a feed with 3
        // comments gives the 已有3人评论 hint, while 0 comments or no feed keeps the sofa hint.
        if (state == State.WHEN_PUB_COMMENT) {
            ret = "还木有人评论哦，赶紧来抢沙发！";

            if (feed != null) {
                if (feed.getCommentCount() > 0) {
                    ret = String.format("已有%1$s人评论，我也说说", feed.getCommentCount());
                }
            }
        } else {
            ret = config != null && config.hintText != null ? config.hintText : super.getHintText();
        }

        return ret;
    }

    @Override
    protected boolean isEmojiEnabled() {
        return config != null && config.emojiEnabled != null ? config.emojiEnabled : super.isEmojiEnabled();
    }

    @Override
    protected int getPicLimit() {
        return config != null && config.picLimit != null ? config.picLimit : super.getPicLimit();
    }

    @Override
    protected int getMaxLength() {
        return config != null && config.maxLength != null ? config.maxLength : super.getMaxLength();
    }

    @Override
    protected int getMaxPics() {
        return config != null && config.maxPics != null ? config.maxPics : super.getMaxPics();
    }

    @Override
    protected boolean isRepostAllowed() {
        return config != null && config.repostAllowed != null ? config.repostAllowed : super.isRepostAllowed();
    }

    @Override
    protected String getTopicText() {
        return config != null && config.topicText != null ? config.topicText : super.getTopicText();
    }

    @Override
    protected boolean isSyncEnabled() {
        return config != null && config.syncEnabled != null ? config.syncEnabled : super.isSyncEnabled();
    }

    @Override
    protected SpannableStringBuilder formatText(String input) {
        // Uses the same text builder as FeedItemMainViewHolder.
        return FeedItemMainViewHolder.buildContentText(input);
    }

    @Override
    protected boolean canSubmit() {
        // Text alone or pictures alone is enough, so a picture-only post can be sent.
        return hasText() || hasPics();
    }

    // Fills ret from the feed's existing content; true if it already has text or pictures.
    private boolean fillResult(EditResult ret, FeedItemParcel feedItem) {
        boolean ok = false;
        if (ret != null && feedItem != null) {
            FeedRichContentParcel c = feedItem.getFeedContent();

            if (c != null) {
                // ret is only filled when the feed has a content object; otherwise ret stays
                // untouched and the method returns false.
                ret.title = "";

                if (!TextUtils.isEmpty(c.getContent())) {
                    ret.content = SpannableString.valueOf(c.getContent());
                    ok = true;
                } else {
                    ret.content = SpannableString.valueOf("");
                }

                List<PicInfo> pics = c.getPicInfos();
                if (pics == null || pics.isEmpty()) {
                    ret.picPaths = new String[0];
                } else {
                    String[] p = new String[pics.size()];
                    for (int i = 0; i < pics.size(); i++) {
                        // Stored URLs are turned back into paths for the editor; applyResult
                        // reverses this with pathToUrl.
                        p[i] = PreviewImageActivity.extractUriPath(pics.get(i).getUrl());
                    }
                    ret.picPaths = p;
                    ok = true;
                }
            }
        }
        return ok;
    }

    /**
     * Writes the edited result back into feedItem. An empty picPaths array leaves pics null rather
     * than making an empty list.
     */
    private void applyResult(FeedItemParcel feedItem, EditResult ret) {
        if (feedItem != null && ret != null) {
            List<PicInfo> pics = null;

            if (ret.picPaths != null && ret.picPaths.length > 0) {
                pics = new ArrayList<PicInfo>();
                for (int i = 0; i < ret.picPaths.length; i++) {
                    pics.add(new PicInfo(PreviewImageActivity.pathToUrl(ret.picPaths[i])));
                }
            }

            // ret.content must be non-null here.
            String s = ret.content.toString();

            // A repost with no typed text is sent with the fixed word 转发 as its body.
            if (TextUtils.isEmpty(s) && (state == State.WHEN_PUB_REFER_FEED || state == State.WHEN_RE_PUB_REFER_FEED)) {
                s = "转发";
            }
            FeedRichContentParcel feedContent = feedItem.getFeedContent();
            // An existing content object is updated in place; otherwise a new one is created and
            // attached.
            if (feedContent == null) {
                feedContent = new FeedRichContentParcel(s, pics);
                feedItem.setFeedContent(feedContent);
            } else {
                feedContent.setContent(s);
                feedContent.setPicInfos(pics);
            }
        }
    }

    /**
     * Comment mode wins outright, and ret stays empty. Otherwise a non-empty refer id means
     * repost, and fillResult decides whether this is a first publish or a re-publish. Example:
     * showRepost passes a fresh feed with a refer id and no content, so the state becomes
     * WHEN_PUB_REFER_FEED.
     */
    public void showEditor(FeedItemParcel feed, FeedItemParcel repostSource, boolean isFeedComment) {
        this.feed = feed;

        EditResult ret = new EditResult();
        if (isFeedComment) {
            state = State.WHEN_PUB_COMMENT;
        } else {
            boolean isRepost = !TextUtils.isEmpty(feed.getReferId());
            boolean hasContent = fillResult(ret, feed);

            if (isRepost) {
                // The game context tags the feed as a forward or as a plain send before it is
                // submitted.
                feed.setGameCtx(GameCtxType.GAME_CTX_TYPE_TTXD_TRAN_FEED.getValue());
                if (hasContent) {
                    state = State.WHEN_RE_PUB_REFER_FEED;
                } else {
                    // repostSource is dereferenced only on this path, so a first-time repost needs
                    // a non-null source.
                    boolean hasSourceRepostId = !TextUtils.isEmpty(repostSource.getReferId());

                    if (hasSourceRepostId) {
                        // When the source is itself a repost, the text starts with
                        // //@nickname:sourceText so the quote chain carries on. Example: source
                        // text "hi" by "Ann" gives //@Ann:hi.
                        String preFormat = String.format("//@%s:%s", repostSource.getUserSybInfo().getNickName(),
                                repostSource.getFeedContent().getContent());
                        ret.content = SpannableString.valueOf(preFormat);
                    }
                    state = State.WHEN_PUB_REFER_FEED;
                }
            } else {
                feed.setGameCtx(GameCtxType.GAME_CTX_TYPE_TTXD_SEND_FEED.getValue());
                if (hasContent) {
                    state = State.WHEN_RE_PUB_FEED;
                } else {
                    state = State.WHEN_PUB_FEED;
                }
            }
        }

        log(String.format("[setShowingEx] state = %s", state.name()));
        // The config is resolved before show so every getter the base class consults sees the new
        // mode.
        config = resolveConfig(state);
        setListener(stateListener);
        show((EditFragment.StateChangeListenerAdapter) null, (Object[]) null, ret);
    }

    private void notifyFeedSubmit(Object editor, EditResult ret) {
        getFeedListener().onPublishFailed(feed);
    }

    /**
     * No-op implementation so callers override only what they need. It also serves as the default
     * when no listener is set.
     */
    public static class FeedEditListenerAdapter implements FeedEditListener {

        @Override
        public void onPublishStart(FeedItemParcel feed) {

        }

        @Override
        public void onPublishFailed(FeedItemParcel feed) {

        }

        @Override
        public void onPublishSuccess(FeedItemParcel feed, String feedId) {

        }

        @Override
        public void onVisibleScopeChanged(FeedItemParcel feed, int visibleScope) {
        }

        @Override
        public void onRepostStart(FeedItemParcel feed) {

        }

        @Override
        public void onRepostEnd(FeedItemParcel feed) {

        }
    }

    public static class CommentEditListenerAdapter implements CommentEditListener {

        @Override
        public void onCommentStart(FeedItemParcel feed) {

        }

        @Override
        public void onCommentCancel(FeedItemParcel feed) {

        }

        @Override
        public void onCommentSuccess(FeedItemParcel feed, CommentEntry parsed) {

        }

        @Override
        public void onCommentFailed(FeedItemParcel feed, Integer code, String reason) {

        }
    }

    /**
     * Publish lifecycle callbacks. submitFeed fires onPublishStart after the feed holds its final
     * content and before queuing.
     */
    public static interface FeedEditListener {

        void onPublishStart(FeedItemParcel feed);

        void onPublishFailed(FeedItemParcel feed);

        void onPublishSuccess(FeedItemParcel feed, String feedId);

        void onVisibleScopeChanged(FeedItemParcel feed, int visibleScope);

        void onRepostStart(FeedItemParcel feed);

        void onRepostEnd(FeedItemParcel feed);
    }

    public static interface CommentEditListener {
        void onCommentStart(FeedItemParcel feed);

        void onCommentSuccess(FeedItemParcel feed, CommentEntry parsed);

        void onCommentFailed(FeedItemParcel feed, Integer code, String reason);

        void onCommentCancel(FeedItemParcel feed);
    }

    /**
     * Must be called before any submit. The helper calls it on creation and again each time it
     * reuses this fragment.
     */
    public void setListeners(FeedEditListenerAdapter feedListener,
            CommentEditListenerAdapter commentListener, UserSybInfoParcel sybInfo, UserGameInfoParcel gameInfo) {
        this.feedListener = feedListener;
        this.commentListener = commentListener;
        this.sybInfo = sybInfo;
        this.userGameInfo = gameInfo;
    }

    private CommentEditListener defaultCommentListener = new CommentEditListenerAdapter();

    private FeedEditListener defaultFeedListener = new FeedEditListenerAdapter();

    /**
     * Null-object fallback, so callers invoke callbacks without null checks.
     */
    final FeedEditListener getFeedListener() {
        return feedListener == null ? defaultFeedListener : feedListener;
    }

    final CommentEditListener getCommentListener() {
        return commentListener == null ? defaultCommentListener : commentListener;
    }

    /**
     * Fires onCommentStart, then sends through a proxy that is created once and reused. This needs
     * sybInfo, userGameInfo, the feed's user info and the feed's content to all be non-null.
     */
    private void submitComment(Object editor, EditResult ret, EditResult resultToSubmit) {
        getCommentListener().onCommentStart(feed);

        if (commentProxy == null) {
            commentProxy = new AddCommentProxyEx();
        }

        commentProxy.send(new CommentSubmitCallback(this),
                new AddCommentProxyEx.Param(sybInfo.getGameId(), sybInfo.getUuid(), feed.getId(),
                        feed.getUserSybInfo().getUuid(),
                        resultToSubmit.content.toString(), MGCContext.getInstance().getUin(),
                        FeedItemParcel.getTopicType(),
                        feed.getFeedContent().getContent(), feed.getFeedContent().getContent(), null,
                        null, null, userGameInfo.getRoleId(), userGameInfo.getAreaId(), userGameInfo.getPlatformId(),
                        toAccountType(userGameInfo.getAccountType()),
                        userGameInfo.getOpenId(), userGameInfo.getRoleName(), userGameInfo.getServerName(),
                        UserGameInfoParcel.toLevelString(userGameInfo.getRoleLevel()),
                        pk_topic_type.PK_TYPE_NONE, userGameInfo.getNickName(),
                        GameCtxType.GAME_CTX_TYPE_TTXD_REPLY_FEED.getValue(), userGameInfo.getHeadUrl()));
    }

    /**
     * Maps the qgs_def account enum to the comment server's enum; any type other than QQ or WX
     * becomes 0.
     */
    private int toAccountType(int accountType){
        if(accountType == ACCOUNT_TYPE.ACCOUNT_TYPE_QQ.getValue()){
            return AccountType.AccountType_QQ.getValue();
        }else if(accountType == ACCOUNT_TYPE.ACCOUNT_TYPE_WX.getValue()){
            return AccountType.AccountType_WX.getValue();
        }
        return 0;
    }

    final void notifyCommentCancel(Object editor, EditResult ret) {
        getCommentListener().onCommentCancel(feed);
    }

    /**
     * Order matters. applyResult must write the edited text into feed before onPublishStart, so
     * listeners see the final content, and before addTask, so the worker sends it. The worker
     * captures sybInfo's game id once, at creation.
     */
    final void submitFeed(Object userData, EditResult ret, EditResult resultToSubmit) {
        applyResult(feed, resultToSubmit);

        getFeedListener().onPublishStart(feed);

        if (pubWorker == null) {
            pubWorker = new PubFeedWorker(sybInfo.getGameId(), FeedItemParcel.getTopicType());
            pubWorker.setListener(new PubFeedCallback(this));
        }
        pubWorker.addTask(feed, sendMode);
    }

    @TargetApi(8)
    final PubTrendsDialog getTrendsDialog() {
        if (trendsDialog == null) {
            trendsDialog = new PubTrendsDialog(getHostActivity(), R.style.CommonDialogTheme);

            trendsDialog.setOnShowListener(new TrendsShowListener(this));
            trendsDialog.setOnDismissListener(new TrendsDismissListener(this));
            trendsDialog.setOnActionListener(new TrendsSubmitListener(this));
        }
        return trendsDialog;
    }

    /**
     * Skips showing while the host activity is finishing and swallows any exception from show.
     * Returns true only when show returned normally.
     */
    private boolean showDialog(AlertDialog dialog) {
        boolean ret = false;
        if (!getHostActivity().isFinishing()) {
            try {
                dialog.show();
                ret = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    private void reportMta(final String event, final Properties props) {
        log(String.format("[MTA] %s = %s", event, props));
        MtaHelper.reportEvent(event, props);
    }

    /**
     * Base properties shared by every report; reads sybInfo, which must already be set.
     */
    private Properties buildMtaProperties() {
        final Properties props = new Properties();
        props.setProperty("gameId", String.valueOf(sybInfo.getGameId()));
        props.setProperty("topicType", String.valueOf(FeedItemParcel.getTopicType()));
        return props;
    }

    /**
     * Any exception is caught and printed, so a report never reaches the caller. That includes the
     * NullPointerException from a null code, or from Properties.setProperty with a null reason. An
     * empty or null feedId is recorded as the text "null".
     */
    final void reportPubFeedResult(String feedId, long costTime, boolean hasPicsContained, int scopeType,
            String reason, Integer code) {
        try {
            Properties properties = buildMtaProperties();
            properties.setProperty("feedId", TextUtils.isEmpty(feedId) ? "null" : feedId);
            properties.setProperty("timestampInMS", String.valueOf(costTime));
            properties.setProperty("hasPics", String.valueOf(hasPicsContained));
            properties.setProperty("visibleScope", String.valueOf(scopeType));
            properties.setProperty("errorPhase", reason);
            properties.setProperty("errorCode", code.toString());
            reportMta(MGCMTAEvent.xdSociatyEvent.SOCIATY_PUB_FEED_RESULT.name(), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null fromId makes setProperty throw; the catch below absorbs it and the event is not
     * reported.
     */
    public void reportPubReferResult(String feedId, long costTime, String fromId, int scopeType, Integer code) {
        try {
            Properties properties = buildMtaProperties();
            properties.setProperty("feedId", TextUtils.isEmpty(feedId) ? "null" : feedId);
            properties.setProperty("timestampInMS", String.valueOf(costTime));
            properties.setProperty("referFeedId", fromId);
            properties.setProperty("visibleScope", String.valueOf(scopeType));
            properties.setProperty("errorCode", code.toString());
            reportMta(MGCMTAEvent.xdSociatyEvent.SOCIATY_PUB_REFER_FEED_RESULT.name(), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportPubCommentResult(String commentId, long elapsedInMs, Integer code) {
        try {
            Properties properties = buildMtaProperties();
            // The comment id goes under the feedId key with no empty check, so a null id ends in
            // the catch.
            properties.setProperty("feedId", commentId);
            properties.setProperty("timestampInMS", String.valueOf(elapsedInMs));
            properties.setProperty("errorCode", code.toString());

            reportMta(MGCMTAEvent.xdSociatyEvent.SOCIATY_PUB_COMMENT_RESULT.name(), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
