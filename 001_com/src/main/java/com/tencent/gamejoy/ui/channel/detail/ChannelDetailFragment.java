/*
 * Shows one topic as a single list built from three modules (detail, praise list, comment list),
 * with a bottom panel for writing comments and liking. The topic id comes from the activity's
 * intent. Before the view is built, onCreate looks for a cached detail in the local database, and
 * the result, hasLocalData, later decides whether a load animation plays. Modules report back
 * through callbacks such as onFeedChanged, onItemStateChanged and onReplyAdded. These keep
 * commentCount and the shared feed current and pass state on to the other modules. Comments are
 * published through ChannelResourcePubManager and likes are queued in PraiseHelper. Server replies
 * come back by action id to onRequestSuccess and onRequestFailed, which update the hint, the
 * counts and the lists.
 */
package com.tencent.gamejoy.ui.channel.detail;

import PindaoProto.TCancelPraisePindaoTopicRsp;
import PindaoProto.TPindaoPublishRsp;
import PindaoProto.TPraisePindaoTopicRsp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.detail.ChannelDetailManager;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;
import com.tencent.gamejoy.business.channel.publish.ChannelResourcePubManager;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.channel.ChannelPublishInfo;
import com.tencent.gamejoy.protocol.business.ChannelPublishRequest;
import com.tencent.gamejoy.ui.base.ListModuleFragmentEx;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.detail.animations.ChannelDetailLoadAnimationAdapter;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelCommentListData;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelDetailData;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelPraiseData;
import com.tencent.gamejoy.ui.channel.detail.interfaces.IUpdateCommentStateInterface;
import com.tencent.gamejoy.ui.channel.detail.interfaces.IUpdatePraiseListInterface;
import com.tencent.gamejoy.ui.channel.detail.interfaces.IUpdateStateInterface;
import com.tencent.gamejoy.ui.channel.detail.interfaces.UpdateChannelPraiseActionOBservable;
import com.tencent.gamejoy.ui.channel.detail.modules.ChannelCommentListUIModuleI;
import com.tencent.gamejoy.ui.channel.detail.modules.ChannelDetailInfoModule;
import com.tencent.gamejoy.ui.channel.detail.modules.ChannelPraiseListUIModuleI;
import com.tencent.gamejoy.ui.channel.information.ChannelMedalDisplayActivity;
import com.tencent.gamejoy.ui.channel.praise.PraiseHelper;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.global.widget.ChannelDetailCommentPanel;
import com.tencent.gamejoy.ui.global.widget.GameJoyCommentPanel;
import com.tencent.gamejoy.ui.imagevalidate.ImageValidateHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道详情fragment,包含三个子模块:详情模块,点赞列表模块,评论列表模块
 */

public class ChannelDetailFragment extends ListModuleFragmentEx implements View.OnClickListener, IUpdateStateInterface,
		GameJoyCommentPanel.CommentPanelListener {
	private View rootView;
	private PullToRefreshListView listView;

	ChannelDetailCommentPanel commentPanel;
	private long topicId;

	private List<UIModule<? extends ListAdapter>> modules;
	private IUpdatePraiseListInterface praiseListUpdater;
	private IUpdateCommentStateInterface commentStateUpdater;
	/**
	 * Kept in step from three places: the comment module's item count (onItemStateChanged),
	 * relative offsets (onCommentCountChanged) and a successful publish. It drives the input hint.
	 */
	private int commentCount;
	private boolean liked = false;// 本地点赞状态
	/**
	 * Null until onFeedChanged. The activity's more button, the master bar and the like handling
	 * all read it, so each use checks for null.
	 */
	public ChannelFeed feed;

	/**
	 * True only when at least one cached ChannelDetailData row exists for this topic. When set,
	 * showCommentPanel plays the load animation.
	 */
	private boolean hasLocalData = false;

	View masterView;
	/**
	 * While true, onBackRequested does nothing.
	 */
	boolean handledBack = false;

	// 状态同步负责人
	private UpdateChannelPraiseActionOBservable praiseObservable = new UpdateChannelPraiseActionOBservable();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra gives -1, and that value is then used for the local query and for all
		// three modules.
		topicId = this.getActivity().getIntent().getLongExtra("topic_id", -1);

		praiseObservable.notifyNormal(4, topicId);

		setRefreshMode(1);

		// Runs synchronously before the view exists, so hasLocalData is already set by the time a
		// load completes and reaches showCommentPanel.
		queryLocalDetail();// 查询本地详情数据
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// rootView is kept when the view is recreated, so the list and the panel are configured
		// only once. The modules below are rebuilt on every call.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.activity_channel_detail, null);
			listView = (PullToRefreshListView) rootView.findViewById(R.id.channel_listview);
			listView.setMode(3);
			listView.setDefaultEmptyMessage(DLApp.getAppContext().getString(R.string.notifycenter_noresult));
			listView.getRefreshableView().setSelector(android.R.color.transparent);// 设置ListView点击列表时没有背景
			listView.getRefreshableView().setWillNotCacheDrawing(true);
			listView.setAutoLoadMore(true, 10);
			listView.setRefreshing(true);
			listView.setEmptyViewMode(1);
			listView.setEmptyViewEnable(false);

			masterView = rootView.findViewById(R.id.channel_master);
			masterView.setOnClickListener(new MasterClickListener(this));

			commentPanel = (ChannelDetailCommentPanel) rootView.findViewById(R.id.channel_detail_comment_panel);
			// Stays hidden until the first load completes and showCommentPanel reveals it.
			commentPanel.setVisibility(View.GONE);
			commentPanel.listener = this;
			commentPanel.setMaxLength(200);
			commentPanel.inputEditText.setHintTextColor(getResources().getColor(R.color.gamejoy_videocomment_inputColorHint));
			commentPanel.inputEditText.setHint(DLApp.getAppContext().getString(R.string.channel_detail_no_comment_hint));
			commentPanel.heartView.setOnClickListener(this);
			commentPanel.likeCountView.setOnClickListener(this);
			// Starts at 0. updateLikeText replaces it with feed.supportNum once the feed arrives.
			commentPanel.setLikeText(0);
			commentPanel.inputEditText.setOnFocusChangeListener(new CommentFocusListener(this));
		}

		// The order of the adds is the order in which getModules hands the modules to the base
		// class: detail, then praise, then comment.
		modules = new ArrayList<UIModule<? extends ListAdapter>>();

		// 实例化详情模块
		ChannelDetailInfoModule infoModule = new ChannelDetailInfoModule(this, this, topicId);
		modules.add(infoModule);

		// 实例化点赞列表模块
		praiseListUpdater = new ChannelPraiseListUIModuleI(this, this, topicId);
		// The same object is kept twice: once as a module for the list, and once as the updater
		// interface this fragment calls.
		modules.add((ChannelPraiseListUIModuleI) praiseListUpdater);

		// 实例化评论列表模块
		commentStateUpdater = new ChannelCommentListUIModuleI(this, this, topicId);
		modules.add((ChannelCommentListUIModuleI) commentStateUpdater);

		return rootView;
	}

	private void queryLocalDetail() {
		Selector selector = Selector.create();
		// Matches cached rows whose topicID column equals this topic.
		selector.where("topicID", "=", topicId);
		checkLocalData(ChannelDetailData.class, null, selector);
	}

	/**
	 * A null entity manager or an empty result sets hasLocalData to false. Only a non-empty list
	 * sets it to true.
	 */
	public void checkLocalData(Class<?> entityType, String column, Selector selector) {
		List<?> entitys = null;
		EntityManager entityManager = getEntityManager(entityType, column);
		if (entityManager != null) {
			entitys = (List<?>) entityManager.findAll(selector);
		}
		hasLocalData = (entitys != null && entitys.size() > 0);
	}

	private EntityManager getEntityManager(Class entityType, String column) {
		return QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false).getEntityManager(entityType, column);
	}

	/**
	 * For example, commentCount 3 gives the hint "已有3条评论，我也来说说" (formatted by formatCount). Zero
	 * falls back to the no-comment string. The like count is refreshed too.
	 */
	final void updateCommentHint() {
		if (commentCount > 0) {
			commentPanel.inputEditText.setHint("已有" + Tools.BaseTool.formatCount(commentCount) + "条评论，我也来说说");
		} else {
			commentPanel.inputEditText.setHint(DLApp.getAppContext().getString(R.string.channel_detail_no_comment_hint));
		}
		updateLikeText();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Sends any queued likes when the page leaves the foreground. It then posts the feed's id,
		// like count and like state as a "ChannelDetail" event, code 6.
		PraiseHelper.getInstance().sendAllPraise();

		if (feed != null) {
			EventCenter.getInstance().notify(new EventSource("ChannelDetail"), 6, null, feed.feedId,
					feed.supportNum, feed.isLiked);

		}

	}

	private void updateLikeText() {
		if (feed != null) {
			commentPanel.setLikeText(feed.supportNum);
		}
	}

	@Override
	public void onCommentSend(String context) {
		ChannelPublishInfo info = new ChannelPublishInfo();
		info.topic_id = topicId;
		info.content = context;
		if (commentPanel.replyTargetId > 0) {
			info.publishType = 2;
			info.comment_id = commentPanel.replyCommentId;
			info.replyToUid = commentPanel.replyParentId;
			praiseObservable.notifyNormal(5, context);
		} else {// 默认是回复主贴
			info.publishType = 1;
		}
		if (feed != null)
			info.pindao_id = feed.channelId;

		ChannelResourcePubManager.getInstance().publishInfo(this, info);

	}

	private void showCommentPanel() {
		commentPanel.setVisibility(View.VISIBLE);
		// Every call makes the panel visible. The animation plays only when the page was not
		// opened at a comment (comment_id 0), has not animated yet, and has cached detail data.
		if (this.getArguments().getLong("comment_id", 0) == 0
				&& !hasAnimated
				&& hasLocalData) {// 本地详情,网络加载成功后再播放动画
			hasAnimated = true;
			ChannelDetailLoadAnimationAdapter loadAnimation = new ChannelDetailLoadAnimationAdapter(
					adapter, 100, 200);
			loadAnimation.setAnimationDurationMillis(200);
			loadAnimation.setAbsListView(listView.getRefreshableView());
			// The animation adapter wraps the current adapter and replaces it on the list view.
			listView.getRefreshableView().setAdapter(loadAnimation);

			// Posting the task delays showing the panel until the panel's queued work runs, after
			// the adapter swap.
			commentPanel.post(new LoadAnimationTask(this));
		} else if (!hasLocalData){
			commentPanel.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Keeps the load animation to at most one run per fragment instance, even though
	 * onLoadComplete can fire many times.
	 */
	private boolean hasAnimated = false;

	@Override
	public void onLoadComplete(boolean loading, String errorMessage) {
		super.onLoadComplete(loading, errorMessage);
		// Runs after every load completion, whether it succeeded or failed.
		showCommentPanel();
	}

	@Override
	public void onClick(View v) {
		// Taps that isFastDoubleClick judges too fast are dropped before any like or report.
		if (Tools.isFastDoubleClick(50))
		{
			return;
		}
		// Every accepted tap adds one like. The red heart shows only on the first like, while
		// supportNum grows on each tap. For example, 10 likes and three taps give 13, and all
		// three are queued in PraiseHelper until onPause flushes them.
		if ((feed != null) && ((v == commentPanel.heartView) || (v == commentPanel.likeCountView))) {
			if (!feed.isLiked)
				commentPanel.heartView.showRedHeart(true);

			commentPanel.heartView.setPraised(true);

			if (!feed.isLiked)
				feed.isLiked = true;

			feed.supportNum++;
			PraiseHelper.getInstance().addPraise(feed.feedId, this);

			commentPanel.setLikeText(feed.supportNum);
		}

		// The statistics report runs for every accepted click, including clicks on views other
		// than the heart or the count.
		MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1, "", "200", "18");
	}

	@Override
	protected void onRequestSuccess(int actionId, Object obj, BaseModuleManager.Datas datas) {
		switch (actionId) {
		case 28015:
			TPindaoPublishRsp mUserResponse = (TPindaoPublishRsp) datas.response.getBusiResponse();
			// On result 0: show the server message, add one to commentCount, update the hint, and
			// pass the new count to the comment and praise modules.
			if ((mUserResponse != null) && (mUserResponse.result == 0)) {
				UITools.showToast(mUserResponse.msg_info);

				commentCount++;
				commentPanel.inputEditText.setHint("已有" + Tools.BaseTool.formatCount(commentCount) + "条评论，我也来说说");
				commentStateUpdater.onCommentStateChanged(commentCount, true, "");
				praiseListUpdater.onPraiseStateChanged(commentCount, true);
				praiseObservable.notifyNormal(3, topicId, 1);
			} else if ((mUserResponse != null) && (mUserResponse.result != 0) && (!mUserResponse.msg_info.equals(""))) {
				UITools.showToast(mUserResponse.msg_info);
			} else {
				UITools.showToast("发表评论失败!");
			}
			// When join_pindao_action is 1, a "ChannelPublish" event (code 3) is posted.
			if ((mUserResponse != null) && (mUserResponse.join_pindao_action == 1)) {
				EventCenter.getInstance().notify(new EventSource("ChannelPublish"),
						3, null);
			}
			listView.setRefreshComplete(true);

			// 检查勋章奖励情况并处理
			ChannelPublishRequest requset = (ChannelPublishRequest) datas.request;
			// The medal screen opens only when the response has a medalId other than -1 and the
			// publish was not a reply (type 2).
			if ((requset != null) && (mUserResponse != null) && (mUserResponse.medalInfo.medalId != -1)
					&& (requset.publishInfo.publishType != 2)) {
				ChannelMedalDisplayActivity.start(getActivity(), mUserResponse.medalInfo.medalId, 0);
			}
			// Closes any image verification dialog left open by an earlier failed publish.
			ImageValidateHelper.dismissDialog();
			break;

		case 28016:
			TPraisePindaoTopicRsp praiseResponse = (TPraisePindaoTopicRsp) datas.response.getBusiResponse();

			if ((praiseResponse != null) && (praiseResponse.result == 0)) {
				if (praiseListUpdater != null) {
					// On success, the praise module gets the server's userInfo so it can add the
					// liker to the list.
					ChannelPraiseData data = new ChannelPraiseData(1L, praiseResponse.userInfo, praiseResponse.result);
					praiseListUpdater.onPraiseDataUpdated(data);
				}
			} else if ((praiseResponse != null) && (praiseResponse.result != 0) && (praiseResponse.message != null)) {
				UITools.showToast(praiseResponse.message);
			}

			listView.setRefreshComplete(true);
			break;

		case 28017:
			TCancelPraisePindaoTopicRsp cancelResponse = (TCancelPraisePindaoTopicRsp) datas.response.getBusiResponse();
			if ((cancelResponse != null) && (cancelResponse.result == 0l)) {
				if (praiseListUpdater != null) {
					// A successful cancel tells the praise module to remove the current login's
					// uin.
					praiseListUpdater.onPraiseCountChanged(MainLogicCtrl.sybLoginManager.getUin());
					praiseObservable.notifyNormal(2, topicId);
				}
			}

			listView.setRefreshComplete(true);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onRequestFailed(int actionId, int errorCode, String errorString, BaseModuleManager.Datas datas) {
		switch (actionId) {

		case 28015:
			DLog.info("ChannelDetailFragment", "morgan----发表评论失败,resultCode=" + errorCode + ",topicid=" + topicId);
			// When handleVerifyResult takes the error (image verification), both the toast and
			// finishRefresh are skipped.
			if (!ImageValidateHelper.handleVerifyResult(errorCode, datas, this)) {
				if (errorString.equals("")) {
					UITools.showToast("发表评论失败!");
				} else {
					UITools.showToast(errorString);
				}
				listView.finishRefresh(false, errorString);
			}
			break;
		case 28016:
			DLog.info("ChannelDetailFragment", "morgan----点赞失败,resultCode=" + errorCode + ",topicid=" + topicId);
			listView.finishRefresh(false, errorString);
			break;
		case 28017:
			DLog.info("ChannelDetailFragment", "morgan----取消点赞失败,resultCode=" + errorCode + ",topicid=" + topicId);
			UITools.showToast("取消点赞失败!");
			// A failed cancel puts the heart back to red and sets liked to true again.
			commentPanel.heartView.showRedHeart(false);
			liked = true;

			listView.finishRefresh(false, errorString);
			break;
		default:
			break;
		}
	}

	@Override
	public void onLoadingChanged(boolean liked) {
		this.liked = liked;
		commentPanel.likeCountView.setSelected(this.liked);
		if (liked) {
			commentPanel.heartView.showRedHeart(false);
		} else {
			commentPanel.heartView.showGrayHeart(false);
		}
	}

	@Override
	public void onFeedChanged(ChannelFeed feed) {
		// Stores the feed before passing it on, so the comment module and updateLikeText both see
		// the new one.
		this.feed = feed;
		commentStateUpdater.onFeedChanged(feed);
		updateLikeText();
	}

	@Override
	public void onReplyAdded(long targetId, long parentId, long commentId, String content) {
		if (commentPanel != null) {
			// A parentId of 0 or less marks a comment not yet published on the server, so replying
			// is refused. Otherwise the panel switches to reply mode, and the next send is
			// published as type 2.
			if (parentId <= 0) {
				UITools.showToast("该评论暂未发布成功，暂不能回复");
			} else {
				commentPanel.setReplyTarget(targetId, parentId, commentId, content);
			}
		}
	}

	@Override
	public void onItemStateChanged(int itemCount, boolean shouldShowIfEmpty) {
		// Sets the count outright. A count of zero with no cached detail also deletes the topic's
		// cached comment list.
		commentCount = itemCount;
		if (commentCount > 0) {
			commentPanel.inputEditText.setHint("已有" + Tools.BaseTool.formatCount(commentCount) + "条评论，我也来说说");
		} else {
			if (!hasLocalData)
				// 当返回的数据为空时将缓存清除
			ChannelDetailManager.getInstance().deleteCacheById(ChannelCommentListData.class,
					null, topicId);
			commentPanel.inputEditText.setHint(DLApp.getAppContext().getString(R.string.channel_detail_no_comment_hint));
		}

		if (commentStateUpdater != null)
			commentStateUpdater.onCommentStateChanged(itemCount, shouldShowIfEmpty, "");

		if (praiseListUpdater != null)
			praiseListUpdater.onPraiseStateChanged(itemCount, shouldShowIfEmpty);
	}

	@Override
	public void onCommentCountChanged(int offset) {
		// Applies a relative change, for example 5 with offset -1 gives 4. Reaching 0 or less
		// always deletes the cached comment list, whatever hasLocalData says.
		commentCount += offset;
		if (commentCount > 0) {
			commentPanel.inputEditText.setHint("已有" + Tools.BaseTool.formatCount(commentCount) + "条评论，我也来说说");
		} else {
			ChannelDetailManager.getInstance().deleteCacheById(ChannelCommentListData.class,
					null, topicId);
			commentPanel.inputEditText.setHint(DLApp.getAppContext().getString(R.string.channel_detail_no_comment_hint));
		}
	}

	@Override
	public void onSupportChanged(int num) {
	}

	public void initModules() {
		// Runs the same local query as onCreate, but on a new thread, so hasLocalData is written
		// from that thread.
		new BackgroundThread(this).start();
	}

	@Override
	public View getContentView() {
		return listView;
	}

	@Override
	public List<UIModule<? extends ListAdapter>> getModules() {
		return modules;
	}

	@Override
	public void onInputHidden() {
		// The panel's focus changes are followed by CommentFocusListener.
	}

	public void onBackRequested() {
		// Goes back only when this has not been handled and the activity is not already finishing.
		TActivity activity = (TActivity) getActivity();
		if ((!handledBack) && (!activity.isFinishing())) {
			activity.onBackPressed();
		}
	}

	@Override
	protected boolean isPullRefreshEnabled() {
		// Pull-to-refresh is turned off. The list still loads more on its own through
		// setAutoLoadMore.
		return false;
	}

	/**
	 * The master bar opens the author's person center once the feed has arrived.
	 */
	private static class MasterClickListener implements View.OnClickListener {
		private final ChannelDetailFragment fragment;

		MasterClickListener(ChannelDetailFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClick(View v) {
			// Opens the person center only for a positive author uid.
			if (fragment.feed != null && fragment.feed.getAuthorUid() > 0) {
				PersonCenterActivity.start(fragment.getActivity(), fragment.feed.getAuthorUid());
			}
		}
	}

	/**
	 * Leaving the input restores the hint with the current comment count.
	 */
	private static class CommentFocusListener implements View.OnFocusChangeListener {
		private final ChannelDetailFragment fragment;

		CommentFocusListener(ChannelDetailFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (!hasFocus) {
				// Losing focus resets the hint from commentCount and refreshes the like count.
				fragment.updateCommentHint();
			}
		}
	}

	/**
	 * Shows the comment panel once the list has laid out its load animation.
	 */
	private static class LoadAnimationTask implements Runnable {
		private final ChannelDetailFragment fragment;

		LoadAnimationTask(ChannelDetailFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void run() {
			fragment.commentPanel.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Looks for a local copy of the detail off the UI thread (hasLocalData decides the load
	 * animation).
	 */
	private static class BackgroundThread extends Thread {
		private final ChannelDetailFragment fragment;

		BackgroundThread(ChannelDetailFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void run() {
			fragment.queryLocalDetail();
		}
	}
}
