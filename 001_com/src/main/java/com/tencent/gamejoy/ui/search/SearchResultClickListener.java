/*
 * Handles a click on a list row tagged with TGameUserNumberInfo: the game name replaces the input
 * text, a search by its package name starts, and event 1078 is reported; rows with other tags are
 * ignored.
 */
package com.tencent.gamejoy.ui.search;

import TelreZo.TGameUserNumberInfo;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamejoy.controller.MainLogicCtrl;

/**
 * 搜索列表点击反馈
 */
class SearchResultClickListener implements AdapterView.OnItemClickListener {
	
	final SearchActivity activity;
	
	SearchResultClickListener(SearchActivity activity){
		this.activity = activity;
	}
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

        Object gameTag = view.getTag();
        if (gameTag != null && gameTag instanceof TGameUserNumberInfo) {
            TGameUserNumberInfo clickGame = (TGameUserNumberInfo) gameTag;
            activity.searchInput.setText("");
            activity.searchInput.append(clickGame.gameName);

            activity.doSearch(clickGame.gamePkgName);
            // 统计
            MainLogicCtrl.statics.reportEventWithValue(1078, 1);
        }
    }
}
