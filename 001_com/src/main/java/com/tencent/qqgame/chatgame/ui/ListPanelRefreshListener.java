/*
 * Connects pull-to-refresh gestures to a ListModuleFloatPanel's modules. Pulling down calls onExit
 * on the modules whose enabled flag is false, then starts the panel's refresh. Pulling up only
 * ends the refresh at once when the last module is not busy.
 */
package com.tencent.qqgame.chatgame.ui;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;

import java.util.List;

/**
 *  listener for list panel refresh event(pull up/down)
 */
class  ListPanelRefreshListener implements PullToRefreshBase.OnRefreshListener2{
	 final ListModuleFloatPanel panel;
	 ListPanelRefreshListener(ListModuleFloatPanel panel){
		 this.panel = panel;
	 }
	 
	    /** let the modules leave their current state, then start refreshing the panel */
		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {

			List<UIModule> rt = panel.getModules();
			if ((rt != null) && (rt.size() > 0)) {
				for (UIModule item : rt) {
					// Null entries are skipped, and only modules with enabled set to false get
					// onExit.
					if ((item != null) && (!item.enabled)) {
						item.onExit();
					}
				}
			}

			panel.onRefreshStart(refreshView);

		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {

			List<UIModule> rt = panel.getModules();
			if ((rt != null) && (rt.size() > 0)) {
				// Only the last module is checked. If it is busy, the view stays refreshing until
				// something else completes it, such as PullRefreshBridge.onModuleResult.
				UIModule cur = rt.get(rt.size() - 1);
				if ((cur != null) && (!cur.isBusy())) {
					refreshView.setRefreshComplete(true);
				}
			}

		}


		@Override
		public void onRefreshComplete(PullToRefreshBase refreshView) {
		}
		
 }
