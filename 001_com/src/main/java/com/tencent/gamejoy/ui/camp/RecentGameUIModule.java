/*
 * Shows the user's recent games as a list adapter inside a fragment or activity, kept current
 * through EventCenter events about CampGameManager's "CampGameInfo". onCreate registers for events
 * 3 and 4, builds the adapter, posts the cached list as event 3 so it reaches onNotify like any
 * later update, and then requests fresh data. onResume repeats that request. onNotify swaps in new
 * data on event 3 and only refreshes on event 4.
 */
package com.tencent.gamejoy.ui.camp;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.business.camp.CampGameManager;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.camp.data.RecentGameDbData;

import java.util.ArrayList;

public class RecentGameUIModule extends UIModule implements Observer {
	public static final String TAG = RecentGameUIModule.class.getSimpleName();

	private RecentGameAdapter adapter = null;

	public RecentGameUIModule(BaseFragment target) {
		super(target);
	}

	public RecentGameUIModule(TActivity target) {
		super(target);
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);

		// 3: recent games loaded from db, 4: recent games loaded from net
		EventCenter.getInstance().addUIObserver(this,
				"CampGameInfo",
				3,
				4);

		// Created before the cached list is posted and before any request, because onNotify uses
		// the adapter without a null check.
		adapter = new RecentGameAdapter(getActivity());

		ArrayList<RecentGameDbData> data = CampGameManager.getInstance()
				.getRecentGames();
		CampGameManager.getInstance().notifyNormal(
				3, data);
		CampGameManager.getInstance().requestRecentGames();
	}

	@SuppressWarnings({ "rawtypes" })
	@Override
	public void handleEvent(Object arg) {
		// Casts blindly, so any object delivered here must be an Event.
		onNotify((Event) arg);
	}

	@Override
	public void onResume() {
		super.onResume();
		CampGameManager.getInstance().requestRecentGames();
	}

	@Override
	public Object getContent() {
		// Returns the adapter, which is null until onCreate has run.
		return getListAdapter();
	}

	public ListAdapter getListAdapter() {
		return adapter;
	}

	
	@SuppressWarnings({ "unchecked" })
	@Override
	public void onNotify(Event event) {
		if (event != null
				&& "CampGameInfo"
						.equalsIgnoreCase(event.source.name)) {
			Object[] objs = (Object[]) event.params;
			switch (event.what) {
			case 3:
				// An event 3 with no params keeps the previous list but still triggers a refresh.
				if (objs != null && objs.length > 0) {
					ArrayList<RecentGameDbData> data = (ArrayList<RecentGameDbData>) objs[0];
					adapter.setDatas(data);
				}
				adapter.notifyDataSetChanged();
				break;
			case 4:
				// Params of event 4 are not read; the adapter is only redrawn.
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}
}
