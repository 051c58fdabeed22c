/*
 * Reloads the user's game list through MyHisGames, with no callback and no cache load, whenever
 * the "syblogin" source raises event 1.
 */
package com.tencent.gamejoy.business.somegame;

import com.tencent.component.event.Event;
import com.tencent.component.event.Observer;

class LoginEventObserver implements Observer {
	final MyHisGames games;
	
	LoginEventObserver(MyHisGames myHisGames) {
		this.games = myHisGames;
	}

	@Override
	public void onNotify(Event evt) {
		if ("syblogin".equals(evt.source.name))
		{
			switch (evt.what) 
			{
				case 1:
				{
					games.loadGames(null, false);
					break;
				}
			}
		}
	}

}
