package com.tencent.gamejoy.business.circle;

import com.tencent.gamejoy.model.circle.FriendDynamic;

import java.util.List;

/**
 * Deletes dynamics from the database.
 */
class DeleteDynamicsTask implements Runnable {
	private final FriendDynamicManager manager;
	private final List<FriendDynamic> list;

	DeleteDynamicsTask(FriendDynamicManager manager, List<FriendDynamic> list) {
		this.manager = manager;
		this.list = list;
	}

	@Override
	public void run() {
		manager.getEntityManager().deleteAll(list);
	}
}
