/*
 * Drives the section showcase list. It fills a SectionAdapter from cached data, replaces it on
 * RichInContent event 15 and ends a refresh with a message on event 16. As click listener for the
 * section items it handles taps on a section entry and on a separate action element, reporting
 * statistics for each.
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
import com.tencent.gamejoy.model.ric.RICSection;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;

import java.util.List;

public class SectionUIMoudle extends UIModule implements Observer, OnShowcaseElementClickListener {

	private SectionAdapter adapter;

	public SectionUIMoudle(BaseFragment containerFragment) {
		super(containerFragment);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Passing itself makes this module the receiver of every section item tap.
		adapter = new SectionAdapter(this);
		adapter.setDatas(RichInContentManager.getInstance().getSectionShowcases());
		EventCenter.getInstance().addUIObserver(this, "RichInContent", 15, 16);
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
		return RichInContentManager.getInstance().newSectionShowcaseRequest();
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
		case 15:
			// params[0] is the new list on success; params[1] is the message on failure.
			List<Object> datas = (List<Object>) objs[0];
			adapter.setDatas(datas);
			finishRefresh(true);
			break;
		case 16:
			finishRefreshWithMessage(false, (String) objs[1]);
			break;
		}
	}

	@Override
	public void onElementClick(View view, int what, Object data) {
		switch(what){
		case 1:
			RICSection sectionItem=(RICSection)data;
			if(sectionItem!=null){
				// index is zero-based and reported as index+1, so 0 becomes 1.
				int index=sectionItem.index;
				Action action=sectionItem.action;
				// The action is handed over even when null; only the report label checks it for
				// null.
				this.handleAction(action);
				// Label is the action's reportParam, or "0" when the action is null or the
				// parameter is empty.
				String value="0";
				if(action!=null&&!TextUtils.isEmpty(action.reportParam)){
					value=action.reportParam;
				}
				MainLogicCtrl.statics.reportActivityEventCode((TActivity)this.getActivity(),index+1,value,new String[]{"11"});
			}
			break;
		case 3:
			// For what 3 the data is the Action itself, not a model item.
			Action action=(Action)data;
			this.handleAction(action);
			MainLogicCtrl.statics.reportEventWithValue(2132, 1);
			break;
		default:
			break;
		}
	}

}
