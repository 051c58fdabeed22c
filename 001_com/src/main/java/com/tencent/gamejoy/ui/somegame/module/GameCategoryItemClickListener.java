/*
 * Maps a tapped category tile to a fixed category id, display name, statistics id and source
 * index, opens the game list for that category, then reports the tap twice.
 */
package com.tencent.gamejoy.ui.somegame.module;

import TelreZo.THotGameCategory;

import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.game.GameListInCategoryActivity;

class GameCategoryItemClickListener implements View.OnClickListener {
	final GameCategoryAdapter adapter;

	GameCategoryItemClickListener(GameCategoryAdapter a) {
		adapter = a;
	}

	public void onClick(View v) {
		int categoryId = 0;
		String strCategroyId = "0";
		String categoryName = "";
		int statId = 0;
		int from = 1;
		// Each of the four tile ids sets all five values together; any other id keeps the
		// defaults: category 0, empty name, event 0 and source 1.
		switch (v.getId()) {
		case R.id.gamecategory1:
			categoryId = 147;
			strCategroyId = "147";
			categoryName = "休闲";
			statId = 2092;
			from = 2;
			break;
		case R.id.gamecategory2:
			categoryId = 148;
			strCategroyId = "148";
			categoryName = "棋牌";
			statId = 2093;
			from = 3;
			break;
		case R.id.gamecategory3:
			categoryId = 151;
			strCategroyId = "151";
			categoryName = "赛车";
			statId = 2094;
			from = 4;
			break;
		case R.id.gamecategory4:
			categoryId = 149;
			strCategroyId = "149";
			categoryName = "射击";
			statId = 2095;
			from = 5;
			break;
		default:
			break;
		}
		// For example, gamecategory2 builds a category of 148 and reports event 2093 with the
		// label "148" and source 3.
		THotGameCategory cat = new THotGameCategory();
		cat.gameCategory = categoryId;
		cat.gameCategoryName = categoryName;
		GameListInCategoryActivity.start(DLApp.getAppContext(), cat);

		MainLogicCtrl.statics.reportEventLabel(statId, strCategroyId);
		MainLogicCtrl.statics.reportActivityEventFull((TActivity) adapter.context, from, String.valueOf(cat.gameCategory), "200", new String[] { "05" });
	}
}
