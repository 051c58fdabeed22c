/*
 * Protocol agent that stamps each BaseProtocolRequest with PluginConstant's plugin info and then
 * forwards every request to HttpProtocolManager, returning its result.
 */
package com.tencent.qqgame.chatgame.constant;

import com.tencent.component.protocol.IProtocolAgent;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.gamejoy.protocol.BaseProtocolRequest;
import com.tencent.qqgame.chatgame.core.http.HttpProtocolManager;

final class PluginProtocolAgent implements IProtocolAgent {

	@Override
	public int send(ProtocolRequest request) {
		// Other request types are forwarded unchanged, without plugin info.
		if ((request instanceof BaseProtocolRequest)) {
			((BaseProtocolRequest) request).setPluginInfo(PluginConstant
					.getPluginInfo());
		}
		return HttpProtocolManager.sendRequest(request);
	}
}
