/*
 * Shows one feed's detail screen. A header holds the post, its game source, its chat group, the
 * like and comment bar and the likers, and it sits above a paged list of comments and replies.
 * onCreate builds the header and list, then requestDetail sends a detail request. Its answer comes
 * back through requestHandler, fills the header via onDetailLoaded and starts comment paging via
 * requestMoreComments. New text comes from FeedCommentPanelActivity; handleCommentResult turns it
 * into a local comment or reply, shows it at once and publishes it through FeedManager.
 * replyTarget and replyIndex, set by tapping a row, decide which kind it becomes and where it is
 * placed.
 */
package com.tencent.gamejoy.ui.feed.detail;

import BelmeTec.TFeedCommentInfo;
import BelmeTec.TFeedContent;
import BelmeTec.TFeedDetailInfo;
import BelmeTec.TFeedGroupInfo;
import BelmeTec.TFeedInfo;
import BelmeTec.TFeedPraiseInfo;
import BelmeTec.TFeedReplyInfo;
import BelmeTec.TFeedSourceInfo;
import BelmeTec.TFeedUserInfo;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.Observer;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.ui.widget.BetterPopupWindow;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.feed.FeedManager;
import com.tencent.gamejoy.chat.ui.GroupMainActivity;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.richtext.RichTextBuilder;
import com.tencent.gamejoy.model.feed.BusinessFeedData;
import com.tencent.gamejoy.model.feed.CellChatGroup;
import com.tencent.gamejoy.model.feed.CellContent;
import com.tencent.gamejoy.model.feed.CellInfomation;
import com.tencent.gamejoy.model.feed.CellLikeInfo;
import com.tencent.gamejoy.model.feed.FeedDataConverter;
import com.tencent.gamejoy.model.feed.FeedVideoInfo;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.video.VideoInfo;
import com.tencent.gamejoy.protocol.business.FeedCommentDeleteRequest;
import com.tencent.gamejoy.protocol.business.FeedCommentRequest;
import com.tencent.gamejoy.protocol.business.FeedDetailRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.feed.FeedCommentPanelActivity;
import com.tencent.gamejoy.ui.feed.common.component.FeedChatGroup;
import com.tencent.gamejoy.ui.feed.common.component.FeedContent;
import com.tencent.gamejoy.ui.feed.common.component.FeedOperation;
import com.tencent.gamejoy.ui.feed.common.component.FeedTitle;
import com.tencent.gamejoy.ui.feed.common.component.FeedView;
import com.tencent.gamejoy.ui.feed.praise.PraiseActivity;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.gamejoy.ui.global.widget.text.TextCell;
import com.tencent.gamejoy.ui.video.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TextWatcher and View.OnClickListener with empty bodies, and onNotify does nothing.
 * The working entry points are the list listeners, onFeedElementClick and the two popup menus.
 */
public class FeedDetailActivity extends TActivity implements TextWatcher, View.OnClickListener, Observer, FeedView.OnFeedElementClickListener{
	private LinearLayout headerView;
	ListView commentListView;
	private FeedTitle feedTitleView;
	private FeedContent feedContentView;
	private FeedChatGroup chatGroupView;
	private LinearLayout gameNameLayout;
	private TextView gameNameView;
	private TextView playTimeView;
	private FeedOperation operationView;
	private LinearLayout praiseLayout;
	private View commentBottomLayout;
	private View commentMask;
	private long selfUin;
	private FeedDetailRequest detailRequest;
	FeedCommentRequest commentRequest;
	/**
	 * The comment or reply most recently built by handleCommentResult. It is either a
	 * TFeedCommentInfo or a FeedReplyInfo, or null when no self user info was available.
	 */
	private Object pendingComment;
	FeedDetailCommentAdapter commentAdapter;
	/**
	 * Read from the "FEEDID" extra in onCreate. It stays 0 when the intent carries no extras, and
	 * every request, like, delete and publish call uses it.
	 */
	long feedId;
	private TFeedInfo feedInfo;
	/**
	 * Row the next written text answers: a TFeedCommentInfo or FeedReplyInfo from the list, or
	 * null for a top-level comment. replyIndex is its adapter position, and -1 means append at the
	 * end.
	 */
	Object replyTarget;
	int replyIndex = -1;
	/**
	 * Size of the local praiser list, recomputed by refreshPraiseView. praiseLayout's click
	 * handler passes it to PraiseActivity and ignores the click while it is 0.
	 */
	int praiseCount;
	/**
	 * Passed to the comment adapter and to every FeedManager call. It defines no handleMessage, so
	 * messages posted to it are not processed here.
	 */
	private Handler feedHandler = new Handler();
	/**
	 * Shared by the praiser text and the comment adapter. Every cell kind it accepts ends in
	 * openPersonCenter with the cell's uin.
	 */
	private CellTextView.OnCellClickListener cellClickListener = new CellTextView.OnCellClickListener() {
		
		@Override
		public void onCellClick(TextCell cell, View cellView) {
			// A user-name cell carries the user's uin (RichTextBuilder.buildUserLink).
			Object celldata = cell.getData();
			if ( celldata instanceof TFeedPraiseInfo ){
				Long ori_uin = ((TFeedPraiseInfo)celldata).praiserInfo.uin;
				long uin = ori_uin.longValue();
				openPersonCenter(uin);
			}else if ( celldata instanceof TFeedUserInfo ){
				Long ori_uin = ((TFeedUserInfo)celldata).uin;
				long uin = ori_uin.longValue();
				openPersonCenter(uin);
			}else if ( celldata instanceof Long ){
				openPersonCenter(((Long) celldata).longValue());
			}
		}

		@Override
		public boolean onCellLongClick(View view, CellTextView.OnTextOperater textOperater) {
			return false;
		}
	};
	
	/**
	 * Builds the rich text for the likers line, one user link per praiser, using separator between
	 * entries. Null entries are skipped before any separator is added, so [A, null, B] gives "A ,
	 * B" with the " , " separator. A null or empty list yields "".
	 */
	public String joinPraiserNames( List<TFeedPraiseInfo> praiseInfos, String separator ){
		StringBuilder value = new StringBuilder();
		if(praiseInfos==null||praiseInfos.size()<=0){
			return "";
		}
		final int size = praiseInfos.size();
		for (int i = 0; i < size; i++) {
			TFeedPraiseInfo feedPraiseInfo = praiseInfos.get(i);
			if (feedPraiseInfo == null)
				continue;
			TFeedUserInfo feedUserInfo = feedPraiseInfo.praiserInfo;
			if (feedUserInfo != null)
				value.append(RichTextBuilder.buildUserLink(feedUserInfo.uin, feedUserInfo.nickName));
			if (i < size - 1)
				value.append(separator);
		}
		return value.toString();
	}
	
	/**
	 * Shows a just-written comment or reply before the server confirms it. The adapter gets a
	 * fresh copy of its list with the item added, is notified, and the list then scrolls to the
	 * new row.
	 */
	private void addLocalItem(Object object){
		if (object == null)
			return;
		
		List<Object> datas = new ArrayList<Object>();
		if(commentAdapter.getDatas()!=null)
			datas.addAll(commentAdapter.getDatas());		
		
		int position = -1;
		// For a reply, the item goes after the tapped row and its replies, just before the next
		// top-level comment. For [C0, R0a, C1] with replyIndex 0, the scan stops at index 2,
		// giving [C0, R0a, new, C1]. If no later comment exists the scan ends at dataSize and the
		// item is appended.
		if (replyTarget != null && replyIndex != -1) {
			int dataSize = datas.size();
			int index = replyIndex + 1;
			for (; index < dataSize; index++) {
				Object item = datas.get(index);
				if (item instanceof TFeedCommentInfo) //ensure it is comment item
					break;
			}			
			datas.add(index, object);
			position = index;
		} else {
			datas.add(object);
			position = datas.size() - 1;
		}
		
		commentAdapter.setDatas(datas);
		commentAdapter.notifyDataSetChanged();
		
		// Adapter positions exclude the feed header while ListView positions include it, so the
		// header count is added back before scrolling.
		if (position != -1 && position < commentAdapter.getCount())
			scrollToPosition(position + commentListView.getHeaderViewsCount());
	}
	
	/**
	 * Posting to the list defers the scroll until after the pending layout from
	 * notifyDataSetChanged, so the new row exists when the scroll starts.
	 */
	private void scrollToPosition(final int position){
		commentListView.post(new Runnable() {
			
			@Override
			public void run() {
				commentListView.smoothScrollToPositionFromTop(position, 0);
			}
		});
	}
	
	/**
	 * Drops the row at the given adapter position from a copy of the data; -1 leaves the data
	 * unchanged but still refreshes. It is called right after the delete request is sent, without
	 * waiting for the server's answer.
	 */
	private void removeItem(int position){
		List<Object> datas = new ArrayList<Object>();
		if(commentAdapter.getDatas()!=null)
			datas.addAll(commentAdapter.getDatas());
		if (position != -1)
			datas.remove(position);
		commentAdapter.setDatas(datas);
		commentAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Builds the local object for new text from the signed-in user's profile. The result is a
	 * TFeedCommentInfo when there is no reply target or the target is the user's own post,
	 * otherwise a FeedReplyInfo. It returns null when no self user info is available, and
	 * addLocalItem then ignores it.
	 */
	private Object buildLocalComment(String content){
		Object object = null;
		BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo(null);
		if (userInfo != null) {
			String userImage = userInfo.getAvatarUrl();
			String nickName = userInfo.getNickName();
			// Bit 1 marks a blue VIP and bit 2 a red VIP, so a user with both gets flag 3.
			int flag = 0;
			if(userInfo.isBlueVip())
				flag |= 1;
			if(userInfo.isRedVip())
				flag |= 2;
			TFeedUserInfo feedUserInfo = new TFeedUserInfo(selfUin, flag, userImage, nickName);
			if (replyTarget != null) {
				TFeedReplyInfo replyInfo = new TFeedReplyInfo();
				replyInfo.replyerInfo = feedUserInfo;
				replyInfo.content = content;
				replyInfo.createTime = (int) (System.currentTimeMillis() / 1000);
				if (replyTarget instanceof TFeedCommentInfo) {
					TFeedUserInfo commentUserInfo = ((TFeedCommentInfo) replyTarget).commentUserInfo;
					// Answering one's own comment is turned into a plain comment. replyIndex is
					// reset to -1 so addLocalItem appends it instead of nesting it.
					if (commentUserInfo != null && commentUserInfo.uin == selfUin) {
						object = buildCommentInfo(feedUserInfo, content);
						replyIndex = -1;
					} else {
						replyInfo.aterInfo = commentUserInfo;
						// Replying to a comment: replyId 0, with the parent's commentId carried on
						// the wrapper. handleCommentResult sends these two values to publishReply.
						replyInfo.replyId = 0;
						object = new FeedReplyInfo(replyInfo, ((TFeedCommentInfo) replyTarget).commentId);
					}
				} else if (replyTarget instanceof FeedReplyInfo) {
					TFeedUserInfo replyUserInfo = ((FeedReplyInfo) replyTarget).replyInfo.replyerInfo;
					if (replyUserInfo != null && replyUserInfo.uin == selfUin) {
						object = buildCommentInfo(feedUserInfo, content);
						replyIndex = -1;
					} else {
						replyInfo.aterInfo = replyUserInfo;
						// Replying to a reply: that reply's replyId is copied and the wrapper's
						// commentId is 0, the reverse of the comment case.
						replyInfo.replyId = ((FeedReplyInfo) replyTarget).replyInfo.replyId;
						object = new FeedReplyInfo(replyInfo, 0);
					}
				}
			} else{
				object = buildCommentInfo(feedUserInfo, content);
				replyIndex = -1;
			}
		}
		return object;
	}
	
	private Object buildCommentInfo(TFeedUserInfo feedUserInfo, String content){
		TFeedCommentInfo commentInfo = new TFeedCommentInfo();
		commentInfo.commentUserInfo = feedUserInfo;
		commentInfo.content = content;
		commentInfo.createTime = (int) (System.currentTimeMillis() / 1000);
		return commentInfo;
	}
	
	/**
	 * Opens the comment input screen under request code 1, which onActivityResult matches to pick
	 * up the typed text.
	 */
	final void onInviteDismissed(){
		startActivityForResult(new Intent(this, FeedCommentPanelActivity.class), 1);
		MainLogicCtrl.statics.reportEventWithValue(1067, 1);
	}
	
	/**
	 * Receives the answers of the detail, comment-page and comment-delete requests, which are all
	 * created with this handler.
	 */
	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msgObj) {
			super.handleMessage(msgObj);
			// Detail and comment responses are told apart by the codes their requests send: 8602/8607
			// detail, 8603/8608 comments, 8604 a deleted comment (a failed delete sends nothing).
			if (msgObj.what == 8602 || msgObj.what == 8607) {
				// Comments are paged only after the detail arrives, so the list is never filled
				// while the header is still hidden. The loading indicator is hidden on success and
				// on failure.
				if (msgObj.what == 8602) {
					onDetailLoaded(detailRequest.getRspFeedInfo());
					requestMoreComments();
				}
				hideLoading();
			} else if (msgObj.what == 8603 || msgObj.what == 8608) {
				if (msgObj.what == 8603) {
					// Paging is re-enabled on success and on failure alike, because
					// requestMoreComments cleared the flag before sending.
					commentRequest.setCanLoadMore(true);
					List<TFeedCommentInfo> lastFeedComments = commentRequest.getRspFeedComments();
					if (lastFeedComments != null
							&& lastFeedComments.size() > 0) {
						commentAdapter.addDatas(lastFeedComments);
						commentAdapter.setDatas(commentRequest.getFeedComments());
						commentAdapter.notifyDataSetChanged();
					}
				} else {
					commentRequest.setCanLoadMore(true);
					showToastRes(R.string.network_is_not_available);
				}
			} else if (msgObj.what == 8604) {
				if (msgObj.what == 8604) {
					showToastRes(R.string.feed_detail_menu_delete_success);
				} else {
					showToastRes(R.string.feed_detail_menu_delete_fail);
				}
			}
		}
	};
	
	/**
	 * Sends the delete for one comment, or for one reply when replyId is nonzero. The handler only
	 * shows a toast for the answer; the row itself is removed by the caller.
	 */
	private void deleteComment(long commentId, long replyId){				
		FeedCommentDeleteRequest request = new FeedCommentDeleteRequest(requestHandler, feedId, commentId, replyId);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}
	
	/**
	 * Fills the header from the server's detail. A null detail, feedInfo or converted feed data
	 * returns early and leaves the list and input bar hidden, as onCreate set them. The praiser
	 * line is refreshed last, after feedInfo is stored, because refreshPraiseView reads it.
	 */
	void onDetailLoaded(TFeedDetailInfo detailInfo){
		if (detailInfo == null)
			return;
		
		feedInfo = detailInfo.feedInfo;						
		BusinessFeedData feedData = FeedDataConverter.toFeedData(feedInfo);
		if (feedData == null || feedInfo == null) {
			return;
		}
		
		commentListView.setVisibility(View.VISIBLE);
		commentBottomLayout.setVisibility(View.VISIBLE);
		
		feedTitleView.setUser(feedData.user);
		feedTitleView.setFeedDeviceInfo(feedData.getCellCommonInfo().sourcePhone);
		feedTitleView.setFeedPostTime(feedData.getCellCommonInfo().feedTime);
		feedTitleView.setShowDetailTime(true); // controls show detail of posted time
		feedTitleView.setFeedData(feedData);
		feedTitleView.activate();
		
		CellContent cellContent = feedData.cellContent;
		if(null!=cellContent){
			feedContentView.setSummary(cellContent.summary);
			feedContentView.setPictureItems(cellContent.pictures);
			feedContentView.setVideoInfo(cellContent.video);
		}
		
		CellInfomation cellInfomation = feedData.infomation;
		if(null!=cellInfomation){
			feedContentView.setLeftThumbSummary(cellInfomation.summary);
			feedContentView.setLeftThumbTitle(cellInfomation.title);
			feedContentView.setLeftThumbUrl(cellInfomation.picUrl);
		}
		feedContentView.setFeedData(feedData);
		feedContentView.activate();
		
		TFeedContent feedContent = feedInfo.content;
		if(null!=feedContent){
			TFeedSourceInfo sourceinfo = feedContent.feedSourceInfo;
			if(null!=sourceinfo){
				String gamename = sourceinfo.sourceName;
				String playtime = sourceinfo.sourceDesc;
				// The game row appears only for a name with visible characters, and the play time
				// is set only inside that branch.
				if( gamename!=null && gamename.trim().length()>0 ){
					gameNameLayout.setVisibility(View.VISIBLE);
					gameNameView.setText(gamename);
					if(playtime!=null)
						playTimeView.setText(playtime);
				}
			}
			
			//feed中的讨论组信息
			Object obTFeedGroupInfo = (TFeedGroupInfo)FeedDataConverter.decodeStruct(TFeedGroupInfo.class, (byte[]) feedContent.multiPreviewInfo.get(Integer.valueOf(5)));
			if(null!=obTFeedGroupInfo) {
			    final TFeedGroupInfo groupInfo = (TFeedGroupInfo)obTFeedGroupInfo;
			    if(!TextUtils.isEmpty(groupInfo.groupName) && groupInfo.groupId > 0){
			        chatGroupView.setVisibility(View.VISIBLE);
			        
			        final CellChatGroup chatGroup = FeedDataConverter.toChatGroup(groupInfo);
			        chatGroupView.setChatGroup(chatGroup);
			        chatGroupView.activate();
			    }
            }
			
		}
		
		operationView.setUser(feedData.user);
		operationView.setFeedData(feedData);
		CellLikeInfo cellLikeInfo = feedData.cellLikeInfo;
		// A feed without like info shows as not liked.
		boolean isPraied = cellLikeInfo!=null?cellLikeInfo.isLiked: false;
		operationView.setLiked(isPraied);
		operationView.activate();
		refreshPraiseView();
	}
	
	
	
	/**
	 * Mirrors a like or unlike in the local praiser list and the feed's praiseCount without
	 * reloading the detail. It does nothing until the detail has loaded or when no self user info
	 * exists.
	 */
	private void updatePraiseState( boolean praied_me ){
		
		BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo(null);
		if (feedInfo == null || userInfo == null)
			return;
		
		ArrayList<TFeedPraiseInfo> praiseInfos = feedInfo.feedPraiseInfos;
		if (praiseInfos == null) {
			praiseInfos = new ArrayList<TFeedPraiseInfo>();
			feedInfo.feedPraiseInfos = praiseInfos;
		}
		boolean removed = false;
		if ( !praied_me ){
			// Only the first entry with selfUin is removed. The break right after remove stops the
			// for-each before its iterator advances over the changed list. praiseCount drops only
			// when an entry was found.
			for(TFeedPraiseInfo _info:praiseInfos){
				Long _uin = _info.praiserInfo.uin;
				if ( _uin.longValue() == selfUin ){
					praiseInfos.remove(_info);
					removed = true;
					break;
				}
			}
			if ( removed )
				feedInfo.praiseCount--;
		}else{
			String nickName = userInfo.getNickName();
			TFeedPraiseInfo praiseInfo = new TFeedPraiseInfo();
			TFeedUserInfo feedUserInfo = new TFeedUserInfo();
			feedUserInfo.uin = selfUin;
			feedUserInfo.nickName = nickName;
			praiseInfo.praiserInfo = feedUserInfo;
			praiseInfos.add(praiseInfo);
			feedInfo.praiseCount++;
		}
		
		refreshPraiseView();
	}

	/**
	 * Redraws the likers line from feedInfo.feedPraiseInfos and stores its size in praiseCount.
	 * Above 10000 it shows whole ten-thousands, so 25000 becomes 2 with the 万 suffix. From 6 to
	 * 10000 it shows the plain count, and up to 5 it shows clickable names.
	 */
	private void refreshPraiseView() {
		if(null==feedInfo)
			return;
		ArrayList<TFeedPraiseInfo> praiseInfos = feedInfo.feedPraiseInfos;
		if(null==praiseInfos)
			return;
		praiseCount = praiseInfos.size();
		if (praiseCount > 0) {
			praiseLayout.setVisibility(View.VISIBLE);
			headerView.findViewById(R.id.feed_detail_praise_line).setVisibility(View.VISIBLE);
			
			CellTextView praiseContentView = (CellTextView)headerView.findViewById(R.id.feed_detail_praise_man);
			praiseContentView.setOnCellClickListener(cellClickListener);
			praiseContentView.setVisibility(View.VISIBLE);     
			int praisecount = praiseInfos.size();
			final int color = getResources().getColor(R.color.feed_user_name);
			if(praisecount>10000){
				praiseContentView.setText((praisecount/10000 )+ "万人已赞");
				praiseContentView.setTextColor(color);
			}else if ( praisecount > 5 ){
				praiseContentView.setText( praisecount + "人已赞");
				praiseContentView.setTextColor(color);
			}else{
				praiseContentView.setRichText( joinPraiserNames ( praiseInfos, " , " ), color);
			}
		} else {
			praiseLayout.setVisibility(View.GONE);
			headerView.findViewById(R.id.feed_detail_praise_line).setVisibility(View.GONE);
		}
	}
	
	/**
	 * Long-press menu for one comment or reply row. It copies the text and, for the user's own
	 * confirmed items, deletes it.
	 */
	@SuppressLint("NewApi")
	public class ContextMenu extends BetterPopupWindow implements View.OnClickListener{
		private int position;
		private long commentId;
		private long replyId;
		private String content;
		private Object target;
		boolean isOwner;
		
		/**
		 * position is the adapter position, already adjusted for the header, that removeItem will
		 * drop. A reply takes its commentId from the wrapper, which is 0 for locally built replies
		 * to replies.
		 */
		public ContextMenu(View anchor, Object target, int position) {
			super(anchor);
			this.target = target;
			this.position = position;
			if (target != null) {
				if (target instanceof TFeedCommentInfo) {
					TFeedCommentInfo commentInfo = (TFeedCommentInfo)target;
					commentId = commentInfo.commentId;
					replyId = 0;
					content = commentInfo.content;
					if (commentInfo.commentUserInfo.uin == selfUin)
						isOwner = true;
				} else if (target instanceof FeedReplyInfo) {
					TFeedReplyInfo replyInfo = ((FeedReplyInfo)target).replyInfo;
					commentId = ((FeedReplyInfo)target).commentId;
					replyId = replyInfo.replyId;
					content = replyInfo.content;
					if (replyInfo.replyerInfo.uin == selfUin)
						isOwner = true;
				}
			}
			setContentView(R.layout.feed_detail_context_menu);
			
			findView(R.id.feed_detail_copy_item).setOnClickListener(this);
			View deleteItem = findView(R.id.feed_detail_delete_item);
			// Delete is offered only to the author, only when commentId is nonzero and, for a
			// reply, only when replyId is nonzero. Locally added items that the server has not
			// yet assigned an id stay non-deletable.
			if (isOwner && commentId != 0 && !(target instanceof FeedReplyInfo && replyId == 0))
				deleteItem.setOnClickListener(this);
			else {
				findView(R.id.feed_detail_diveline).setVisibility(View.GONE);
				deleteItem.setVisibility(View.GONE);
			}
		}

		@Override
		protected void onCreate() {
			super.onCreate();
		}

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.feed_detail_copy_item) {
				ClipboardManager clipboard = (ClipboardManager) FeedDetailActivity.this
						.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(content);
				dismiss();
			} else if (v.getId() == R.id.feed_detail_delete_item) {
				deleteComment(commentId, replyId);
				removeItem(position);
			}
			dismiss();
		}
	};
	
	/**
	 * Popup behind the feed's "more" button; its only item deletes the whole feed.
	 */
	public class MoreOperationMenu extends BetterPopupWindow implements View.OnClickListener{
		private BusinessFeedData feedData;
		public MoreOperationMenu(View anchor, BusinessFeedData feedData) {
			super(anchor);
			this.feedData = feedData;
		}

		@Override
		protected void onCreate() {
			super.onCreate();
			setContentView(R.layout.gamefeed_operation_more);
			findView(R.id.feed_delete_item).setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.feed_delete_item && feedData!=null) {
				// The activity finishes right after the delete is sent, without waiting for its
				// answer.
				FeedManager.getInstance().deleteFeed(FeedManager.FeedType.ACTIVE_FEEDS_ALL, selfUin, selfUin, feedHandler, String.valueOf(feedId) );
				finish();
			}
			dismiss();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feed_detail);
		// extras.getLong returns 0 when "FEEDID" is absent.
		Bundle extras = getIntent().getExtras();
		if ( extras != null ){
			feedId = extras.getLong("FEEDID");
		}
		setTitleText("详情");
		
		commentListView = (ListView) findViewById(R.id.feed_detail_commentlist);
		
		headerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.feed_detail_head, null);
		commentListView.addHeaderView(headerView);
		
		// The adapter holds comments and replies only. The header is added to the ListView before
		// the adapter is set, so list positions are offset by the header count.
		commentAdapter = new FeedDetailCommentAdapter(feedHandler, cellClickListener);
		commentListView.setAdapter(commentAdapter);
		commentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				position -= commentListView.getHeaderViewsCount(); // the list's positions count the feed's header
				Object item = commentAdapter.getItem(position);
				if (item instanceof TFeedCommentInfo) {
					TFeedUserInfo userInfo = ((TFeedCommentInfo) item).commentUserInfo;
					replyIndex = position; // record reply position, may be used when reply item added to the list
					// Tapping one's own comment clears replyTarget, so the text becomes a new
					// top-level comment. replyIndex is still recorded but is reset by
					// buildLocalComment.
					if (userInfo.uin == selfUin)
						replyTarget = null;
					else
						replyTarget = item;
					onInviteDismissed();
				} else if (item instanceof FeedReplyInfo) {
					TFeedReplyInfo replyInfo = ((FeedReplyInfo) item).replyInfo;
					replyIndex = position;
					if (replyInfo.replyerInfo.uin == selfUin)
						replyTarget = null;
					else
						replyTarget = item;
					onInviteDismissed();
				}
			}
		});
		
		commentListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				position -= commentListView.getHeaderViewsCount();
				// Only comment and reply rows get a menu. true is returned for every row, so a
				// long press never also fires a click.
				Object item = commentAdapter.getItem(position);
				if (item instanceof TFeedCommentInfo || item instanceof FeedReplyInfo) {
					ContextMenu menu = new ContextMenu(view, item, position);
					menu.showLikePopDownMenu();
				}
				return true;
			}
		});

		feedTitleView = (FeedTitle) headerView.findViewById(R.id.feed_detail_feedtitle);
		feedTitleView.setOnFeedElementClickListener(this);

		feedContentView = (FeedContent) headerView.findViewById(R.id.feed_detail_feedcontent);
		feedContentView.setOnFeedElementClickListener(this);
		
		gameNameLayout = (LinearLayout) headerView.findViewById(R.id.feed_detail_gamename_playtime_layout);
		gameNameView = (TextView) gameNameLayout.findViewById(R.id.feed_detail_gamename);
		playTimeView = (TextView) gameNameLayout.findViewById(R.id.feed_detail_playtime);
		
		chatGroupView = (FeedChatGroup) headerView.findViewById(R.id.feed_detail_feedchatgroup);
		chatGroupView.setOnFeedElementClickListener(this);
		
		operationView = (FeedOperation) headerView.findViewById(R.id.feed_detail_feedoperation);
		operationView.setOnFeedElementClickListener(this);
		
		praiseLayout = (LinearLayout)headerView.findViewById(R.id.feed_detail_praise);  //点赞的用户列表
		praiseLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if ( praiseCount>0 ){
					PraiseActivity.start(FeedDetailActivity.this, feedId, praiseCount); 
				}
			}
		});
		
		// Loads the next comment page when scrolling stops with the last row visible. With one
		// header and 20 comments there are rows 0 to 20, and lastVisibleItem 20 gives 20 + 1 ==
		// 21, which triggers the load.
		commentListView.setOnScrollListener( new AbsListView.OnScrollListener() {
			
			private int lastVisibleItem;
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					if (lastVisibleItem + 1 == commentAdapter.getCount() + commentListView.getHeaderViewsCount()) {
						requestMoreComments();
					} 
					break;
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
			}
		});
		
		commentBottomLayout = findViewById(R.id.feed_comment_bottom_layout);
		commentMask = findViewById(R.id.feed_comment_mask);
		commentMask.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// consumes the click so it does not reach the views below the mask
			}
		});
		
		// selfUin must be set before any request or click handler compares uins against it.
		BusinessUserInfo self_info = MainLogicCtrl.userInfoService.getSelfUserInfo(null);
		selfUin = self_info.getUin();
		
		// The list and input bar stay hidden until onDetailLoaded shows them, so an empty or
		// failed detail never shows an empty comment section.
		commentListView.setVisibility(View.GONE);
		commentBottomLayout.setVisibility(View.GONE);
		
		requestDetail();
	}
	
	@Override
	public boolean hasTitlebar() {     
		return true;
	}
	
	@Override
	protected ToolbarStyle getToolbarStyle(){
		return ToolbarStyle.SUB_ACTIVITY;
	}
	
	@Override
	public void onNotify(Event event) {
	}
	
	/**
	 * 跳转到详情页
	 * @param context
	 * @param feedId
	 */
	public static void start(Context context,long feedId) {
		Intent intent = new Intent(context, FeedDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putLong("FEEDID", feedId);
		intent.putExtras(bundle);
		// FLAG_ACTIVITY_NEW_TASK also lets callers start this screen from a context that is not an
		// Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 把详情页面放到另外一个 task 中去
		context.startActivity(intent);
	}
	
	private void requestDetail() {
		if (detailRequest == null) {
			detailRequest = new FeedDetailRequest(requestHandler, feedId);
		}
		showLoading();
		GameJoyProtocolManager.getInstance().sendRequest(detailRequest);
	}
	
	/**
	 * Sends the next comment page only when the request reports more pages and no page is in
	 * flight. The flag is cleared before sending so scroll events during the request do not send
	 * it twice. The request object is reused across pages.
	 */
	final void requestMoreComments() {
		if (commentRequest == null) {
			commentRequest = new FeedCommentRequest(requestHandler, feedId);
		}
		if (commentRequest.getHasNextPage() && commentRequest.getCanLoadMore()) {
			commentRequest.setCanLoadMore(false);
			GameJoyProtocolManager.getInstance().sendRequest(commentRequest);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainLogicCtrl.statics.reportEvent(305);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();

	}

	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		
		
	}
	
	private void onPanelClosed(){
		
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			// The typed text is used only when the input screen returns RESULT_OK; a cancel adds
			// and sends nothing.
			if (resultCode == RESULT_OK)
				handleCommentResult(data);
			onPanelClosed();
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;

		}
	}
	
	/**
	 * The local row is built and shown first, then the server call is chosen by the built type.
	 * The type can differ from the tap: replying to oneself yields a comment. The text comes from
	 * the "user_input" extra.
	 */
	private void handleCommentResult(Intent data) {
		if (data != null) {
			String comment = data.getStringExtra("user_input");
			pendingComment = buildLocalComment(comment);
			addLocalItem(pendingComment);
			if (pendingComment instanceof TFeedCommentInfo) {
				FeedManager.getInstance().publishComment(FeedManager.FeedType.ACTIVE_FEEDS_ALL, selfUin, selfUin, feedHandler, String.valueOf(feedId), comment);
			} else if (pendingComment instanceof FeedReplyInfo) {
				long commentId = ((FeedReplyInfo)pendingComment).commentId;
				long replyId = ((FeedReplyInfo)pendingComment).replyInfo.replyId;
				FeedManager.getInstance().publishReply(FeedManager.FeedType.ACTIVE_FEEDS_ALL, selfUin, selfUin, feedHandler, String.valueOf(feedId), commentId, replyId, comment);
			}
		}
	}
	/**
	 * 跳转到个人中心
	 * @param ori_uin
	 */
	void openPersonCenter(Long ori_uin){
		// -1 marks a user that cannot be opened and is ignored.
		if(ori_uin.longValue() == -1L)
			return;
		long mUin = ori_uin.longValue();
		PersonCenterActivity.start(this,mUin);
		MainLogicCtrl.statics.reportEventWithValue(2005, 1);
	}
	
	/**
	 * Hook for the left thumbnail element; does nothing here.
	 * @param v
	 * @param feedData
	 */
	protected void openLeftThumb(View v ,BusinessFeedData feedData){}
	
	/**
	 *  赞一个动态
	 * @param v
	 * @param feedData
	 */
	private void onPraiseClicked(View v,BusinessFeedData feedData){
		// The like state flips locally first; praied is the new state, and its negation is what
		// likeFeed receives. Without like info praied stays false, so the praiser list is treated
		// as an unlike.
		boolean praied = false;
		CellLikeInfo cellLikeInfo = feedData.cellLikeInfo;
		if(null!=cellLikeInfo){
			cellLikeInfo.isLiked = !cellLikeInfo.isLiked;
			praied = cellLikeInfo.isLiked;
		}
		FeedManager.getInstance().likeFeed(FeedManager.FeedType.ACTIVE_FEEDS_ALL, selfUin, selfUin, feedHandler, String.valueOf(feedId), !praied );
		operationView.setLiked(praied);
		MainLogicCtrl.statics.reportEventWithValue(1066, 1);
		operationView.activate();
		updatePraiseState(praied);
	}

	@Override
	public void onFeedElementClick(View view, FeedView.FeedElement feedElement,
			Object element_data) {
		// element_data's type depends on the element: a Long uin for avatar and names,
		// BusinessFeedData for thumb, praise and more, CellChatGroup for the chat group,
		// FeedVideoInfo for video.
		switch (feedElement) {
		case USER_AVATAR:
		case FRIEND_NICKNAME:
		case USER_NICKNAME:
			Long ori_uin = (Long)element_data;
			openPersonCenter(ori_uin);
			break;
		case LEFT_THUMB:
			BusinessFeedData feedData = (BusinessFeedData)element_data;
			openLeftThumb(view,feedData);
			break;
		case COMMENT_BUTTON:
			// The comment button always writes a top-level comment, so any reply target left from
			// an earlier row tap is cleared.
			replyTarget=null;
			onInviteDismissed();
			break;
		case PRAISE_BUTTON:
			feedData = (BusinessFeedData)element_data;
			onPraiseClicked(view,feedData);
			break;
		case MORE_OPERATION:
			feedData = (BusinessFeedData)element_data;
			MoreOperationMenu menu = new MoreOperationMenu(view, feedData);
			menu.showLikePopDownMenu();
			break;
		case CHAT_GROUP:
		    CellChatGroup chatGroup = (CellChatGroup)element_data;
			openChatGroup(chatGroup);
			break;
		case VIDEO:
		    FeedVideoInfo videoInfo = (FeedVideoInfo)element_data;
		    playVideo(videoInfo);
		    MainLogicCtrl.statics.reportEventWithValue(1065, 1);
		    break;
		default:
			break;
		}
	}
	
	private void openChatGroup(CellChatGroup chatGroup) {
		// A null group or non-positive id opens nothing.
		if (chatGroup == null || chatGroup.groupId <= 0L)
            return;
		GroupMainActivity.start(this, chatGroup.groupId, -1, null, null);
    }
	
	/**
     * 播放视频
     * @param feedVideoInfo
     */
    private void playVideo(FeedVideoInfo feedVideoInfo) {
        startVideoPlayer(feedVideoInfo);
    }
    
    /**
     * 开始视频播放activity
     */
    private void startVideoPlayer(FeedVideoInfo feedVideoInfo) {
        // Nothing is played when the feed video cannot be converted to a VideoInfo.
        VideoInfo videoInfo = FeedVideoInfo.toVideoInfo(feedVideoInfo);
        if (videoInfo != null) {
            VideoPlayerActivity.start(this, videoInfo);
        }
    }
}
