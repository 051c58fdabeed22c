/*
 * Feeds MyChanelHeadAdapter a one-element list that holds the current user's info from
 * UserInfoManager. The list is set in onCreate and again on each resume.
 */
package com.tencent.gamejoy.ui.channel.module;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.gamejoy.business.profile.UserInfoManager;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.ArrayList;

public class MyChanelHeadModule extends UIModule {

	private MyChanelHeadAdapter adapter = null;

	@Override
	public Object getContent() {
		return getAdapter();
	}

	public MyChanelHeadModule(BaseFragment fragment) {
		super(fragment);
	}

	public MyChanelHeadModule(TActivity activity) {
		super(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		adapter = new MyChanelHeadAdapter(getActivity());
		BusinessUserInfo userInfo = UserInfoManager.getInstance().getSelfUserInfo();
		// When getSelfUserInfo returns null, the adapter gets no data here. onResume repeats the
		// lookup and replaces the list once the info is available.
		if (userInfo != null) {
			ArrayList<BusinessUserInfo> list = new ArrayList<BusinessUserInfo>();
			list.add(userInfo);
			adapter.setDatas(list);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		BusinessUserInfo userInfo = UserInfoManager.getInstance().getSelfUserInfo();
		// A null result on resume keeps the list set earlier rather than clearing it.
		if (userInfo != null) {
			ArrayList<BusinessUserInfo> list = new ArrayList<BusinessUserInfo>();
			list.add(userInfo);
			adapter.setDatas(list);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	public BaseAdapter getAdapter() {
		return adapter;
	}

}
