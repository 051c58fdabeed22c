/*
 * Feeds the video category list of a fragment-hosted screen. onCreate builds the adapter,
 * subscribes to "GameVideoList" events 3 and 4, and loads a cached response, when there is one,
 * keyed by request class and user id. reload asks the video manager for fresh data. On success
 * (event 3) the adapter's data is replaced and the data listener is told the category count. On
 * failure (event 4) the refresh ends with the error message. onDestroy removes the observer.
 */
package com.tencent.gamejoy.ui.video.module;

import TelreZo.TBodyGetVideoCategoryListRsp;
import TelreZo.TVideoCategoryDetail;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.video.GameVideoManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.GetVideoCategoryDetailListRequest;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.video.VideoListFragment;

import java.util.List;

public class GameVideoCategoryUIModule extends UIModule implements Observer{

	
	private GameVideoCategoryAdapter adapter;
	/**
	 * Optional. It is told only the number of categories, and only when the response's list is
	 * non-null.
	 */
	private VideoListFragment.OnDataChangedListener dataChangedListener;
	
    public void setOnDataChangedListener(VideoListFragment.OnDataChangedListener dataChangedListener)
    {
    	this.dataChangedListener = dataChangedListener;
    }
	public GameVideoCategoryUIModule(BaseFragment host) {
		super(host);
		
	}

	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		this.adapter = new GameVideoCategoryAdapter(this.getActivity());
		
		EventCenter.getInstance().addUIObserver(this,"GameVideoList", 3, 4);
		
		// The key joins the request class's toString with the user id, so each account has its own
		// cache entry.
		String key = GetVideoCategoryDetailListRequest.class.toString()+"_"+MainLogicCtrl.sybLoginManager.getUid();
		TBodyGetVideoCategoryListRsp rsp = (TBodyGetVideoCategoryListRsp)
			MainLogicCtrl.cache.getStructByKey(key, TBodyGetVideoCategoryListRsp.class, true);
		if(rsp!=null && rsp.videoCategoryList!=null){
			
			DLog.debug("VideoListCategory", "get data from cache: key:"+key+" response size:"+rsp.videoCategoryList.size());
			
			this.adapter.setDatas(rsp.videoCategoryList);
		}
		
		
	}
	
	@Override
	public void onNotify(Event event) {
		if(event!=null && "GameVideoList".equalsIgnoreCase(event.source.name)){
			// Params are an array: on success the response is at index 0; on failure an error
			// number is at 0 and a message at 1.
			Object[] params = (Object[]) event.params;
			
			switch (event.what) {
			case 3:
				TBodyGetVideoCategoryListRsp rsp = (TBodyGetVideoCategoryListRsp) params[0];
				if(rsp!=null){
					showCategoryList(rsp,false);
				}
				break;

			case 4:
				this.finishRefreshWithMessage(false, (String) params[1]);
				DLog.debug("VideoListCategory", "onNotify categoryVideos fail errorNo:"+params[0]+" errMsg:"+params[1]);
				
				break;

			}
		}
		
	}
	
	@Override
	public void reload() {
		super.reload();
		DLog.debug("VideoListCategory", "going to onRefresh");
		GameVideoManager.getInstance().requestCategoryDetailList();
		
	}

	@Override
	public BaseAdapter getContent() {
		return adapter;
	}
	

	/**
	 * pIsCache is only logged; the one caller here passes false.
	 */
	private void showCategoryList(TBodyGetVideoCategoryListRsp pResponse,boolean pIsCache){
		
		List<TVideoCategoryDetail> categoryVideos = pResponse.videoCategoryList;
		if(categoryVideos!=null){
			
			DLog.debug("VideoListCategory", "onNotify categoryVideos  from isCache:"+pIsCache+" success size:"+categoryVideos.size());
				
			if(this.dataChangedListener!=null){
				this.dataChangedListener.onCategoryListData(categoryVideos.size());
			}
			
		}

		// Covers a notify that arrives before onCreate has made the adapter.
		if(this.adapter==null){
			this.adapter = new GameVideoCategoryAdapter(this.getActivity());
		}
		
		// Runs even when the list is null, so the adapter then gets null.
		adapter.setDatas(categoryVideos);
	}

	// 此处为获取数据对象request
	@Override
	public QQGameProtocolRequest getProtocolRequest() {
		QQGameProtocolRequest request = GameVideoManager.getInstance().createCategoryDetailListRequest();
		return request;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventCenter.getInstance().removeObserver(this);
	}

}
