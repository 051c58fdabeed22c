/*
 * Handles server replies to a game live entrance request. A non-empty list of station infos goes
 * to observers with code 7 and is saved to the database in a GameLiveEntranceData built with 1. An
 * empty or missing list notifies code 8 with 101, and a failed request notifies code 8 with the
 * server's result code. The class keeps one eagerly built instance and sends no requests itself.
 */
package com.tencent.gamejoy.business.somegame;

import GameLive.TGetGameTvStationInfoRsp;

import com.tencent.component.db.EntityManager;
import com.tencent.component.event.Observable;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.protocol.business.GameLiveEntranceRequest;
import com.tencent.gamejoy.ui.somegame.data.GameLiveEntranceData;

public class GameLiveManager extends Observable implements
		ProtocolRequestListener {

	public static String tag = GameLiveManager.class.getSimpleName();
	private static GameLiveManager instance = new GameLiveManager();

	private GameLiveManager() {
		// Uses the observable name FindGame, the same name the other managers in this package use.
		super("FindGame");
	}

	@Override
	public void onRequestSucessed(int cmdID, ProtocolRequest request,
			ProtocolResponse response) {
		GameLiveEntranceRequest liveRequest = (GameLiveEntranceRequest) request;
		// A null request returns early without notifying observers.
		if (liveRequest == null) {
			return;
		}

		TGetGameTvStationInfoRsp busiResponse = (TGetGameTvStationInfoRsp) response
				.getBusiResponse();
		if ((busiResponse == null)
				|| (busiResponse.gameTvStationInfos.size() <= 0)) {
			notifyNormal(8, 101);
			return;
		}
		notifyNormal(7,
				busiResponse.gameTvStationInfos);
		// Observers are notified before the list is saved.
		GameLiveEntranceData ld = new GameLiveEntranceData(1,
				busiResponse.gameTvStationInfos);
		EntityManager<GameLiveEntranceData> em = getEntityManager();
		em.saveOrUpdate(ld);

	}

	@Override
	public void onRequestFailed(int cmdID, ProtocolRequest request,
			ProtocolResponse response) {
		GameLiveEntranceRequest liveRequest = (GameLiveEntranceRequest) request;
		if (liveRequest == null) {
			return;
		}
		notifyNormal(8,
				response.getResultCode());
	}

	private EntityManager<GameLiveEntranceData> getEntityManager() {
		// A null table name is passed here, whereas FindGameManager names its table explicitly.
		return QQGameEntityManagerFactory.getDefaultInstance(DLApp.getAppContext(), false)
				.getEntityManager(GameLiveEntranceData.class, null);
	}
}
