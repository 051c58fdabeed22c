/*
 * Screen listing game categories. onCreate asks HotGameManager for them, passing a handler that
 * calls back into this activity, and shows a loading indicator. handleMessage receives the reply
 * and either fills the list or shows a message in the empty view. start() launches the screen from
 * any Context.
 */
package com.tencent.gamejoy.ui.game;

import TelreZo.TBodyHotGameCategoryListRsp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.somegame.HotGameManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;

import java.util.List;

public class GameCategoryListActivity extends TActivity implements
		Handler.Callback {

	private Handler handler = null;

	private ListView listView;
	private QQGameEmptyView emptyView;
	private GameCategoryListAdapter adapter;

	List categories;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_game_category);

		setTitleRes(R.string.ButtonCategory);

		setGestureEnabled(false);

		handler = new Handler(this);

		// The request goes out before the views are bound. Its reply comes as a message on this
		// handler's looper, so it is handled after onCreate has returned.
		loadCategories();
		
		// binding views & events
		onInviteDismissed();
	}

	private void onInviteDismissed() {
		listView = (ListView) super.findViewById(R.id.lv_game_category);
		listView.setOnItemClickListener(new GameCategoryItemClickListener(this));
		emptyView = (QQGameEmptyView) super.findViewById(R.id.emptyview);
	}

	@Override
	protected void onResume() {
		super.onResume();

		MainLogicCtrl.statics.reportEvent(329);
	}

	private void loadCategories() {
		HotGameManager.getInstance().requestGameCategories(handler);
		showLoading();
	}

	@Override
	protected ToolbarStyle getToolbarStyle() {
		return ToolbarStyle.SUB_ACTIVITY;
	}

	/**
	 * Shows msg in place of the list. It is used for an empty reply and for an error reply.
	 */
	private void showEmptyMessage(String msg) {
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
		emptyView.setMessage(msg);
	}

	private void showList() {
		listView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	private void onCategoriesLoaded(TBodyHotGameCategoryListRsp body) {
		// A null body or a null category list is treated like an empty one, and all three show the
		// same fixed text.
		if (body != null && body.gameCategoryList != null) {
			categories = body.gameCategoryList;

			if (categories.size() == 0) {
				showEmptyMessage("\u6682\u6ca1\u6709\u76f8\u5173\u6570\u636e");
			} else {
				showList();
				// The adapter is created once and reused on later replies. setAdapter still runs
				// each time.
				if (adapter == null) {
					adapter = new GameCategoryListAdapter();
				}

				adapter.setDatas(categories);
				listView.setAdapter(adapter);
			}
		} else {
			showEmptyMessage("\u6682\u6ca1\u6709\u76f8\u5173\u6570\u636e");
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// A reply that arrives after the activity begins finishing is dropped without touching any
		// views.
		if (super.isFinishing() || destroyed) {
			return false;
		}

		hideLoading();

		switch (msg.what) {
		case 9008: {
			onCategoriesLoaded((TBodyHotGameCategoryListRsp) msg.obj);
		}
			break;
		case 9009: {
			// For 9009, msg.obj must be the String to show. A different type throws
			// ClassCastException.
			showEmptyMessage((String) msg.obj);
		}
			break;
		}

		return true;
	}
	
	@Override
	public String hasBaseApplication() {
		return "1012";
	}
	
	public static void start(Context context) {
		Intent intent = new Intent(context, GameCategoryListActivity.class);
		// A non-Activity context has no task to start into, so NEW_TASK is needed there.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
