/*
 * Main-thread Handler that drives the MyHisGames request cycle. Code 1500 turns the installed-app
 * list into a games request whose reply comes back here. Code 8100 merges a received list into
 * cachedGames and notifies observers, and the remaining handled codes are copied on to the
 * caller's Handler.
 */
package com.tencent.gamejoy.business.somegame;

import TelreZo.TMyGameInfoV2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.AllApkInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

class MyHisGamesHandler extends Handler {

	final MyHisGames games;
	
	MyHisGamesHandler(MyHisGames games, Looper looper) {
		super(looper);
		this.games = games;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) 
		{
			// installed apk list is ready: request my games for them
			case 1500:
			{
				Vector allApkList = MainLogicCtrl.apkInstalled.getInstalledApps();
				if (allApkList == null || allApkList.size() <= 0)
				{
					games.requestPending = false;
					return;
				}

				int size = allApkList.size();
				// Parallel lists: the package name at index i pairs with the version code at index
				// i.
				ArrayList pkgNameList = new ArrayList(size);
				ArrayList versionCodeList = new ArrayList(size);
				for (Iterator it = allApkList.iterator(); it.hasNext();) 
				{
					AllApkInfo app = (AllApkInfo) it.next();
					pkgNameList.add(app.mPackageName);
					versionCodeList.add(app.mVersionCode);
				}
				
				// Passing this handler as the callback brings the reply back into handleMessage.
				games.sendMyGamesRequest(this, pkgNameList, versionCodeList, 1);	
				break;
			}

			// my games list received: move the newest game to the front of the cached list
			case 8100:
			{
				int code = msg.arg1;
				games.requestPending = false;
							
				ArrayList tMyGameList = (ArrayList)msg.obj;
				// Only a non-empty list with result code 0 is merged. Otherwise cachedGames simply
				// becomes msg.obj, which may be null.
				if ( tMyGameList != null && tMyGameList.size() > 0 && code == 0) 
				{
					TMyGameInfoV2 newFirstGameApp = (TMyGameInfoV2) tMyGameList.get(0);
					if (newFirstGameApp != null && newFirstGameApp.gameInfo != null && 
							games.cachedGames != null && games.cachedGames.size() > 0)
					{
						TMyGameInfoV2 toRemoveGameInfo = null;
						for (Iterator itor = games.cachedGames.iterator(); itor.hasNext(); ) 
						{
							TMyGameInfoV2 gi = (TMyGameInfoV2) itor.next();
							if (gi.gameInfo != null && gi.gameInfo.gameId == newFirstGameApp.gameInfo.gameId)
							{
								toRemoveGameInfo = gi;
								break;
							}
						}

						if (toRemoveGameInfo != null)
							games.cachedGames.remove(toRemoveGameInfo);
						
						// Only the received first game is kept. With cached [A, B, C] and a reply
						// starting with C, the earlier C is dropped and the list becomes [C, A,
						// B].
						games.cachedGames.add(0, newFirstGameApp);
						tMyGameList = games.cachedGames;
					}
				}

				games.cachedGames = tMyGameList;
				games.notifyNormal(1, games.getFirstGame());
				break;
			}

			// pass the result on to the registered callback
			case 900:
			case 2200:
			case 3000:
			case 3001:
			case 8101:
			{
				games.requestPending = false;
				
				if (games.callbackRef != null)
				{
					Handler toNotify = (Handler) games.callbackRef.get();
					if (toNotify != null)
					{
						// A fresh copy is sent because the Looper recycles msg once handleMessage
						// returns.
						Message copy = Message.obtain();
						copy.copyFrom(msg);
						toNotify.sendMessage(copy);
					}
				}
				break;
			}
		}
	}
}
