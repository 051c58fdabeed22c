/*
 * A class that cannot be instantiated from outside and holds only a static lock object.
 */
package com.tencent.gamejoy.business.somegame;

public class GameListManager {

	private GameListManager() {
	}
	private static final Object lock = new Object();
}
