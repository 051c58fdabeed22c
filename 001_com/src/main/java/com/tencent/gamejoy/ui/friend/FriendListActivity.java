/*
 * Hosts the friend list screen and swaps one container between a FriendListFragment with all
 * friends and a LocalSearchFriendFragment with matches for the search text. Friend data arrives as
 * "friend" events of kind 2. onNotify stores the raw list, filters it through the friend manager
 * and hands the filtered list to whichever fragments exist. afterTextChanged picks the fragment:
 * empty trimmed text shows the full list, and other text shows the search fragment and filters the
 * cached list. Back finishes the activity instead of unwinding the fragment back stack.
 */
package com.tencent.gamejoy.ui.friend;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.ExtendEditText;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessFriendInfo;
import com.tencent.gamejoy.ui.base.TActivity;

import java.util.ArrayList;
import java.util.List;

public class FriendListActivity extends TActivity implements TextWatcher,
		View.OnClickListener, Observer {

	private Handler handler = new FriendListMessageHandler(this);
	
	private ExtendEditText searchEditText;
	private ImageView clearButton;

	private LocalSearchFriendFragment searchFragment;
	FriendListFragment listFragment;
	
	/**
	 * Raw lists of BusinessFriendInfo, written both from onNotify and from afterTextChanged.
	 * friends holds the list as delivered and filteredFriends the manager-filtered copy that the
	 * fragments receive.
	 */
	private volatile List friends;
	private volatile List filteredFriends;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_list);
		setTitleRes(R.string.friend_list_title);
		getTitlebar().getRightImageView().setVisibility(View.VISIBLE);
		getTitlebar().getRightImageView().setImageResource(R.drawable.icon_add_friend);
		getTitlebar().getRightLayout().setOnClickListener(new FriendListPopListener(this));
		EventCenter.getInstance().addUIObserver(this, "friend", 2);
		// After recreation both fragments are found by the class-name tag that showFragment uses.
		// searchFragment stays null if it was never shown, and showFragment ignores a null
		// listFragment.
		if(savedInstanceState == null) {
			listFragment = new FriendListFragment();
		} else {
			listFragment = (FriendListFragment) getSupportFragmentManager().findFragmentByTag(FriendListFragment.class.getName());
			searchFragment = (LocalSearchFriendFragment) getSupportFragmentManager().findFragmentByTag(LocalSearchFriendFragment.class.getName());
		}
		showFragment(listFragment);
	}
	
	@Override
	public boolean hasTitlebar() {
		return true;
	}

	@Override
	protected ToolbarStyle getToolbarStyle() {
		return ToolbarStyle.SUB_ACTIVITY;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onNotify(Event event) {
		if("friend".equals(event.source.name)) {
			switch(event.what) {
				case 2:
					DLog.info("chance", "WHAT_FRIEND_LIST_CHANGE");
					Object[] args = (Object[])event.params;
					friends = (ArrayList<BusinessFriendInfo>)args[0];
					// Only the filtered list is passed to the fragments.
					filteredFriends = MainLogicCtrl.friendManager.filterFriends(friends);
					if(searchFragment != null) {
						searchFragment.setFriendList(filteredFriends);
					}
					if(listFragment != null) {
						DLog.info("chance", "Set FriendData: " + (filteredFriends != null ? filteredFriends.size() : "null"));
						listFragment.setFriendData(filteredFriends);
					}
					break;
			}
		}
	}
	
	protected void showFragment(Fragment fragment) {
		if (fragment == null) {
			return;
		}
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		// The class name is the tag, and onCreate uses it to find the fragments again after
		// recreation.
		fragmentTransaction.replace(R.id.search_contanier, fragment, fragment.getClass().getName());
		fragmentTransaction.addToBackStack(null);
		// Allowing state loss lets a swap triggered after state was saved go through instead of
		// throwing.
		fragmentTransaction.commitAllowingStateLoss();
		// Runs the transaction at once, so the fragment is attached before callers such as
		// afterTextChanged call setFriendList and filterFriends on it.
		getSupportFragmentManager().executePendingTransactions();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainLogicCtrl.statics.reportEvent(221);
	}

	/**
	 * When text of search bar changed ,filter the local friend list 
	 */
	@Override
	public void afterTextChanged(Editable s) {
		String content = s.toString().trim();
		// Trimming makes whitespace-only input count as empty, which brings back the full list.
		if (TextUtils.isEmpty(content)) {
			clearButton.setVisibility(View.INVISIBLE);
			showFragment(listFragment);
		} else {
			clearButton.setVisibility(View.VISIBLE);
			if (searchFragment == null) {
				searchFragment = new LocalSearchFriendFragment();
			}
			if(!searchFragment.isInLayout()) {
				showFragment(searchFragment);
			}
			List data = filteredFriends;
			// No friend event has arrived yet, so the manager's friend requests are used. A null
			// from the manager becomes an empty list. The result is cached in filteredFriends, so
			// later keystrokes reuse it until onNotify replaces it.
			if(data == null) {
				data = MainLogicCtrl.friendManager.getFriendRequests();
				if(data == null) data = new ArrayList<BusinessFriendInfo>();
				filteredFriends = data;
			}
			searchFragment.setFriendList(data);
			searchFragment.filterFriends(content);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.friend_search_bar_clear:
			searchEditText.setText("");
			break;
		}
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
	public String hasBaseApplication() {
		return "1016";
	}

}
