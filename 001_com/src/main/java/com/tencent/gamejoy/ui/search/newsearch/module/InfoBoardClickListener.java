package com.tencent.gamejoy.ui.search.newsearch.module;

import TelreZo.BoardInfo;

import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

/**
 * The info row's board entry: opens its page and reports type 1 with the adapter's
 * report source, as the post results' entries do.
 */
class InfoBoardClickListener implements View.OnClickListener {
	final InfoResultAdapter adapter;
	final BoardInfo info;
	InfoBoardClickListener(InfoResultAdapter a, BoardInfo info) {
		adapter = a;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		SubWebViewActivity.start(DLApp.getAppContext(), info.pageUrl);
		MainLogicCtrl.statics.reportActivityEventCode(adapter.activity, 1, "",
				new String[] { adapter.reportSource });
	}
}
