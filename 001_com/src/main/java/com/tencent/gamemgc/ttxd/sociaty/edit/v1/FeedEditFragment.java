/*
 * Configures the shared post editor for five editing states (new feed, republish, repost,
 * re-repost and comment) and draws its settings from an EditConfig, three static presets of which
 * are defined here; non-null preset fields override the base editor's defaults. When the
 * PubTrendsDialog reports a send, the input either becomes a comment request through a reused
 * AddCommentProxyEx or is written into the feed parcel and queued on a lazily created
 * PubFeedWorker. Cancels go to the matching listener. Outcomes reach the caller through
 * FeedEditListener or CommentEditListener, which fall back to no-op adapters when none is set.
 * Each comment or feed success or failure is also logged and tracked as an analytics event
 * carrying the game id and business id.
 */
package com.tencent.gamemgc.ttxd.sociaty.edit.v1;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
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
import com.tencent.gamemgc.ttxd.sociaty.FeedItemMainViewHolder;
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

public class FeedEditFragment extends EditFragment {
    /**
     * Editing modes with the codes 1 to 5 that getValue returns for the ProtoEnum contract.
     * WHEN_PUB_COMMENT routes a send to publishComment and every other state to publishFeed. The
     * two refer states lock the cursor after the prefix and turn empty text into a plain repost.
     */
    public enum State implements ProtoEnum {
        /**
         * 发布新鲜事
         */
        WHEN_PUB_FEED(1),

        /**
         * 重新发布新鲜事
         */
        WHEN_RE_PUB_FEED(2),

        /**
         * 转发新鲜事
         */
        WHEN_PUB_REFER_FEED(3),

        /**
         * 重新转发新鲜事
         */
        WHEN_RE_PUB_REFER_FEED(4),

        /**
         * 发布(回复)评论
         */
        WHEN_PUB_COMMENT(5);

        private State(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        private final int value;
    }

    /**
     * Feed publishing callbacks. onPubStart fires synchronously from publishFeed. The other
     * callbacks are mostly relayed from PubFeedWorker with the worker's copy of the feed, which on
     * success already carries the server id.
     */
    public static interface FeedEditListener {
        public void onPubStart(FeedItemParcel feed);

        public void onPubCancel(FeedItemParcel feed);

        public void onPubSuccess(FeedItemParcel feed, String newFeedId);

        public void onFeedChanged(FeedItemParcel feed);

        public void onPubProgress(FeedItemParcel feed, int progress);

        public void onPubFail(FeedItemParcel feed);
    }

    /**
     * No-op implementation, so callers override only what they need; it also backs getFeedListener
     * when no listener is set.
     */
    public static class FeedEditListenerAdapter implements FeedEditListener {
        @Override
        public void onPubStart(FeedItemParcel feed) {

        }

        @Override
        public void onPubCancel(FeedItemParcel feed) {

        }

        @Override
        public void onPubSuccess(FeedItemParcel feed, String newFeedId) {

        }

        @Override
        public void onFeedChanged(FeedItemParcel referFeed) {

        }

        @Override
        public void onPubProgress(FeedItemParcel feed, int progress) {

        }

        @Override
        public void onPubFail(FeedItemParcel referFeed) {

        }
    }

    /**
     * Caller-supplied listener that may stay null; getFeedListener substitutes
     * defaultFeedListener, so call sites never check for null.
     */
    private FeedEditListener feedListener;
    private FeedEditListener defaultFeedListener = new FeedEditListenerAdapter();

    /**
     * Comment callbacks. Start fires before the request, success or failure follows as
     * AddCommentProxyEx answers, and cancel comes from cancelling the dialog in comment mode.
     */
    public static interface CommentEditListener {
        public void onCommentStart(FeedItemParcel feed);

        public void onCommentSuccess(FeedItemParcel feed, CommentEntry entry);

        public void onCommentFail(FeedItemParcel feed, Integer errCode, String errMsg);

        public void onCommentCancel(FeedItemParcel feed);
    }

    public static class CommentEditListenerAdapter implements CommentEditListener {
        @Override
        public void onCommentStart(FeedItemParcel feed) {

        }

        @Override
        public void onCommentSuccess(FeedItemParcel feed, CommentEntry entry) {

        }

        @Override
        public void onCommentFail(FeedItemParcel feed, Integer errCode, String errMsg) {

        }

        @Override
        public void onCommentCancel(FeedItemParcel feed) {

        }
    }

    /**
     * May stay null; getCommentListener falls back to the no-op defaultCommentListener.
     */
    private CommentEditListener commentListener;
    private CommentEditListener defaultCommentListener = new CommentEditListenerAdapter();

    /**
     * Poster identity. publishComment, publishFeed and buildBaseProperties dereference it, so it
     * must be set before any send or report.
     */
    private UserSybInfoParcel userSybInfo;
    /**
     * Poster's game profile. publishComment reads many of its fields and serializes it into the
     * request, so it must be non-null for comments.
     */
    private UserGameInfoParcel userGameInfo;

    /**
     * Created on the first publishFeed and then reused, so later feeds queue behind the one in
     * flight and all report through one listener.
     */
    PubFeedWorker feedWorker;
    /**
     * Created on the first comment and reused for later ones.
     */
    private AddCommentProxyEx commentProxy;

    // view
    VisibleScopePopupWnd scopePopup;
    /**
     * 可见范围
     */
    Button visibleScopeButton;
    /**
     * Scope code picked in the popup (a UserContextType value); it is passed with each queued feed
     * and included in the publish reports.
     */
    int visibleScope;

    // 编辑框配置项
    public static class EditConfig {
        /**
         * Returned by isAlbumEnabled. Throughout this class a null field means the base editor's
         * default is used instead.
         */
        public Boolean enableSubmit;

        public Integer picLimit; // 配图上限
        public String submitText;
        public String hintText; // 提示文字
        public Integer textLimit; // 输入文字上限
        /**
         * Returned by isCharCountEnabled.
         */
        public Boolean showPicEntry;
        public Integer topicLimit; // 话题提示阀值

        public Boolean showTitle; // 关闭时是否提示确认
        public String errorHint;

        public Boolean showScope; // 显示可见范围

        /**
         * Returned by allowEmptySend; of the three presets only referConfig sets it true.
         */
        public Boolean allowRepost;

        // 发布间隔毫秒
        public long intervalMs;
        /**
         * Elapsed-realtime stamp of the last send, starting at 0. Because the presets are static,
         * the stamp is shared by every fragment using the same preset.
         */
        private long lastActionTime;
        public String intervalHint;

        /**
         * Returns true, after showing intervalHint as a toast, when the last markAction was less
         * than intervalMs ago; otherwise returns false and sending may go on. Example: intervalMs
         * 10000 and a send 4 s ago give true, with the hint formatted with 10000 / 1000 = 10.
         */
        public boolean checkInterval() {
            if (!isIntervalElapsed()) {
                String msg = String.format(intervalHint, intervalMs / 1000);
                showToast(msg);
                return true;
            }
            return false;
        }

        /**
         * Called from onSent before the request goes out, so the interval counts from the tap, not
         * from server completion.
         */
        public void markAction() {
            lastActionTime = SystemClock.elapsedRealtime();
        }

        private boolean isIntervalElapsed() {
            // elapsedRealtime is monotonic, so wall-clock changes cannot shorten or stretch the
            // interval. While lastActionTime is still 0, the check passes once the device has been
            // up for intervalMs.
            return SystemClock.elapsedRealtime() - lastActionTime >= intervalMs;
        }

        public EditConfig(Boolean enableSubmit,
                          Integer picLimit,
                          String submitText,
                          String hintText,
                          Integer textLimit,
                          Boolean showPicEntry,
                          Integer topicLimit,
                          Boolean showTitle,
                          String errorHint,
                          Boolean showScope,
                          Boolean allowRepost,
                          long intervalMs,
                          String intervalHint) {
            this.enableSubmit = enableSubmit;
            this.picLimit = picLimit;
            this.submitText = submitText;
            this.hintText = hintText;
            this.textLimit = textLimit;
            this.showPicEntry = showPicEntry;
            this.topicLimit = topicLimit;
            this.showTitle = showTitle;
            this.errorHint = errorHint;
            this.showScope = showScope;
            this.allowRepost = allowRepost;
            this.intervalMs = intervalMs;
            this.intervalHint = intervalHint;
        }
    }

    /**
     * New-feed preset: album on, up to 4 pictures, 130 characters, warning threshold 10, quit
     * confirmation, scope button shown, empty send refused, and a 10 s interval.
     */
    private static final EditConfig pubConfig = new EditConfig(true, 4, "发送",
        "发布新鲜事，可提升活跃值换礼包哦", 130, true, 10, true, null,
        true, false, 10000, "发送新鲜事时间间隔%1$s秒");
    /**
     * Repost preset. picLimit is null, so getMaxPhotoCount uses the base value. allowRepost true
     * lets an empty reason through, which attachResultToFeed turns into '转发'. Its hintText also
     * serves as the default repost text in listenerAdapter.
     */
    private static final EditConfig referConfig = new EditConfig(false, null, "转发",
        "转发新鲜事，也可提升活跃度换礼包哦", 130, true, 10, true, null,
        true, true, 10000, "转发新鲜事时间间隔%1$s秒");
    /**
     * Comment preset: no album, no hint text (getHintText builds one from the comment count), no
     * quit confirmation and no scope button.
     */
    private static final EditConfig commentConfig = new EditConfig(false, null, "发送",
        null, 130, true, 10, false, null, false, false, 10000,
        "发送评论时间间隔%1$s秒");
    /**
     * Active preset. Each getter below falls back to the base editor when this or the field it
     * reads is null.
     */
    EditConfig config;

    // 输入状态
    State editState;

    // 转发的新鲜事
    FeedItemParcel referFeed;

    /**
     * Feed being published, or the feed a comment targets; attachResultToFeed writes the user's
     * input into it before it is queued.
     */
    FeedItemParcel feed;

    FeedItemParcel feedParcel;

    String pendingText;

    private PubTrendsDialog trendsDialog;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.mgc_popup_feed_edit_fragment, container, false);
    }

    @Override
    protected void initViews(View contentView) {
        super.initViews(contentView);
        visibleScopeButton = (Button) contentView.findViewById(R.id.btn_select_visible_scope);

        // scope popup
        scopePopup = new VisibleScopePopupWnd(getHostActivity());
        // Two scope options: public (CONTEXT_TYPE_NONE) and guild members only. Picking one stores
        // the value, relabels the button and hides the popup.
        List<VisibleScopePopupWnd.ItemData> items = new LinkedList<VisibleScopePopupWnd.ItemData>();
        items.add(new VisibleScopePopupWnd.ItemData(UserContextType.CONTEXT_TYPE_NONE.getValue(), "公开"));
        items.add(new VisibleScopePopupWnd.ItemData(UserContextType.CONTEXT_TYPE_TTXD_GUILD.getValue(), "公会成员可见"));
        scopePopup.setItems(items);
        scopePopup.setListener(new VisibleScopePopupWnd.Listener() {
            @Override
            public void onItemSelected(int value, VisibleScopePopupWnd.ItemData data) {
                visibleScope = value;
                visibleScopeButton.setText(data.getName());
                scopePopup.setVisibility(View.GONE);
            }
        });
        // Guild-only is preselected as the initial scope.
        scopePopup.selectScope(UserContextType.CONTEXT_TYPE_TTXD_GUILD.getValue());

        // visible scope button
        visibleScopeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scopePopup.show(v);
            }
        });
    }

    @Override
    protected void onAfterShow() {
        super.onAfterShow();

        // Evaluated on every show from the current config.
        visibleScopeButton.setVisibility(isScopeButtonVisible() ? View.VISIBLE : View.GONE);

        // 转发: 设置光标位置为转发理由之后
        if (editState == State.WHEN_PUB_REFER_FEED || editState == State.WHEN_RE_PUB_REFER_FEED) {
            // Repost text starts with prefixSpan; a minimum selection end of its length keeps the
            // cursor after it, and the caret is placed there.
            editText.setMinSelectionEnd(prefixSpan.length());
            editText.setSelection(prefixSpan.length());
        }
    }

    protected boolean isScopeButtonVisible() {
        // A null config or null showScope hides the button; unlike the other getters there is no
        // base-class fallback.
        return config == null || config.showScope == null ? false : config.showScope;
    }

    @Override
    protected boolean isAlbumEnabled() {
        return config == null || config.enableSubmit == null ? super.isAlbumEnabled() : config.enableSubmit;
    }

    @Override
    protected String getSendText() {
        return config == null || config.submitText == null ? super.getSendText() : config.submitText;
    }

    @Override
    protected String getHintText() {
        String hintText;
        // Comment mode ignores config.hintText. It invites the first comment, or shows the count
        // when comments exist; for example, 3 comments give '已有3人评论，我也说说'.
        if (editState == State.WHEN_PUB_COMMENT) {
            hintText = "还木有人评论哦，赶紧来抢沙发！";
            // 添加已有多少人评论
            if (feed != null && feed.getCommentCount() > 0) {
                hintText = String.format("已有%1$s人评论，我也说说", feed.getCommentCount());
            }
        } else {
            hintText = (config == null || config.hintText == null ? super.getHintText() : config.hintText);
        }
        return hintText;
    }

    @Override
    protected boolean isCharCountEnabled() {
        return config == null || config.showPicEntry == null ? super.isCharCountEnabled() : config.showPicEntry;
    }

    @Override
    protected int getMaxPhotoCount() {
        return config == null || config.picLimit == null ? super.getMaxPhotoCount() : config.picLimit;
    }

    @Override
    protected int getMaxTextLength() {
        return config == null || config.textLimit == null ? super.getMaxTextLength() : config.textLimit;
    }

    @Override
    protected int getWarningThreshold() {
        return config == null || config.topicLimit == null ? super.getWarningThreshold() : config.topicLimit;
    }

    @Override
    protected boolean shouldConfirmQuit() {
        return config == null || config.showTitle == null ? super.shouldConfirmQuit() : config.showTitle;
    }

    @Override
    protected String getQuitTitle() {
        return config == null || config.errorHint == null ? super.getQuitTitle() : config.errorHint;
    }

    @Override
    protected boolean allowEmptySend() {
        // Only a true allowRepost lets an empty reason be sent; attachResultToFeed then
        // substitutes '转发'.
        return config == null || config.allowRepost == null ? super.allowEmptySend() : config.allowRepost;
    }

    /**
     * Uses the feed list's highlightText, so the editor preview is styled like a posted feed.
     */
    @Override
    protected SpannableStringBuilder buildFaceText(String editable) {
        return FeedItemMainViewHolder.highlightText(editable);
    }

    /**
     * Editor callbacks; onDialogShow and onDialogDismiss are invoked from the dialog listeners in
     * getTrendsDialog. onShow prefills the repost text only for WHEN_PUB_REFER_FEED when no
     * picture was added and no text was typed.
     */
    private EditFragment.ListenerAdapter listenerAdapter = new EditFragment.ListenerAdapter() {
        /**
         * 编辑框显示时的回调
         *
         * @param isAddImage       是否添加了图片
         * @param isEditText       是否编辑了文本
         * @param textSpannableStr 编辑的文本
         */
        @Override
        public void onShow(boolean isAddImage, boolean isEditText, SpannableStringBuilder textSpannableStr) {
            // 转发新鲜事: 用户没有添加图片也没有输入文本时，显示默认的转发信息
            if (editState == State.WHEN_PUB_REFER_FEED && (!isAddImage && !isEditText)) {

                // 如果之前存有转发理由
                if (textSpannableStr != null && textSpannableStr.length() > 0) {
                    // 如果存的不是默认的转发信息
                    if (TextUtils.indexOf(textSpannableStr, config.hintText) < 0) {
                        // A saved reason that does not contain the default repost text is the
                        // user's own, so it is restored with highlighting and the caret is set
                        // after the prefix.
                        SpannableStringBuilder builder = buildFaceText(textSpannableStr.toString());
                        editText.setText(builder);
                        editText.setSelection(prefixSpan.length());
                        return;
                    }
                }

                //设置默认’转发‘信息
                editText.setTextSilently(config.hintText);
                // Otherwise config.hintText is set as the default repost text through
                // setTextSilently, and the caret is moved after the prefix.
                editText.setSelection(prefixSpan.length());
            }
        }

    };

    /**
     * 当前是否存在可以发送的内容
     */
    @Override
    protected boolean canSendContent() {
        // Either a picked photo or typed text is enough here; an empty repost reason is allowed
        // separately through allowEmptySend.
        return hasSelectedPhotos() || hasUserInput();
    }

    /**
     * Copies the editor result into the feed parcel; does nothing if either argument is null. Each
     * photo path becomes a file-URI PicInfo. With no photos, picInfos stays null, which also
     * clears pictures on an existing content object.
     */
    private void attachResultToFeed(FeedItemParcel feed, EditFragment.EditResult result) {
        if (feed == null || result == null) {
            return;
        }

        List<PicInfo> picInfos = null;
        if (result.photoPaths != null && result.photoPaths.length > 0) {
            picInfos = new ArrayList<PicInfo>();
            for (int j = 0; j < result.photoPaths.length; j++) {
                picInfos.add(new PicInfo(PreviewImageActivity.toFileUri(result.photoPaths[j])));
            }
        }

        //获取用户输入文本
        String content = result.textSpan.toString();
        // A repost with empty text is sent as '转发', so a repost never carries an empty reason.
        if (TextUtils.isEmpty(content) && (editState == State.WHEN_PUB_REFER_FEED || editState == State.WHEN_RE_PUB_REFER_FEED)) {
            content = "转发";
        }
        // Existing content is updated in place so its other fields stay; a new content object is
        // made only when none exists.
        FeedRichContentParcel feedContent = feed.getFeedContent();
        if (feedContent == null) {
            feed.setFeedContent(new FeedRichContentParcel(content, picInfos));
        } else {
            feedContent.setContent(content);
            feedContent.setPicInfos(picInfos);
        }
    }

    /**
     * Cancel of a feed edit; reports the fragment's feed, not a worker copy.
     */
    private void onEditCancelled(Object action, EditFragment.EditResult result) {
        getFeedListener().onPubCancel(feed);
    }

    final FeedEditListener getFeedListener() {
        return feedListener == null ? defaultFeedListener : feedListener;
    }

    final CommentEditListener getCommentListener() {
        return commentListener == null ? defaultCommentListener : commentListener;
    }

    /**
     * Translates the game account type to the comment service's enum. The QQ and WX types map by
     * name; any other value becomes 0.
     */
    private int toProtoAccountType(int accountType) {
        if (accountType == ACCOUNT_TYPE.ACCOUNT_TYPE_QQ.getValue()) {
            return AccountType.AccountType_QQ.getValue();
        }
        if (accountType == ACCOUNT_TYPE.ACCOUNT_TYPE_WX.getValue()) {
            return AccountType.AccountType_WX.getValue();
        }
        return 0;
    }

    /**
     * Fires onCommentStart, then sends through the reused AddCommentProxyEx. userSybInfo,
     * userGameInfo, feed, its content and its user info must all be non-null. The comment text
     * comes from result, not editResult, and the feed's content text is passed in two slots. The
     * outcome goes to the comment listener and is reported, with code 0 on success.
     */
    private void publishComment(Object action, EditFragment.EditResult editResult, EditFragment.EditResult result) {
        getCommentListener().onCommentStart(feed);

        // 发送评论
        if (commentProxy == null) {
            commentProxy = new AddCommentProxyEx();
        }
        commentProxy.send(new AddCommentProxyEx.Callback() {
            @Override
            public void onSuccess(AddCommentProxyEx.Result result) {
                // Converts the server reply into a CommentEntry for the listener.
                CommentEntry entry = CommentEntry.transFromAddCommentResult(result);
                getCommentListener().onCommentSuccess(feed, entry);

                reportCommentResult(feed.getId(), feed.getTimestamp(), 0);
            }

            @Override
            public void onFail(Integer errCode, String errMsg) {
                ALog.debug("jdoe|FeedEditFragment", "errCode==" + errCode + "  ; errMsg ==" + errMsg);
                getCommentListener().onCommentFail(feed, errCode, errMsg);

                // Failures report the server's error code against the target feed's id and
                // timestamp.
                reportCommentResult(feed.getId(), feed.getTimestamp(), errCode);
            }
        }, new AddCommentProxyEx.Param(
                userSybInfo.getGameId(),
                userSybInfo.getClientType(),
                feed.getId(),
                feed.getUserSybInfo().getUuid(),
                result.textSpan.toString(),
                MGCContext.getInstance().getTitle(),
                FeedItemParcel.getBusinessId(),
                feed.getFeedContent().getContent(),
                feed.getFeedContent().getContent(),
                null,
                null,
                null,

                userGameInfo.getOpenId(),
                userGameInfo.getAreaId(),
                userGameInfo.getPlatformId(),
                toProtoAccountType(userGameInfo.getAccountType()),
                userGameInfo.getAppId(),
                userGameInfo.getAreaName(),
                userGameInfo.getAreaAlias(),
                UserGameInfoParcel.formatLevel(userGameInfo.getLevel()),
                pk_topic_type.PK_TYPE_NONE,
                userGameInfo.getNickName(),
                GameCtxType.GAME_CTX_TYPE_TTXD_REPLY_FEED.getValue(),
                userGameInfo.toByteString()));
    }

    /**
     * Reached from the dialog's cancel when editState is WHEN_PUB_COMMENT.
     */
    final void onCommentCancelled(Object action, EditFragment.EditResult result) {
        getCommentListener().onCommentCancel(feed);
    }

    /**
     * Writes the editor result into feed, fires onPubStart, then queues feed on the shared worker
     * with the scope in effect now. The worker runs it immediately, or after the task ahead of it
     * finishes.
     */
    final void publishFeed(Object action, EditFragment.EditResult editResult, EditFragment.EditResult result) {
        attachResultToFeed(feed, result);
        getFeedListener().onPubStart(feed);

        if (feedWorker == null) {
            feedWorker = new PubFeedWorker(userSybInfo.getGameId(), FeedItemParcel.getBusinessId());
            // The listener is attached once, when the worker is created, and all later tasks
            // report through it.
            feedWorker.setListener(new PubFeedWorker.ListenerAdapter() {
                @Override
                public void onSuccess(FeedItemParcel newFeed, String feedId) {
                    getFeedListener().onPubSuccess(newFeed, feedId);

                    // newFeed already carries the server id and timestamp set by the worker. The
                    // phase is reported as null with code 0. visibleScope is the fragment's value
                    // when this callback runs.
                    reportPubFeedResult(newFeed.getId(), newFeed.getTimestamp(),
                            newFeed.getFeedContent().getPicInfos() != null && !newFeed.getFeedContent().getPicInfos().isEmpty(),
                            visibleScope, null, 0);
                }

                @Override
                public void onCancel(FeedItemParcel newFeed, String feedId) {
                    getFeedListener().onPubCancel(newFeed);
                }

                @Override
                public void onProgress(int progress, FeedItemParcel newFeed, String feedId) {
                    getFeedListener().onPubProgress(newFeed, progress);
                }

                @Override
                public void onFail(PubFeedWorker.State state, Integer errCode, String errMsg, FeedItemParcel newFeed, String feedId) {
                    // The message from the upload or send step is shown to the user before the
                    // listener runs.
                    showToast(errMsg);
                    getFeedListener().onPubFail(newFeed);

                    // Here feedId is the id the feed had when its task was built. state.name()
                    // records which step failed, either PUB_PICS or PUB_TEXT.
                    reportPubFeedResult(feedId, newFeed.getTimestamp(),
                            newFeed.getFeedContent().getPicInfos() != null && !newFeed.getFeedContent().getPicInfos().isEmpty(),
                            visibleScope, state.name(), errCode);
                }
            });
        }
        feedWorker.addTask(feed, visibleScope);
    }

    /**
     * Builds the dialog once and reuses it. Show and dismiss are forwarded to listenerAdapter, and
     * cancel or send is routed by editState.
     */
    @TargetApi(8)
    final PubTrendsDialog getTrendsDialog() {
        if (trendsDialog == null) {
            trendsDialog = new PubTrendsDialog(getHostActivity(), R.style.CommonDialogTheme);
            trendsDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    listenerAdapter.onDialogShow();
                }
            });
            trendsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    listenerAdapter.onDialogDismiss();
                }
            });
            trendsDialog.setListener(new PubTrendsDialog.Listener() {
                @Override
                public void onCancelled(Object action, EditResult result) {
                    // Comment mode reports the cancel to the comment listener; every other state
                    // reports it to the feed listener.
                    if (editState == State.WHEN_PUB_COMMENT) {
                        onCommentCancelled(action, result);
                    } else {
                        onEditCancelled(action, result);
                    }
                }

                @Override
                public void onSent(Object sender, EditResult editResult, EditResult result) {
                    // The send time is stamped before dispatch, so the next checkInterval measures
                    // from this tap.
                    if (config != null) {
                        config.markAction();
                    }
                    // 评论
                    if (editState == State.WHEN_PUB_COMMENT) {
                        // Comments stop here; every other state, including both refer states,
                        // publishes a feed.
                        publishComment(sender, editResult, result);
                        return;
                    }
                    // 发布或转发新鲜事
                    publishFeed(sender, editResult, result);
                }
            });
        }
        return trendsDialog;
    }

    /**
     * Shows the dialog unless the host activity is finishing. Returns true only when show returned
     * normally; an exception from show is printed and gives false.
     */
    private boolean showDialogSafely(AlertDialog dialog) {
        if (!getHostActivity().isFinishing()) {
            try {
                dialog.show();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Logs the event locally, then passes it to MtaHelper for tracking.
     */
    private void logMta(String eventId, Properties props) {
        ALog.debug("jdoe|FeedEditFragment", String.format("[MTA] %s = %s", eventId, props));
        MtaHelper.trackEventWithProps(eventId, props);
    }

    /**
     * Every report carries gameId and topicType (the business id), so userSybInfo must be set
     * first.
     */
    private Properties buildBaseProperties() {
        Properties props = new Properties();
        props.setProperty("gameId", String.valueOf(userSybInfo.getGameId()));
        props.setProperty("topicType", String.valueOf(FeedItemParcel.getBusinessId()));
        return props;
    }

    /**
     * An empty feedId is recorded as the string 'null', and String.valueOf also turns a null
     * errPhase into 'null'. Exceptions while building or sending the event are caught and printed,
     * so they do not leave the publish callback.
     */
    final void reportPubFeedResult(String feedId, long ms4UniqueId, boolean hasPics, int visibleScope, String errPhase, Integer errCode) {
        try {
            Properties props = buildBaseProperties();
            props.setProperty("feedId", TextUtils.isEmpty(feedId) ? "null" : feedId);
            props.setProperty("timestampInMS", String.valueOf(ms4UniqueId));
            props.setProperty("hasPics", String.valueOf(hasPics));
            props.setProperty("visibleScope", String.valueOf(visibleScope));
            props.setProperty("errorPhase", String.valueOf(errPhase));
            props.setProperty("errorCode", errCode.toString());
            logMta(MGCMTAEvent.xdSociatyEvent.SOCIATY_PUB_FEED_RESULT.name(), props);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as the publish report, but it records the referenced feed id instead of the
     * picture flag and failure phase.
     */
    public void reportReferFeedResult(String feedId, long ms4UniqueId, String referFeedId, int visibleScope, Integer errCode) {
        try {
            Properties props = buildBaseProperties();
            props.setProperty("feedId", TextUtils.isEmpty(feedId) ? "null" : feedId);
            props.setProperty("timestampInMS", String.valueOf(ms4UniqueId));
            props.setProperty("referFeedId", referFeedId);
            props.setProperty("visibleScope", String.valueOf(visibleScope));
            props.setProperty("errorCode", errCode.toString());
            logMta(MGCMTAEvent.xdSociatyEvent.SOCIATY_PUB_REFER_FEED_RESULT.name(), props);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from publishComment's callbacks with 0 on success or the server's error code on
     * failure.
     */
    public void reportCommentResult(String feedId, long ms4UniqueId, Integer errCode) {
        try {
            Properties props = buildBaseProperties();
            props.setProperty("feedId", feedId);
            props.setProperty("timestampInMS", String.valueOf(ms4UniqueId));
            props.setProperty("errorCode", errCode.toString());
            logMta(MGCMTAEvent.xdSociatyEvent.SOCIATY_PUB_COMMENT_RESULT.name(), props);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
