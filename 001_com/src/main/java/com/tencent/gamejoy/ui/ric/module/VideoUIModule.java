/*
 * Drives the video showcase list. It fills a VideoAdapter from cached showcases, replaces them on
 * RichInContent event 5 and ends a refresh with a message on event 6. As click listener for video
 * items it handles three kinds of tap: an author opens the personal center, a video runs its
 * action, and a separate action element runs that action. Each kind reports statistics.
 */
package com.tencent.gamejoy.ui.ric.module;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.business.ric.RichInContentManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.model.feed.User;
import com.tencent.gamejoy.model.ric.RICVideo;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;

import java.util.List;

public class VideoUIModule extends UIModule implements Observer, OnShowcaseElementClickListener {

	private VideoAdapter adapter;

	public VideoUIModule(BaseFragment containerFragment) {
		super(containerFragment);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Passing itself routes video item taps to onElementClick.
		adapter = new VideoAdapter(this);
		adapter.setDatas(RichInContentManager.getInstance().getVideoShowcases());
		EventCenter.getInstance().addUIObserver(this, "RichInContent", 5, 6);
	}

	@Override
	public BaseAdapter getContent() {
		return adapter;
	}

	/**
	 * 获取协议请求
	 */
	@Override
	public QQGameProtocolRequest getProtocolRequest() {
		return RichInContentManager.getInstance().newVideoShowcaseRequest();
	}

	/**
	 * 事件通知回调
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onNotify(Event event) {
		if (event == null || !"RichInContent".equalsIgnoreCase(event.source.name)) {
			return;
		}
		Object[] objs = (Object[]) event.params;
		switch (event.what) {
		case 5:
			List<Object> datas = (List<Object>) objs[0];
			adapter.setDatas(datas);
			finishRefresh(true);
			break;
		case 6:
			finishRefreshWithMessage(false, (String) objs[1]);
			break;
		}
	}
	
	@Override
	public void onElementClick(View view, int what, Object data) {
		switch(what){
		// what 2 is an author tap; unlike the recommendation grid, a uid of 0 is not filtered
		// here.
		case 2:
			RICVideo ricVideo=(RICVideo)data;
			if(ricVideo!=null){
				User author=ricVideo.author;
				if(author!=null){
					this.openPersonCenter(author.uid);
					MainLogicCtrl.statics.reportActivityEventFull((TActivity)this.getActivity(),ricVideo.position+1,String.valueOf(author.uid),"1217",new String[]{"06"});
				}
			}
			// Reported for every author tap, even when the video or author is null.
			MainLogicCtrl.statics.reportEventWithValue(2131,1);
			break;
		case 1:
			RICVideo ric=(RICVideo)data;
			int statId=-1;
			if(ric!=null){
				// The action runs only when the video has an author; without one, only statistics
				// are sent.
				if(ric.author!=null){
					this.handleActionWithExtra(ric.action,ric.author);
				}
				int position=ric.position;
				// Positions 0, 1 and 2 map to 2128, 2129 and 2130. Any other position skips the
				// labelled event but still sends the activity code.
				switch(position){
				case 0:
					statId=2128;
					break;
				case 1:
					statId=2129;
					break;
				case 2:
					statId=2130;
					break;
				}
				// Label is reportParam, or "0" when the action or parameter is missing; the same
				// value goes into both reports.
				String gameValue="0";
				if(ric.action!=null){
					if(!TextUtils.isEmpty(ric.action.reportParam)){
						gameValue=ric.action.reportParam;
					}
				}
				if(statId!=-1){
					MainLogicCtrl.statics.reportEventLabel(statId,gameValue);
				}
				MainLogicCtrl.statics.reportActivityEventCode((TActivity)this.getActivity(),ric.position+1, gameValue, new String[]{"06"});
			}
			break;
		case 3:
			// Here data is the Action itself; the activity code always uses position 1 with code
			// "10".
			Action action=(Action)data;
			handleAction(action);
			MainLogicCtrl.statics.reportEventWithValue(2132,1);
			MainLogicCtrl.statics.reportActivityEventCode((TActivity)this.getActivity(),1,"",new String[]{"10"});
			break;
		}
	}

}
