/*
 * A Runnable whose only work is calling MainLogicCtrl.tryInitProtocol each time it runs.
 */
package com.tencent.gamejoy.controller;

final class MainLogicStarter implements Runnable {
	@Override
	public void run() {
		MainLogicCtrl.tryInitProtocol();
	}
}
