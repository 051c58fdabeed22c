/*
 * Runs the main-logic start-up work on a named thread in a fixed sequence: restore login state,
 * load the package whitelist, register the network monitor, reload installed APKs, and then init
 * games, the action reporter and the download info store.
 */
package com.tencent.gamejoy.controller;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.app.receiver.NetworkMonitorReceiver;
import com.tencent.gamejoy.business.game.ApkInstalledManager;
import com.tencent.gamejoy.business.game.MyGamesManager;
import com.tencent.gamejoy.business.game.SoftStateHelper;

final class MainLogicInitThread extends Thread {
	MainLogicInitThread(String nm){
		super(nm);
	}
	@Override
	public void run() {
		RLog.verbose(MainLogicCtrl.TAG, "MainLogic init start");
		MainLogicCtrl.sybLoginManager.restoreLoginState();
		SoftStateHelper.initPackageWhitelist();
		NetworkMonitorReceiver.getInstance().register();
		ApkInstalledManager.getInstance().reload();
		MyGamesManager.getInstance().init();
		ReportGameActionManager.getInstance().start();
		ApkDownloadInfoDataManager.getInstance().init();
		RLog.verbose(MainLogicCtrl.TAG, "MainLogic init end");
	}
}
