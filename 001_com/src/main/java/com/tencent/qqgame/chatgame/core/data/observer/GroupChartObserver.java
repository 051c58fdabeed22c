/*
 * A DataObserver whose observer name is its simple class name.
 */
package com.tencent.qqgame.chatgame.core.data.observer;

public class GroupChartObserver extends DataObserver{
	public final static String TAG = GroupChartObserver.class.getSimpleName();

	@Override
	public String getObserverName() {
		return TAG;
	}
}
