/*
 * Click handler for the following list's empty-state button: it opens RecommendFollowListActivity
 * from the fragment's host activity and reports that page with the code "05".
 */
package com.tencent.gamejoy.ui.friend;

import android.content.Intent;
import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

class EmptyRecommendFollowClickListener implements View.OnClickListener {
	final MyFollowingListFragment fragment;

	EmptyRecommendFollowClickListener(MyFollowingListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(),
				RecommendFollowListActivity.class);
		fragment.startActivity(intent);
		// The cast expects the fragment to be hosted by a TActivity. Any other host throws
		// ClassCastException.
		MainLogicCtrl.statics.reportActivityPage((TActivity) fragment.getActivity(), new String[] {"05", });
	}
}
