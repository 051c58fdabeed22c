/*
 * Observable built with the fixed name "GameSearchModuleClick"; notifyNormal passes the event code
 * and arguments unchanged to the base class.
 */
package com.tencent.gamejoy.ui.search.newsearch.uiitem;

import com.tencent.component.event.Observable;

public class GameSearchTitleObservable extends Observable {

	public GameSearchTitleObservable() {
		super("GameSearchModuleClick");
	}
	
	@Override
	public void notifyNormal(int what, Object... args) {
		super.notifyNormal(what, args);
	}

}
