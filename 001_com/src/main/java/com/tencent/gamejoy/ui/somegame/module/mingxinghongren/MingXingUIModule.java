/*
 * Shows one StarsModuleInfo in a list. onCreate builds the presenter and the adapter and seeds the
 * adapter with one blank item. reload asks the presenter for data, and setData, the IMingXingView
 * method, replaces the adapter's contents. getContent and getListAdapter hand out the same
 * adapter, which stays null until onCreate runs.
 */
package com.tencent.gamejoy.ui.somegame.module.mingxinghongren;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.somegame.data.StarsModuleInfo;

import java.util.ArrayList;
import java.util.List;

public class MingXingUIModule extends UIModule implements IMingXingView {

	private IMingXingPrecenter presenter;
	private MingXingAdapter adapter;

	@Override
	public Object getContent() {
		return getListAdapter();
	}
	
	public MingXingUIModule(BaseFragment activity) {
		super(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = new MingXingPresenter(this);
		adapter = new MingXingAdapter(getActivity());
		// Seeds one blank item, so the adapter holds one row before reload fetches anything.
		List<StarsModuleInfo> tempList = new ArrayList<StarsModuleInfo>();
		tempList.add(new StarsModuleInfo());
		adapter.setDatas(tempList);
	}

	public ListAdapter getListAdapter() {
		return adapter;
	}

	@Override
	public void reload() {
		super.reload();
		presenter.requestData();
	}

	// load-more hook; the base UIModule has none to override
	public boolean onLoadMore() {
		return false;
	}

	@Override
	public void setData(StarsModuleInfo d) {
		List<StarsModuleInfo> tempList = new ArrayList<StarsModuleInfo>();
		// A null argument leaves the adapter empty instead of holding a null entry.
		if (d != null) {
			tempList.add(d);
		}
		adapter.setDatas(tempList);
		adapter.notifyDataSetChanged();
	}
}
