/*
 * Keeps the list of games the signed-in user has played and notifies "RecentGame" observers with
 * its first game. Requests go out through GameJoyProtocolManager. Their replies, and the signal
 * that the installed-app list is ready, arrive on MyHisGamesHandler on the main thread, which
 * updates cachedGames and forwards other results to an optional caller Handler. requestPending
 * stops a second request while one is outstanding, and the handler clears it when a reply or an
 * empty app list arrives.
 */
package com.tencent.gamejoy.business.somegame;

import TelreZo.TBodyMyGamesRspV2;
import TelreZo.TMyGameInfoV2;

import android.os.Handler;
import android.os.Looper;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observable;
import com.tencent.component.event.Observer;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.business.MyGamesRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MyHisGames extends Observable {
	private static MyHisGames instance = new MyHisGames();
	
	ArrayList cachedGames = null;
	/**
	 * Held weakly so the singleton does not keep a caller's Handler alive. Each loadGames or
	 * fetchMyGames call replaces it, and passing null clears it.
	 */
	WeakReference callbackRef = null;
	boolean requestPending = false;
	protected Handler gamesHandler = new MyHisGamesHandler(this, Looper.getMainLooper());
	
	private Observer loginObserver = new LoginEventObserver(this);

	private MyHisGames() {
		super("RecentGame");
		
		EventCenter eventCenter = EventCenter.getInstance();
		eventCenter.addUIObserver(loginObserver, "syblogin", 1);
		
		MainLogicCtrl.apkInstalled.registerInstallListener(gamesHandler);	
	}
	
	public static MyHisGames getInstance()
	{
		return instance;
	}

	public boolean hasMultipleGames() {
		return cachedGames != null && cachedGames.size() > 1;
	}

	public TMyGameInfoV2 getFirstGame() {
		return cachedGames != null && cachedGames.size() > 0 ?
				(TMyGameInfoV2) cachedGames.get(0) : null;
	}

	public ArrayList getCachedGames() {
		return cachedGames;
	}
	

	/**
	 * 加载我的游戏列表
	 * @param callback 如果需要返回给指定的Handler，则指定callback
	 * @param loadCache 是否需要现加载缓存
	 */
	public void loadGames(Handler callback, boolean loadCache) {
		if (loadCache)
		{
			if (cachedGames == null)
				cachedGames = loadGamesFromCache();
			// Observers get code 1 with the first cached game, or with null when the cache is
			// empty, before any network reply.
			notifyNormal(1, getFirstGame());			
		}

		if (callback != null)
			this.callbackRef = new WeakReference(callback);
		else
			callbackRef = null;
		
		if (!requestPending)
		{
			// Rather than sending now, this asks for the installed-app list; MyHisGamesHandler
			// then sends a request naming every installed package, with from set to 1.
			MainLogicCtrl.apkInstalled.registerInstallListener(gamesHandler);
			requestPending = true;
		}
	}

	/**
	 * 只重取我玩过的游戏列表
	 * @param callback 如果需要返回给指定的Handler，则指定callback
	 */
	public void fetchMyGames(Handler callback) {
		if (callback != null)
			this.callbackRef = new WeakReference(callback);
		else
			callbackRef = null;
		
		if (!requestPending)
		{
			// Sends with empty package and version lists and from set to 0, unlike loadGames.
			requestMyGames(gamesHandler);
			requestPending = true;
		}
	}
	
	public ArrayList loadGamesFromCache()
	{
		TBodyMyGamesRspV2 rsp = (TBodyMyGamesRspV2)MainLogicCtrl.cache.getStruct(32, 
				MainLogicCtrl.sybLoginManager.getLoginUin(), 0, TBodyMyGamesRspV2.class, true);
		if (rsp == null || rsp.list == null || rsp.list.size() <= 0)
			return null;
		else
			return rsp.list;
	}
	
	public void requestMyGames(Handler callback)
	{
		ArrayList pkgNameList = new ArrayList(1);
		ArrayList versionCodeList = new ArrayList(1);
		
		sendMyGamesRequest(callback, pkgNameList, versionCodeList, 0);	
	}
	
	public void sendMyGamesRequest(Handler callbackHandler, ArrayList pkgNameList, ArrayList versionCodeList, int from)
	{
		MyGamesRequest mgr = new MyGamesRequest(callbackHandler, pkgNameList, versionCodeList, from);
		GameJoyProtocolManager.getInstance().sendRequest(mgr);		
	}	
}
