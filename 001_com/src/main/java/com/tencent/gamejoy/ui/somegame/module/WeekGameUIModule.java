/*
 * Feeds the weekly-game card from DailyRecommendManager: on creation it optionally sends a fresh
 * request, registers a data listener, and shows the locally stored first item at once. showItem
 * wraps one item in a one-element list for the adapter.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.business.game.DailyRecommendManager;
import com.tencent.gamejoy.model.game.DailyRecommendItem;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.ArrayList;

public class WeekGameUIModule extends UIModule implements Observer {
	WeekGameAdapter adapter = null;
	private boolean autoRefresh = true;

	public WeekGameUIModule(BaseFragment fragment, boolean autoRefresh) {
		super(fragment);
		this.autoRefresh = autoRefresh;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new WeekGameAdapter(this);
		// autoRefresh comes from the constructor; when it is false, no request is sent here and
		// only the stored item is shown at first.
		if (autoRefresh) {
			DailyRecommendManager.getInstance().sendRecommendRequest();
		}
		DailyRecommendManager.getInstance().addListener(recommendListener);
		// 先显示存在本地的数据
		showItem(DailyRecommendManager.getInstance().getFirstItem());
	}

	@Override
	public BaseAdapter getContent() {
		return adapter;
	}

	@Override
	public QQGameProtocolRequest getProtocolRequest() {
		return DailyRecommendManager.getInstance().createRecommendRequest();
	}

	@Override
	public void onNotify(Event event) {

	}

	private DailyRecommendManager.DailyRecommendManagerListener recommendListener = new WeekGameDataListener(this);

	/**
	 * A null item is ignored, so the card keeps whatever it showed; the adapter must already
	 * exist, which onCreate ensures by creating it first.
	 */
	void showItem(DailyRecommendItem item) {
		if (item != null) {
			ArrayList<DailyRecommendItem> datas = new ArrayList<DailyRecommendItem>(1);
			datas.add(item);
			adapter.setDatas(datas);
		}
	}
}
