/*
 * Names this observer by its simple class name, which is the string DataObservable.notifyObserver
 * must pass to reach it.
 */
package com.tencent.qqgame.chatgame.core.data.observer;

/**
 * 直播的观察者
 *
 */
public class LiveChatInfoDataObserver extends DataObserver {

	public static final String TAG = LiveChatInfoDataObserver.class
			.getSimpleName();

	@Override
	public String getObserverName() {
		return TAG;
	}
}
