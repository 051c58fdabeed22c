/*
 * Click handler for the header item of a post search result: it opens the item's page URL in a web
 * view and reports an activity event.
 */
package com.tencent.gamejoy.ui.search.newsearch.module;

import TelreZo.BangbangInfo;

import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

/**
 * <br>
 * PostResultAdapter 话题 版块 bar 头item点击跳转事件
 * 
 */
class BangbangClickListener implements View.OnClickListener {
	final PostResultAdapter adapter;
	final BangbangInfo info;
	BangbangClickListener(PostResultAdapter a,BangbangInfo info) {
		adapter = a;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// Starts the page from the application context, not the view's context; the report below
		// sends event code 2 with the adapter's module id.
		SubWebViewActivity.start(DLApp.getAppContext(),info.pageUrl);
		
		//埋点
		MainLogicCtrl.statics.reportActivityEventCode(adapter.activity, 2,"",
				new String[] { adapter.moduleId });
	}
}
