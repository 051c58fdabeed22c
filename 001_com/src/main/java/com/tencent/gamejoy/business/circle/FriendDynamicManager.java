/*
 * Keeps an in-memory list of friend activity entries, fetches them from the server in pages of 10,
 * and hands each page to a background task with the server's total. The constructor registers for
 * "friend" events with code 18. onNotify treats that event as an unfollow: it drops the user's
 * entries from the list, schedules their deletion from the database and broadcasts code 1 on
 * "FriendDynamic". Server failures are broadcast there as code 2 with the result code and message.
 * A static last-view time is read once from SharedPreferences under a key built from the login
 * uin, and then cached.
 */
package com.tencent.gamejoy.business.circle;

import TelreZo.TBodyGetDynamicResp;

import LandaLor.TInfoFlowRecord;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.component.db.EntityManager;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.event.Observer;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.circle.FriendDynamic;
import com.tencent.gamejoy.protocol.business.FollowRequest;
import com.tencent.gamejoy.protocol.business.FriendDynamicListPagedRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 好友动态按分页请求，并在取消关注时移除对应用户的动态。
 *
 */
public class FriendDynamicManager implements Observer,ProtocolRequestListener{
	/**
	 * getDynamics returns this list by reference, so callers see the removals made by
	 * removeDynamicsByUid.
	 */
	List<FriendDynamic> dynamics = new ArrayList<FriendDynamic>();
	boolean loading=false;
	/**
	 * -1 means not yet read; the field is static, so all instances share the cached value.
	 */
	static long lastViewTime = -1l;
	public FriendDynamicManager() {
		// Subscribes to event 18 from source "friend", which onNotify handles.
		EventCenter.getInstance().addUIObserver(this, "friend", 18);
	}
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		DLog.info("Aston", "remove observer");
		EventCenter.getInstance().removeObserver(this);
	}
	public void requestDynamics(int startIndex){
		// The page size is fixed at 10 here and in the log line below.
		FriendDynamicListPagedRequest listRequest = new FriendDynamicListPagedRequest(startIndex,10);
		listRequest.setRequestListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(listRequest);
		DLog.info("Aston", "startIndex:" + startIndex + "pageSize:" + 10);
	}
	public List<FriendDynamic> getDynamics() {
		return dynamics;
	}
	
	
	
	public boolean isLoading() {
		return loading;
	}
	public void loadDynamicsFromDb(){
		ThreadPool.runOnNonUIThread(new LoadDynamicsTask(this));
	}

	public void saveDynamics(List<FriendDynamic> list){
		ThreadPool.runOnNonUIThread(new SaveDynamicsTask(this,list));
	}
	
	public EntityManager<FriendDynamic> getEntityManager(){
		return QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false).getEntityManager(FriendDynamic.class, null);
		
	}
	@Override
	public void onRequestSucessed(int requestId, ProtocolRequest request,
			ProtocolResponse response) {
		// The cast holds because this listener is set only on the paged request in
		// requestDynamics; the request's pageNo is used as the page's start index.
		FriendDynamicListPagedRequest pagedRequest=(FriendDynamicListPagedRequest)request;
		// This local list shadows the field, so the field is not changed here; the page goes to
		// SaveDynamicPageTask with its start index and total.
		List<FriendDynamic> dynamics= new ArrayList<FriendDynamic>();
		int startIndex=pagedRequest.pageNo;
		TBodyGetDynamicResp resp = ((TBodyGetDynamicResp)response.getBusiResponse());
		ArrayList<TInfoFlowRecord> records = resp.dynamicInfo;
		
		int total = resp.iTotal;
		DLog.info("Aston", "total:" + total + "startindex:" + startIndex + "length:" + ((records==null?0:records.size())));
		
		// When records is null the loop does not run, and an empty page is still handed on with
		// the total.
		for (int i = 0; records!=null && i < records.size(); i++) {
			FriendDynamic d = new FriendDynamic(records.get(i));
			dynamics.add(d);
			DLog.info("Aston", "dynamic item:" + d);			
		}
		
		ThreadPool.execute(new SaveDynamicPageTask(this,startIndex,dynamics,total));
	}
	@Override
	public void onRequestFailed(int requestId, ProtocolRequest request,
			ProtocolResponse response) {
		DLog.info("Aston", "" + response.getResultCode() + response.getResultMsg());
		// Listeners on "FriendDynamic" get code 2, with the result code and message as parameters.
		EventCenter.getInstance().notify(new EventSource("FriendDynamic"), 2, Event.EventRank.NORMAL,response.getResultCode(),response.getResultMsg());
		
	}
	public static long getLastViewTime(){
		if(lastViewTime!=-1){
			return lastViewTime;
		}
		// Example: for uin 12345 the key is "lastViewTime:12345". With nothing stored the default
		// 0 is cached, so preferences are not read again.
		SharedPreferences sp = DLApp.getAppContext().getSharedPreferences("LastViewTime",Context.MODE_PRIVATE);
		lastViewTime = sp.getLong("lastViewTime:"+MainLogicCtrl.sybLoginManager.getUin(),0);
		DLog.info("dynamicLastViewTime:", "" + lastViewTime);
		return lastViewTime;
	}
	public static void clearCache(){
		ThreadPool.runOnNonUIThread(new ClearDynamicsTask());
	}	
	private void removeDynamicsByUid(long uid){
		// Removing through the iterator avoids ConcurrentModificationException. The removed
		// entries are collected so they can be deleted from the database off the UI thread, and no
		// task is started when none matched.
		Iterator<FriendDynamic> it = dynamics.iterator();
		List<FriendDynamic> list = new ArrayList<FriendDynamic>();
		while(it.hasNext()){
			FriendDynamic d = it.next();
			if(d.userInfo.uin == uid){
				it.remove();
				list.add(d);
			}				
		}
		if(!list.isEmpty()){
			ThreadPool.runOnNonUIThread(new DeleteDynamicsTask(this,list));
		}
	}
	
	@Override
	public void onNotify(Event e) {
		if("friend".equals(e.source.name)){
			Object[] params = (Object[])e.params;
			switch (e.what) {
				case 18:
					// params[1] must be the FollowRequest whose targetUin is the unfollowed user;
					// an event with fewer than two params is ignored. Code 1 is broadcast even
					// when no entries matched.
					if(params!=null && params.length >=2){
						long uid = ((FollowRequest)params[1]).targetUin;
						DLog.info("Aston", "" + "cancel Follow success");
						removeDynamicsByUid(uid);
						EventCenter.getInstance().notify(new EventSource("FriendDynamic"), 1, Event.EventRank.NORMAL);
					}	
				
				break;
			}
		}
		
	}
	@Override
	public void receive(Event paramObject) {
		onNotify(paramObject);
	}
	
	
		
	
}
