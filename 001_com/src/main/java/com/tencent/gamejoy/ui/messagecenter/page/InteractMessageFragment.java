/*
 * Shows notification-center messages in a pull-to-refresh list and keeps them in step with
 * EventCenter events from the "NotifyCenter" source. onCreateView builds a new adapter from the
 * activity passed to setActivity, so setActivity must come first. It then registers for event
 * codes 1, 2, 7, 8 and 9, and onDestroyView unregisters. onNotify unpacks each event's params
 * array: page results replace or extend the list through updateList, pushed messages are added at
 * the top by handleNewMessages after topic de-duplication, load-more results end the footer, and
 * user-info results fill in missing avatars. Message lists from codes 1 and 8 first pass through
 * filterMessages, which drops entries isValidMessage rejects.
 */
package com.tencent.gamejoy.ui.messagecenter.page;

import TelreZo.TUserInfo;

import NotifyCenterProto.TNotifyMsgInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.newpulltorefresh.OnRefreshListener;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.component.utils.UITools;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.base.GameJoyFragment;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamemgc.model.msgcenter.OnMsgCenterManager;
import com.tencent.gamemgc.model.msgcenter.ZoneMsgParse;

import java.util.ArrayList;
import java.util.List;

public class InteractMessageFragment extends GameJoyFragment implements Observer {

    private PullToRefreshListView listView;
    private InteractMessagerAdapter adapter;

    private TActivity activity = null;

    private View contentView = null;
    /**
     * Last more-pages flag received with event 1; later events reuse it for the load-more footer.
     */
    private boolean hasMore = false;

    /**
     * updateList marks refresh and load-more complete only while this is false.
     */
    private boolean isRefreshing = false;
    
    @Override
	public void receive(Event arg) {
		Event event = arg;
		onNotify(event);
	}

    public void setActivity(TActivity activity){
        this.activity = activity;
    }
    
    
    @Override
    public void onResume() {
    	super.onResume();
    	// Rebinds the visible rows on return, so changes to message objects made while paused are
    	// shown.
    	if(adapter != null)
    		adapter.notifyDataSetChanged();
    }
    
    
    
    @Override
    public void onDestroyView() {
        // Paired with the registration in onCreateView, so a recreated view does not leave a
        // second registration behind.
        EventCenter.getInstance().removeObserver(this);
        super.onDestroyView();
    }

    @Override
    protected boolean isReportEnabled() {
        return false;
    }

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view and list survive view recreation, but the adapter below is rebuilt
        // each time, which empties the list until new data arrives.
        if(contentView==null){
        	contentView =  inflater.inflate(R.layout.module_messagecenter, null);
            listView = (PullToRefreshListView) contentView.findViewById(R.id.messagecenter_view);
        }
        
        adapter = new InteractMessagerAdapter(activity);
		listView.setAdapter(adapter);
		listView.setMode(3);
		listView.setOnRefreshListener(refreshListener);
		
		EventCenter.getInstance().addUIObserver(this, "NotifyCenter",
				2, 1,
				7, 8,
				9);
		
        return contentView;
    }

	@Override
	public void onNotify(Event event) {
		String source = event.source.name;
		if("NotifyCenter".equals(source)){
			// params is an Object[] whose layout depends on event.what.
			Object []params = (Object[])event.params;
			ArrayList<TNotifyMsgInfo> dataList = null;
			switch(event.what){
			// params holds the message list, the has-more flag, and whether to replace (true) or
			// append (false).
			case 1:
				dataList = (ArrayList<TNotifyMsgInfo>)params[0];
				hasMore = (Boolean)params[1];
				boolean save = (Boolean)params[2];
				updateList(dataList, hasMore, save);
				listView.setRefreshComplete(true);
				listView.setLoadMoreComplete(true, hasMore);
				break;
			// params holds a success flag and a result code. The toast is skipped on success or
			// when the code is 101. Passing success as isClear means a successful empty result
			// clears the list, while a failure keeps the shown data.
			case 2:
				boolean success = (Boolean)params[0];
				int res = (Integer)params[1];
				if(res!=101 && !success){
					UITools.showToast("加载失败,过会儿再试试吧！");
				}
				updateList(null, hasMore, success);
				listView.setRefreshComplete(false);
				listView.setLoadMoreComplete(false, hasMore);
				break;
			case 8://有新消息推送
				// params[0] holds the pushed messages.
				ArrayList<TNotifyMsgInfo> infos = (ArrayList<TNotifyMsgInfo>)params[0];
				this.handleNewMessages(infos);
				listView.setLoadMoreComplete(true, hasMore, null);
				break;
			case 9:
			    // Only result code -88 ends load-more quietly; any other code ends it with the
			    // failure text.
			    boolean success2 = (Boolean)params[0];
			    int res2 = (Integer)params[1];
			    if(res2 == -88) {
			    	listView.setLoadMoreComplete(true, hasMore, null);
			    } else {
			    	listView.setLoadMoreComplete(false, hasMore, "加载失败,过会儿再试试吧！");
			    }
			    
                break;
			case 7:
				// params[0] holds the user profiles used to fill in avatars.
				ArrayList<TUserInfo>userInfos = (ArrayList<TUserInfo>) params[0];
				fillUserInfo(userInfos);
				break;

			}
		}
	}
	
	
	/**
	 * Notice types are 11 to 13; type 14 counts as interactive in isInteractType but is not
	 * de-duplicated.
	 */
	private Boolean isNoticeType(int type)
	{
		return (type == 11 
				|| type == 12 
				|| type == 13);
	}
	
	private boolean isInteractType(int type){
		return type >= 11 && type <= 14;
	}
	
	/**
	 * Parses msg's content to get its id, then scans the adapter data for the first notice-type
	 * entry with the same id. For incoming types 11 and 12, an id match is enough; type 13 also
	 * needs an equal non-null feedId. For example, an incoming type 13 message with id A and
	 * feedId F removes an old entry with id A and feedId F, but not one with id A and feedId G. At
	 * most one entry is removed.
	 */
	private void removeDuplicateTopic(TNotifyMsgInfo msg){
		OnMsgCenterManager.MsgDetailInfo msgDetail = ZoneMsgParse.toMsgDetailInfo(msg.msgContent);
		if(msgDetail == null || msgDetail.id == null)
			return ;
		
		ArrayList<TNotifyMsgInfo> datas = (ArrayList<TNotifyMsgInfo>) adapter.getDatas();
		if(datas == null || datas.size() == 0)
			return ;
		
		int length = datas.size();
		int i = 0;
		for(i = 0; i<length; i++){
			TNotifyMsgInfo info = datas.get(i);
			if(info == null)
				continue;
			if(!isNoticeType(info.msgType))
				continue;
			
			OnMsgCenterManager.MsgDetailInfo infoDetail = ZoneMsgParse.toMsgDetailInfo(info.msgContent);
			if(infoDetail == null)
				continue;
			
			if(!msgDetail.id.equals(infoDetail.id))
				continue;
			
			if(msg.msgType == 11 
					|| msg.msgType == 12){
				break;
			}
			
			if(msgDetail.feedId != null && msgDetail.feedId.equals(infoDetail.feedId)){
				break;
			}
		}
		
		// i reaches length only when the loop found no match.
		if(i < length){
			Log.i("InteractMessageFragment", "话题消息去重");
			datas.remove(i); //话题已存在，移除旧的互动消息
		}
	}
	
	/**
	 * Filters list in place, then inserts each message at index 0 of addList, which reverses the
	 * order: incoming [a, b, c] ends up at the top of the list as c, b, a. De-duplication checks
	 * only the data already shown, before addList is merged, so the new messages never remove each
	 * other.
	 */
	private void handleNewMessages(ArrayList<TNotifyMsgInfo> list){
		if(list == null || list.isEmpty())
			return ;
		
		this.filterMessages(list);
		
		if(list.isEmpty())
			return ;
		
		
		ArrayList<TNotifyMsgInfo> addList = new ArrayList<TNotifyMsgInfo>();
		int numbers = list.size();
		for(int i = 0; i<numbers; i++){
			TNotifyMsgInfo msg = list.get(i);
			if(msg == null) continue;
			
			addList.add(0, msg);
			
			//话题分类
			if(isNoticeType(msg.msgType)){
				removeDuplicateTopic(msg);
			}
		}
		
		if(adapter != null){
			ArrayList<TNotifyMsgInfo> datas = (ArrayList<TNotifyMsgInfo>) adapter.getDatas();
			if(datas != null)
				datas.addAll(0, addList);
            adapter.notifyDataSetChanged();
        }


	}
	
	/**
	 * Linear search returning the first profile with a matching uid, or null if none matches;
	 * users and its entries must be non-null.
	 */
	TUserInfo findUserInfo(ArrayList<TUserInfo> users, long uid)
	{
		TUserInfo userInfo = null;
		int length = users.size();
		for(int i = 0;i<length;i++){
			if(users.get(i).uid == uid){
				userInfo = users.get(i);
				break;
			}
		}
		return userInfo;
	}
	
	/**
	 * Replaces the user info only on messages whose avatar face is still empty, using the profile
	 * with the same uid. A non-empty nickname the message already had is written onto that
	 * profile, which also changes the object inside userInfos.
	 */
	private void fillUserInfo(final ArrayList<TUserInfo> userInfos){
		if(userInfos == null || adapter == null)
			return ;

		List<TNotifyMsgInfo> datas = adapter.getDatas();
		if(datas == null)
			return ;
		
		int length = datas.size();
		for(int i = 0;i< length;i++){
			TNotifyMsgInfo msg = datas.get(i);
			if(msg == null || msg.userInfo == null || !TextUtils.isEmpty(msg.userInfo.face))
				continue;
			TUserInfo user = findUserInfo(userInfos, msg.userInfo.uid);
			if(user != null){
				String nickName = msg.userInfo.nickName;
				msg.userInfo = user;
				if(!TextUtils.isEmpty(nickName)) {
				    msg.userInfo.nickName = nickName;
				}
			}
		}
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * When isClear is true, a non-empty list becomes the adapter's data as is; when it is false,
	 * the list is appended to the existing data. A null or emptied list clears the adapter only
	 * when isClear is true. For example, a failed load (null, false) leaves the shown data
	 * unchanged.
	 */
	private void updateList(ArrayList<TNotifyMsgInfo> list, boolean hasMore, boolean isClear){
		this.filterMessages(list);
		
		if(list != null && list.size() > 0 && adapter != null){
			if(!isClear){
				ArrayList<TNotifyMsgInfo> datas = (ArrayList<TNotifyMsgInfo>) adapter.getDatas();
				if(datas == null)
					datas = new ArrayList<TNotifyMsgInfo>(list.size());
				if(list != null)
					datas.addAll(list);
				adapter.setDatas(datas);
			}else{
				adapter.setDatas(list);
			}
		}else if(adapter != null && isClear) {
		    adapter.setDatas(null);
		}
		
		if(!isRefreshing && listView != null){
			listView.setRefreshComplete(true);
			listView.setLoadMoreComplete(true, hasMore);
		}
		if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
	}
	
	/**
	 * 过滤无效消息
	 */
	public void filterMessages(ArrayList<TNotifyMsgInfo> list){
		if(list != null){
			ArrayList<TNotifyMsgInfo> removeList = new ArrayList<TNotifyMsgInfo>();
			for(TNotifyMsgInfo info : list){
				if(!isValidMessage(info)){
					removeList.add(info);
				}
			}
			list.removeAll(removeList);
		}
	}
	
	/**
	 * Type 0 is accepted whatever its businessId. Other messages need both an accepted type (1 to
	 * 14, 30, 31 or 100 to 109) and an accepted business (0 to 7 or 301 to 307). For example, type
	 * 12 with business 303 passes, type 12 with business 8 fails, and type 20 always fails.
	 */
	public boolean isValidMessage(TNotifyMsgInfo info){
		if(info == null) {
			return false;
		}
		
		LogUtil.d("InteractMessageFragment", "newzone info.type = " + info.msgType);
		
		boolean isValid = false;
		int msgType = info.msgType; 
		switch (msgType) {
		case 0:
			return true;
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 30:
		case 31:
		case 100:
		case 101:
		case 102:
		case 103:
		case 104:
		case 105:
		case 106:
		case 107:
		case 108:
		case 109:
			isValid = true;
			break;
		default:
			break;
		}
		if (isInteractType(info.msgType)) {
			isValid = true;
		}
		
		LogUtil.d("InteractMessageFragment", "newzone info.businessId = " + info.businessId);
		boolean isValidBusiness;
		switch (info.businessId) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			isValidBusiness = true;
			break;
			
		default:
			isValidBusiness = false;
		}
		
		//业务ID 301-307 的消息同样有效
		if (isValid
                && info.businessId >= 301 
                && info.businessId <= 307) {
			isValidBusiness = true;
		}
		return isValid && isValidBusiness;
	}
	
	/**
	 * Pull and load-more gestures on the list go to InteractRefreshListener, which holds this
	 * fragment.
	 */
	private OnRefreshListener refreshListener = new InteractRefreshListener(this);

}
