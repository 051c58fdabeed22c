/*
 * Shows the combined search tab as one list built from five result modules, game, group, video,
 * post and user, added in that order and each with refresh turned off. ListModuleFragment gets the
 * list from getContentView and the modules from getModules; load-more is off for this tab.
 */
package com.tencent.gamejoy.ui.search.newsearch.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.base.ListModuleFragment;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;
import com.tencent.gamejoy.ui.search.newsearch.module.GameResultUIModule;
import com.tencent.gamejoy.ui.search.newsearch.module.GroupResultUIModule;
import com.tencent.gamejoy.ui.search.newsearch.module.PostResultUIModule;
import com.tencent.gamejoy.ui.search.newsearch.module.UserResultUIModule;
import com.tencent.gamejoy.ui.search.newsearch.module.VideoResultUIModule;

import java.util.ArrayList;
import java.util.List;

public class SearchTotalFragment extends ListModuleFragment implements SearchActionInterface {
	private View rootView;
	private QQGamePullToRefreshListView listView;
	private List modules;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		animationDisabled = true;
		// The root view and list settings are made only on first inflation and then kept, while
		// the module list below is rebuilt on every call.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.module_searchresult, null);
			listView = (QQGamePullToRefreshListView) rootView.findViewById(R.id.search_result_view);
			listView.setPullAnimationEnabled(false);
			listView.setEmptyEnabled(true);
			listView.setDefaultEmptyMessage(DLApp.getAppContext().getString(R.string.search_no_result));
			listView.setShowViewWhilePull(false);
			listView.setShowViewWhileRefreshing(false);
			listView.setLoadMoreEnabled(false);
		}
		// Each module is given this fragment, and the list order here is the order getModules
		// returns.
		modules = new ArrayList();
		GameResultUIModule gameResultModule = new GameResultUIModule(this);
		gameResultModule.refreshDisabled = true;
		modules.add(gameResultModule);
		GroupResultUIModule groupResultModule = new GroupResultUIModule(this);
		groupResultModule.refreshDisabled = true;
		modules.add(groupResultModule);
		VideoResultUIModule videoResultModule = new VideoResultUIModule(this);
		videoResultModule.refreshDisabled = true;
		modules.add(videoResultModule);
		PostResultUIModule postResultModule = new PostResultUIModule(this);
		postResultModule.refreshDisabled = true;
		modules.add(postResultModule);
		UserResultUIModule userResultModule = new UserResultUIModule(this);
		userResultModule.refreshDisabled = true;
		modules.add(userResultModule);
		return rootView;
	}

	@Override
	public View getContentView() {
		// Returns the inner list view rather than the pull-to-refresh wrapper, so it must only be
		// called after onCreateView has set listView.
		return listView.getRefreshableView();
	}

	@Override
	public List getModules() {
		return modules;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void scrollToTop() {
		// Selecting position 0 jumps the list to its first row; nothing happens before the view
		// exists.
		if (listView != null) {
			listView.getRefreshableView().setSelection(0);
		}
	}
}
