/*
 * Drives the video section of search results: onCreate builds a video result adapter wrapped in a
 * header adapter, subscribes to VideoSearch events, and fills the list from the manager's cached
 * result if it has a total. getContent returns that header adapter, so it is null before onCreate.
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
import com.tencent.gamejoy.business.newsearch.VideoSearchManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.ArrayList;

/**
 * 
 * 	搜索结果 视频模块
 *
 */
public class VideoResultUIModule extends UIModule implements Observer {
	
	private View resultView = null;
	private VideoResultAdapter adapter = null;
	private HeaderAdapter headerAdapter = null;
	
	public VideoResultUIModule(BaseFragment fragment) {
		super(fragment);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Module id "10" is passed on to each bound video item.
		adapter = new VideoResultAdapter(this, "10");
		headerAdapter = new HeaderAdapter(adapter);
		EventCenter.getInstance().addUIObserver(this, "VideoSearch", 
				1,2);
		VideoSearchManager.VideoResultCache resultCache = VideoSearchManager.getInstance().getResultCache();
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
		return VideoSearchManager.getInstance().createRequest();
	}

	@Override
	public void onNotify(Event event) {
	    if (event == null) return;
	    
		// Matches the source name without regard to case.
		if ("VideoSearch".equalsIgnoreCase(event.source.name)) {
			Object[] params = (Object[]) event.params;
		    
			switch (event.what) {
			case 1:
				if (params != null && params.length > 0) {
					ArrayList videoList = (ArrayList) params[0];
					// Code 1 expects params as list at index 0, cache flag at index 2 and total at
					// index 3; index 1 is not read, and results not from cache are ignored.
					boolean isFromCache = (Boolean) params[2];
					int total = (Integer)params[3];
					if (isFromCache) {
						updateResults(videoList, total);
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
	 * The total from the cache or an event arrives as sourceType. A null or empty list stores -1
	 * and no data; otherwise, e.g. 2 videos with total 12, it stores 12 and the list. The adapter
	 * is refreshed either way.
	 */
	private void updateResults(ArrayList videoList,int sourceType) {
		if(videoList!=null && videoList.size()>0) {
			adapter.setSourceType(sourceType);
			adapter.setDatas(videoList);
		} else {
			adapter.setSourceType(-1);
			adapter.setDatas(null);
		}
		adapter.notifyDataSetChanged();
	}
	
}
