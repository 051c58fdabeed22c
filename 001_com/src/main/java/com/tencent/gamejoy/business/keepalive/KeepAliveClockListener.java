/*
 * Runs on each keep-alive clock tick. When the user is logged in, it sends a keep-alive that
 * carries the currently polled playing games, and the reply goes to KeepAliveLogic's main-looper
 * handler.
 */
package com.tencent.gamejoy.business.keepalive;

import com.tencent.component.utils.clock.Clock;
import com.tencent.component.utils.clock.OnClockListener;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;

/**
 * Keep Alive时钟Listener
 */
class KeepAliveClockListener implements OnClockListener {
	final KeepAliveLogic logic;

	KeepAliveClockListener(KeepAliveLogic keepAliveLogic) {
		logic = keepAliveLogic;
	}

	@Override
	public boolean onClockArrived(Clock clock) {

		boolean isLogined = MainLogicCtrl.sybLoginManager.isLogined();

		RLog.debug("KeepAliveLogic", "onKeepAliveClock[" + "isLogined:"
				+ isLogined + "]");

		boolean result = false;
		if (isLogined) {
			MainLogicCtrl.protocolSend.keepAlive(logic.handler,
					MainLogicCtrl.playingInfo.pollPlayingGames());

			result = true;
		}
		// Returns true only when a keep-alive was sent; a tick while logged out returns false.
		return result;
	}
}
