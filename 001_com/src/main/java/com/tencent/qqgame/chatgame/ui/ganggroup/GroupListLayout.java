/*
 * Floating panel that shows a user's created and joined groups through GroupListAdapter inside a
 * pull-to-refresh list. The constructor resolves the target user, builds the views, and registers
 * a group-data observer and a group-transfer observer with DataModel; endPanel unregisters both.
 * If the adapter starts empty, a loading indicator opens and DataModel is asked for the target's
 * groups. handleGroupList passes each response to a GroupListRefreshTask on the worker thread. For
 * the current user, refreshNotMeData reloads the adapter and builds, once, an empty view holding a
 * recommended-groups block; appendRecommend then replaces that block page by page.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TBodyGetMyGroupListReq;
import BelbeRa.TBodyGetMyGroupListRsp;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.GroupTransferObserver;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.SearchGroupBean;
import com.tencent.qqgame.chatgame.ui.ganggroup.recommend.RecommendLayout;
import com.tencent.qqgame.chatgame.ui.square.QQGamePullToRefreshListView;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.qqgame.chatgame.utils.HandlerUtils;
import com.tencent.qqgame.chatgame.utils.Util;

public class GroupListLayout extends BaseFloatPanel implements
		GangroupPageInterface {

	Context context;

	QQGamePullToRefreshListView refreshListView;
	GroupListAdapter adapter;

	long targetUin = 0;
	boolean isOtherUser = false;

	private GangGroupDataObserver groupDataObserver;

	ProgressBar progressBar;
	TextView changeAnotherText;

	/**
	 * Together with loadingDismissed, lets the loading indicator open at most once and close only
	 * if it was opened. Once it is dismissed, showLoading does nothing.
	 */
	private boolean loadingShown = false;
	private boolean loadingDismissed = false;
	private boolean headerInited = false;
	private RecommendLayout recommendLayout = null;
	/**
	 * Recommendation page counter: requestRecommend sends it, and appendRecommend advances it and
	 * discards replies for older pages.
	 */
	int curPage = 0;
	/**
	 * Passed to getRecommendGangGroup as the handler for recommendation replies.
	 */
	private Handler handler = new SearchResultHandler(this);
	private LinearLayout linearLayout = null;

	String keyword;

	private GroupTransferObserver transferObserver;

	public GroupListLayout(Context context, long targetUinTmp) {
		super(context);

		// A non-positive argument means the current user: 0 becomes PluginConstant.getUin().
		targetUin = PluginConstant.getUin();
		if (targetUinTmp > 0) {
			targetUin = targetUinTmp;
		}

		if (targetUin == PluginConstant.getUin()) {
			isOtherUser = false;
		} else {
			isOtherUser = true;
		}

		keyword = "";

		initView(context);

		/**
		 * 监听群被转移的广播
		 */
		transferObserver = new GroupListTransferObserver(this);
		DataModel.getInstance(PluginConstant.context).registerObserver(
				transferObserver);
	}

	private void initView(Context context) {
		this.context = context;
		setContentView(R.layout.chatplug_gang_group_list);

		if (isOtherUser) {
			setTitleRes(R.string.chatplug_gang_grouplist_he_title);
		} else {
			setTitleRes(R.string.chatplug_gang_grouplist_title);
		}
		setTitleMode(2);

		initListView();

		ReportAgent.init(1170, getContext());
	}

	private void initListView() {

		/**
		 * 初始化listview
		 */
		refreshListView = (QQGamePullToRefreshListView) findViewById(R.id.group_list_view);
		initRefresh();
		// For the current user the adapter is prefilled from DataModel here, which decides the
		// isEmpty check below.
		adapter = new GroupListAdapter(context, targetUin);
		refreshListView.getRefreshableView().setAdapter(adapter);
		refreshListView.getRefreshableView()
				.setOnItemClickListener(new GroupListItemClickListener(this));

		/**
		 * 数据监听初始化
		 */
		DataModel data = DataModel.getInstance(context);
		groupDataObserver = new GroupListDataObserver(this);
		data.registerObserver(groupDataObserver);

		// Only an empty list shows the loading indicator and asks DataModel for the target's
		// groups. Otherwise the list is shown right away.
		if (adapter.isEmpty()) {
			showLoading();
			DataModel.getInstance(PluginConstant.context).addGangGroupMember("0",
					targetUin);
		} else {
			refreshListView.setVisibility(View.VISIBLE);
		}

		refreshListView.setEmptyEnabled(false);
		addTitleIcon(this);
	}

	/**
	 * A null response is ignored. Otherwise the response and isMe go to a GroupListRefreshTask
	 * posted to the worker thread.
	 */
	void handleGroupList(boolean isMe, TBodyGetMyGroupListReq bodyReq,
			TBodyGetMyGroupListRsp listRsp) {
		if (listRsp != null) {
			GroupListRefreshTask task = new GroupListRefreshTask(this, isMe,
					listRsp);
			HandlerUtils.postToWorker(task);
		}
	}

	/**
	 * Runs only when isOtherUser is false. It reloads the adapter from DataModel and redraws,
	 * turns pull-to-refresh off when there are no rows, and then makes sure the empty view exists.
	 */
	final void refreshNotMeData() {
		if (!isOtherUser) {
			adapter.ensureIndexed();
			adapter.notifyDataSetChanged();
			LogUtil.d("GroupListLayout",
					"refreshNotMeData 3 adapter.getCount() = "
							+ adapter.getCount());
			if (adapter.getCount() == 0) {
				refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			}
			initEmptyView();
		}
	}

	/**
	 * Static so other panels can install the same title button. The title container is cleared
	 * first, so repeated calls leave a single button. The selector background is applied only on
	 * platform version 1.
	 */
	public static void addTitleIcon(final BaseFloatPanel panel) {
		if (null != panel) {
			ImageView tabView = new ImageView(panel.getContext());
			if (DataModel.getPlatformFactory().getVersion() == 1) {
				tabView.setBackgroundResource(R.drawable.chatplug_title_layout_click_selector);
			}
			tabView.setImageResource(R.drawable.chatplug_conversation_icon);
			panel.getTitleContainer().removeAllViews();
			panel.addTitleButton(tabView, new GroupMenuClickListener(panel));
		}
	}

	public void show() {
		super.show();
	}

	private void showLoading() {

		if (!loadingDismissed) {
			DataModel.getPlatformFactory().openWithFlag(
					context, "\u52a0\u8f7d\u4e2d", "", false);
			loadingShown = true;
		}

	}

	final void hideLoading() {

		if (loadingShown) {
			DataModel.getPlatformFactory().pause(context);
			loadingDismissed = true;
		}

	}

	/**
	 * Drops replies for pages older than curPage: with curPage 2, pageIndex 1 returns early.
	 * Otherwise the old block is removed, curPage advances, and a new RecommendLayout with the
	 * reply's groups takes its place. This requires initEmptyView to have run, because
	 * recommendLayout and linearLayout are null until then.
	 */
	void appendRecommend(SearchGroupBean listItem) {
		if (listItem != null) {
			if (curPage > listItem.pageIndex) {
				LogUtil.d("GroupListLayout", "return for curpage:" + curPage
						+ ",index:" + listItem.pageIndex);
				return;
			}
			recommendLayout.removeAllViews();
			linearLayout.removeView(recommendLayout);
			curPage++;
			recommendLayout = new RecommendLayout(getContext(), this);
			recommendLayout.setData(listItem.groups);
			linearLayout.addView(recommendLayout);
		}
	}

	/**
	 * 初始化添加亲友团
	 */
	final void initEmptyView() {
		// headerInited makes the empty view, the recommend block and the click listeners be wired
		// once, however often refreshNotMeData runs.
		if (!headerInited) {
			headerInited = true;

			/**
			 * 列表为空时页面
			 */
			refreshListView.setEmptyView(this.findViewById(R.id.empty_view));
			View createBtn = this.findViewById(R.id.empty_button);

			linearLayout = (LinearLayout) findViewById(R.id.linearview);

			progressBar = (ProgressBar) this.findViewById(R.id.progress);

			View root = this.findViewById(R.id.chang_another_layout);
			changeAnotherText = (TextView) root
					.findViewById(R.id.chang_another_text);

			recommendLayout = new RecommendLayout(getContext(), this);
			linearLayout.addView(recommendLayout);
			// The first recommendation request goes out with curPage still 0.
			requestRecommend();
			createBtn.setOnClickListener(new CreateGroupClickListener(this));

			root.setOnClickListener(new SearchBoxClickListener(this));
		}
	}

	public void endPanel() {
		super.endPanel();
		DataModel.getInstance(context).unregisterObserver(groupDataObserver);
		DataModel.getInstance(context).unregisterObserver(transferObserver);
	}

	final void requestRecommend() {
		/**
		 * 请求推荐帮派
		 */
		String keyToken = "";
		// The platform token is sent only when Util.isEnabled() is false; otherwise the token is
		// empty.
		if (!Util.isEnabled()) {
			keyToken = PluginConstant.getPlatformToken();
		}
		DataModel.getInstance(context).getRecommendGangGroup(handler, 0,
				keyToken, curPage, 0, 0);
	}

	public void finish() {

		super.finish();
	}

	private void initRefresh() {
		updateRefreshMode("");

		refreshListView.setOnRefreshListener(new GroupListRefreshListener(this));
	}

	/**
	 * Stores the keyword and sets the pull mode from it: an empty or null keyword allows only
	 * pull-down, while any other keyword enables pulling from both ends.
	 */
	void updateRefreshMode(String keyword) {
		this.keyword = keyword;
		if (TextUtils.isEmpty(this.keyword)) {
			refreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		} else {
			refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		}
	}

	@Override
	public String registerLifecycleCallbacks() {
		return "2008";
	}

	@Override
	public String getPageTitle() {
		return registerLifecycleCallbacks();
	}

	@Override
	public String getReportId() {
		return registerLifecycleCallbacks();
	}
}
