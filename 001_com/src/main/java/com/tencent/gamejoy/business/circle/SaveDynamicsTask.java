package com.tencent.gamejoy.business.circle;

import com.tencent.gamejoy.model.circle.FriendDynamic;

import java.util.List;

/**
 * Writes dynamics to the database.
 */
class SaveDynamicsTask implements Runnable {
	private final FriendDynamicManager manager;
	private final List<FriendDynamic> list;

	SaveDynamicsTask(FriendDynamicManager manager, List<FriendDynamic> list) {
		this.manager = manager;
		this.list = list;
	}

	@Override
	public void run() {
		manager.getEntityManager().saveOrUpdateAll(list);
	}
}
