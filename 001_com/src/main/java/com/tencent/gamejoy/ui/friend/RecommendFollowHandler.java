/*
 * Handles messages for a RecommendFollowListFragment. It hides the fragment's loading indicator
 * for every message and copies the list carried by message 8502 into the fragment's follow
 * adapter. If that adapter then holds no items, it sets up the fragment's empty view and fills it.
 */
package com.tencent.gamejoy.ui.friend;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;

import java.util.ArrayList;

class RecommendFollowHandler extends Handler 
{
	final RecommendFollowListFragment fragment;
	
	RecommendFollowHandler(
		final RecommendFollowListFragment fragment
		){
		
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// Runs before the switch, so any message, even one with an unknown what, ends the loading
		// state.
		fragment.hideLoading();
		switch (msg.what) {
		case 8502:
			ArrayList hotUsers = (ArrayList)msg.obj;
			fragment.followAdapter.setFollows(hotUsers);
			fragment.followAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}

		// The empty view is looked up and attached to the list only the first time; later calls
		// reuse fragment.emptyView. fragment.getView() must be non-null at that point.
		if (fragment.followAdapter.getCount() == 0) {
			if (fragment.emptyView == null) {
				fragment.emptyView = (QQGameEmptyView) fragment.getView().findViewById(R.id.recommend_follow_emptyView);
				fragment.listView.setEmptyView(fragment.emptyView);
			}
			fragment.emptyView.setMessage("暂时还没有大神哦~");
			return;
		}
	}
}
