/*
 * Fixes this observer's name, so DataObservable.notifyObserver called with that exact string
 * reaches it.
 */
package com.tencent.qqgame.chatgame.core.data.observer;

/**
 *最新礼物的变化
 */
public class ContributionChartObserver extends DataObserver{

	@Override
	public String getObserverName() {
		return "ContributionChartObserver";
	}
}
