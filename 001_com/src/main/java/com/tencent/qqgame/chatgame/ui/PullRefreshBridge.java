/*
 * Passes a module's result back to the pull-to-refresh list. It ends the list's refresh with the
 * success flag, then lets the panel react with the message.
 */
package com.tencent.qqgame.chatgame.ui;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshListView;

class PullRefreshBridge implements UIModule.UIModuleBridge{
	final ListModuleFloatPanel panel;
	final PullToRefreshListView listView;
	PullRefreshBridge(ListModuleFloatPanel panel, PullToRefreshListView listView){
		this.panel = panel;
		this.listView = listView;
	}
	@Override
	public void onModuleResult(boolean success, String msg) {
		listView.setRefreshComplete(success);
		panel.onRefreshComplete(listView, success, msg);
	}
	
	
}
