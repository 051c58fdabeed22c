/*
 * Click handler for a board item in post search results: it opens the item's page URL in a web
 * view and reports an activity event.
 */
package com.tencent.gamejoy.ui.search.newsearch.module;

import TelreZo.BoardInfo;

import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

/**
 * <br>
 * PostResultAdapter 话题 版块 item点击跳转事件
 * 
 */
class BoardClickListener implements View.OnClickListener {
	final PostResultAdapter adapter;
	final BoardInfo info;
	BoardClickListener(PostResultAdapter a,BoardInfo info) {
		adapter = a;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// Uses the application context, as the header listener does; the report below differs from
		// it only in sending event code 1 instead of 2.
		SubWebViewActivity.start(DLApp.getAppContext(),info.pageUrl);
		
		//埋点
		MainLogicCtrl.statics.reportActivityEventCode(adapter.activity, 1,"",
				new String[] { adapter.moduleId });
	}
}
