/*
 * Builds the my-channels tab as a pull-to-refresh list fed by a head module followed by a channel
 * list module. The view, list and module list are created on the first onCreateView and returned
 * again afterwards. The base class gets them via getContentView and getModules.
 */
package com.tencent.gamejoy.ui.channel.channeltab;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.ListModuleFragmentEx;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.module.MyChanelHeadModule;
import com.tencent.gamejoy.ui.channel.module.MyChannelListModule;

import java.util.ArrayList;
import java.util.List;

public class MyChannelFragement extends ListModuleFragmentEx {
	private View rootView;
	private PullToRefreshListView listView;
	private List<UIModule<? extends ListAdapter>> modules;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Built once per fragment instance, so later calls reuse the same view and modules.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_channel_child,
					container, false);
			listView = (PullToRefreshListView) rootView
					.findViewById(R.id.listview);
			
			listView.getRefreshableView().setSelector(
					android.R.color.transparent);
			listView.getRefreshableView().setWillNotCacheDrawing(true);
			listView.getRefreshableView().setDrawingCacheEnabled(false);
			listView.setMode(3);
			listView.setAutoLoadMore(true, 10);
			
			modules = new ArrayList<UIModule<? extends ListAdapter>>();
			MyChanelHeadModule headModule = new MyChanelHeadModule(this);
			modules.add(headModule);
			
			MyChannelListModule channellist = new MyChannelListModule(this);
			modules.add(channellist);
			
		}
		// The reused view must leave its previous parent before being returned, because a view can
		// have only one parent.
		if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		return rootView;
	}
	
	/**
	 * Both getters return null until onCreateView has run.
	 */
	@NonNull
	@Override
	public View getContentView() {
		return listView;
	}
	@NonNull
	@Override
	public List<UIModule<? extends ListAdapter>> getModules() {
		return modules;
	}
}
