/*
 * Handles row clicks from SearchWordsAdapter only in suggestion mode (1): the row's
 * TGameUserNumberInfo tag supplies the game name and package passed to searchFromHistory, and
 * event 1079 is reported.
 */
package com.tencent.gamejoy.ui.search;

import TelreZo.TGameUserNumberInfo;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class HistoryItemClickListener implements android.view.View.OnClickListener {
	final SearchWordsAdapter adapter;
	HistoryItemClickListener(SearchWordsAdapter adapter){
		this.adapter = adapter;
	}
    public void onClick(View v) {
        Object tag = v.getTag();
        // History rows (mode 0) carry a String tag, so their clicks pass through here with no
        // effect.
        if (adapter.mode == 1) {
            if (tag instanceof TGameUserNumberInfo) {
                TGameUserNumberInfo clickItem = (TGameUserNumberInfo) tag;
                if (adapter.activity != null) {
                    adapter.activity.searchFromHistory(clickItem.gameName, clickItem.gamePkgName);
                }

                // 统计
                MainLogicCtrl.statics.reportEventWithValue(1079, 1);
            }
        }
    }
}
