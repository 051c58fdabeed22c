/*
 * Draws each FlowData as an InfoFlowBBSCard and handles the card's element clicks itself. It uses
 * its owner UIModule only to get the activity for statistics reports and jump actions. setDatas
 * turns null or empty input into an empty list before passing it to SafeAdapter.
 */
package com.tencent.gamejoy.ui.topic;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.feed.User;
import com.tencent.gamejoy.model.ric.FlowData;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;
import com.tencent.gamejoy.ui.somegame.module.bbsFlow.views.InfoFlowBBSCard;
import com.tencent.gamejoy.ui.somegame.module.bbsFlow.views.InfoFlowCardBase;

import java.util.ArrayList;
import java.util.List;

public class TopicHistoryRecordUIModuleAdapter extends SafeAdapter<FlowData>  implements OnShowcaseElementClickListener{

	private List<FlowData> items = new ArrayList<FlowData>();
	/**
	 * Each click report casts owner.getActivity() to TActivity, so the owner's activity has to be
	 * one.
	 */
	public UIModule owner;
	public TopicHistoryRecordUIModuleAdapter(UIModule s) {
		owner = s;
	}
	
	@Override
	public int getCount() {
		return super.getCount();
	}

	
	@Override
	public void setDatas(List<FlowData> items) {
		// A null or empty list empties the adapter.
		if (items != null && items.size() != 0) {
			super.setDatas(items);
		} else {
			super.setDatas(new ArrayList<FlowData>());
		}
	}	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FlowData l = getItem(position);
		InfoFlowCardBase card = null;
		// Cards are recycled through the view tag: a new card stores itself on its view, and a
		// recycled view gives back the card that built it, which is then rebound to this row's
		// data.
		if (convertView == null) {
			card = new InfoFlowBBSCard(DLApp.getAppContext());
			convertView = card.getView2();
			convertView.setTag(card);
		} else {
			card = (InfoFlowCardBase) convertView.getTag();
		}
		// The listener is set on every bind, so recycled cards also send their clicks to this
		// adapter.
		card.setClickListener(this);
		card.bindData(l);

		return convertView;
	}
	@Override
	public void onElementClick(View v, int id, Object d) {

		String sub = null;
		switch (id) {

		case 1:
		case 6:
		case 7:
			FlowData data = (FlowData) d;
			if (data != null) {
				switch (data.contentType) {
				case 4:
					if (data.jumpAction != null) {
						data.jumpAction.actionType = 20;
						String appid = data.jumpAction.actionId;
					}
					break;
				case 5:
					if (data.jumpAction != null) {
						String actionUrl = data.jumpAction.actionUrl;
					}
					break;
				case 7:
					// Content type 7 without a jump action reports "bbs" in place of the URL.
					String url = data.jumpAction != null ? data.jumpAction.actionUrl : "bbs";
					MainLogicCtrl.statics.reportActivityEventFull((TActivity) owner.getActivity(),
							data.position + 1, url,
							"200", "1");
					break;
				case 8:
					MainLogicCtrl.statics.reportActivityEventFull((TActivity) owner.getActivity(),
							data.position + 1, null,
							"200", "2");
					break;
				default:
					break;
				}
				if (data.jumpAction != null) {
					data.jumpAction.tag = data;
				}
				// handleAction is called with the jump action whether or not it is null.
				UIModule.handleAction((TActivity) owner.getActivity(), data.jumpAction);
			}
			break;
		case 2:
			data = (FlowData) d;
			if (data != null) {
				User author = data.author;
				if (author != null) {
					openUserCenter(author.uid);		
					MainLogicCtrl.statics.reportActivityEventFull((TActivity) owner.getActivity(),
							data.position + 1, 
							author.uid + "",
							"200", "28");
				}
			}
			break;
		case 4:
			data = (FlowData) d;
			if (data != null) {
				// sub stays null for types 4 and 7 without a jump action, so null is reported
				// then; every other type reports an empty string.
				switch (data.contentType) {
				case 4:
					if (data.jumpAction != null) {
						sub = data.jumpAction.actionId;
					}
					break;
				case 7:
					if (data.jumpAction != null) {
						sub = data.jumpAction.actionUrl;
					}
					break;
				default:
					sub = "";
					break;
				}
				MainLogicCtrl.statics.reportActivityEventFull((TActivity) owner.getActivity(),
						data.position + 1, sub,
						"200", "3");
			}
			break;
		case 5:
			// d must be an Object[] holding an Integer and then a FlowData; any other shape throws
			// ClassCastException.
			Object param[] = (Object[]) d;
			int uin = (Integer) param[0];
			data = (FlowData) param[1];
			MainLogicCtrl.statics.reportActivityEventFull((TActivity) owner.getActivity(),
					data.position + 1, "",
					"200", "28");
			break;
		default:
			break;
		}

	}
	
	/**
	 * Static, so it starts the person center from the application context, not from the owner's
	 * activity.
	 */
	protected static void openUserCenter(long uin) {
		PersonCenterActivity.start(DLApp.getAppContext(), uin);
	}

}
