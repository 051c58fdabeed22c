/*
 * Drives the user tab of search results: onCreate builds a user result adapter wrapped in a header
 * adapter, subscribes to UserSearch events, and fills the list from the manager's cached result if
 * it has a total. getContent returns that header adapter, so it is null until onCreate runs.
 * getProtocolRequest hands out a request built by the same manager. Only events marked as cache
 * results change the list.
 */
package com.tencent.gamejoy.ui.search.newsearch.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.business.newsearch.UserSearchManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.ArrayList;

/**
 * 
 * 搜索结果   用户标签页
 *
 */
public class UserResultUIModule extends UIModule  implements Observer{
	
	private View resultView = null;
	
	private UserResultAdapter adapter = null;
	private HeaderAdapter headerAdapter = null;
	
	public UserResultUIModule(BaseFragment fragment) {
		super(fragment);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Module id "14" is passed to the adapter.
		adapter = new UserResultAdapter(this, "14");
		headerAdapter = new HeaderAdapter(adapter);
		EventCenter.getInstance().addUIObserver(this, "UserSearch",
				1, 2);
		UserSearchManager.UserResultCache resultCache = UserSearchManager.getInstance().getResultCache();
		if (resultCache!= null && resultCache.hasTotal()) {
			updateResults(resultCache.items,resultCache.total);
		}
	}

	@Override
	public ListAdapter getContent() {
		return headerAdapter;
	}

	@Override
	public QQGameProtocolRequest getProtocolRequest() {
		return UserSearchManager.getInstance().createRequest();
	}

	@Override
	public void onNotify(Event event) {
	    if (event == null) return;
	    
		// Matches the source name without regard to case.
		if ("UserSearch".equalsIgnoreCase(event.source.name)) {
			Object[] params = (Object[]) event.params;
			switch (event.what) {
			case 1:
				if (params != null && params.length > 0) {
					ArrayList userList = (ArrayList) params[0];
					// Code 1 expects params as list at index 0, cache flag at index 2 and total at
					// index 3; index 1 is not read, and results not from cache are ignored.
					boolean isFromCache = (Boolean) params[2];
					int total = (Integer)params[3];
					if (isFromCache) {
						updateResults(userList, total);
					}
				}
				break;
			case 2:
				if (params != null && params.length > 0) {
					// Code 2 carries only a cache flag at index 0; when set, the list is cleared.
					boolean isCache = (Boolean) params[0];
					if (isCache) {
						updateResults(null,0);
					}
				}
				break;
			}
		}
	}

	/**
	 * A null or empty list resets the adapter to total -1 and no data; otherwise the total goes in
	 * first, e.g. 3 users with total 40 sets 40. The adapter is refreshed in both cases.
	 */
	private void updateResults(ArrayList userList,int count) {
		if(userList!=null && userList.size()>0) {
			adapter.setTotalCount(count);
			adapter.setDatas(userList);
		} else {
			adapter.setTotalCount(-1);
			adapter.setDatas(null);
		}
		adapter.notifyDataSetChanged();
	}
}
