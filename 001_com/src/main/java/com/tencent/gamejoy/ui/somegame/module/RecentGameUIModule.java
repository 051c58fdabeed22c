/*
 * Supplies the recent-game card with at most one record, the first game from MyHisGames, and
 * reloads it whenever a "RecentGame" event with code 1 arrives. Creating the module starts a load,
 * and pauses trigger a refetch at most once every two minutes.
 */
package com.tencent.gamejoy.ui.somegame.module;

import TelreZo.TMyGameInfoV2;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.business.somegame.MyHisGames;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.ArrayList;

public class RecentGameUIModule extends UIModule implements Observer {

	private RecentGameAdapter adapter = null;
	private long lastPauseTime = 0;

	public RecentGameUIModule(BaseFragment fragment) {
		super(fragment);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new RecentGameAdapter(this);
		EventCenter.getInstance().addUIObserver(this, "RecentGame", 1);
		MyHisGames.getInstance().loadGames(null, true);
	}

	@Override
	public void onPause() {
		super.onPause();
		long curTime = System.currentTimeMillis();
		// The first pause only records the time; later pauses refetch when over 120000 ms have
		// passed since the last recorded time, which moves only on a fetch. For example, pauses at
		// 0 s, 60 s and 130 s fetch once, at 130 s.
		if (lastPauseTime > 0) {
			if (curTime - lastPauseTime > 120000) {
				MyHisGames.getInstance().fetchMyGames(null);
				lastPauseTime = curTime;
			}
		} else {
			lastPauseTime = curTime;
		}
	}

	@Override
	public BaseAdapter getContent() {
		return adapter;
	}

	@Override
	public QQGameProtocolRequest getProtocolRequest() {
		return null;
	}

	@Override
	public void onNotify(Event event) {
		if (event != null && "RecentGame".equalsIgnoreCase(event.source.name)) {
			switch (event.what) {
			case 1:
				loadRecentGame();
				finishRefresh(true);
				break;

			}
		}
	}

	public void loadRecentGame() {
		if (adapter != null) {
			// A null first game sets the adapter's data to null instead of an empty list.
			ArrayList<TMyGameInfoV2> datas = new ArrayList<TMyGameInfoV2>(1);
			TMyGameInfoV2 data = MyHisGames.getInstance().getFirstGame();
			if (data != null) {
				datas.add(data);
				adapter.setDatas(datas);
			} else {
				adapter.setDatas(null);
			}
		}
	}
}
