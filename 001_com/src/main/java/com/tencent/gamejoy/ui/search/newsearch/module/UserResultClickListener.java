/*
 * Click handler for the user result section's navigation: it notifies the adapter's title
 * observable and reports an event.
 */
package com.tencent.gamejoy.ui.search.newsearch.module;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

/**
 * <br>
 * UserResultAdapter里控件点击事件实现
 * 
 */
class UserResultClickListener implements View.OnClickListener {
	final UserResultAdapter adapter;

	UserResultClickListener(UserResultAdapter a) {
		adapter = a;
	}

	@Override
	public void onClick(View v) {
		// Value 5 identifies this section; the report below tags it with id "15" and event code 1.
		adapter.titleObservable.notifyNormal(5);
		
		//埋点 
		MainLogicCtrl.statics.reportActivityEventCode(adapter.activity, 1,"",
				new String[] { "15" });
	}
}
