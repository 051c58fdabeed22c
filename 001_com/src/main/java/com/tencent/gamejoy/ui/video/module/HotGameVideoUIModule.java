/*
 * Drives the paged hot-video list. onCreate builds the adapter, subscribes to "GameVideoList"
 * events 5 and 6, and preloads a cached response keyed by request class and user id. reload resets
 * the paging cursor to 0 and requests 21 videos; hasMoreData requests 20 more from the saved
 * cursor. A success event posts the response to the handler. showHotVideos then clears the list
 * when the cursor is 0, appends the videos and stores the next cursor.
 */
package com.tencent.gamejoy.ui.video.module;

import TelreZo.TBodyGetHotVideoListV2Rsp;

import android.os.Bundle;
import android.os.Handler;
import android.widget.BaseAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.video.GameVideoManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.GetHotVideoListRequest;
import com.tencent.gamejoy.ui.base.UIModule;

public class HotGameVideoUIModule extends UIModule implements Observer{

	private HotGameVideoAdapter adapter;
	

	/**
	 * Set up right after the base constructor, using the activity's main looper when an activity
	 * is available.
	 */
	Handler handler = new HotGameVideoHandler(
			this,(this.getActivity()!=null? this.getActivity().getMainLooper():null));
	
	
	public HotGameVideoUIModule(BaseFragment host) {
		super(host);
		
	}

	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		
		this.adapter = new HotGameVideoAdapter(this.getActivity());
		
		EventCenter.getInstance().addUIObserver(this,"GameVideoList", 5, 6);
		
		// 从缓存中取缓存数据
		String key = GetHotVideoListRequest.class.toString()+"_"+MainLogicCtrl.sybLoginManager.getUid();
		TBodyGetHotVideoListV2Rsp rsp = (TBodyGetHotVideoListV2Rsp)
			MainLogicCtrl.cache.getStructByKey(key, TBodyGetHotVideoListV2Rsp.class, true);
		if(rsp!=null && rsp.videoBaseInfos!=null){
			
			DLog.debug("VideoListHot", "get data from cache: key:"+key+" response size:"+rsp.videoBaseInfos.size());
			
			this.adapter.addVideos(rsp.videoBaseInfos);
		}
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventCenter.getInstance().removeObserver(this);
	}

	/**
	 * The paging cursor. At 0 the next response starts a fresh list; otherwise it holds the
	 * nextIndex from the last response.
	 */
	private long nextIndex = 0;
	@Override
	public void onNotify(Event event) {
		if (event != null && "GameVideoList".equalsIgnoreCase(event.source.name)) {
			Object[] params = (Object[]) event.params;
			switch (event.what) {
				case 5:
					TBodyGetHotVideoListV2Rsp rsp = (TBodyGetHotVideoListV2Rsp) params[0];
					// Display work is posted to the handler rather than done inside the notify
					// callback.
					handler.post(new HotVideoDataRunnable(this, rsp));
					break;
						
				case 6:
					this.finishRefreshWithMessage(false, (String) params[1]);
					DLog.debug("VideoListHot", "onNotify hotVideos fail errorNo:"+params[0]+" errMsg:"+params[1]);
					break;

			}
		}
	}
	void showHotVideos(TBodyGetHotVideoListV2Rsp rsp,boolean isCache){
		if (rsp != null) {
			this.finishRefresh(true);
		
			if(rsp.videoBaseInfos!=null){
				
				DLog.debug("VideoListHot", "onNotify hotVideos  fromCache:"+isCache+" success size:"+rsp.videoBaseInfos.size());
				
			}
			
			// The list is cleared here, when the first page arrives, not in reload, so old videos
			// stay visible until the refreshed page comes in.
			if(this.nextIndex==0){
				if(this.adapter!=null){
					this.adapter.clearVideos();
				}
			}
			adapter.addVideos(rsp.videoBaseInfos);
			nextIndex = rsp.nextIndex;
			this.finishRefreshWithHint(rsp.continueFlag);
		}
	}
	// 定义刷新命令
	@Override
	public void reload() {
		super.reload();
		DLog.debug("VideoListHot", "going to onRefresh");
		this.nextIndex = 0;
		GameVideoManager.getInstance().requestHotVideoList(this.nextIndex, 21);
		
	}

	// 定义加载更多命令
	@Override
	public boolean hasMoreData() {
		DLog.debug("VideoListHot", "going to onLoadMore");
		GameVideoManager.getInstance().requestHotVideoList(this.nextIndex, 20);
		// Returns true whatever the server's continue flag says.
		return true;
	}

	// 隐藏头部导航栏
	public void registerLifecycleCallbacks() {

		DLog.debug("VideoListHot", "onDataChanged onHotGameVideoUIModule size 0:");
		
		if(this.adapter!=null){
			this.adapter.setNavigationVisible(false);
		}
		
	}

	// 此处为适配传递adapter
	@Override
	public BaseAdapter getContent() {
		return this.adapter;
	}

	// 此处为获取数据对象request
	@Override
	public QQGameProtocolRequest getProtocolRequest() {
		
		// Same first page as reload: cursor 0 and 21 items.
		QQGameProtocolRequest request = GameVideoManager.getInstance().createHotVideoRequest(0L, 21);
		return request;
	}

}
