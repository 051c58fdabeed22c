/*
 * Stores circle information for each user in a local database table keyed by uin, and starts
 * network refreshes through the protocol manager. fetchCircleInfo returns whatever row is stored
 * now and sends a GetCircleListRequest built with the caller's Handler. saveCircleInfo writes rows
 * back, so reads are only as fresh as the last save.
 */
package com.tencent.gamejoy.business.profile;

import android.os.Handler;

import com.tencent.component.db.EntityManager;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.model.profile.UserCircleInfo;
import com.tencent.gamejoy.protocol.business.GetCircleListRequest;

public class CircleInfoManager {

	public static CircleInfoManager instance = null;

	private EntityManager entityManager;

	public static CircleInfoManager getInstance() {
		if (instance == null) {
			instance = new CircleInfoManager();
		}
		return instance;
	}

	public CircleInfoManager() {
		this.entityManager = QQGameEntityManagerFactory.getDefaultInstance(DLApp.getAppContext(), true)
				.getEntityManager(UserCircleInfo.class, null);
	}

	public UserCircleInfo fetchCircleInfo(Handler handler, long uin, String client_ip, int level) {

		// The stored row is read before the request goes out. It can be null on first use or
		// stale, and newer data only arrives later through the request built with the handler.
		UserCircleInfo info = (UserCircleInfo)entityManager.findById(uin);
		GetCircleListRequest request = new GetCircleListRequest(handler, uin, client_ip, level);
		GameJoyProtocolManager.getInstance().sendRequest(request);
		return info;

	}

	public void saveCircleInfo(UserCircleInfo info) {
		this.entityManager.saveOrUpdate(info);
	}

	public UserCircleInfo getCircleInfo(long uin) {
		return (UserCircleInfo)this.entityManager.findById(uin);
	}

}
