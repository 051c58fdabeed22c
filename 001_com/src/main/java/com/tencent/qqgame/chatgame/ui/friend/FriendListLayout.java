/*
 * Builds the friend list screen: a header with friend-request and group-request entries and a
 * pending-request dot, the friend list, an empty view, and a search bar that swaps the full list
 * for a LocalSearchFriendList while text is entered. Each constructor inflates views before
 * touching the data model, because initViews creates the adapter that reloadFriends fills.
 * reloadFriends rebuilds the indexer list from DataModel friends and feeds it to the adapter, and
 * the search reuses that list. Clicks on the header entries open platform pages and send reports.
 */
package com.tencent.qqgame.chatgame.ui.friend;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfoIndexer;
import com.tencent.qqgame.chatgame.core.data.observer.FriendInfoDataObserver;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ChatMainDialog;
import com.tencent.qqgame.chatgame.ui.widget.NotifyDotView;
import com.tencent.qqgame.chatgame.ui.widget.QQGameEmptyView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FriendListLayout extends LinearLayout implements Handler.Callback,
		TextWatcher, View.OnClickListener {

	LayoutInflater inflater = null;
	Context context;

    public ChatMainDialog.ChatMainInterface chatMainInterface = null;
	private View rootView;
	/** 搜索弹窗 **/
	private LocalSearchFriendList searchList;
	/** 搜索框 **/
	private EditText searchInput;
	/** 无好友布局 **/
	private QQGameEmptyView emptyView;
	/** 好友的bean **/
	private volatile List friendIndexers;
	/** 数据内容变化时使用 **/
	private FriendInfoDataObserver dataObserver;

	/** 好友入口的适配器 **/
	private FriendListAdapter adapter;
	/** 好友列表布局 **/
	private ListView friendListView;
	/** 显示所有好友的布局 **/
	private View allFriendsView;
	/** 清除搜索内容的按钮 **/
	private ImageView clearButton;
	/** 群申请指引 **/
	private View groupRequestGuide;
	/** 好友请求指引 **/
	private View friendRequestGuide;
	/** 请求条目上的小红点 **/
	private NotifyDotView requestDot;
	/** 主dialog **/
	private BaseFloatPanel floatPanel;

	public FriendListLayout(Context context) {
		super(context);
		this.context = context;
		initLayout(context);
	}

	public FriendListLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initLayout(context);
	}

	public FriendListLayout(Context context, ChatMainDialog dialog) {
		super(context);
		this.context = context;
		initLayout(context);
		// The dialog is stored only after initLayout, so it is still null while views and
		// observers are being set up.
		this.floatPanel = dialog;
	}

	private void initLayout(Context ctx) {
		initViews();
		initModel(ctx);
	}

	final void updateRequestDot() {
		DataModel dm = DataModel.getInstance(context);
		int count = dm.getPendingRequestCount();
		requestDot.setCount(count);
	}

	private void initModel(Context ctx) {
		// Registers the list observer, asks for the friend list and a refresh, then registers a
		// verify observer; the views already exist since initViews ran first.
		DataModel dm = DataModel.getInstance(ctx);
		dataObserver = new FriendListInfoObserver(this);
		dm.registerObserver(dataObserver);

		// 去取朋友列表
		dm.getFriends();

		// 更新一次朋友列表。
		dm.refreshFriends();

		dm.registerObserver(new FriendListVerifyObserver(this));
	}

	/**
	 * 初始化试图
	 */
	private void initViews() {
		// Guard keeps the layout from being inflated and added more than once.
		if (rootView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rootView = inflater.inflate(R.layout.chatplug_friend_list, null);

			// 显示所有好友的布局
			allFriendsView = rootView.findViewById(R.id.friend_list_all);
			// 搜索框
			searchInput = (EditText) rootView
					.findViewById(R.id.friend_search_bar_input);
			searchInput.setOnClickListener(this);
			searchInput.addTextChangedListener(this);
			// 清除按钮
			clearButton = (ImageView) rootView
					.findViewById(R.id.friend_search_bar_clear);
			clearButton.setOnClickListener(this);
			// 搜索弹窗
			searchList = (LocalSearchFriendList) rootView
					.findViewById(R.id.search_friend_list);
			// 好友列表布局
			friendListView = (ListView) rootView
					.findViewById(R.id.friend_list_view);
			View headerView = inflater.inflate(
					R.layout.chatplug_friend_list_header, null);
			// Headers go in before setAdapter, which older ListView versions require; the header
			// also takes position 0, shifting friend rows by one in item clicks.
			friendListView.addHeaderView(headerView);
			friendListView
					.setOnItemClickListener(new FriendListItemClickListener(this));
			friendListView.addFooterView(new View(getContext()));
			emptyView = (QQGameEmptyView) rootView
					.findViewById(R.id.friend_list_empty_view);
			emptyView.setMessage(R.string.chatplug_friend_list_empty_text);
			// 好友请求指引
			friendRequestGuide = headerView
					.findViewById(R.id.friend_request_guide);
			friendRequestGuide.setOnClickListener(this);
			// 请求条目上的小红点
			requestDot = (NotifyDotView) headerView
					.findViewById(R.id.friend_request_dot_view);
			updateRequestDot();
			groupRequestGuide = headerView
					.findViewById(R.id.ganggroup_request_guide);
			groupRequestGuide.setOnClickListener(this);
			adapter = new FriendListAdapter(context);
			// Called here before any data is loaded, so the empty view starts visible, then again
			// once reloadFriends fills the adapter.
			updateEmptyView();
			reloadFriends();
			friendListView.setAdapter(adapter);
			addView(rootView);
		}
	}

	private void updateEmptyView() {
		if (adapter.getCount() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

	final void reloadFriends() {
		DataModel dm = DataModel.getInstance(context);
		// 获得好友列表
		List friends = dm.getFriends();
		// Precondition: getFriends must return a non-null list. Each FriendInfo is wrapped in a
		// FriendInfoIndexer, and the new list replaces the old one in a single assignment so
		// readers never see a half-built list.
		ArrayList tmpFriendIndexers = new ArrayList();
		for (Iterator it = friends.iterator(); it.hasNext();) {
			FriendInfo friend = (FriendInfo) it.next();
			FriendInfoIndexer fsi = new FriendInfoIndexer(friend, getContext());
			tmpFriendIndexers.add(fsi);
		}
		this.friendIndexers = tmpFriendIndexers;

		// Passing both lists adds each friend to the adapters' shared map before items point at
		// them.
		adapter.setData(friends, tmpFriendIndexers);
		adapter.notifyDataSetChanged();
		updateEmptyView();
	}

	@Override
	public final boolean handleMessage(Message msg) {
		return dispatchMessage(msg);
	}

	/**
	 * Has no cases, so every message returns false and is left unhandled; subclasses can override
	 * it.
	 */
	protected boolean dispatchMessage(Message msg) {
		switch (msg.what) {
		}
		return false;
	}

	public void setDatas(List args) {
	}

	public void setChatMainInterface(ChatMainDialog.ChatMainInterface main) {
		this.chatMainInterface = main;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.friend_request_guide) {
			// Opens platform page type 0, then reports the click only when a chat interface is
			// attached.
			DataModel.getPlatformFactory().openPageByType(getContext(), 0);

			if (this.chatMainInterface != null) {
				ReportAgent.reportNewDopAction( this.chatMainInterface.getSessionKey(),
						this.chatMainInterface.getSessionName(),
						"06", 1,
						"200", "");
			}
		} else if (id == R.id.ganggroup_request_guide) {
			DataModel.getPlatformFactory().closeGroup(getContext(), PluginConstant.getUin());

			// The numeric report is sent on every click; the session report needs a chat
			// interface.
			ReportAgent.init(1121, PluginConstant.context);
			if (this.chatMainInterface != null) {
				ReportAgent.reportNewDopAction(this.chatMainInterface.getSessionKey(),
						this.chatMainInterface.getSessionName(),
						"07", 2,
						"200", "");
			}

		}  else if (id == R.id.friend_search_bar_clear) {
			// Clearing the text fires afterTextChanged with an empty key, which restores the full
			// list and hides the search.
			searchInput.setText("");
		}

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimmed, so whitespace-only input such as "  " counts as empty and shows the full list
		// again.
		String key = s.toString().trim();
		if (TextUtils.isEmpty(key)) {
			clearButton.setVisibility(View.INVISIBLE);
			allFriendsView.setVisibility(View.VISIBLE);
			searchList.setVisibility(View.INVISIBLE);
		} else {
			clearButton.setVisibility(View.VISIBLE);
			allFriendsView.setVisibility(View.INVISIBLE);
			searchList.setVisibility(View.VISIBLE);
			// If reloadFriends has not set the list yet, falls back to the adapter's items or an
			// empty list, so search always gets a non-null list.
			if (this.friendIndexers == null) {
				List adapterIndexer = adapter.items;
				if (adapterIndexer != null) {
					friendIndexers = adapterIndexer;
				} else {
					friendIndexers = new ArrayList();
				}
			}
			searchList.setFriendInfoIndexers(friendIndexers);
			// find match results
			searchList.search(key);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
