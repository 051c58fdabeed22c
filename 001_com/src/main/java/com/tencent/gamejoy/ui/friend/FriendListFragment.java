/*
 * Shows the friend list under a fixed header with entries for friend requests, the following list
 * and groups, and picks one of two adapters by size. With five or more friends, friends are
 * grouped into sections for SectionFriendListAdapter, the alphabet index bar is shown and the list
 * gets a 20dp right margin. Otherwise a MergeAdapter chains FriendListAdapter with
 * FriendListExtraAdapter and the bar is hidden. Data comes from the friend manager when the view
 * is built, then through setFriendData and setRecommendData. A no-network overlay shows failures
 * and offers a retry. "UndealCount" events drive the red badge on the request entry.
 */
package com.tencent.gamejoy.ui.friend;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.MergeAdapter;
import com.tencent.component.ui.widget.image.MarkImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.feed.UndealCountManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.profile.ContactGroupInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.widget.AlphabetIndexerBar;
import com.tencent.qqgame.chatgame.ui.widget.NotifyDotView;

import java.util.HashMap;
import java.util.List;

public class FriendListFragment extends BaseFragment implements Handler.Callback, View.OnClickListener, Observer {
	
	private LinearLayout container;
	private View noNetworkView;
	
	ListView listView;
	private View headerView;
	
	private View friendRequestGuide;
	private MarkImageView friendRequestIcon;
	private NotifyDotView verifyDotView;
	
	private FriendListAdapter friendAdapter;
	private FriendListExtraAdapter extraAdapter;
	private View rootView;
	
	private Handler handler;
	private View groupRequestGuide;
	
	private boolean networkError = false;
	
	private MergeAdapter mergeAdapter;
	
	private SectionFriendListAdapter sectionAdapter;
	
	private AlphabetIndexerBar indexerBar;
	
	/**
	 * Twenty-eight index entries: an arrow first, then A to Z, then "#", handed to the index bar
	 * in onCreateView.
	 */
	private String[] indexAlphabets = { // 索引字母数组
		"↑",
		"A", "B", "C","D", "E", "F", "G", "H", "I", "J", "K", "L", "M", 
		"N", "O", "P", "Q", "R", "S", "T", "U", "V", 
		"W", "X", "Y", "Z", "#" };
	private List groupedFriends;
	int requestCount;
	
	/**
	 * Maps each group name to the list position of that section's first row. buildSectionOffsets
	 * rebuilds it for every new grouping.
	 */
	HashMap sectionOffsets = new HashMap();
	
	/**
	 * Offsets start at 1 because the list's header view takes position 0. Each group counts one
	 * title row plus one row per contact. Example: group A with 2 contacts and group B with 3 give
	 * A at 1 and B at 1 + 2 + 1 = 4.
	 */
	private void buildSectionOffsets(List inData) {
		sectionOffsets.clear();
		int curOffSet = 1;
		for(ContactGroupInfo group : (List<ContactGroupInfo>)inData) {
			sectionOffsets.put(group.getGroupName(), curOffSet);
			curOffSet += group.getContacts().size() + 1;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Bound to the main looper, so replies to requests made with this handler run
		// handleMessage on the UI thread.
		handler = new Handler(Looper.getMainLooper(), this);
		EventCenter.getInstance().addUIObserver(this, "UndealCount", 1);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view tree is built once and kept in rootView. Later calls return the same tree,
		// first detaching it from its old parent, because a view may have only one parent.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_friend_list, null, false);
			this.container = (LinearLayout) rootView.findViewById(R.id.friend_list_liner);
			listView = (ListView) rootView.findViewById(R.id.friend_list_view);
			indexerBar = (AlphabetIndexerBar) rootView.findViewById(R.id.indexer);
			indexerBar.setAlphabets(indexAlphabets);
			indexerBar.setOnIndexChangeListener(new AlphabetIndexChangeListener(this));
			listView.setOnScrollListener(scrollListener);
			listView.setOnItemClickListener(new FriendListItemClickListener(this));
			headerView = inflater.inflate(R.layout.fragment_friend_list_head, null, false);
			// 新的朋友
			friendRequestGuide = headerView.findViewById(R.id.friend_request_guide);
			friendRequestGuide.setOnClickListener(this);
			friendRequestIcon = (MarkImageView) headerView.findViewById(R.id.friend_request_icon);
			verifyDotView = (NotifyDotView) headerView.findViewById(R.id.friend_request_verify_dot_view);
			// 关注列表
			headerView.findViewById(R.id.my_following_list_guide).setOnClickListener(this);
			// 群组
			groupRequestGuide = headerView.findViewById(R.id.group_request_guide);
			groupRequestGuide.setOnClickListener(this);
			listView.addHeaderView(headerView);
			mergeAdapter = new MergeAdapter();
			friendAdapter = new FriendListAdapter();
			List friends = MainLogicCtrl.friendManager.getFriendRequests();
			// The overlay is created only when the manager has no friends yet. Otherwise
			// noNetworkView stays null and setNoNetworkState does nothing.
			if (friends == null || friends.size() == 0) {
				noNetworkView = inflater.inflate(R.layout.friendlist__net_data, null, false);
				showNoNetworkView(this.container, noNetworkView);
			}
			friendAdapter.setDatas(friends);
			extraAdapter = new FriendListExtraAdapter();
			// Five is the threshold for sectioned mode; setFriendData applies the same rule.
			if(friends != null && friends.size() >= 5) {
				groupedFriends = MainLogicCtrl.friendManager.groupFriends(friends);
				sectionAdapter = new SectionFriendListAdapter();
				sectionAdapter.setGroups(groupedFriends);
				listView.setAdapter(sectionAdapter);
				buildSectionOffsets(groupedFriends);
				ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)listView.getLayoutParams();
				layoutParams.rightMargin = Tools.getPixFromDip(20.0F, getActivity());
				indexerBar.setVisibility(View.VISIBLE);
			} else {
				mergeAdapter.add(friendAdapter);
				mergeAdapter.add(extraAdapter);
				listView.setAdapter(mergeAdapter);
				ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)listView.getLayoutParams();
				layoutParams.rightMargin = 0;
				indexerBar.setVisibility(View.GONE);
			}
			// Schedules a FriendListRefreshTask half a second after the tree is first built.
			postDelayed(new FriendListRefreshTask(FriendListFragment.this), 500L);
		}
		if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		return rootView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	
	/**
	 * Asks the friend manager for the blacklist, with replies going to this fragment's handler.
	 * Called from the retry click.
	 */
	final void removeFriendListListener() {
		MainLogicCtrl.friendManager.requestBlacklist(handler);
	}

	@Override
	public final boolean handleMessage(Message msg) {
		// Messages arriving after the activity is gone or finishing are dropped.
		if (getActivity() == null || getActivity().isFinishing()) {
			return false;
		}
		return handleFriendMessage(msg);
	}

	protected boolean handleFriendMessage(Message msg) {
		switch (msg.what) {
		case 900:
		case 2200:
		// Codes 900, 2200 and 6181 share one path: msg.obj must be a String, shown as a notice. If
		// no rows are listed, the overlay switches to its error state.
		case 6181: {
			showNotifyMessage((String) msg.obj);
			if (getFriendCount() == 0) {
				setNoNetworkState(true);
			}
			break;
		}
		}
		return false;
	}

	@Override
	public void onNotify(Event event) {
		// Events are ignored unless the fragment is attached to a live activity.
		if (getActivity() == null || getActivity().isFinishing() || isRemoving() || isDetached()) {
			return;
		}
		if ("UndealCount".equals(event.source.name)) {
			switch (event.what) {
			case 1: {
				refreshUnreadBadge();
				break;
			}
			}
		}
	}
	
	/**
	 * The badge total is the undealt friend count plus the group verification list size. Example:
	 * 2 friend requests and 1 verification give 3, so the badge is shown; 0 hides it. Any
	 * exception is printed and swallowed, leaving the badge as it was.
	 */
	final void refreshUnreadBadge() {
		try {
			int verifyCount = MainLogicCtrl.undealCountService.getUndealCount(UndealCountManager.UndealCountType.Friend);

			List gangVerifyList = DataModel.getInstance(getActivity()).getGangVerifyList();
			int count = 0;
			if (gangVerifyList != null) {
				count = gangVerifyList.size();
			}
			int total = verifyCount + count;

			if (total > 0) {
				// A 13dp marker converted to pixels for this device.
				int markerSize = Tools.getPixFromDip(13.0F, DLApp.getAppContext());
				
				friendRequestIcon.setMarkerVisible(true);
				friendRequestIcon.setMarkerPosition(3);
				friendRequestIcon.setMarkerSize(markerSize, markerSize);
				friendRequestIcon.setMarker(getResources().getDrawable(R.drawable.shape_red_oval));
			} else {
				friendRequestIcon.setMarkerVisible(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Each call replaces the adapter rather than updating it. Sectioned mode builds a new
	 * grouping, adapter and offsets. Otherwise friendAdapter and extraAdapter are reused inside a
	 * new MergeAdapter. Either way the no-network overlay is then removed.
	 */
	public void setFriendData(List friendList) {
		if(friendList != null && friendList.size() >= 5) {
			groupedFriends = MainLogicCtrl.friendManager.groupFriends(friendList);
			sectionAdapter = new SectionFriendListAdapter();
			sectionAdapter.setGroups(groupedFriends);
			listView.setAdapter(sectionAdapter);
			sectionAdapter.notifyDataSetChanged();
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)listView.getLayoutParams();
			layoutParams.rightMargin = Tools.getPixFromDip(20.0F, getActivity());
			// Applied explicitly because the list may already be laid out here, unlike during
			// onCreateView.
			listView.setLayoutParams(layoutParams);
			indexerBar.setVisibility(View.VISIBLE);
			
			buildSectionOffsets(groupedFriends);
		} else {
			friendAdapter.setDatas(friendList);
			mergeAdapter = new MergeAdapter();
			mergeAdapter.add(friendAdapter);
			mergeAdapter.add(extraAdapter);
			listView.setAdapter(mergeAdapter);
			mergeAdapter.notifyDataSetChanged();
			indexerBar.setVisibility(View.GONE);
		}
		setNoNetworkState(false);
	}

	/**
	 * Recommendations feed only extraAdapter, which appears only in merge mode. The overlay is
	 * removed as well.
	 */
	public void setRecommendData(List recommendList) {
		if (extraAdapter != null) {
			extraAdapter.setDatas(recommendList);
		}
		setNoNetworkState(false);
		mergeAdapter.notifyDataSetChanged();
	}

	/**
	 * Starts the frame animation on the loading image and adds the overlay filling the container.
	 * It is added only when both views are non-null.
	 */
	private void showNoNetworkView(ViewGroup root, View netWork) {
		if (netWork != null && root != null) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			AnimationDrawable mAnimation = null;
			View loadingLayout = netWork.findViewById(R.id.test_network_layout);
			ImageView loadingImg = (ImageView) loadingLayout.findViewById(R.id.loading_img);
			loadingImg.setBackgroundResource(R.anim.comm_loading_anim);
			mAnimation = (AnimationDrawable) loadingImg.getBackground();
			mAnimation.start();
			loadingLayout.setVisibility(View.VISIBLE);
			root.addView(netWork, params);
		}
	}

	/**
	 * With true, the overlay stops showing loading, arms the retry click, sets networkError and
	 * shows the error text. With false, the overlay is removed from the container if it is still
	 * attached.
	 */
	public void setNoNetworkState(boolean isNoNetWork) {
		if (noNetworkView != null) {
			if (isNoNetWork) {
				noNetworkView.findViewById(R.id.test_network_layout).setVisibility(View.GONE);
				noNetworkView.findViewById(R.id.no_network).setOnClickListener(this);
				networkError = true;
				TextView tv = (TextView) noNetworkView.findViewById(R.id.no_data_info);
				tv.setText(R.string.friend_list_network_error);
			} else {
				if (noNetworkView.getParent() != null) {
					container.removeView(noNetworkView);
				}
			}
		}
	}

	private void showReconnectHint() {
		if (noNetworkView != null) {
			TextView tv = (TextView) noNetworkView.findViewById(R.id.no_data_info);
			tv.setText(R.string.friend_list_network_reconnect);
		}
	}

	/**
	 * Counts the rows of both adapters, including the recommendation header. Example: no friends
	 * and 3 recommendations give 1 + 3 = 4.
	 */
	public int getFriendCount() {
		int count = 0;
		if (friendAdapter != null) {
			count += friendAdapter.getCount();
		}
		if (extraAdapter != null) {
			count += extraAdapter.getCount();
		}
		return count;
	}
	
	/**
	 * A field initializer, so it already exists when onCreateView registers it.
	 */
	private AbsListView.OnScrollListener scrollListener = new FriendListScrollListener(this);

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.friend_request_guide:
			DataModel.getPlatformFactory().openPageByType(getActivity(), 0);
			// Clears the friend count and hides the badge at once, without waiting for an
			// "UndealCount" event.
			MainLogicCtrl.undealCountService.clearUndealCount(UndealCountManager.UndealCountType.Friend);
			friendRequestIcon.setMarkerVisible(false);
			MainLogicCtrl.statics.reportEventWithValue(1015, 1);
			MainLogicCtrl.statics.reportActivityEventCode((TActivity)getActivity(), 1, "", new String[]{"05"});
			break;
		case R.id.group_request_guide:
			DataModel.getPlatformFactory().closeGroup(getActivity(), MainLogicCtrl.sybLoginManager.getLoginUin());
			MainLogicCtrl.statics.reportActivityEventCode((TActivity)getActivity(), 1, "", new String[]{"08"});
			break;
		case R.id.my_following_list_guide:
			Intent intent = new Intent(getActivity(), MyFollowingListActivity.class);
			startActivity(intent);
			MainLogicCtrl.statics.reportActivityEventCode((TActivity)getActivity(), 1, "", new String[]{"06"});
			break;
		case R.id.no_network:
			// networkError is set only by setNoNetworkState(true). Repeated taps therefore start
			// one request per failure, and each tap switches the text to the reconnect hint.
			if (networkError) {
				networkError = false;
				showReconnectHint();
				removeFriendListListener();
			}
			break;
		}
	}

}
