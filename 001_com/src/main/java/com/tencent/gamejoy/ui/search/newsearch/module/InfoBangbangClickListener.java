package com.tencent.gamejoy.ui.search.newsearch.module;

import TelreZo.BangbangInfo;

import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

/**
 * The info row's guide entry: opens its page and reports type 2 with the adapter's
 * report source, as the post results' entries do.
 */
class InfoBangbangClickListener implements View.OnClickListener {
	final InfoResultAdapter adapter;
	final BangbangInfo info;
	InfoBangbangClickListener(InfoResultAdapter a, BangbangInfo info) {
		adapter = a;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		SubWebViewActivity.start(DLApp.getAppContext(), info.pageUrl);
		MainLogicCtrl.statics.reportActivityEventCode(adapter.activity, 2, "",
				new String[] { adapter.reportSource });
	}
}
