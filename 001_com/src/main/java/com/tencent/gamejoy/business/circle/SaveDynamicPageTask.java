package com.tencent.gamejoy.business.circle;

import com.tencent.component.db.EntityManager;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.gamejoy.model.circle.FriendDynamic;

import java.util.List;

/**
 * Puts a page of dynamics into the manager's list and the database: the first page (startIndex 0)
 * replaces what was there. Then event 1 of "FriendDynamic" tells the screen the list changed.
 */
class SaveDynamicPageTask implements Runnable {
	private final FriendDynamicManager manager;
	private final int startIndex;
	private final List<FriendDynamic> page;
	private final int total;

	SaveDynamicPageTask(FriendDynamicManager manager, int startIndex, List<FriendDynamic> page, int total) {
		this.manager = manager;
		this.startIndex = startIndex;
		this.page = page;
		this.total = total;
	}

	@Override
	public void run() {
		EntityManager<FriendDynamic> em = manager.getEntityManager();
		if (startIndex == 0) {
			manager.dynamics.clear();
			em.deleteAll();
		}
		manager.dynamics.addAll(page);
		em.saveOrUpdateAll(page);
		// Stays true while the server holds more dynamics than the list, so the screen pages on.
		manager.loading = manager.dynamics.size() < total;
		EventCenter.getInstance().notify(new EventSource("FriendDynamic"), 1, Event.EventRank.NORMAL, total);
	}
}
