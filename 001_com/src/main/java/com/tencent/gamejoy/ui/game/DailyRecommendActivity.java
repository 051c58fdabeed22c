/*
 * Screen of daily recommended games. onCreate fills the adapter with the items
 * DailyRecommendManager already holds. Each onResume registers the listener and asks for a fresh
 * list, and onPause unregisters the listener, so updates only arrive while the screen is in front.
 */
package com.tencent.gamejoy.ui.game;

import android.os.Bundle;
import android.widget.ListView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.game.DailyRecommendManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.game.adapter.DailyRecommendAdapter;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;

import java.util.ArrayList;

public class DailyRecommendActivity extends TActivity {

	private ListView listView;
	QQGameEmptyView emptyView;
	DailyRecommendAdapter adapter;
	
	/**
	 * One instance is created per activity, so onResume adds and onPause removes the same object.
	 * A new instance each time would leave the old one registered.
	 */
	private DailyRecommendManager.DailyRecommendManagerListener listener = new DailyRecommendListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daily_recommend);
		setTitleText("\u6bcf\u5468\u4e00\u6e38");
		
		ArrayList games = DailyRecommendManager.getInstance().getItems();
		adapter = new DailyRecommendAdapter(this);
		adapter.setItems(games);
		
		listView = (ListView)findViewById(R.id.daily_recommend_listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(adapter);
		emptyView = (QQGameEmptyView)findViewById(R.id.daily_recommend_emptyview);
		emptyView.setMessage(getString(R.string.gamejoy_daily_recommend_empty));
		// The list shows the empty view only while the adapter has no items, so cached games
		// appear at once.
		listView.setEmptyView(emptyView);
	}

	@Override
    protected void onResume() {
        super.onResume();
        
        DailyRecommendManager.getInstance().addListener(listener);
        DailyRecommendManager.getInstance().sendRecommendRequest();
		// Swaps in a loading text while the request runs. It is visible only when the list is
		// still empty.
		emptyView.setMessage("\u6b63\u5728\u52a0\u8f7d...");
        
        MainLogicCtrl.statics.reportEvent(307);
    }

	@Override
	protected void onPause() {
		super.onPause();
	
		DailyRecommendManager.getInstance().removeListener(listener);
	}

	@Override
	protected ToolbarStyle getToolbarStyle() {
		return ToolbarStyle.SUB_ACTIVITY;
	}
	
	@Override
	public String hasBaseApplication() {
		return "1013";
	}

}
