package com.tencent.gamejoy.business.circle;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.gamejoy.model.circle.FriendDynamic;

import java.util.List;

/**
 * Reads the cached dynamics and hands them to the screen as event 3 of "FriendDynamic".
 */
class LoadDynamicsTask implements Runnable {
	private final FriendDynamicManager manager;

	LoadDynamicsTask(FriendDynamicManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		List<FriendDynamic> list = manager.getEntityManager().findAll();
		if (list == null || list.isEmpty()) {
			return;
		}
		manager.dynamics.clear();
		manager.dynamics.addAll(list);
		EventCenter.getInstance().notify(new EventSource("FriendDynamic"), 3, Event.EventRank.NORMAL, list);
	}
}
