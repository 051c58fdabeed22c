/*
 * Observer of gang-group data that refreshes the chart module for two message codes. Code 5
 * refreshes only when arg1 is 0 and obj is an Object array. Code 12 needs only arg1 of 0. Other
 * codes and non-Message payloads are ignored.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

class GangGroupChartObserver extends GangGroupDataObserver {
	final ChartModule module;

	GangGroupChartObserver(ChartModule chartModule) {
		this.module = chartModule;
	}

	@Override
	public void onDataUpdate(Object paramObject) {
		if ((paramObject instanceof Message)) {
			Message localMessage = (Message) paramObject;
			switch (localMessage.what) {
			case 5:
				if ((localMessage.arg1 == 0)
						&& ((localMessage.obj instanceof Object[]))) {
					this.module.refreshChart();
				}
				break;
			case 12:
				if (localMessage.arg1 == 0) {
					this.module.refreshChart();
				}
				break;
			}

		}
	}
}
