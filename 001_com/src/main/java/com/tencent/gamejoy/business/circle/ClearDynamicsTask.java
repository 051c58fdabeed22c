package com.tencent.gamejoy.business.circle;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.model.circle.FriendDynamic;

/**
 * Empties the cached dynamics of the signed-in user.
 */
class ClearDynamicsTask implements Runnable {

	@Override
	public void run() {
		QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false).getEntityManager(FriendDynamic.class, null).deleteAll();
	}
}
