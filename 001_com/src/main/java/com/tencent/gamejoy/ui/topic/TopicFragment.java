/*
 * Shows a pull-to-refresh list made of two UI modules, the topic module followed by the recently
 * viewed history module, returned in that order from getUIModules. The root view and modules are
 * built once and reused across onCreateView calls. A refresh failure shows its error message at
 * most once per fragment instance.
 */
package com.tencent.gamejoy.ui.topic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.qqdownloader.IViewPageScroll;
import com.tencent.gamejoy.ui.base.ListModuleFragmentEx;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.ArrayList;
import java.util.List;

public class TopicFragment extends ListModuleFragmentEx implements IViewPageScroll{

	private View rootView;
	private PullToRefreshListView listView;
	List<UIModule<? extends ListAdapter>> uiModules;
	private long startTime;
	private boolean messageShown = false;
	@Override
		public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startTime = System.currentTimeMillis();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Views and modules are built only on the first call; later calls return the same
		// rootView, so the modules outlive view recreation.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.activity_me_topic, container,
					false);
			listView = (PullToRefreshListView) rootView
					.findViewById(R.id.somegame_view);
			listView.setMode(1);
			listView.getRefreshableView().setSelector(android.R.color.transparent);
			listView.getRefreshableView().setWillNotCacheDrawing(true);
			listView.getRefreshableView().setDrawingCacheEnabled(false);
			listView.setDefaultEmptyMessage("你还没有浏览过任何话题哦"); 
			uiModules = new ArrayList<UIModule<? extends ListAdapter>>();
				TopicUIModule topicModule = new TopicUIModule(this);  
				uiModules.add(topicModule);
				HistoryRecordTopicUIModule histModule = new HistoryRecordTopicUIModule(this);
				uiModules.add(histModule);

				listView.setOnScrollListener(new TopicScrollListener(this));


		}
		
		// A reused rootView may still sit in its old parent; detaching it first avoids adding a
		// view that already has a parent, which Android rejects.
		if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}

		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	@Override
	public View getScrollView() {
		return listView;
	}

	@Override
	public List<UIModule<? extends ListAdapter>> getUIModules() {
		return uiModules;
	}
	@Override
	public void onResume() {
		super.onResume();
		}

	@Override
	public String getPageId() {
			return "3000";
		}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onRefreshComplete(boolean isSuccess, String errMsg) {
		// messageShown latches after the first failure with a non-empty message, so later failures
		// stay silent; any exception from showNotifyMessage is swallowed.
		if (!isSuccess && !TextUtils.isEmpty(errMsg) && !messageShown) {
			messageShown = true;
			try {
				showNotifyMessage(errMsg);
			} catch (Exception e) {
			}
		}

	}				
}
