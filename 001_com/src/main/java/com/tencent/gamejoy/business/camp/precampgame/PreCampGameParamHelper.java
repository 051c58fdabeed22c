/*
 * Builds a fixed list of seven game entries when the helper is constructed and exposes it through
 * the public games field and getGames. The constructor runs loadGames, which creates or empties
 * the list and then appends three preheat entries followed by four local entries, so the preheat
 * entries always come first. Preheat ids, and one entry's web zone page, depend on the global
 * environment value. The local entries do not.
 */
package com.tencent.gamejoy.business.camp.precampgame;

import com.tencent.gamejoy.app.Global;
import com.tencent.gamejoy.model.game.GameUnitBaseInfo;

import java.util.ArrayList;

public class PreCampGameParamHelper {
	/**
	 * The field is public and mutable, so getGames callers and direct readers share the same list
	 * that the helper filled.
	 */
	public ArrayList<GameUnitBaseInfo> games;
	public PreCampGameParamHelper() {
		loadGames();
	}

	/**
	 * Clearing an existing list instead of appending to it means a repeat run still yields exactly
	 * seven entries, not duplicates.
	 */
	private void loadGames() {
		if (games == null) {
			games = new ArrayList<GameUnitBaseInfo>();
		} else {
			games.clear();
		}
		addPreheatGames();
		addLocalGames();
	}

	private void addPreheatGames() {
		if (games == null) {
			games = new ArrayList<GameUnitBaseInfo>();
		}
		// Server type 4 uses its own set of game ids and preheat pages
		GameUnitBaseInfo game = new GameUnitBaseInfo();
		game.gameid = (Global.Const.environment == 4) ? 200114139L : 200318727L;
		game.runPkgName = "";
		game.gameZoneType = 3;
		games.add(game);
		game = new GameUnitBaseInfo();
		game.gameid = (Global.Const.environment == 4) ? 200114142L : 200331768L;
		game.h5ZoneUrl = (Global.Const.environment == 4) ? "http://test.campgame.example/app/preheat/?id=200114142" : "http://campgame.example/app/preheat/?id=200331768";
		game.runPkgName = "";
		game.gameZoneType = 2;
		games.add(game);
		game = new GameUnitBaseInfo();
		game.gameid = (Global.Const.environment == 4) ? 200108441L : 200108441L;
		game.runPkgName = "com.tencent.tmgp.CX";
		game.gameZoneType = 3;
		games.add(game);
	}

	/**
	 * Each local entry has a fixed id, a package name and zone type 1, whatever the environment
	 * is.
	 */
	private void addLocalGames() {
		if (games == null) {
			games = new ArrayList<GameUnitBaseInfo>();
		}
		GameUnitBaseInfo game = new GameUnitBaseInfo();
		game.gameid = 200108129L;
		game.runPkgName = "com.tencent.tmgp.mt2";
		game.gameZoneType = 1;
		games.add(game);
		game = new GameUnitBaseInfo();
		game.gameid = 200087676L;
		game.runPkgName = "com.tencent.WeFire";
		game.gameZoneType = 1;
		games.add(game);
		game = new GameUnitBaseInfo();
		game.gameid = 100006823L;
		game.runPkgName = "com.tencent.game.VXDGame";
		game.gameZoneType = 1;
		games.add(game);
		game = new GameUnitBaseInfo();
		game.gameid = 100002100L;
		game.runPkgName = "com.tencent.pao";
		game.gameZoneType = 1;
		games.add(game);
	}
	
	/**
	 * Returns the live list rather than a copy.
	 */
	public ArrayList<GameUnitBaseInfo> getGames() {
		return games;
	}
}
