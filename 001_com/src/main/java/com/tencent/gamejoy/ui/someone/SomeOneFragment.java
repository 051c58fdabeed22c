/*
 * Builds a pull-down-to-refresh list whose rows come from three UI modules, held in one list and
 * shown through TheOneAdapter. It also schedules SomeOneRefreshRunnable one second after the view
 * is created. Modules report back through the bridge methods, which end the list's refresh state.
 * consumeScroll tells the caller whether the list is at its first row.
 */
package com.tencent.gamejoy.ui.someone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.IViewPageScroll;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SomeOneFragment extends BaseFragment implements IViewPageScroll,UIModule.UIModuleBridge,IViewPageShow {

	private View rootView;

	PullToRefreshListView listView;
	private TheOneAdapter adapter;
	private List modules;
	private NearbyModule nearbyModule;
	private GroupChartModule groupChartModule;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// 页面初始化
	    if (rootView == null) {
	        // The root view, list and adapter are built only on the first call and reused
	        // afterwards. The module list below is rebuilt on every call.
	        rootView = inflater.inflate(R.layout.activity_rich_in_content, null);
            listView = (PullToRefreshListView) rootView.findViewById(R.id.ric_list_view);
            listView.getRefreshableView().setSelector(android.R.color.transparent);
            listView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
            adapter = new TheOneAdapter();
            
            listView.setOnRefreshListener(new SomeOneRefreshListener(this));
	    }
        
        modules = new ArrayList();
        
        groupChartModule = new GroupChartModule(this);
        // The group chart module is added but starts disabled, and it is the only one given this
        // fragment as its bridge here.
        groupChartModule.enabled = false;
        groupChartModule.setBridge(this);
        modules.add(groupChartModule);
        nearbyModule = new NearbyModule(this);
        modules.add(nearbyModule);
        modules.add(new HeaderModule(this));
        // Modules reach the adapter in this order: group chart, nearby, header.
        adapter.setDatas(modules);
        listView.getRefreshableView().setAdapter(adapter);
        // Runs SomeOneRefreshRunnable after 1000 ms, once the adapter is attached.
        postDelayed(new SomeOneRefreshRunnable(this), 1000);
		return rootView;
	}
    
    /**
     * Calls reload on every module, and does nothing before onCreateView has built the list.
     */
    final void releaseModules() 
    {
        if (modules != null)
        {
            Iterator iterator = modules.iterator();
            while (iterator.hasNext()) {
                ((UIModule) iterator.next()).reload();
            }
        }
    }
    
    @Override
    public void notifyRefreshComplete(boolean success, String tipWords) 
    {
        if (this.listView != null) {
            this.listView.setRefreshComplete(success);
        }
    }

    /**
     * The page only refreshes by pulling down, so a load-more result also just ends the refresh.
     */
    @Override
    public void notifyLoadMoreComplete(boolean success, boolean hasMoreData, String tipWords)
    {
        notifyRefreshComplete(success, tipWords);
    }

    @Override
    public boolean consumeScroll() {
        if (this.listView != null)
        {
            // True when the first row is the first visible one; before the view exists the method
            // returns false.
            return listView.getRefreshableView().getFirstVisiblePosition() == 0;
        } 
        return false;
    }

    @Override
    public void onPageHidden() {
    }

    @Override
    public void onPageShown() {
    }

    @Override
    public void onPageEvent(boolean showPage, boolean hideSubTabs, String params) {
    }

    @Override
    public void onResume() {
        super.onResume();
        MainLogicCtrl.statics.reportEvent(350);
    }
}
