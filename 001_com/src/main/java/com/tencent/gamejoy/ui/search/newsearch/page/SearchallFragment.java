/*
 * Runs the combined search page: one list holds an info result module and a video result module
 * through ListModuleFragment, which gets the list from getContentView and the modules from
 * getModules. Both modules receive the game id taken from the "GAMEID" argument. The video module
 * calls updateEmptyView on this fragment to turn on the list's empty view.
 */
package com.tencent.gamejoy.ui.search.newsearch.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.ui.base.ListModuleFragment;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;
import com.tencent.gamejoy.ui.search.newsearch.module.GameVideoResultUIModule;
import com.tencent.gamejoy.ui.search.newsearch.module.InfoResultUIModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 综合搜索界面，包含资讯和视频两个模块
 * 
 */

public class SearchallFragment extends ListModuleFragment implements GameVideoResultUIModule.UpdateEmpterViewInterface,SearchActionInterface {

    private View rootView = null;

    private QQGamePullToRefreshListView listView = null;
    
    private List<UIModule<? extends ListAdapter>> uiModules = null;
    
    private long gameId = 0;

    boolean initialized = false;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	initialized = true;
    	// Arguments must be set or this throws; a missing "GAMEID" key gives 0, the Bundle
    	// default.
    	gameId = getArguments().getLong("GAMEID");
    	DLog.debug("NewSearchTotalFragment", "jordan gameID="+gameId);
        // The list is set up only on first creation; load-more stays off for this combined page.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.module_searchresult, null);
            listView = (QQGamePullToRefreshListView) rootView.findViewById(R.id.search_result_view);
            listView.setPullAnimationEnabled(false);
            listView.setEmptyEnabled(false);
            listView.setDefaultEmptyMessage(DLApp.getAppContext().getString(R.string.search_no_result));
            listView.setShowViewWhilePull(false);
            listView.setShowViewWhileRefreshing(false);
            listView.setLoadMoreEnabled(false);            
        }
        
        // The modules are rebuilt on every onCreateView, so getModules returns new instances after
        // the view is recreated.
        uiModules = new ArrayList<UIModule<? extends ListAdapter>>();
        InfoResultUIModule infoModule = new InfoResultUIModule(this,gameId);
        uiModules.add(infoModule);
        // This fragment is passed twice: as the owner and as the callback that turns on the empty
        // view.
        GameVideoResultUIModule videoModule = new GameVideoResultUIModule(this,gameId,this);
        uiModules.add(videoModule);
        return rootView;
    }

	protected boolean isLazyLoad() {
		return false;
	}

	@Override
	public View getContentView() {	
		// Only valid after onCreateView has created listView; before that it throws.
		return listView.getRefreshableView();
	}

	@Override
	public List<UIModule<? extends ListAdapter>> getModules() {
		return uiModules;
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
		if (listView != null) {
			listView.getRefreshableView().setSelection(0);
		}	
	}

	@Override
	public void updateEmptyView() {
		// Called by the video module; listView must already exist.
		listView.setEmptyEnabled(true);
	}

}
