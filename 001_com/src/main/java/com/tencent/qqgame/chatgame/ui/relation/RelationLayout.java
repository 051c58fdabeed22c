/*
 * Wraps a pull-to-refresh list of followed users (1000), fans (1001) or selectable followed users
 * (1002), backed by RelationAdapter. Each constructor inflates the layout once, attaches the
 * adapter and registers a FriendObserver with DataModel. release unregisters it and resets paging,
 * so every instance should be released. After construction, setup must be called with a valid type
 * and a positive uid: it sets the adapter's mode, installs the item click handler and schedules
 * the first load 400 ms later. Pull callbacks ask DataModel for the first page (onRefreshPrepare)
 * or the next page (onLoading); follow lists page by pageIndex and fans page by cursor.
 */
package com.tencent.qqgame.chatgame.ui.relation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.newpulltorefresh.OnRefreshListener;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshBase;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.component.ui.widget.newpulltorefresh.RefreshBaseIndicator;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.gamejoy.model.profile.FollowInfo;
import com.tencent.qqgame.chatgame.core.data.bean.SimpleUserInfo;
import com.tencent.qqgame.chatgame.core.data.observer.FriendInfoDataObserver;
import com.tencent.qqgame.chatgame.ui.groupchat.RelationAdapter;

import java.util.ArrayList;

/**
 * 封装关注、粉丝列表
 * 
 */
public class RelationLayout extends LinearLayout implements
		OnRefreshListener {
	public interface RItemClickListener {
		public void onItemClick(int index, FollowInfo info);
	}

	public interface OnDataLoadListener{
		public boolean onDataLoaded(ArrayList<FollowInfo> followList);
	}
	/**
	 * The user whose list is shown; comparing it with PluginConstant.getUin() tells one's own list
	 * from someone else's.
	 */
	long uid = 0;
	int type = 0;
	/**
	 * Sent as the page number in follow-list requests from onLoading; release resets it to 0.
	 */
	int pageIndex = 0;
	/**
	 * Paging token for fans requests; the empty string is what onRefreshPrepare sends to ask for
	 * the first page.
	 */
	String cursor = "";
	ArrayList<FollowInfo> followList = new ArrayList<FollowInfo>();
	Context context = null;
	View rootView;
	private TextView emptyText = null;
	PullToRefreshListView listView = null;
	RelationAdapter adapter = null;
	/**
	 * Filled only through setMemberSelect and read by isMember, which matches by uin.
	 */
	private ArrayList<SimpleUserInfo> memberSelect = new ArrayList<SimpleUserInfo>();
	private FriendInfoDataObserver observer = new FriendObserver(this);
	RItemClickListener itemClickListener = null;
	OnDataLoadListener dataLoadListener;
	

	public RelationLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

		initView(context);
	}

	public RelationLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		initView(context);
	}

	public RelationLayout(Context context) {
		super(context);
		this.context = context;

		initView(context);
	}

	/**
	 * The empty message depends on type and on whether uid is the logged-in user; any other type
	 * leaves the current text unchanged.
	 */
	final void updateEmptyView() {
		switch (type) {
		case 1001: // 粉丝
			String emptyMsg = ((uid != PluginConstant.getUin()) ? getResources()
					.getString(R.string.chatplug_fans_list_other_empty_text)
					: getResources().getString(
							R.string.chatplug_fans_list_empty_text));
			emptyText.setText(emptyMsg);
			break;
		case 1000: // 关注
		case 1002: // 选择关注
			emptyMsg = ((uid != PluginConstant.getUin()) ? getResources()
					.getString(
							R.string.chatplug_followwing_list_other_empty_text)
					: getResources().getString(
							R.string.chatplug_followwing_list_empty_text));
			emptyText.setText(emptyMsg);
			break;
		default:
			break;
		}

		Button emptyButton = (Button) findViewById(R.id.followlist_empty_btn);
		// The button ends up GONE in both branches; only one's own list also gets a click
		// listener.
		if (uid != PluginConstant.getUin()) {// 看别人的列表
			emptyButton.setVisibility(View.GONE);
		} else {// 看自己的
			emptyButton.setVisibility(View.VISIBLE);
			// 隐藏之

			emptyButton.setVisibility(View.GONE);
			emptyButton.setOnClickListener(new EmptyButtonClickListener(this));
		}
	}

	/**
	 * Clears paging state and the cached list, and unregisters the observer that the constructors
	 * registered.
	 */
	public void release() {
		pageIndex = 0;
		cursor = "";
		followList.clear();
		DataModel.getInstance(context).unregisterFriendInfoObserver(observer);
	}

	private void initView(Context context) {
		// rootView is null on the first call from any constructor, so inflation and observer
		// registration run once per instance.
		if (rootView == null) {
			LayoutInflater i = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without attaching, then added at the end with explicit MATCH_PARENT params
			// so it fills this layout.
			rootView = i.inflate(R.layout.chatplug_relation_list, this, false);

			listView = (PullToRefreshListView) rootView
					.findViewById(R.id.my_following_listview);
			listView.setMode(1);
			listView.setEmptyViewEnable(false);
			listView.setOnRefreshListener(this);
			adapter = new RelationAdapter(context);
			listView.setAdapter(adapter);
			{
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
				rootView.setLayoutParams(params);
			}

			emptyText = (TextView) rootView.findViewById(R.id.empty_message);

			addView(rootView);
			DataModel.getInstance(context).registerFriendInfoObserver(observer);
		}
	}

	/**
	 * 设置列表的模式，必须调用
	 * 
	 * @param type
	 * @param uid
	 */
	public void setup(final int type, final long uid) {

		LogUtil.d("RelationLayout", "RelationLayout init");
		this.type = type;
		this.uid = uid;

		// type and uid are stored before this check, so an invalid uid throws after the fields
		// have already changed; an unknown type likewise throws after followList is cleared.
		if (uid <= 0) {
			throw new IllegalArgumentException("set uid and type, uin is "
					+ uid);
		}
		followList.clear();
		switch (type) {
		case 1000: // 关注
			this.adapter.setSelectMode(false);
			break;
		case 1001: // 粉丝
			this.adapter.setSelectMode(false);
			break;
		case 1002: // 选择关注
			this.adapter.setSelectMode(true);
			break;
		default:
			throw new IllegalArgumentException(
					"set uid and type, the type no is following or fans");
		}
		
		adapter.setSourceType(this.type);
		listView.getRefreshableView().setOnItemClickListener(
				new ItemClickListener(this));
		// Schedules DelayedLoadTask on this view's handler 400 ms later; release does not cancel
		// it.
		this.postDelayed(new DelayedLoadTask(this), 400);
	}

	/**
	 * Copies the given members, so later changes to the caller's list are not seen.
	 */
	public void setMemberSelect(ArrayList<SimpleUserInfo> memberSelect) {
		this.memberSelect.clear();
		this.memberSelect.addAll(memberSelect);
	}

	/**
	 * Linear scan, so each call costs O(n) in the number of selected members.
	 */
	boolean isMember(long uin) {

		for (SimpleUserInfo simpInfo : memberSelect) {
			if (simpInfo.uin == uin) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void onPullStart(PullToRefreshBase refreshView) {

	}

	@Override
	public void onPullEnd(PullToRefreshBase refreshView) {
	}

	@Override
	public void onRefreshPrepare(PullToRefreshBase refreshView) {
		// A refresh always restarts from page 0 for follow lists and from an empty cursor for
		// fans, whatever the current paging state.
		switch (type) {
		case 1000:
		case 1002:
			DataModel.getInstance(context).requestFollowList(uid, 0, type);
			break;
		case 1001:
			DataModel.getInstance(context).requestFansList(uid, "");
			break;
		default:
			throw new IllegalArgumentException(
					"set uid and type, the type no is following or fans");
		}
	}

	@Override
	public void onPullProgress(PullToRefreshBase refreshView,
			boolean isPullDown) {

	}

	@Override
	public void onStateChange(PullToRefreshBase refreshView,
			boolean isLoadingData, byte currentMode,
			RefreshBaseIndicator indicator) {

	}

	@Override
	public void onLoading(PullToRefreshBase refreshView) {
		// Loading more uses the stored pageIndex or cursor, so these must be current before the
		// list reaches its end.
		switch (type) {
		case 1000:
		case 1002:
			DataModel.getInstance(context).requestFollowList(uid, pageIndex, type);
			break;
		case 1001:
			DataModel.getInstance(context).requestFansList(uid, cursor);
			break;
		default:
			throw new IllegalArgumentException(
					"set uid and type, the type no is following or fans");
		}

	}

	@Override
	public void onRefreshFinished(PullToRefreshBase refreshView, boolean hasMore,
			boolean isLoadAll) {

	}

	@Override
	public void onLoadMoreReady(PullToRefreshBase refreshView) {

	}

	@Override
	public void onPullEvent(byte event, RefreshBaseIndicator indicator) {

	}
	
	public void setItemClickListener(RItemClickListener listener){
		itemClickListener = listener;
	}
	
	public void setOnDataLoadListener(OnDataLoadListener listener){
		dataLoadListener = listener;
	}

	/**
	 * Removes the uin from the adapter's selection map and clears its check flag, then redraws so
	 * getView updates the checkbox; if the uin is not in the map, only the redraw happens.
	 */
	public void uncheckMember(long memberUin) {
		FollowInfo info = adapter.removeFollowInfo(memberUin);
		if (info != null) {
			info.mIsCheck = false;
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * The uins currently in the adapter's selection map, returned as a new list in HashMap order.
	 */
	public ArrayList<Long> getSendUinList() {
		return adapter.getUinList();
	}

	public PullToRefreshListView getListView() {
		return listView;
	}
}
