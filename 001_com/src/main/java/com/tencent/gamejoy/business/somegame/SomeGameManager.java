/*
 * Sends any number of protocol requests as one MergeMessageRequest, skipping the send when none
 * are given, and always starts a MyHisGames reload, which also clears that class's callback
 * Handler.
 */
package com.tencent.gamejoy.business.somegame;

import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.MergeMessageRequest;

public class SomeGameManager {
	private static SomeGameManager instance = new SomeGameManager();

	private SomeGameManager() {
	}

	public static SomeGameManager getInstance() {
		return instance;
	}

	public void sendRequests(QQGameProtocolRequest... request) {
		if (request != null && request.length > 0)
			GameJoyProtocolManager.getInstance().sendRequest(new MergeMessageRequest(null, request));

		MyHisGames.getInstance().loadGames(null, false);
	}
}
