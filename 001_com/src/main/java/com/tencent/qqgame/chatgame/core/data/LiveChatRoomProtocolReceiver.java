package com.tencent.qqgame.chatgame.core.data;

import DalbeRio.TPackage;

import java.util.List;

/**
 * Hands the live chat room's packages (ids 53 to 56) to the provider, and the network errors of
 * its requests, one sequence or all unanswered ones, as failed sends.
 */
class LiveChatRoomProtocolReceiver extends ProtocolReceiverStub {
	final LiveChatRoomProvider provider;

	LiveChatRoomProtocolReceiver(LiveChatRoomProvider provider) {
		this.provider = provider;
	}

	@Override
	public void notifyPackage(short pkgId, Object request, TPackage pack) {
		provider.handleReceiveAck(pkgId, request, pack);
	}

	@Override
	public void notifyObject(int seq, Object request) {
		provider.handleErrorMsg(seq);
	}

	@Override
	public void notifyAll(Object sequences) {
		if (sequences instanceof List) {
			for (Object seq : (List) sequences) {
				provider.handleErrorMsg((Integer) seq);
			}
		}
	}
}
