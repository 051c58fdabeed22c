/*
 * Sets up the shared editor for three kinds of post and routes its send and cancel events by
 * state2. A comment goes to AddCommentProxyEx, a reply is handed to replyListener, and anything
 * else is published as a feed through StarPublishWorker. Each editor setting is read from config,
 * and the base EditFragment value is used when config or that field is null. Server and worker
 * results come back through small static callback classes, each holding the fragment and
 * forwarding to the feed, comment or reply listener. The feed and comment listeners fall back to
 * empty adapters, while replyListener is checked for null at each use.
 */
package com.tencent.gamemgc.star.home.active;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;

import com.squareup.wire1.ProtoEnum;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.activity.topic.PicInfo;
import com.tencent.gamemgc.activity.topic.PreviewImageActivity;
import com.tencent.gamemgc.activity.topic.PubTrendsDialog;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.gamemgc.model.commentsvr.AddCommentProxyEx;
import com.tencent.gamemgc.model.commentsvr.AddReplyProxyEx;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.model.weibosvr.FeedRichContentParcel;
import com.tencent.gamemgc.model.weibosvr.UserGameInfoParcel;
import com.tencent.gamemgc.model.weibosvr.UserSybInfoParcel;
import com.tencent.gamemgc.ttxd.sociaty.FeedItemMainViewHolder;
import com.tencent.gamemgc.ttxd.sociaty.edit.v1.EditFragment;
import com.tencent.mgcproto.commentsvr.AccountType;
import com.tencent.mgcproto.commentsvr.pk_topic_type;
import com.tencent.mgcproto.gamectx.GameCtxType;
import com.tencent.mgcproto.qgs_def_protos.ACCOUNT_TYPE;
import com.tencent.mgcproto.qgs_def_protos.BUSINESS_ID;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public class StarEditFragment extends EditFragment
{
	private final String editTag = "star_edit";
	/**
	 * Feed posts allow the album with up to 8 photos and 150 characters with a warning threshold
	 * of 10. They ask before quitting, allow empty text and need a 10000 ms gap between sends. The
	 * %d in the hint is filled with maxTextLength.
	 */
	private static final EditConfig feedConfig = new EditConfig(true, 8, "发送", "小窝动态可以发布%d字哦", 150, true, 10, true, null, true, false, 10000L, "发送小窝动态时间间隔%1$s秒");
	/**
	 * Comments have no album, 140 characters, no quit confirmation and the same 10 s gap. These
	 * configs are static, so their lastSubmitTime is shared by every fragment instance that uses
	 * the same config.
	 */
	private static final EditConfig commentConfig = new EditConfig(false, null, "发送", "可回复%d字哦", 140, true, 10, false, null, false, false, 10000L, "发送评论时间间隔%1$s秒");
	/**
	 * Replies differ from comments only in their 50-character limit.
	 */
	private static final EditConfig replyConfig = new EditConfig(false, null, "发送", "可回复%d字哦", 50, true, 10, false, null, false, false, 10000L, "发送评论时间间隔%1$s秒");
	String emptyHint;
	String failureTip;
	String feedTitle;
	String feedText;
	/**
	 * Source of every overridable editor setting. While it is null, each getter falls back to the
	 * EditFragment default and onSend skips the interval check.
	 */
	EditConfig config;
	String successTip;
	/**
	 * Chooses the send and cancel path. WHEN_PUB_COMMENT and WHEN_PUB_Reply have their own
	 * branches, and every other value, null included, takes the feed path.
	 */
	State state2;

	String commentText;
	String replyText;
	String targetUid;
	String targetName;
	String targetNick;
	String targetId;
	String replyHint;
	FeedItemParcel sourceFeed;
	/**
	 * The feed being published, or the feed being commented on. submitComment and submitFeed use
	 * it without a null check.
	 */
	FeedItemParcel currentFeed;
	FeedItemParcel repliedFeed;
	/**
	 * Read without a null check by submitComment, submitReply and submitFeed.
	 */
	private UserSybInfoParcel userSybInfo;
	private UserGameInfoParcel userGameInfo;
	private PubTrendsDialog trendsDialog;
	/**
	 * Registered in the constructor as the editor's listener, so every send and cancel passes
	 * through StarEditListener.
	 */
	private EditFragment.ListenerAdapter editListenerAdapter = new StarEditListener(this);
	private FeedEditListener feedListener;
	/**
	 * Empty fallback returned by initHandler while feedListener is unset.
	 */
	private FeedEditListener defaultFeedListener = new FeedEditListenerAdapter();
	private CommentEditListener commentListener;
	/**
	 * Empty fallback returned by showQuitConfirm while commentListener is unset.
	 */
	private CommentEditListener defaultCommentListener = new CommentEditListenerAdapter();
	/**
	 * Has no fallback adapter, unlike the feed and comment listeners, so each use checks it for
	 * null.
	 */
	ReplyEditListener replyListener;
	EditResult editResult;

	/**
	 * Created on the first feed send and kept, so later sends and dialog retries reuse the same
	 * queue.
	 */
	StarPublishWorker publishWorker;
	private AddCommentProxyEx addCommentProxy;
	private AddReplyProxyEx replyProxy;

	public StarEditFragment()
	{
		setListener(editListenerAdapter);
	}

	@Override
	protected boolean isAlbumEnabled()
	{
		// This getter and the ones below follow one rule: a non-null config field wins, otherwise
		// the base class value is used.
		return (config == null) || (config.albumEnabled == null) ? super.isAlbumEnabled() : config.albumEnabled.booleanValue();
	}

	@Override
	protected String getSendText()
	{
		return ((config == null) || (config.sendText == null) ? super.getSendText() : config.sendText);
	}

	@Override
	protected String getHintText()
	{
		String str;
		// For comments the hint counts the existing comments instead of using hintFormat. A feed
		// with 3 comments gets the counted text with 3, while a null feed or one with none keeps
		// the fixed first-comment hint.
		if (this.state2 == State.WHEN_PUB_COMMENT)
		{
			str = "还木有人评论哦，赶紧来抢沙发！";
			if ((this.currentFeed != null) && (this.currentFeed.getCommentCount() > 0))
				str = String.format("已有%1$s人评论，我也说说", new Object[] { Integer.valueOf(this.currentFeed.getCommentCount()) });
		}
		else
		{
			// hintFormat takes maxTextLength as its only argument, so the feed config gives a hint
			// carrying 150.
			str = (config == null) || (config.hintFormat == null) ? super.getHintText() : String.format(config.hintFormat, new Object[] { config.maxTextLength });
		}
		return str;
	}

	@Override
	protected boolean isCharCountEnabled()
	{
		return (config == null) || (config.charCountEnabled == null) ? super.isCharCountEnabled() : config.charCountEnabled.booleanValue();
	}

	@Override
	protected int getMaxPhotoCount()
	{
		return (config == null) || (config.maxPhotoCount == null) ? super.getMaxPhotoCount() : config.maxPhotoCount.intValue();
	}

	@Override
	protected int getMaxTextLength()
	{
		return (config == null) || (config.maxTextLength == null) ? super.getMaxTextLength() : config.maxTextLength.intValue();
	}

	@Override
	protected int getWarningThreshold()
	{
		return config == null || config.warningThreshold == null ? super.getWarningThreshold() : config.warningThreshold.intValue();
	}

	@Override
	protected boolean shouldConfirmQuit()
	{
		return config == null || config.confirmQuit == null ? super.shouldConfirmQuit() : config.confirmQuit.booleanValue();
	}

	@Override
	protected String getQuitTitle()
	{
		return config == null || config.quitTitle == null ? super.getQuitTitle() : config.quitTitle;
	}

	@Override
	protected boolean allowEmptySend()
	{
		return config == null || config.allowEmptySend == null ? super.allowEmptySend() : config.allowEmptySend.booleanValue();
	}

	@Override
	protected SpannableStringBuilder buildFaceText(String text)
	{
		return FeedItemMainViewHolder.highlightText(text);
	}

	@Override
	protected boolean canSendContent()
	{
		// A post with photos and no text still counts as sendable.
		return hasSelectedPhotos() || hasUserInput();
	}

	/**
	 * Copies the editor result into the feed's rich content, creating that content if the feed has
	 * none. Each local path becomes a file URI through PreviewImageActivity.toFileUri. A null or
	 * empty photo array leaves picInfos null, which the worker treats as a text-only post.
	 */
	private void attachRichContent(FeedItemParcel item, EditResult result)
	{
		if ((item != null) && (result != null))
		{
			List<PicInfo> picInfos = null;
			if ((result.picPaths != null) && (result.picPaths.length > 0))
			{
				picInfos = new ArrayList<PicInfo>();
				for (int i = 0; i < result.picPaths.length; i++)
					picInfos.add(new PicInfo(PreviewImageActivity.toFileUri(result.picPaths[i])));
			}
			// Existing picInfos are overwritten, with null as well when no photos were picked.
			String content = result.content.toString();
			FeedRichContentParcel rich = item.getFeedContent();
			if (rich == null)
			{
				item.setFeedContent(new FeedRichContentParcel(content, picInfos));
			}
			else
			{
				rich.setContent(content);
				rich.setPicInfos(picInfos);
			}
		}
	}

	/**
	 * Reports onFeedCancelled for currentFeed; both arguments are ignored.
	 */
	private void notifyFeedSubmitted(Object[] args, EditResult result)
	{
		initHandler().onFeedCancelled(this.currentFeed);
	}

	/**
	 * Returns the feed listener, or the empty adapter when none is set, so callers never get null.
	 */
	final FeedEditListener initHandler()
	{
		return this.feedListener != null ? this.feedListener : this.defaultFeedListener;
	}

	/**
	 * Returns the comment listener, or its empty adapter when none is set. Every comment event
	 * goes through here.
	 */
	final CommentEditListener showQuitConfirm()
	{
		return this.commentListener != null ? this.commentListener : this.defaultCommentListener;
	}

	public static class CommentEditListenerAdapter
		implements StarEditFragment.CommentEditListener
	{
		@Override
		public void onCommentStarted(FeedItemParcel feed)
		{
		}

		@Override
		public void onCommentAdded(FeedItemParcel feed, CommentEntry entry)
		{
		}

		@Override
		public void onCommentFailed(FeedItemParcel feed, Integer errorCode, String errorMessage)
		{
		}

		@Override
		public void onCommentCancelled(FeedItemParcel feed)
		{
		}
	}

	static public abstract interface FeedEditListener
	{
		public abstract void onFeedStarted(FeedItemParcel item);

		public abstract void onFeedProgress(FeedItemParcel item, int percent);

		public abstract void onFeedFailed(FeedItemParcel item, String errorMessage);

		public abstract void onFeedCancelled(FeedItemParcel item);

		public abstract void onFeedSent(FeedItemParcel item);

		public abstract void onFeedFinished(FeedItemParcel item);
	}

	public static class FeedEditListenerAdapter
		implements StarEditFragment.FeedEditListener
	{
		@Override
		public void onFeedStarted(FeedItemParcel item)
		{
		}

		@Override
		public void onFeedProgress(FeedItemParcel item, int percent)
		{
		}

		@Override
		public void onFeedFailed(FeedItemParcel item, String errorMessage)
		{
		}

		@Override
		public void onFeedCancelled(FeedItemParcel item)
		{
		}

		@Override
		public void onFeedSent(FeedItemParcel item)
		{
		}

		@Override
		public void onFeedFinished(FeedItemParcel item)
		{
		}
	}

	public static abstract interface CommentEditListener
	{
		public abstract void onCommentStarted(FeedItemParcel item);

		public abstract void onCommentAdded(FeedItemParcel item, CommentEntry entry);

		public abstract void onCommentFailed(FeedItemParcel item, Integer errorCode, String errorMessage);

		public abstract void onCommentCancelled(FeedItemParcel item);
	}

	static public abstract interface ReplyEditListener
	{
		public abstract void onReplyStarted();

		public abstract void onReplyPrepared(String feedId, String feedUin, String commentId, String commentUin, String toId, String toUin, String body, Integer entryId);

		public abstract void onReplyWithInfo(String feedId, String feedUin, String commentId, String commentUin, String toId, String toUin, String body, String replyName, String replyContent, Integer entryId);

		public abstract void onReplyCancelled();

		public abstract void onReplySent(Integer errorCode, String errorMessage);
	}

	/**
	 * Per-mode editor settings, where a null wrapper field means the EditFragment default is used.
	 * It also keeps the time of the last send for the minimum-interval check.
	 */
	public static class EditConfig
	{
		public Boolean albumEnabled;
		public Integer maxPhotoCount;
		public String sendText;
		public String hintFormat;
		public Integer maxTextLength;
		public Boolean charCountEnabled;
		public Integer warningThreshold;
		public Boolean confirmQuit;
		public String quitTitle;
		public Boolean allowEmptyText;
		public Boolean allowEmptySend;
		public long minIntervalMillis;
		public String intervalMessage;
		/**
		 * elapsedRealtime of the last recordSubmitTime call. It starts at 0, so the first check
		 * passes once the device has been up for minIntervalMillis.
		 */
		private long lastSubmitTime;

		private boolean isIntervalPassed()
		{
			// elapsedRealtime is monotonic, so changes to the wall clock do not shorten or
			// lengthen the wait.
			return SystemClock.elapsedRealtime() - this.lastSubmitTime >= this.minIntervalMillis;
		} public void recordSubmitTime()
		{
			this.lastSubmitTime = SystemClock.elapsedRealtime();
		}

		// Returns true and shows the interval message when the last submit was too recent.
		public boolean checkInterval() {
			boolean result = false;
			if (!isIntervalPassed()) {
				// The interval is shown in whole seconds, so 10000 ms becomes 10.
				StarEditFragment.showToast(String.format(this.intervalMessage, new Object[] { Long.valueOf(this.minIntervalMillis / 1000L) }));
				result = true;
			}
			return result;
		}

		public EditConfig(Boolean albumEnabled, Integer maxPhotoCount, String sendText, String hintFormat, Integer maxTextLength, Boolean charCountEnabled, Integer warningThreshold, Boolean confirmQuit, String quitTitle, Boolean allowEmptyText, Boolean allowEmptySend, long minIntervalMillis, String intervalMessage)
		{
			this.albumEnabled = albumEnabled;
			this.maxPhotoCount = maxPhotoCount;
			this.sendText = sendText;
			this.hintFormat = hintFormat;
			this.maxTextLength = maxTextLength;
			this.charCountEnabled = charCountEnabled;
			this.warningThreshold = warningThreshold;
			this.confirmQuit = confirmQuit;
			this.quitTitle = quitTitle;
			this.allowEmptyText = allowEmptyText;
			this.allowEmptySend = allowEmptySend;
			this.minIntervalMillis = minIntervalMillis;
			this.intervalMessage = intervalMessage;
		}
	}

    /**
     * Reports onCommentStarted, then posts afterResult's text as a comment on currentFeed.
     * userSybInfo, userGameInfo, currentFeed and its content and user info must all be set, as
     * none of them is null-checked. The proxy is created once and reused.
     */
    final void submitComment(Object[] params, EditFragment.EditResult result, EditFragment.EditResult result2)
    {
        showQuitConfirm().onCommentStarted(this.currentFeed);

        if (this.addCommentProxy == null)
            this.addCommentProxy = new AddCommentProxyEx();

        // The feed's own text fills two slots. The player's game identity is sent both as separate
        // fields and serialized whole with toByteString, and the outcome arrives at
        // AddCommentCallback.
        this.addCommentProxy.send(new AddCommentCallback(this), new AddCommentProxyEx.Param(Integer.valueOf(userSybInfo.getGameId()), userSybInfo.getClientType(), currentFeed.getId(), currentFeed.getUserSybInfo().getUuid(), result2.content.toString(), MGCContext.getInstance().getUin(), Integer.valueOf(BUSINESS_ID.BID_STAR.getValue()), currentFeed.getFeedContent().getContent(), currentFeed.getFeedContent().getContent(), null, null,
                null, this.userGameInfo.getOpenId(), Integer.valueOf(this.userGameInfo.getAreaId()), Integer.valueOf(this.userGameInfo.getPlatformId()), Integer.valueOf(toAccountType(this.userGameInfo.getAccountType())), this.userGameInfo.getAppId(), this.userGameInfo.getAreaName(), this.userGameInfo.getAreaAlias(), UserGameInfoParcel.formatLevel(this.userGameInfo.getLevel()), pk_topic_type.PK_TYPE_NONE, userGameInfo.getNickName(), Integer.valueOf(GameCtxType.GAME_CTX_TYPE_TTXD_REPLY_FEED.getValue()), this.userGameInfo.toByteString()));
    }

    /**
     * Maps the game account type to the comment server's enum. QQ and WX map to their
     * counterparts, and any other value becomes 0.
     */
    private int toAccountType(int accountType)
    {
        int targetAccountType = 0;
        if (accountType == ACCOUNT_TYPE.ACCOUNT_TYPE_QQ.getValue())
            targetAccountType = AccountType.AccountType_QQ.getValue();
        else if (accountType == ACCOUNT_TYPE.ACCOUNT_TYPE_WX.getValue())
            targetAccountType = AccountType.AccountType_WX.getValue();
        return targetAccountType;
    }

    /**
     * Reports onCommentCancelled for currentFeed; both arguments are ignored.
     */
    final void notifyCommentCancelled(Object[] resultRemark, EditFragment.EditResult result)
    {
        showQuitConfirm().onCommentCancelled(this.currentFeed);
    }

    /**
     * Returns the reply proxy, creating it on first use.
     */
    private AddReplyProxyEx onSendResult()
    {
        if (this.replyProxy == null)
            this.replyProxy = new AddReplyProxyEx();
        return this.replyProxy;
    }


    /**
     * One callback instance serves every reply sent from this fragment.
     */
    private BaseProxy.Callback replyCallback = new AddReplyCallback(this);

    /**
     * Sends a reply through the reply proxy with a fixed first value of 1, the star business id
     * and the sender's uuid from userSybInfo. game_id is encoded as UTF-8 bytes through logInfo,
     * and the outcome goes to AddReplyCallback.
     */
    final void submitReply(String b_uuid, String game_id, String reply_type, String uuid, String b_nick,
                           String reply_comment_id, String reply_nick, String reply_uuid, String digest, String detail_url, String pic_url, String bus_id)
    {
        onSendResult().send(this.replyCallback, new AddReplyProxyEx.Param(1, this.userSybInfo.getClientType(), reply_type, b_nick, reply_nick, uuid, reply_comment_id, reply_uuid, logInfo(game_id),  userSybInfo.getUuid(), Integer.valueOf(BUSINESS_ID.BID_STAR.getValue()), digest, detail_url, pic_url, bus_id, b_uuid));
    }

    /**
     * Encodes the string as UTF-8 bytes and keeps null as null; fromByteString does the reverse.
     */
    private static ByteString logInfo(String content)
    {
        return content == null ? null : ByteString.encodeUtf8(content);
    }

    public static String fromByteString(ByteString dataString)
    {
        return dataString == null ? null : dataString.utf8();
    }


    /**
     * Writes the editor result into currentFeed before onFeedStarted, so the listener sees the
     * final content, then queues the feed with flags 0. The worker is built once with
     * userSybInfo's game id, which it keeps as ownerUin for picture uploads.
     */
    final void submitFeed(Object[] resultRemark, EditFragment.EditResult result, EditFragment.EditResult result2)
    {
        attachRichContent(this.currentFeed, result2);
        initHandler().onFeedStarted(this.currentFeed);
        if (this.publishWorker == null)
        {
            this.publishWorker = new StarPublishWorker(this.userSybInfo.getGameId());
            this.publishWorker.setListener(new StarPublishListener(this));
        }
        this.publishWorker.enqueueTask(this.currentFeed, 0);
    }

    /**
     * Editing mode held in state2. Its values 1 to 4 are exposed through getValue for ProtoEnum.
     */
    public static enum State
            implements ProtoEnum
    {
        WHEN_PUB_FEED(1), WHEN_RE_PUB_FEED(2), WHEN_PUB_COMMENT(3), WHEN_PUB_Reply(4);

        private final int value;

        private State(int type)
        {
            this.value = type;
        }

        @Override
        public int getValue()
        {
            return this.value;
        }
    }



    /**
     * Builds the publish-progress dialog on the first call and attaches its show, dismiss and
     * button listeners once. Later calls return the same dialog.
     */
    @TargetApi(8)
    final PubTrendsDialog updateSendButton()
    {
        if (this.trendsDialog == null)
        {
            this.trendsDialog = new PubTrendsDialog(getHostActivity(), R.style.CommonDialogTheme);
            this.trendsDialog.setOnShowListener(new TrendsDialogShowListener(this));
            this.trendsDialog.setOnDismissListener(new TrendsDialogDismissListener(this));
            this.trendsDialog.setListener(new TrendsDialogListener(this));
        }
        return this.trendsDialog;
    }

    /**
     * Shows the dialog unless the host activity is finishing. Returns false in that case, or when
     * show throws, in which case the stack trace is printed.
     */
    private boolean showDialogSafely(AlertDialog dialog)
    {
        boolean result = getHostActivity().isFinishing() ? false : true;
        if (result)
            try
            {
                dialog.show();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                result = false;
            }
        return result;
    }

	/**
	 * Passes the worker's progress and outcome of a feed on to the feed listener.
	 */
	private static class StarPublishListener implements StarPublishWorker.Listener
	{
		private final StarEditFragment fragment;

		StarPublishListener(StarEditFragment fragment)
		{
			this.fragment = fragment;
		}

		@Override
		public void onPicsProgress(int percent, FeedItemParcel feed, String tag)
		{
			fragment.initHandler().onFeedProgress(feed, percent);
		}

		@Override
		public void onTextFailed(FeedItemParcel feed, String tag)
		{
			// Called by completeTask: the feed has been sent.
			fragment.initHandler().onFeedSent(feed);
			fragment.initHandler().onFeedFinished(feed);
		}

		@Override
		public void onTaskCancelled(FeedItemParcel feed, String tag)
		{
			fragment.initHandler().onFeedCancelled(feed);
			// Every worker outcome ends with onFeedFinished. Dismissing the publish dialog also
			// sends onFeedFinished, so a listener may see it more than once for one feed.
			fragment.initHandler().onFeedFinished(feed);
		}

		@Override
		public void onTaskFailed(StarPublishWorker.State state, Integer errorCode, String errorMessage, FeedItemParcel feed, String tag)
		{
			// The worker's state and error code are dropped, and only the message reaches the feed
			// listener.
			fragment.initHandler().onFeedFailed(feed, errorMessage);
			fragment.initHandler().onFeedFinished(feed);
		}
	}

	/**
	 * Tells the reply listener, when one is set, how the reply ended.
	 */
	private static class AddReplyCallback implements BaseProxy.Callback<AddReplyProxyEx.Param>
	{
		private final StarEditFragment fragment;

		AddReplyCallback(StarEditFragment fragment)
		{
			this.fragment = fragment;
		}

		@Override
		public void onSuccess(AddReplyProxyEx.Param result)
		{
			// Success goes through onReplySent with CODE_OK and no message, the same method that
			// failures use with the server's code.
			if (fragment.replyListener != null)
				fragment.replyListener.onReplySent(BaseProxy.Callback.CODE_OK, null);
		}

		@Override
		public void onCancel()
		{
			if (fragment.replyListener != null)
				fragment.replyListener.onReplyCancelled();
		}

		@Override
		public void onFailure(Integer code, String msg)
		{
			if (fragment.replyListener != null)
				fragment.replyListener.onReplySent(code, msg);
		}
	}

	/**
	 * Sends what the editor produced as a feed, a comment or a reply, by the fragment's state.
	 * A send within the config's minimum interval is refused with its message.
	 */
	private static class StarEditListener extends EditFragment.ListenerAdapter
	{
		private final StarEditFragment fragment;

		StarEditListener(StarEditFragment fragment)
		{
			this.fragment = fragment;
		}

		@Override
		public boolean onSend(Object[] common, EditFragment.EditResult originalResult, EditFragment.EditResult afterResult)
		{
			// A send inside the minimum interval returns false, and nothing is submitted or
			// recorded. With no config there is no throttling.
			if (fragment.config != null && fragment.config.checkInterval())
				return false;
			if (fragment.state2 == State.WHEN_PUB_COMMENT)
			{
				fragment.submitComment(common, originalResult, afterResult);
			}
			else if (fragment.state2 == State.WHEN_PUB_Reply)
			{
				// In reply mode the fragment sends nothing itself but hands the reply data to
				// replyListener. With no listener set, the text is dropped.
				if (fragment.replyListener != null)
				{
					fragment.replyListener.onReplyStarted();
					// targetId and targetUid fill both the comment slots and the to slots, and
					// entryId is null. The feed id and owner uuid become null when currentFeed or
					// its user info is missing.
					fragment.replyListener.onReplyPrepared(fragment.currentFeed != null ? fragment.currentFeed.getId() : null,
							fragment.currentFeed != null && fragment.currentFeed.getUserSybInfo() != null ? fragment.currentFeed.getUserSybInfo().getUuid() : null,
							fragment.targetId, fragment.targetUid, fragment.targetId, fragment.targetUid,
							afterResult.content.toString(), null);
				}
			}
			else
			{
				fragment.submitFeed(common, originalResult, afterResult);
			}
			// The interval starts from every accepted send, whichever branch ran.
			if (fragment.config != null)
				fragment.config.recordSubmitTime();
			return true;
		}

		@Override
		public void onCancel(Object[] common, EditFragment.EditResult originalResult)
		{
			if (fragment.state2 == State.WHEN_PUB_COMMENT)
			{
				fragment.notifyCommentCancelled(common, originalResult);
			}
			else if (fragment.state2 == State.WHEN_PUB_Reply)
			{
				if (fragment.replyListener != null)
					fragment.replyListener.onReplyCancelled();
			}
			else
			{
				// Feed mode and any other state end here.
				fragment.notifyFeedSubmitted(common, originalResult);
			}
		}
	}

	/**
	 * The comment listener gets the new comment, built from the server's answer, or the failure.
	 */
	private static class AddCommentCallback implements BaseProxy.Callback<AddCommentProxyEx.Param>
	{
		private final StarEditFragment fragment;

		AddCommentCallback(StarEditFragment fragment)
		{
			this.fragment = fragment;
		}

		@Override
		public void onSuccess(AddCommentProxyEx.Param result)
		{
			CommentEntry entry = new CommentEntry();
			entry.setId(result.commentId);
			entry.setUuid(result.opUuid);
			entry.setContent(result.content);
			// Falls back to the device clock in seconds when the server gives no timestamp, and to
			// floor 0 when it gives no floor.
			entry.setTimestamp(result.timestamp != null ? result.timestamp : (int) (System.currentTimeMillis() / 1000));
			entry.setFloor(result.floor != null ? result.floor : 0);
			entry.setAreaName(result.gameAreaidName);
			entry.setGameLevel(result.gameLevel);
			entry.setGameNickname(result.gameNickname);
			fragment.showQuitConfirm().onCommentAdded(fragment.currentFeed, entry);
		}

		@Override
		public void onCancel()
		{
			fragment.showQuitConfirm().onCommentCancelled(fragment.currentFeed);
		}

		@Override
		public void onFailure(Integer code, String msg)
		{
			fragment.showQuitConfirm().onCommentFailed(fragment.currentFeed, code, msg);
		}
	}

	/**
	 * The publish dialog starts in its loading state.
	 */
	private static class TrendsDialogShowListener implements DialogInterface.OnShowListener
	{
		private final StarEditFragment fragment;

		TrendsDialogShowListener(StarEditFragment fragment)
		{
			this.fragment = fragment;
		}

		@Override
		public void onShow(DialogInterface dialog)
		{
			// Each show resets the dialog to loading at 0 percent, so a reused dialog does not
			// keep the last feed's result.
			fragment.trendsDialog.setState(PubTrendsDialog.State.Loading);
			fragment.trendsDialog.setProgress(0);
		}
	}

	/**
	 * Closing the publish dialog ends the feed for the listener.
	 */
	private static class TrendsDialogDismissListener implements DialogInterface.OnDismissListener
	{
		private final StarEditFragment fragment;

		TrendsDialogDismissListener(StarEditFragment fragment)
		{
			this.fragment = fragment;
		}

		@Override
		public void onDismiss(DialogInterface dialog)
		{
			fragment.initHandler().onFeedFinished(fragment.currentFeed);
		}
	}

	/**
	 * The publish dialog's buttons: retry queues the feed again, cancelling stops the worker.
	 */
	private static class TrendsDialogListener implements PubTrendsDialog.Listener
	{
		private final StarEditFragment fragment;

		TrendsDialogListener(StarEditFragment fragment)
		{
			this.fragment = fragment;
		}

		@Override
		public void onCancel()
		{
			// Dismissing triggers TrendsDialogDismissListener, which reports onFeedFinished.
			fragment.trendsDialog.dismiss();
		}

		@Override
		public void onRetry()
		{
			// Queues the same currentFeed again, building a new task from its current content.
			// Nothing is queued when no worker exists yet.
			fragment.trendsDialog.setState(PubTrendsDialog.State.Loading);
			if (fragment.publishWorker != null)
				fragment.publishWorker.enqueueTask(fragment.currentFeed, 0);
		}

		@Override
		public void onSuccessConfirm()
		{
			fragment.trendsDialog.dismiss();
		}

		@Override
		public void onLoadingCancel()
		{
			// Stops the worker's current upload or send, then closes the dialog, which reports
			// onFeedFinished.
			if (fragment.publishWorker != null)
				fragment.publishWorker.cancelCurrentTask();
			fragment.trendsDialog.dismiss();
		}
	}
}
