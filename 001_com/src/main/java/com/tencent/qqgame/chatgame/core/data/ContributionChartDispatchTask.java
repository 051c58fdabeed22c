package com.tencent.qqgame.chatgame.core.data;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.ContributionChartObserver;

/**
 * Passes one reply message to the provider's ContributionChartObserver observers.
 */
class ContributionChartDispatchTask implements Runnable {
	final ContributionChartProvider provider;
	final Message msg;

	ContributionChartDispatchTask(ContributionChartProvider provider, Message msg) {
		this.provider = provider;
		this.msg = msg;
	}

	@Override
	public void run() {
		provider.observable.notifyObserver(ContributionChartObserver.class.getSimpleName(), msg);
	}
}
