/*
 * Panel that shows a fixed feed-limit layout; its data binding, state updates and clicks do
 * nothing.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;

public class FeedLimitPanel extends BasePanel implements View.OnClickListener {

	private RelativeLayout rootView = null;
	private LinearLayout limitLayout;

	public FeedLimitPanel(Context context, long userId, int userType) {
		super(context, userId, userType);

	}

	/**
	 * 更新view数据
	 */
	@Override
	public void bindData(long selfUin, long userId, BusinessUserInfo bInfo) {

	}

	@Override
	public View getView() {
		// The layout is inflated only on the first call and the same root view is returned
		// afterwards, so Android allows it to sit in only one parent at a time.
		if (rootView == null) {
			rootView = (RelativeLayout) getLayoutInflater().inflate(
					R.layout.me_feedlimit_info, null);
			limitLayout = (LinearLayout) rootView
					.findViewById(R.id.me_feedlimit_linear);
		}
		return rootView;
	}

	@Override
	public void updateState(int type) {

	}

	@Override
	public void onClick(View arg0) {
	}

}
