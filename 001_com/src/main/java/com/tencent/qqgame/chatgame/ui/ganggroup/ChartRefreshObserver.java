/*
 * Listens for gang group data messages and asks the ChartModule to refresh in two cases: message 5
 * succeeds with an Object[] result, or message 12 succeeds; arg1 of 0 marks success.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

class ChartRefreshObserver extends GangGroupDataObserver {

	ChartRefreshObserver(ChartModule module) {
		this.module = module;
	}

	@Override
	public void onDataUpdate(Object data) {
		if (data instanceof Message) {
			Message message = (Message) data;
			switch (message.what) {
				case 5:
					if (message.arg1 == 0) {
						// A non-array obj, including null, counts as no result, so nothing is
						// refreshed.
						boolean hasResult = message.obj instanceof Object[];
						if (hasResult) {
							this.module.refreshChart();
						}
					}
					break;
				case 12:
					if (message.arg1 == 0) {
						this.module.refreshChart();
					}
					break;
				default:
					;
			}
		}
	}

	final ChartModule module;
}
