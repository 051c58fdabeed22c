/*
 * Raises the soft keyboard through the activity of the ClearSearchTextListener that posted it.
 */
package com.tencent.gamejoy.ui.search;

class ShowPanelRunnable implements Runnable {

	final ClearSearchTextListener listener;
	ShowPanelRunnable(ClearSearchTextListener listener){
		this.listener = listener;
	}
	public void run() {

		listener.activity.setSoftInputVisible(true);
	}
}
