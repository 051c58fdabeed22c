/*
 * Holds game records from server lists in a cache keyed both by game id and by run package name,
 * along with the latest filtered game list. updateGameList works in two modes. When no update
 * check is running, it filters a full list, saves it, and answers data waiters with what=1503.
 * During a check, it takes the first record alone and ends the check. Lookups fall back to
 * MainLogicCtrl.cache and cache what they find. Saves replace existing entries and persist the
 * list on a new background thread.
 */
package com.tencent.gamejoy.business.game;

import TelreZo.TPkgDownInfo;
import TelreZo.TUnitBaseInfo;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.DoubleKeyMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class CommonSoftDataManager {
    private static CommonSoftDataManager instance = null;
    private DoubleKeyMap infoCache = null;
    private ArrayList gameList = null;
    private boolean dataReady = false;
    private boolean checkingUpdate = false;
    /**
     * Handlers waiting for the full game list. They are answered once each and then removed.
     */
    private Vector dataWaiters = new Vector();
    /**
     * Handlers waiting for an update check to finish. They get what=100 from notifyListWaiters.
     */
    private Vector listWaiters = new Vector(1);

    public static CommonSoftDataManager getInstance() {
	if (instance == null) {
	    synchronized ("CommonSoftDataManager") {
		if (instance == null) {
		    instance = new CommonSoftDataManager();
		}
	    }
	}

	return instance;
    }

    public void updateGameList(Map softs) {

	if (!checkingUpdate) {
	    if ((softs != null) && (softs.size() > 0)) {
		ArrayList tmpList = new ArrayList();

		// The map is read by Integer keys 0 to size-1, so a key missing from that range yields
		// null for its slot.
		for (int i = 0; i < softs.size(); i++) {
		    TUnitBaseInfo qUnitBaseInfo = (TUnitBaseInfo) softs
			    .get(Integer.valueOf(i));

		    if (SoftStateHelper.isNormalGame(qUnitBaseInfo)) {
			if (qUnitBaseInfo != null) {
			    tmpList.add(qUnitBaseInfo);
			}
		    } else if (SoftStateHelper.needsUpdate(qUnitBaseInfo)) {
			SoftStateHelper
				.addWhitelistPackage(qUnitBaseInfo.runPkgName);
		    }
		}

		// The same ArrayList becomes gameList, is handed to the save thread and is sent to
		// waiters, so all of them share one object.
		this.gameList = tmpList;
		saveGameList(tmpList);
		this.dataReady = true;
		notifyDataWaiters();
		// In full-list mode, listWaiters are dropped without a message, unlike notifyListWaiters,
		// which sends them what=100.
		if ((listWaiters != null) && (listWaiters.size() > 0)) {
		    listWaiters.removeAllElements();
		}
	    }
	} else {
	    RLog.debug("UpdateCheck", "CHECK UPDATE BY SINGAL");

	    if ((softs != null) && (softs.size() > 0)) {
		RLog.debug("UpdateCheck", "ADD BY CHECK UPDATE");
		// The int 0 is autoboxed to Integer 0, matching the key type used in the loop above.
		TUnitBaseInfo base = (TUnitBaseInfo) softs.get(0);
		if (SoftStateHelper.isNormalGame(base)) {
		    addGameInfo(base);
		    MyGamesManager.getInstance().addGame(base);// 直接进入手机已安装游戏列表
		}

	    } else {
		RLog.debug("UpdateCheck", " CHECK UPDATE null");
		notifyListWaiters();

	    }
	    checkingUpdate = false;
	}
    }

    public void onCheckUpdateFinished(int errorCode) {
	notifyListWaiters();
	checkingUpdate = false;
    }

    public void notifyDataWaiters() {
	synchronized (dataWaiters) {
	    while (dataWaiters.size() > 0) {
		Handler handler = (Handler) dataWaiters.remove(0);
		sendGameListTo(handler);
	    }
	}
    }

    private synchronized void sendGameListTo(Handler handler) {
	if (handler != null) {
	    Message msg = Message.obtain();

	    msg.what = 1503;
	    msg.obj = this.gameList;
	    handler.sendMessage(msg);
	}
    }

    /**
     * A hit is answered from the id map. A miss asks MainLogicCtrl.cache and stores any result
     * under both keys. Misses that stay null are not cached, so repeated misses query the backing
     * cache again.
     */
    public TUnitBaseInfo getGameInfoById(long id) {
	if (this.infoCache == null) {
	    this.infoCache = new DoubleKeyMap(1);
	}

	TUnitBaseInfo ret = null;
	if (this.infoCache.getPrimaryMap().containsKey(Long.valueOf(id))) {
	    ret = (TUnitBaseInfo) this.infoCache.getByPrimary(Long.valueOf(id));
	} else {
	    ret = MainLogicCtrl.cache.getGameInfoById(id);
	    if (ret != null) {
		this.infoCache.put(Long.valueOf(ret.gameId), ret.runPkgName,
			ret);
	    }
	}

	return ret;
    }

    /**
     * Whether the game's package is installed; false for a game unknown here.
     */
    public boolean isGameInstalled(long gameId) {
	TUnitBaseInfo game = getGameInfoById(gameId);
	return game != null && game.runPkgName != null
		&& MainLogicCtrl.apkInstalled.isApkInstalled(game.runPkgName);
    }

    /**
     * The games looked up or saved so far, by game id and by package; null before the first.
     */
    public DoubleKeyMap getGameInfoMap() {
	return this.infoCache;
    }

    public TUnitBaseInfo getGameInfoByPackage(String packageName) {
	if (this.infoCache == null) {
	    this.infoCache = new DoubleKeyMap(1);
	}

	TUnitBaseInfo ret = null;
	if (this.infoCache.getSecondaryMap().containsKey(packageName)) {
	    ret = (TUnitBaseInfo) this.infoCache.getBySecondary(packageName);
	} else {
	    ret = MainLogicCtrl.cache.getGameInfoByName(packageName);
	    if (ret != null)
		this.infoCache.put(Long.valueOf(ret.gameId), ret.runPkgName,
			ret);
	}

	return ret;
    }

    public void addGameInfo(TUnitBaseInfo game) {
	if (game != null) {
	    if (game.patchInfo == null) {
		game.patchInfo = new TPkgDownInfo();
	    }
	    if (game.downInfo == null) {
		game.downInfo = new TPkgDownInfo();
	    }
	    ArrayList list = new ArrayList(1);
	    list.add(game);
	    saveGameList(list);
	}
    }

    /**
     * A null or empty list does nothing. Each record first evicts an existing entry with the same
     * game id or, failing that, with the same package, then is stored under both keys. One save
     * thread is started after the loop for the whole list.
     */
    public  void saveGameList(ArrayList list) {
	if ((list != null) && (list.size() != 0)) {
	    if (this.infoCache == null) {
		this.infoCache = new DoubleKeyMap(1);
	    }
	    Iterator iter = list.iterator();
	    for (;;) {
		if (!iter.hasNext()) {
		    new SaveGameListThread(list).start();
		    break;
		}
		TUnitBaseInfo info = (TUnitBaseInfo) iter.next();
		if (this.infoCache.getPrimaryMap().containsKey(
			Long.valueOf(info.gameId))) {
		    this.infoCache.removeByPrimary(Long.valueOf(info.gameId));
		} else if (this.infoCache.getSecondaryMap().containsKey(
			info.runPkgName)) {
		    this.infoCache.removeBySecondary(info.runPkgName);
		}

		this.infoCache.put(Long.valueOf(info.gameId), info.runPkgName,
			info);
	    }
	}
    }

    /**
     * The next getInstance call builds a fresh instance with an empty cache and empty waiter
     * lists.
     */
    public static void reset() {
	if (instance != null) {
	    instance = null;
	}
    }

    public void notifyListWaiters() {
	synchronized (listWaiters) {
	    while (listWaiters.size() > 0) {
		Handler handler = (Handler) listWaiters.remove(0);
		Message msg = Message.obtain();
		msg.what = 100;
		msg.obj = this.gameList;
		handler.sendMessage(msg);
	    }
	}
    }

    /**
     * Keeps a reference to the list it was given and writes it to MainLogicCtrl.cache off the
     * calling thread.
     */
    private class SaveGameListThread extends Thread {
	ArrayList games = null;

	public SaveGameListThread(ArrayList gameList) {
	    this.games = gameList;
	}

	@Override
	public void run() {
	    super.run();
	    MainLogicCtrl.cache.saveList(this.games);
	}
    }
}
