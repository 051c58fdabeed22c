/*
 * Reloads the gift page when the user pulls down on the web view. The pull-up and completion
 * callbacks do nothing, and the module enables only pull-down mode.
 */
package com.tencent.gamejoy.ui.somegift;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;

class SomeGiftRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	
	final SomeGiftWebViewUIModule module;

	SomeGiftRefreshListener(SomeGiftWebViewUIModule module) {
		this.module = module;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		module.reloadPage();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
	}

	@Override
	public void onRefreshComplete(PullToRefreshBase refreshView) {
	}

}
